/*
 * Fills TopicListNewActivity's type field from the launching Intent's "type" extra; when that key
 * is absent, it reads the key converted by StrUtil.camel2Underline instead.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class TopicListNewActivity$$Proxy implements IProxy<TopicListNewActivity> {

    @Override
    public void inject(Context context, TopicListNewActivity activity) {
        // With neither key present, getStringExtra returns null and type stays null.
        if(activity.getIntent().hasExtra("type")){
            activity.type = activity.getIntent().getStringExtra("type");
        }else {
            activity.type = activity.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
        }
    }

    @Override
    public void injectEvent(TopicListNewActivity activity) {
    }

    @Override
    public void unInjectEvent(TopicListNewActivity activity) {
    }


}
