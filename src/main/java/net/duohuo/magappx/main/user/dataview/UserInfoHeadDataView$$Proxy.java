/*
 * Supplies UserInfoHeadDataView's injected members: SiteConfig comes from Ioc for the given
 * context, and its two @ClickAlpha views go to IUtil.touchAlpha. The event hooks are empty.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.SiteConfig;

public class UserInfoHeadDataView$$Proxy implements IProxy<UserInfoHeadDataView> {
	public void inject(Context context, UserInfoHeadDataView view) {
		view.config = (net.duohuo.magappx.SiteConfig) Ioc.get(context, net.duohuo.magappx.SiteConfig.class);
		// The fields are read when inject runs, so the views must already be bound.
		IUtil.touchAlpha(view.headV);
		IUtil.touchAlpha(view.birthDateV);
	}
	public void injectEvent(UserInfoHeadDataView view) {
	}
	public void unInjectEvent(UserInfoHeadDataView view) {
	}
}
