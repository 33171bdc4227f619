/*
 * Fills CircleSortActivity's type, title and cateId from intent extras. Each field reads the extra
 * under its own name when present, and otherwise under the key StrUtil.camel2Underline derives
 * from that name, so a caller may use either key. An extra missing under both leaves the field
 * null. The event hooks set nothing.
 */
package net.duohuo.magappx.circle.circle;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class CircleSortActivity$$Proxy implements IProxy<CircleSortActivity> {

	@Override
	public void inject(Context context,final CircleSortActivity target) {
		if(target.getIntent().hasExtra("type")){
			target.type = (String)target.getIntent().getStringExtra("type");
		}else{
			target.type = (String)target.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
		}
		if(target.getIntent().hasExtra("title")){
			target.title = (String)target.getIntent().getStringExtra("title");
		}else{
			target.title = (String)target.getIntent().getStringExtra(StrUtil.camel2Underline("title"));
		}
		if(target.getIntent().hasExtra("cateId")){
			target.cateId = (String)target.getIntent().getStringExtra("cateId");
		}else{
			target.cateId = (String)target.getIntent().getStringExtra(StrUtil.camel2Underline("cateId"));
		}
		
	}

	@Override
	public void injectEvent(final CircleSortActivity target) {
		

	}

	@Override
	public void unInjectEvent(final CircleSortActivity target) {
		

	}
}
