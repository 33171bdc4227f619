/*
 * Implements IProxy for BusinessMemberDataView: inject applies IUtil.touchAlpha to the row's
 * itemV, matching its @ClickAlpha mark, while both event hooks do nothing.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class BusinessMemberDataView$$Proxy implements IProxy<BusinessMemberDataView> {

    @Override
    public void inject(Context context, BusinessMemberDataView dataView) {
        IUtil.touchAlpha(dataView.itemV);
    }

    @Override
    public void injectEvent(BusinessMemberDataView dataView) {
    }

    @Override
    public void unInjectEvent(BusinessMemberDataView dataView) {
    }

}
