/*
 * Applies touch alpha to SortDataView's title view on inject, the field marked @ClickAlpha, and
 * does nothing in the event hooks.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class SortDataView$$Proxy implements IProxy<SortDataView> {
    @Override
    public void inject(Context context, SortDataView target) {
        IUtil.touchAlpha(target.titleV);
    }

    @Override
    public void injectEvent(SortDataView target) {
    }

    @Override
    public void unInjectEvent(SortDataView target) {
    }
}
