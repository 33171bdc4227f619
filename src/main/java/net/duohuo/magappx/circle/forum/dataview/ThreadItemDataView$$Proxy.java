/*
 * Gives the thread item layout of a ThreadItemDataView the touch-alpha press effect on inject; its
 * event hooks add and remove nothing.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class ThreadItemDataView$$Proxy implements IProxy<ThreadItemDataView> {

    @Override
    public void inject(Context context, ThreadItemDataView ut) {
        IUtil.touchAlpha(ut.threadItemLayoutV);
    }

    @Override
    public void injectEvent(ThreadItemDataView ut) {
    }

    @Override
    public void unInjectEvent(ThreadItemDataView ut) {
    }

}
