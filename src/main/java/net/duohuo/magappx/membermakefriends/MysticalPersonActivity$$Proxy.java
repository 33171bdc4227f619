/*
 * Copies the userId, isRemind and itemPosition intent extras into a MysticalPersonActivity. Each
 * one is read by its exact key when that key is present, and otherwise by the key passed through
 * StrUtil.camel2Underline. isRemind falls back to "false" when missing or empty, which matches its
 * @Extra default. The event hooks do nothing.
 */
package net.duohuo.magappx.membermakefriends;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class MysticalPersonActivity$$Proxy implements IProxy<MysticalPersonActivity> {
	public MysticalPersonActivity$$Proxy() {

	}

	@Override
	public void inject(Context	 context, MysticalPersonActivity target) {
		// hasExtra decides the key, so an exact key that is present wins even when its value is
		// null.
		if (target.getIntent().hasExtra("userId")) {
			target.userId = target.getIntent().getStringExtra("userId");
		}else {
			target.userId = target.getIntent().getStringExtra(StrUtil.camel2Underline("userId"));
		}
		if (target.getIntent().hasExtra("isRemind")) {
			target.isRemind = target.getIntent().getStringExtra("isRemind");
		}else {
			target.isRemind = target.getIntent().getStringExtra(StrUtil.camel2Underline("isRemind"));
		}
		// Null and empty are both treated as missing, so after this step isRemind is never null or
		// empty.
		if(target.isRemind == null || target.isRemind.length() == 0){
			target.isRemind = "false";
		}
		// itemPosition has no default and stays null when neither key is present.
		if (target.getIntent().hasExtra("itemPosition")) {
			target.itemPosition = target.getIntent().getStringExtra("itemPosition");
		}else {
			target.itemPosition = target.getIntent().getStringExtra(StrUtil.camel2Underline("itemPosition"));
		}
	}

	@Override
	public void injectEvent(MysticalPersonActivity target) {

	}

	@Override
	public void unInjectEvent(MysticalPersonActivity target) {


	}
}
