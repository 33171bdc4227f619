/*
 * Fills ChangePhoneActivity's injected fields before use: the EventBus comes from Ioc, and code
 * comes from the launch Intent. The event hooks are empty.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class ChangePhoneActivity$$Proxy implements IProxy<ChangePhoneActivity>{

	@Override
	public void inject(Context context, ChangePhoneActivity activity) {
		activity.bus = Ioc.get(context, EventBus.class);
		// The exact key "code" wins when present. Otherwise the underscore form that
		// StrUtil.camel2Underline produces is read, and code stays null if neither key exists.
		if(activity.getIntent().hasExtra("code")){
			activity.code = activity.getIntent().getStringExtra("code");
		}
		else{
			activity.code = activity.getIntent().getStringExtra(StrUtil.camel2Underline("code"));
		}
	}

	@Override
	public void injectEvent(ChangePhoneActivity activity) {
	}

	@Override
	public void unInjectEvent(ChangePhoneActivity activity) {
	}
}
