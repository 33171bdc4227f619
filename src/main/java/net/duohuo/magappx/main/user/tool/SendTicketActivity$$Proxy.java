/*
 * Prepares a SendTicketActivity by applying the touch-alpha effect to its send view. It then
 * copies the from extra, trying the plain key first and then its camel2Underline form. The event
 * hooks are empty.
 */
package net.duohuo.magappx.main.user.tool;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class SendTicketActivity$$Proxy implements IProxy<SendTicketActivity> {

    @Override
    public void inject(Context context, SendTicketActivity target) {
        IUtil.touchAlpha(target.sendV);
        if (target.getIntent().hasExtra("from")) {
            target.from = target.getIntent().getStringExtra("from");
        }else {
            // With neither key present, from is set to null.
            target.from = target.getIntent().getStringExtra(StrUtil.camel2Underline("from"));
        }
    }

    @Override
    public void injectEvent(SendTicketActivity target) {

    }

    @Override
    public void unInjectEvent(SendTicketActivity target) {

    }
}
