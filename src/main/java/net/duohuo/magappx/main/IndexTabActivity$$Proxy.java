/*
 * Wires IndexTabActivity by hand. inject fills its preference, database and event-bus fields from
 * Ioc and reads the toUrl extra. injectEvent routes "loginOut" events to onLoginOut. unInjectEvent
 * removes that listener by the same key.
 */
package net.duohuo.magappx.main;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Fills the injected fields and the toUrl extra of IndexTabActivity, and registers onLoginOut for
 * the "loginOut" event under the key "IndexTabActivity.onLoginOut".
 */
public class IndexTabActivity$$Proxy implements IProxy<IndexTabActivity> {

    @Override
    public void inject(Context context, IndexTabActivity target) {
        target.preference = Ioc.get(context, UserPreference.class);
        target.appPreference = Ioc.get(context, AppPreference.class);
        target.db = Ioc.get(context, DhDB.class);
        target.bus = Ioc.get(context, EventBus.class);
        // The extra is looked up under "toUrl" first, then under the key StrUtil.camel2Underline
        // makes from it; if neither is present, toUrl ends up null.
        if (target.getIntent().hasExtra("toUrl")) {
            target.toUrl = target.getIntent().getStringExtra("toUrl");
        } else {
            target.toUrl = target.getIntent().getStringExtra(StrUtil.camel2Underline("toUrl"));
        }
    }

    @Override
    public void injectEvent(final IndexTabActivity target) {
        // The listener key must match the one in unInjectEvent, or the listener stays registered.
        // doInUI passes onLoginOut's result back.
        Ioc.get(EventBus.class).registerListener("loginOut", "IndexTabActivity.onLoginOut", new OnEventListener() {
            public boolean doInUI(Event event) {
                return target.onLoginOut(event);
            }
        });
    }

    @Override
    public void unInjectEvent(IndexTabActivity target) {
        Ioc.get(EventBus.class).unregisterListener("loginOut", "IndexTabActivity.onLoginOut");
    }
}
