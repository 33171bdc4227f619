/*
 * Fills ContactsListActivity's injected fields before use: the EventBus comes from Ioc, and type
 * comes from the launch Intent. The event hooks are empty.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class ContactsListActivity$$Proxy implements IProxy<ContactsListActivity>{

	@Override
	public void inject(Context context, ContactsListActivity activity) {
		activity.bus = Ioc.get(context, EventBus.class);
		// The exact key "type" wins when present. Otherwise the underscore form from
		// StrUtil.camel2Underline is read, and type is null if neither key exists.
		if(activity.getIntent().hasExtra("type")){
			activity.type = activity.getIntent().getStringExtra("type");
		}
		else{
			activity.type = activity.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
		}
	}

	@Override
	public void injectEvent(ContactsListActivity activity) {
	}

	@Override
	public void unInjectEvent(ContactsListActivity activity) {
	}
}
