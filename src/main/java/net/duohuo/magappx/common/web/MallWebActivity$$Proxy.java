/*
 * Copies the "url" intent extra into the activity's url field on inject; the event hooks do
 * nothing.
 */
package net.duohuo.magappx.common.web;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class MallWebActivity$$Proxy implements IProxy<MallWebActivity> {
	@Override
	public void inject(Context context,final MallWebActivity target){
		if (target.getIntent().hasExtra("url")) {
			target.url = ((java.lang.String)target.getIntent().getStringExtra("url"));
		} else {
			// Falls back to the key made by camel2Underline from "url"; if neither key is present,
			// getStringExtra leaves url null.
			target.url = ((java.lang.String)target.getIntent().getStringExtra(StrUtil.camel2Underline("url")));
		}
	}

	@Override
	public void injectEvent(MallWebActivity target) {

	}

	@Override
	public void unInjectEvent(MallWebActivity target) {

 	}
}
