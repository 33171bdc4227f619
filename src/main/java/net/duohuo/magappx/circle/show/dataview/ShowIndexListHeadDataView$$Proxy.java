/*
 * Proxy hook for the list head view: on inject it applies the touch-alpha effect to the topic-more
 * view, and it has no events to add or remove.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class ShowIndexListHeadDataView$$Proxy implements IProxy<ShowIndexListHeadDataView> {


    @Override
    public void inject(Context context, ShowIndexListHeadDataView view) {
        // Matches the @ClickAlpha mark on topicMoreV, so that view dims on touch.
        IUtil.touchAlpha(view.topicMoreV);
    }

    @Override
    public void injectEvent(ShowIndexListHeadDataView view) {
    }

    @Override
    public void unInjectEvent(ShowIndexListHeadDataView view) {
    }

}
