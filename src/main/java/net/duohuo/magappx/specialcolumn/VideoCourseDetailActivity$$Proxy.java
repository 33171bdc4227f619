/*
 * Prepares a VideoCourseDetailActivity from its context and intent. It takes the EventBus from
 * Ioc, then reads the content id and the comment id, each from its own extra or from the
 * camel2Underline form of that key. No events are registered or removed.
 */
package net.duohuo.magappx.specialcolumn;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class VideoCourseDetailActivity$$Proxy implements IProxy<VideoCourseDetailActivity> {

    public void inject(Context context, final VideoCourseDetailActivity target) {
        // The bus comes from Ioc for this context and does not depend on the intent.
        target.bus = Ioc.get(context, EventBus.class);
        if(target.getIntent().hasExtra("contentId")) {
            target.contentId = target.getIntent().getStringExtra("contentId");
        }else {
            target.contentId = target.getIntent().getStringExtra(StrUtil.camel2Underline("contentId"));
        }
        // comment_id is read the same way. If neither key is present, getStringExtra returns null
        // and the field is null.
        if(target.getIntent().hasExtra("comment_id")) {
            target.comment_id = target.getIntent().getStringExtra("comment_id");
        }else {
            target.comment_id = target.getIntent().getStringExtra(StrUtil.camel2Underline("comment_id"));
        }
    }

    public void injectEvent(VideoCourseDetailActivity target) {
    }

    @Override
    public void unInjectEvent(VideoCourseDetailActivity target) {

    }
}
