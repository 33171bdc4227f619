/*
 * Injects touch feedback into UserCollectDataView: inject applies IUtil.touchAlpha to collectBoxV,
 * the field marked @ClickAlpha, while the event hooks do nothing.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class UserCollectDataView$$Proxy implements IProxy<UserCollectDataView> {

    @Override
    public void inject(Context context, UserCollectDataView s) {
        // collectBoxV must already be bound, or touchAlpha receives null.
        IUtil.touchAlpha(s.collectBoxV);
    }

    @Override
    public void injectEvent(UserCollectDataView s) {
    }

    @Override
    public void unInjectEvent(UserCollectDataView s) {
    }
}
