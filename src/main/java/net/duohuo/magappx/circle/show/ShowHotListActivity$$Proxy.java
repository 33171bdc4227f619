/*
 * Fills ShowHotListActivity's circleId and title from its launching intent, reading each extra by
 * its camel-case key first and falling back to the underscored key from StrUtil.camel2Underline. A
 * null or empty title is replaced by the same default declared in the @Extra annotation; the event
 * hooks do nothing.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ShowHotListActivity$$Proxy implements IProxy<ShowHotListActivity> {
	@Override
	public void inject(Context context, ShowHotListActivity target) {
		if(target.getIntent().hasExtra("circleId")) {
			target.circleId = target.getIntent().getStringExtra("circleId"); 
		}else{
			target.circleId = target.getIntent().getStringExtra(StrUtil.camel2Underline("circleId")); 
		}
		if(target.getIntent().hasExtra("title")) {
			target.title = target.getIntent().getStringExtra("title"); 
		}else{
			target.title = target.getIntent().getStringExtra(StrUtil.camel2Underline("title")); 
		}
		if(target.title == null || target.title.length() == 0 ){
			target.title = "热门推荐";
		} 
	}

	@Override
	public void injectEvent(ShowHotListActivity target) {
		 
	}

	@Override
	public void unInjectEvent(ShowHotListActivity target) {
		 
	}

}
