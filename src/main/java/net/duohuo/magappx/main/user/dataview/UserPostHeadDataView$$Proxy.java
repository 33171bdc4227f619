/*
 * Fills UserPostHeadDataView's injected fields by fetching SiteConfig and UserPreference from Ioc
 * with the given context. Both event hooks are empty.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.main.login.model.UserPreference;

public class UserPostHeadDataView$$Proxy implements IProxy<UserPostHeadDataView> {

	public void injectEvent(final UserPostHeadDataView userPostHeadDataView) {
	}

	@Override
	public void inject(Context context, UserPostHeadDataView userPostHeadDataView) {
		// bindView reads preference and post reads config, so these must be set before either
		// runs.
		userPostHeadDataView.config = Ioc.get(context, SiteConfig.class);
		userPostHeadDataView.preference = Ioc.get(context, UserPreference.class);
	}
	@Override
	public void unInjectEvent(final UserPostHeadDataView userPostHeadDataView) {
	}

}
