/*
 * Fills AddAccountLoginActivity's injected fields from Ioc, using the given context, and passes
 * its two clear buttons to IUtil.touchAlpha. It has no event hooks.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class AddAccountLoginActivity$$Proxy implements IProxy<AddAccountLoginActivity>{

	@Override
	public void inject(Context context, AddAccountLoginActivity target) {
		target.preference = Ioc.get(context, UserPreference.class);
		target.bus = Ioc.get(context, net.duohuo.core.eventbus.EventBus.class);
		// These views must already be bound, or null fields are passed here.
		IUtil.touchAlpha(target.nameClearV);
		IUtil.touchAlpha(target.passwordClearV);
	
	}

	@Override
	public void injectEvent(AddAccountLoginActivity target) {
		
	}

	@Override
	public void unInjectEvent(AddAccountLoginActivity target) {
		
	}
}
