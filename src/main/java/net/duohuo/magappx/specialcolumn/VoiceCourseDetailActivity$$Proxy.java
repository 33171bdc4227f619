/*
 * Fills the activity's injected fields: the event bus comes from Ioc, and the comment_id and
 * contentId strings come from the launching intent. Each extra is read under its exact key first.
 * If that key is absent, the key converted by StrUtil.camel2Underline is read instead. A field
 * stays null when neither spelling is present. The event hooks do nothing.
 */
package net.duohuo.magappx.specialcolumn;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class VoiceCourseDetailActivity$$Proxy implements IProxy<VoiceCourseDetailActivity> {

    public void inject(Context context, final VoiceCourseDetailActivity target) {
        target.bus = Ioc.get(context, EventBus.class);
        if(target.getIntent().hasExtra("comment_id")) {
            target.comment_id = target.getIntent().getStringExtra("comment_id");
        }else {
            target.comment_id = target.getIntent().getStringExtra(StrUtil.camel2Underline("comment_id"));
        }
        if(target.getIntent().hasExtra("contentId")) {
            target.contentId = target.getIntent().getStringExtra("contentId");
        }else {
            target.contentId = target.getIntent().getStringExtra(StrUtil.camel2Underline("contentId"));
        }
        
    }
    
    public void injectEvent(VoiceCourseDetailActivity target) {
    }

    @Override
    public void unInjectEvent(VoiceCourseDetailActivity target) {

    }
}
