/*
 * Fills a ShowListActivity's injected fields: inject takes bus from the Ioc container and circleId
 * from the launching intent, and the two event hooks do nothing.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class ShowListActivity$$Proxy implements IProxy<ShowListActivity>{

    @Override
    public void inject(Context context, ShowListActivity activity) {
        activity.bus = Ioc.get(context,EventBus.class);
        // The literal "circleId" key is read first; only if that extra is absent is the
        // camel2Underline form of the key read, and that read can return null.
        if(activity.getIntent().hasExtra("circleId")){
            activity.circleId = activity.getIntent().getStringExtra("circleId");
        }else{
            activity.circleId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
        }
    }

    @Override
    public void injectEvent(ShowListActivity activity) {
    }

    @Override
    public void unInjectEvent(ShowListActivity activity) {
    }
}
