/*
 * Fills a VideoPlayFullScreenActivity from the intent that started it: videoPath, videoPross,
 * contentId and picPath are each read as a String extra. For every key the exact name is tried
 * first, then the form StrUtil.camel2Underline gives. inject must run before the activity reads
 * these fields; the event hooks bind nothing.
 */
package net.duohuo.magappx.video;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class VideoPlayFullScreenActivity$$Proxy implements IProxy<VideoPlayFullScreenActivity> {

    public void inject(Context context, final VideoPlayFullScreenActivity target) {
        // hasExtra checks the key, not the value, so an extra set to null under the exact name
        // still wins; with neither key present getStringExtra yields null.
        if(target.getIntent().hasExtra("videoPath")) {
            target.videoPath = target.getIntent().getStringExtra("videoPath");
        }else {
            target.videoPath = target.getIntent().getStringExtra(StrUtil.camel2Underline("videoPath"));
        }
        if(target.getIntent().hasExtra("videoPross")) {
            target.videoPross = target.getIntent().getStringExtra("videoPross");
        }else {
            target.videoPross = target.getIntent().getStringExtra(StrUtil.camel2Underline("videoPross"));
        }
        if(target.getIntent().hasExtra("contentId")) {
            target.contentId = target.getIntent().getStringExtra("contentId");
        }else {
            target.contentId = target.getIntent().getStringExtra(StrUtil.camel2Underline("contentId"));
        }
        if(target.getIntent().hasExtra("picPath")) {
            target.picPath = target.getIntent().getStringExtra("picPath");
        }else {
            target.picPath = target.getIntent().getStringExtra(StrUtil.camel2Underline("picPath"));
        }
    }

    public void injectEvent(VideoPlayFullScreenActivity target) {
    }

    @Override
    public void unInjectEvent(VideoPlayFullScreenActivity target) {

    }
}
