/*
 * On inject, adds the touch-alpha press effect to the member row's itemV, so itemV must already be
 * bound. Both event hooks do nothing.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class ShowMemberDataView$$Proxy implements IProxy<ShowMemberDataView> {
    @Override
    public void inject(Context context, ShowMemberDataView view) {
        IUtil.touchAlpha(view.itemV);
    }

    @Override
    public void injectEvent(ShowMemberDataView view) {

    }

    @Override
    public void unInjectEvent(ShowMemberDataView view) {

    }
}
