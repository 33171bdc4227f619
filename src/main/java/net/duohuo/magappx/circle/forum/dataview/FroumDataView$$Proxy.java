/*
 * Fills FroumDataView's @Inject field by fetching UserPreference from the Ioc container for the
 * given context. Its event hooks do nothing.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

public class FroumDataView$$Proxy implements IProxy<FroumDataView> {

    @Override
    public void inject(Context context, FroumDataView target) {
        // The preference is resolved from the context passed in, not held by this proxy.
        target.preference = Ioc.get(context, UserPreference.class);
    }

    @Override
    public void injectEvent(FroumDataView target) {
    }

    @Override
    public  void unInjectEvent(FroumDataView target){
    }
}
