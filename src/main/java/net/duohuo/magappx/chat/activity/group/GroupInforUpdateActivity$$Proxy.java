/*
 * Copies the "id" string extra from the launching Intent into GroupInforUpdateActivity's id field.
 * If the plain key is absent, it uses the key converted by StrUtil.camel2Underline instead.
 * Neither event hook does anything.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * 自动生成的代理类 不要修改 本类由系统自动生成。
 */
public class GroupInforUpdateActivity$$Proxy implements IProxy<GroupInforUpdateActivity> {

	@Override
	public void inject(android.content.Context context, GroupInforUpdateActivity bind) {
    if (bind.getIntent().hasExtra("id")) {
    	bind.id = bind.getIntent().getStringExtra("id");
  	} else {
    	bind.id = bind.getIntent().getStringExtra(StrUtil.camel2Underline("id"));
  	}
	}


	@Override
	public void injectEvent(GroupInforUpdateActivity bind) {

  }
  
  @Override
  public void unInjectEvent(GroupInforUpdateActivity bind) {
  
  }
}
