/*
 * Hands the holder's itemV to IUtil.touchAlpha when injected; both event hooks are empty, so
 * nothing is registered or removed later.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class ShowJigsawViewHolder$$Proxy implements IProxy<ShowJigsawViewHolder> {
    @Override
    public void inject(Context context, ShowJigsawViewHolder target) {

        IUtil.touchAlpha(target.itemV);
    }

    @Override
    public void injectEvent(ShowJigsawViewHolder target) {

    }

    @Override
    public void unInjectEvent(ShowJigsawViewHolder target) {

    }
}
