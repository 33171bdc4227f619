/*
 * Fills the group_id and isManager fields of AtGroupMemberListActivity from intent extras, each
 * exact key tried before its StrUtil.camel2Underline form.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class AtGroupMemberListActivity$$Proxy implements IProxy<AtGroupMemberListActivity> {

	@Override
	public void inject(Context context, AtGroupMemberListActivity t) {
		if (t.getIntent().hasExtra("group_id")) { // 如果自动注入组件兼容下划线法
			t.group_id = t.getIntent().getStringExtra("group_id");
		} else {
			t.group_id = t.getIntent().getStringExtra(StrUtil.camel2Underline("group_id"));
		}
		if (t.getIntent().hasExtra("isManager")) { // 如果自动注入组件兼容下划线法
			t.isManager = t.getIntent().getStringExtra("isManager");
		} else {
			t.isManager = t.getIntent().getStringExtra(StrUtil.camel2Underline("isManager"));
		}
		// A missing or empty isManager becomes "flase"; the activity only checks for "true", so
		// this value hides the manager-only rows.
		if (t.isManager == null || t.isManager.length() == 0) {
			t.isManager = "flase";
		}

	}

	@Override
	public void injectEvent(AtGroupMemberListActivity t) {
	}

	@Override
	public void unInjectEvent(AtGroupMemberListActivity t) {
	}
}
