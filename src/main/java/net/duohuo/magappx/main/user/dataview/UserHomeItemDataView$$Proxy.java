/*
 * Adds a touch-alpha effect to the clickable row layout of a UserHomeItemDataView on injection;
 * the event inject and uninject hooks do nothing.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class UserHomeItemDataView$$Proxy implements IProxy<UserHomeItemDataView> {
    @Override
    public void inject(Context mContext,UserHomeItemDataView mActivity) {
        // This reads the bound field, so the view binding must have set userHomeItemV before
        // inject runs.
        IUtil.touchAlpha(mActivity.userHomeItemV);


    }

    @Override
    public void unInjectEvent(UserHomeItemDataView mActivity) {
    }

    @Override
    public void injectEvent(UserHomeItemDataView mActivity) {

    }
}
