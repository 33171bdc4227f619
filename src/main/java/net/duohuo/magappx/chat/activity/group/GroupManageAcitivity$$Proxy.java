/*
 * Fills GroupManageAcitivity's need_audit, longGroupId and groupId fields from the launching
 * Intent's string extras. Each field first tries its exact key. If that extra is absent, it uses
 * the key converted by StrUtil.camel2Underline, so a caller may use either form, and a field
 * missing under both stays null. Neither event hook does anything.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * 自动生成的代理类 不要修改 本类由系统自动生成。
 */
public class GroupManageAcitivity$$Proxy implements IProxy<GroupManageAcitivity> {

	@Override
	public void inject(android.content.Context context, GroupManageAcitivity bind) {
    if (bind.getIntent().hasExtra("need_audit")) {
    	bind.need_audit = bind.getIntent().getStringExtra("need_audit");
  	} else {
    	bind.need_audit = bind.getIntent().getStringExtra(StrUtil.camel2Underline("need_audit"));
  	}
    if (bind.getIntent().hasExtra("longGroupId")) {
    	bind.longGroupId = bind.getIntent().getStringExtra("longGroupId");
  	} else {
    	bind.longGroupId = bind.getIntent().getStringExtra(StrUtil.camel2Underline("longGroupId"));
  	}
    if (bind.getIntent().hasExtra("groupId")) {
    	bind.groupId = bind.getIntent().getStringExtra("groupId");
  	} else {
    	bind.groupId = bind.getIntent().getStringExtra(StrUtil.camel2Underline("groupId"));
  	}
	}


	@Override
	public void injectEvent(GroupManageAcitivity bind) {

  }
  
  @Override
  public void unInjectEvent(GroupManageAcitivity bind) {
  
  }
}
