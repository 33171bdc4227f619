/*
 * Implements the IProxy hooks for CommentDataView: both event hooks do nothing, and inject only
 * passes the row's itemV view to IUtil.touchAlpha.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class CommentDataView$$Proxy implements IProxy<CommentDataView> {
    @Override
    public void injectEvent(CommentDataView dataView) {
    }

    @Override
    public void unInjectEvent(CommentDataView dataView) {
    }

    @Override
    public void inject(Context context, CommentDataView dataView) {
        IUtil.touchAlpha(dataView.itemV);
    }
}
