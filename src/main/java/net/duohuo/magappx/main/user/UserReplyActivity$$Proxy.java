/*
 * Injection proxy for UserReplyActivity: inject fills its bus field from the Ioc container for the
 * given Context, and both event hooks do nothing.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

public class UserReplyActivity$$Proxy implements IProxy
        <UserReplyActivity> {

    @Override
    public void unInjectEvent(UserReplyActivity t) {

    }

    @Override
    public void injectEvent(UserReplyActivity t) {

    }

    @Override
    public void inject(Context c, UserReplyActivity t) {
        t.bus = Ioc.get(c, EventBus.class);
    }
}
