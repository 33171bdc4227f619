/*
 * Implements the IProxy hooks for CommentDetailDataView: inject applies IUtil.touchAlpha to itemV,
 * the field marked @ClickAlpha, and both event hooks do nothing.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class CommentDetailDataView$$Proxy implements IProxy<CommentDetailDataView> {

    @Override
    public void inject(Context context, CommentDetailDataView target) {
        IUtil.touchAlpha(target.itemV);
    }

    @Override
    public void injectEvent(CommentDetailDataView target) {
    }

    @Override
    public void unInjectEvent(CommentDetailDataView target) {
    }
}
