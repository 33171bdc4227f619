/*
 * Copies the intent extras groupId and longGroupId into the matching fields of
 * AddGroupManagerActivity, trying each exact key first and falling back to the key passed through
 * StrUtil.camel2Underline; an extra absent under both keys leaves the field null.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class AddGroupManagerActivity$$Proxy implements IProxy<AddGroupManagerActivity> {

	/**
	 * The event hooks below do nothing, so injection is the only work this proxy does.
	 */
	@Override
	public void inject(Context context, AddGroupManagerActivity t) {
		if (t.getIntent().hasExtra("groupId")) { // 如果自动注入组件兼容下划线法
			t.groupId = t.getIntent().getStringExtra("groupId");
		} else {
			t.groupId = t.getIntent().getStringExtra(StrUtil.camel2Underline("groupId"));
		}
		if (t.getIntent().hasExtra("longGroupId")) { // 如果自动注入组件兼容下划线法
			t.longGroupId = t.getIntent().getStringExtra("longGroupId");
		} else {
			t.longGroupId = t.getIntent().getStringExtra(StrUtil.camel2Underline("longGroupId"));
		}
	}

	@Override
	public void injectEvent(AddGroupManagerActivity t) {
	}

	@Override
	public void unInjectEvent(AddGroupManagerActivity t) {
	}
}
