/*
 * Wires the alpha touch effect onto the item's clickable container when a UserForumDataView is
 * injected; it registers no event handlers and removes none.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class UserForumDataView$$Proxy implements IProxy<UserForumDataView> {

    @Override
    public void inject(Context context, UserForumDataView view) {
        IUtil.touchAlpha(view.friendDynamicBoxV);
    }

    @Override
    public void injectEvent(UserForumDataView view) {

    }

    @Override
    public void unInjectEvent(UserForumDataView view) {

    }
}
