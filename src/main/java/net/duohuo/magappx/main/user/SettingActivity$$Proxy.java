/*
 * Injects SettingActivity's dependencies. `inject` takes DhDB, UserPreference and EventBus from
 * Ioc and applies `touchAlpha` to the three views marked ClickAlpha, so those views should be
 * bound first.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class SettingActivity$$Proxy implements IProxy<SettingActivity> {
    @Override
    public void inject(final Context context, final SettingActivity that) {
        that.db = Ioc.get(context, DhDB.class);
        that.preference = Ioc.get(context, UserPreference.class);
        that.bus = Ioc.get(context, EventBus.class);
        IUtil.touchAlpha(that.clearCacheV);
        IUtil.touchAlpha(that.logoutV);
        IUtil.touchAlpha(that.headV);
    }

    /**
     * Both event hooks are empty, so this proxy registers no events.
     */
    @Override
    public void unInjectEvent(SettingActivity that) {
    }

    @Override
    public void injectEvent(SettingActivity that) {
    }
}
