/*
 * Fills the @Inject fields of a DraftBoxActivity through the IProxy contract. inject looks up the
 * event bus, the database and the user preference with Ioc.get for the given context. The two
 * event hooks have empty bodies.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

public class DraftBoxActivity$$Proxy implements IProxy<DraftBoxActivity>{
	@Override
	public void injectEvent(DraftBoxActivity entry){
	}
	@Override
	public void inject(Context ctx,DraftBoxActivity entry){
		// The three lookups use the context passed in, and each result is written straight into
		// the matching package-visible field that onCreate reads later.
		entry.bus = Ioc.get(ctx,EventBus.class);
		entry.db = Ioc.get(ctx,DhDB.class);
		entry.preference = Ioc.get(ctx,UserPreference.class);
	}
	@Override
	public void unInjectEvent(DraftBoxActivity entry) {
	}
}
