/*
 * Injection hook for TitleMoreDataView: inject gives the more view touch-alpha feedback, matching
 * its ClickAlpha mark, and both event hooks do nothing.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class TitleMoreDataView$$Proxy implements IProxy<TitleMoreDataView> {
    @Override
    public void inject(final Context context, final TitleMoreDataView node) {
        IUtil.touchAlpha(node.moreV);
    }

    @Override
    public void injectEvent(final TitleMoreDataView node) {
    }

    @Override
    public void unInjectEvent(final TitleMoreDataView node) {
    }
}
