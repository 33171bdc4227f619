/*
 * Wires ForumItemDataView's @Inject field: inject fetches the UserPreference from the Ioc
 * container for the given Context. The event hooks do nothing for this view.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ForumItemDataView$$Proxy implements IProxy<ForumItemDataView> {


	@Override
	public void inject(Context context, final ForumItemDataView target) {
		target.preference = Ioc.get(context, UserPreference.class);
	}


	@Override
	public void injectEvent(final ForumItemDataView target) {

	}

	@Override
	public void unInjectEvent(final ForumItemDataView target) {

	}
}
