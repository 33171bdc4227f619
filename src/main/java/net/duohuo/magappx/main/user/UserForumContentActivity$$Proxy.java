/*
 * Fills UserForumContentActivity's bus field with the EventBus that Ioc returns for the context.
 * Both event hooks are empty, so nothing is registered here.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

public class UserForumContentActivity$$Proxy implements IProxy<UserForumContentActivity>{

	@Override
	public void inject(Context context, UserForumContentActivity t) {
		t.bus = Ioc.get(context,EventBus.class);
	}

	@Override
	public void injectEvent(UserForumContentActivity t) {
	}

	@Override
	public void unInjectEvent(UserForumContentActivity t) {
	}
}
