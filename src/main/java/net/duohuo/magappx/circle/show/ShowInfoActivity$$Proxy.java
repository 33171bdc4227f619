/*
 * Copies the typeShare string from ShowInfoActivity's intent, preferring the camel-case key and
 * falling back to its underscored form from StrUtil.camel2Underline; if neither extra exists, the
 * field is null.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ShowInfoActivity$$Proxy implements IProxy<ShowInfoActivity> {
	@Override
	public void inject(Context context, ShowInfoActivity target) {
		if(target.getIntent().hasExtra("typeShare")) {
			target.typeShare = target.getIntent().getStringExtra("typeShare"); 
		}else{
			target.typeShare = target.getIntent().getStringExtra(StrUtil.camel2Underline("typeShare")); 
		}
	}

	@Override
	public void injectEvent(ShowInfoActivity target) {
		 
	}

	@Override
	public void unInjectEvent(ShowInfoActivity target) {
		 
	}

}
