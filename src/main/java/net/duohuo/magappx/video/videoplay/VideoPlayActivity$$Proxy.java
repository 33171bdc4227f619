/*
 * Fills VideoPlayActivity's contentId from the launching intent's string extra. It tries the
 * camel-case key first and then its StrUtil.camel2Underline form, leaving null when both are
 * missing.
 */
package net.duohuo.magappx.video.videoplay;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class VideoPlayActivity$$Proxy implements IProxy<VideoPlayActivity> {

    public void inject(Context context, VideoPlayActivity t) {
        if(t.getIntent().hasExtra("contentId")){
             t.contentId = t.getIntent().getStringExtra("contentId");
        }else{
             t.contentId = t.getIntent().getStringExtra(StrUtil.camel2Underline("contentId"));
        }
    }

    public void injectEvent(VideoPlayActivity t) {
    }
    public void unInjectEvent(VideoPlayActivity t) {
    }
}
