/*
 * Sets the activity's event bus from the Ioc container and passes the change-password row to
 * IUtil.touchAlpha. The row is read from the field when inject runs, so it holds a view only if
 * binding happened first. Both event hooks are empty.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;

public class AccountSecurityActivity$$Proxy implements IProxy<AccountSecurityActivity> {
    @Override
    public void inject(Context $$context, AccountSecurityActivity $$target) {
        $$target.bus = Ioc.get($$context, EventBus.class);
        IUtil.touchAlpha($$target.changePwdLayoutV);
    }

    @Override
    public void injectEvent(AccountSecurityActivity $$target) {

    }

    @Override
    public void unInjectEvent(AccountSecurityActivity $$target) {

    }
}
