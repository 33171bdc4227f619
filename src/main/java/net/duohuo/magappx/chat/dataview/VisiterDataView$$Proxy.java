/*
 * Applies the touch-alpha press effect to a VisiterDataView's item layout when inject is called;
 * the event hooks are empty.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class VisiterDataView$$Proxy implements IProxy<VisiterDataView> {

    @Override
    public void inject(Context context, VisiterDataView it) {
        // itemlayout must already be bound, or touchAlpha receives null.
        IUtil.touchAlpha(it.itemlayout);
    }

    @Override
    public void injectEvent(VisiterDataView it) {

    }

    @Override
    public void unInjectEvent(VisiterDataView it) {

    }

}
