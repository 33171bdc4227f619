/*
 * Fills VideoDetailActivity before use. The event bus and user preference come from Ioc for the
 * given context. Five string extras are then read from its intent, each by its literal key first
 * and by the StrUtil.camel2Underline form of that key when absent. The event hooks register and
 * remove nothing.
 */
package net.duohuo.magappx.video;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class VideoDetailActivity$$Proxy implements IProxy<VideoDetailActivity>{
  
  @Override
  public void inject(Context context, VideoDetailActivity target) {
    target.bus = Ioc.get(context, EventBus.class);
    target.preference = Ioc.get(context, UserPreference.class);
    // An extra missing under both keys leaves the field null, not an empty string.
    if(target.getIntent().hasExtra("videoPath")){
      target.videoPath = target.getIntent().getStringExtra("videoPath");
    }else {
      target.videoPath = target.getIntent().getStringExtra(StrUtil.camel2Underline("videoPath"));
    }
    // jumpToComment is read as a string, so a boolean extra under this key is not picked up.
    if(target.getIntent().hasExtra("jumpToComment")){
      target.jumpToComment = target.getIntent().getStringExtra("jumpToComment");
    }else {
      target.jumpToComment = target.getIntent().getStringExtra(StrUtil.camel2Underline("jumpToComment"));
    }
    if(target.getIntent().hasExtra("pic")){
      target.pic = target.getIntent().getStringExtra("pic");
    }else {
      target.pic = target.getIntent().getStringExtra(StrUtil.camel2Underline("pic"));
    }
    if(target.getIntent().hasExtra("contentId")){
      target.contentId = target.getIntent().getStringExtra("contentId");
    }else {
      target.contentId = target.getIntent().getStringExtra(StrUtil.camel2Underline("contentId"));
    }
    if(target.getIntent().hasExtra("comment_id")){
      target.comment_id = target.getIntent().getStringExtra("comment_id");
    }else {
      target.comment_id = target.getIntent().getStringExtra(StrUtil.camel2Underline("comment_id"));
    }
  }

  @Override
  public void injectEvent(VideoDetailActivity target) {
  }

  @Override
  public void unInjectEvent(VideoDetailActivity target) {
  }
}
