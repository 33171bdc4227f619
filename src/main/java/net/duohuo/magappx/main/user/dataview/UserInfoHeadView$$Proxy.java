/*
 * Supplies UserInfoHeadView's two @Inject members, SiteConfig and UserPreference, from Ioc for the
 * given context. The event hooks are empty.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.main.login.model.UserPreference;

public class UserInfoHeadView$$Proxy implements IProxy<UserInfoHeadView> {
	/**
	 * This must run before bindView or any click handler reads preference.
	 */
	public void inject(Context context, UserInfoHeadView view) {
		view.siteConfig = (net.duohuo.magappx.SiteConfig) Ioc.get(context, net.duohuo.magappx.SiteConfig.class);
		view.preference = (net.duohuo.magappx.main.login.model.UserPreference) Ioc.get(context, net.duohuo.magappx.main.login.model.UserPreference.class);
	}
	public void injectEvent(UserInfoHeadView view) {
	}
	public void unInjectEvent(UserInfoHeadView view) {
	}
}
