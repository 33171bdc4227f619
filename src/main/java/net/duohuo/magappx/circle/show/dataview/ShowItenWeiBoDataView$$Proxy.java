/*
 * Fills ShowItenWeiBoDataView's injected preference field from the Ioc container for the given
 * context. Both event hooks are empty, so injection is the only effect.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ShowItenWeiBoDataView$$Proxy implements IProxy<ShowItenWeiBoDataView> {
    @Override
    public void inject(Context context, ShowItenWeiBoDataView target) {
        target.preference = Ioc.get(context,UserPreference.class);
    }

    @Override
    public void injectEvent(ShowItenWeiBoDataView target) {

    }

    @Override
    public void unInjectEvent(ShowItenWeiBoDataView target) {

    }
}
