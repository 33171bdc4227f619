/*
 * Fills UserCollectActivity's injected fields. It takes the EventBus from Ioc and reads userId
 * from the intent, first under the key userId and otherwise under the underscore form from
 * StrUtil.camel2Underline. If neither key is present, getStringExtra returns null. The event hooks
 * do nothing.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class UserCollectActivity$$Proxy implements IProxy<UserCollectActivity> {
	@Override
	public void inject(Context ct, UserCollectActivity t) {
		
		t.bus = Ioc.get(ct, EventBus.class);

		if (t.getIntent().hasExtra("userId")) {
			t.userId = t.getIntent().getStringExtra("userId");
		} else {
			t.userId = t.getIntent().getStringExtra(
					StrUtil.camel2Underline("userId"));
		}
	}

	@Override
	public void injectEvent(UserCollectActivity t) {
		
	}
	
	@Override
	public void unInjectEvent(UserCollectActivity t) {
		
	}

}
