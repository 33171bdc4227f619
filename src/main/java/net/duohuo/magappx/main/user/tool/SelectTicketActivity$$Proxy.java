/*
 * Copies the "from" intent extra into a SelectTicketActivity, reading the plain key when present
 * and its StrUtil.camel2Underline form otherwise. The two event hooks do nothing.
 */
package net.duohuo.magappx.main.user.tool;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class SelectTicketActivity$$Proxy implements IProxy<SelectTicketActivity> {

    @Override
    public void inject(Context context, SelectTicketActivity target) {
        // With neither key present, from ends up null, since getStringExtra returns null for a
        // missing key. The annotation's empty default is not applied here.
        if (target.getIntent().hasExtra("from")) {
            target.from = target.getIntent().getStringExtra("from");
        }else {
            target.from = target.getIntent().getStringExtra(StrUtil.camel2Underline("from"));
        }
    }

    @Override
    public void injectEvent(SelectTicketActivity target) {

    }

    @Override
    public void unInjectEvent(SelectTicketActivity target) {

    }
}
