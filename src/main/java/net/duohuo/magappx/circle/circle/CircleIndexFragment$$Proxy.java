/*
 * Fills CircleIndexFragment's db and eventBus fields from the Ioc container for a given context.
 * The two event hook methods do nothing.
 */
package net.duohuo.magappx.circle.circle;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

public class CircleIndexFragment$$Proxy implements IProxy<CircleIndexFragment> {

	public void inject(Context context , CircleIndexFragment bean) {
		bean.db = Ioc.get(context,DhDB.class);
		bean.eventBus = Ioc.get(context,EventBus.class);
	}
	
	public void injectEvent(CircleIndexFragment bean) {
	}

	public void unInjectEvent(CircleIndexFragment bean) {
	}

}
