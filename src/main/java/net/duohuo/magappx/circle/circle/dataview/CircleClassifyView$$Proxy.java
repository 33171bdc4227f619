/*
 * Wires CircleClassifyView after injection by passing its circleClassifyV view to
 * IUtil.touchAlpha; injectEvent and unInjectEvent have empty bodies, so no events are attached or
 * removed here.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class CircleClassifyView$$Proxy implements  IProxy<CircleClassifyView> {
    @Override
    public void inject(Context context, CircleClassifyView viewHolder) {
        IUtil.touchAlpha(viewHolder.circleClassifyV);
    }

    @Override
    public void injectEvent(CircleClassifyView viewHolder) {

    }

    @Override
    public void unInjectEvent(CircleClassifyView viewHolder) {

    }
}
