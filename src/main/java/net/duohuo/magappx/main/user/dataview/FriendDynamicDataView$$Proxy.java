/*
 * Hooks FriendDynamicDataView into the IProxy callbacks: inject hands the @ClickAlpha box view to
 * IUtil.touchAlpha, while injectEvent and unInjectEvent do nothing.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class FriendDynamicDataView$$Proxy implements IProxy<FriendDynamicDataView> {


    @Override
    public void injectEvent(FriendDynamicDataView dataView) {
    }

    @Override
    public void inject(Context context, FriendDynamicDataView dataView) {
        IUtil.touchAlpha(dataView.friendDynamicBoxV);
    }


    @Override
    public void unInjectEvent(FriendDynamicDataView friendDynamicDataView) {
    }
}
