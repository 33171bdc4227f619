/*
 * Fills PhoneLoginActivity's injected members when inject is called: the EventBus from Ioc, a
 * touch-alpha effect on loginV, and accountType read from the launching intent. injectEvent and
 * unInjectEvent do nothing.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class PhoneLoginActivity$$Proxy implements IProxy<PhoneLoginActivity>
{
    @Override
    public void inject(Context context, PhoneLoginActivity target)
    {
        target.bus = Ioc.get(context, EventBus.class);
        IUtil.touchAlpha(target.loginV);
        // The extra is read under "accountType" first, otherwise under the key that
        // StrUtil.camel2Underline builds from that name.
        if(target.getIntent().hasExtra("accountType"))
        {
            target.accountType = target.getIntent().getStringExtra("accountType");
        }else{
            target.accountType = target.getIntent().getStringExtra(StrUtil.camel2Underline("accountType"));
        }
    }

    @Override
    public void injectEvent(PhoneLoginActivity target)
    {
    }

    @Override
    public void unInjectEvent(PhoneLoginActivity target)
    {

    }
}
