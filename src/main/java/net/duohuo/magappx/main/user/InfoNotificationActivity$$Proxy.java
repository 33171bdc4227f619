/*
 * Injects the shared AppPreference into InfoNotificationActivity with Ioc.get for the given
 * context. The event hooks do nothing.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.common.util.AppPreference;

public class InfoNotificationActivity$$Proxy implements IProxy<InfoNotificationActivity>{
	
	@Override
	public void injectEvent(InfoNotificationActivity entry){
		
	}
	@Override
	public void inject(Context ctx,InfoNotificationActivity entry){
		entry.preference = Ioc.get(ctx,AppPreference.class);		
	}
	@Override
	public void unInjectEvent(InfoNotificationActivity entry) {
	}
}
