/*
 * Gives the member view of a ThreadInfoTopView the touch-alpha press effect on inject; its event
 * hooks are empty, so it adds and removes nothing.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class ThreadInfoTopView$$Proxy implements IProxy<ThreadInfoTopView> {

    @Override
    public void inject(Context context, ThreadInfoTopView ut) {
        IUtil.touchAlpha(ut.memberV);
    }

    @Override
    public void injectEvent(ThreadInfoTopView ut) {
    }

    @Override
    public void unInjectEvent(ThreadInfoTopView ut) {
    }

}
