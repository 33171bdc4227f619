/*
 * Passes the header's circle box to IUtil.touchAlpha when the proxy injects into a
 * ThreadListHeadDataView; the event hooks do nothing.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class ThreadListHeadDataView$$Proxy implements IProxy<ThreadListHeadDataView> {

    @Override
    public void inject(Context context, ThreadListHeadDataView dataView) {
        IUtil.touchAlpha(dataView.circleBox);
    }

    /**
     * Both event hooks are left empty, so injecting or removing events has no effect on the
     * header.
     */
    @Override
    public void injectEvent(ThreadListHeadDataView dataView) {

    }

    @Override
    public void unInjectEvent(ThreadListHeadDataView dataView) {

    }

}
