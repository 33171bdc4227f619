/*
 * Fills the @Inject field of a WeiBoInfoListDataView: inject takes UserPreference from the Ioc
 * container for the given context and assigns it to the target, while both event hooks do nothing.
 */
package net.duohuo.magappx.info.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

public class WeiBoInfoListDataView$$Proxy implements IProxy <WeiBoInfoListDataView> {

    @Override
    public void injectEvent(final WeiBoInfoListDataView target) {
    }

    @Override
    public void unInjectEvent(WeiBoInfoListDataView target) {
    }

    @Override
    public void inject(Context context, WeiBoInfoListDataView target) {
        target.preference = Ioc.get(context,UserPreference.class);
    }

}
