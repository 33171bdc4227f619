/*
 * Fills the activity's fid and circleId from its launching Intent and adds or removes its handler
 * for "circle_join_change" events on the shared EventBus. inject reads the Intent, so it must run
 * after the activity has one. injectEvent and unInjectEvent use the same event name and listener
 * key, so unregistering removes exactly the listener added here.
 */
package net.duohuo.magappx.circle.xinyuegou;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class XinyuegouListAcitivity$$Proxy implements IProxy<XinyuegouListAcitivity> {
    @Override
    public void inject(Context context, XinyuegouListAcitivity target) {

        // The camel-case key wins when present. Otherwise the key converted by
        // StrUtil.camel2Underline is read, which can still yield null.
        if (target.getIntent().hasExtra("fid")) {
            target.fid = target.getIntent().getStringExtra("fid");
        } else {
            target.fid = target.getIntent().getStringExtra(StrUtil.camel2Underline("fid"));
        }
        // A null or empty value falls back to "2", the same default declared by @Extra on the
        // field.
        if (target.fid == null || target.fid.length() == 0) {
            target.fid = "2";
        }
        if (target.getIntent().hasExtra("circleId")) {
            target.circleId = target.getIntent().getStringExtra("circleId");
        } else {
            target.circleId = target.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
        }
        if (target.circleId == null || target.circleId.length() == 0) {
            target.circleId = "98";
        }
    }


    @Override
    public void injectEvent(final XinyuegouListAcitivity target) {
        // Each event is forwarded to the activity, and the boolean from onJoinChange is handed
        // back to the bus.
        OnEventListener onEventListener = new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                return target.onJoinChange(event);
            }
        };
        Ioc.get(EventBus.class).registerListener("circle_join_change", "XinyuegouListAcitivity.onJoinChange", onEventListener);
    }

    @Override
    public void unInjectEvent(XinyuegouListAcitivity target) {
        // Uses the same key "XinyuegouListAcitivity.onJoinChange" that was given at registration.
        Ioc.get(EventBus.class).unregisterListener("circle_join_change", "XinyuegouListAcitivity.onJoinChange");
    }

}
