/*
 * Applies the touch-alpha effect to the row's layout view, which PushRecordDataView marks with
 * ClickAlpha; the two event hooks do nothing.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class PushRecordDataView$$Proxy implements IProxy<PushRecordDataView>{
    @Override
    public void inject(Context context, PushRecordDataView obj) {
        IUtil.touchAlpha(obj.layout);
    }

    @Override
    public void injectEvent(PushRecordDataView obj) {

    }

    @Override
    public void unInjectEvent(PushRecordDataView obj) {

    }
}
