/*
 * Fills AccountManageActivity's injected fields from the Ioc container. No event handlers are
 * wired, so both event hooks do nothing.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

public  class AccountManageActivity$$Proxy implements IProxy<AccountManageActivity>{
    public void inject(Context context,AccountManageActivity instance) {
        // onCreate registers a listener on bus straight away, so these fields must be set before
        // it runs.
        instance.preference=Ioc.get(context,UserPreference.class);
        instance.db=Ioc.get(context,DhDB.class);
        instance.bus=Ioc.get(context,EventBus.class);
    }
    public void injectEvent(AccountManageActivity instance) {
    }
    public void unInjectEvent(AccountManageActivity instance) {
    }
}
