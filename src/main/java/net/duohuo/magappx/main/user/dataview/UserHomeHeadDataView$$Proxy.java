/*
 * Passes the four views that UserHomeHeadDataView marks with @ClickAlpha (circle count, background
 * picture, topic count and head) to IUtil.touchAlpha during inject, and both event hooks are
 * empty.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class UserHomeHeadDataView$$Proxy implements IProxy<UserHomeHeadDataView> {

    @Override
    public void inject(Context context, UserHomeHeadDataView Object) {
        IUtil.touchAlpha(Object.circleNumberV);
        IUtil.touchAlpha(Object.picBgV);
        IUtil.touchAlpha(Object.topicNumberV);
        IUtil.touchAlpha(Object.headV);
    }

    @Override
    public void injectEvent(UserHomeHeadDataView obj) {

    }

    @Override
    public void unInjectEvent(UserHomeHeadDataView obj) {

    }
}
