/*
 * Fills the view's preference field with the UserPreference instance that Ioc.get returns for this
 * context; the event hooks are empty.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ShowCircleVideoDataView$$Proxy implements IProxy<ShowCircleVideoDataView> {

	@Override
	public void inject(Context context,ShowCircleVideoDataView t) {
		t.preference = (net.duohuo.magappx.main.login.model.UserPreference) Ioc.get(
				context,net.duohuo.magappx.main.login.model.UserPreference.class);
	}

	@Override
	public void injectEvent(ShowCircleVideoDataView t) {
	}
	@Override
	public void unInjectEvent(ShowCircleVideoDataView t) {
	}
}
