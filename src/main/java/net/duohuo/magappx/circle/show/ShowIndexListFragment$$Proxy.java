/*
 * Sets ShowIndexListFragment's bus field to the EventBus instance that Ioc returns for the given
 * context; no intent extras are read, and both event hooks are empty.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

public class ShowIndexListFragment$$Proxy implements IProxy<ShowIndexListFragment> {
	@Override
	public void inject(Context context, ShowIndexListFragment target) {
		target.bus = Ioc.get(context,EventBus.class);
	}

	@Override
	public void injectEvent(ShowIndexListFragment target) {
		 
	}

	@Override
	public void unInjectEvent(ShowIndexListFragment target) {
		 
	}

}
