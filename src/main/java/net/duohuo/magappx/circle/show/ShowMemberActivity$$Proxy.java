/*
 * Fills a ShowMemberActivity's injected fields: the event bus and the user preference are fetched
 * from Ioc by class, and circle_id comes from the launching intent. When no "circle_id" extra is
 * present, it reads the key that StrUtil.camel2Underline builds from that name instead. Event
 * injection and removal do nothing for this activity.
 */
package net.duohuo.magappx.circle.show;

public class ShowMemberActivity$$Proxy implements net.duohuo.core.IProxy<net.duohuo.magappx.circle.show.ShowMemberActivity> {


    @Override
    public void inject(final android.content.Context context, final net.duohuo.magappx.circle.show.ShowMemberActivity activity) {
activity.bus=net.duohuo.core.ioc.Ioc.get(context,net.duohuo.core.eventbus.EventBus.class);
activity.preference=net.duohuo.core.ioc.Ioc.get(context,net.duohuo.magappx.main.login.model.UserPreference.class);
if(activity.getIntent().hasExtra("circle_id")){
   activity.circle_id=activity.getIntent().getStringExtra("circle_id");
}else{
   activity.circle_id=activity.getIntent().getStringExtra(net.duohuo.core.util.StrUtil.camel2Underline("circle_id"));
}

    }



    @Override
    public void injectEvent(final net.duohuo.magappx.circle.show.ShowMemberActivity activity) {

    }

    @Override
    public void unInjectEvent(final net.duohuo.magappx.circle.show.ShowMemberActivity activity) {

    }
}
