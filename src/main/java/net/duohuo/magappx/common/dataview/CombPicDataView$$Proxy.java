/*
 * Passes each of the six @ClickAlpha image fields of CombPicDataView to IUtil.touchAlpha in
 * inject, while both event hooks do nothing. inject reads those fields, so it has to run after
 * they are bound.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class CombPicDataView$$Proxy implements IProxy<CombPicDataView> {
    /**
     * No events to attach or detach, so both event methods are empty.
     */
    public void injectEvent(final CombPicDataView obj) {

    }

    public void unInjectEvent(final CombPicDataView obj) {

    }

    public void inject(Context context, final CombPicDataView obj) {
        IUtil.touchAlpha(obj.firstPicV);
        IUtil.touchAlpha(obj.secondPicV);
        IUtil.touchAlpha(obj.rlSecondPic);
        IUtil.touchAlpha(obj.thirdPicV);
        IUtil.touchAlpha(obj.rlFirstPic);
        IUtil.touchAlpha(obj.forthPicV);
    }
}
