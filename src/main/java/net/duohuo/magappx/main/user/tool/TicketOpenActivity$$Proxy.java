/*
 * Copies the infos extra, a JSON string that TicketOpenActivity parses, into the activity. It
 * reads the plain key when present and its camel2Underline form otherwise; the event hooks are
 * empty.
 */
package net.duohuo.magappx.main.user.tool;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class TicketOpenActivity$$Proxy implements IProxy<TicketOpenActivity> {

    @Override
    public void inject(Context context, TicketOpenActivity target) {
        if (target.getIntent().hasExtra("infos")) {
            target.infos = target.getIntent().getStringExtra("infos");
        }else {
            // Yields null when neither key exists.
            target.infos = target.getIntent().getStringExtra(StrUtil.camel2Underline("infos"));
        }
    }

    @Override
    public void injectEvent(TicketOpenActivity target) {

    }

    @Override
    public void unInjectEvent(TicketOpenActivity target) {

    }
}
