/*
 * Fills VideoAlbumListActivity's albumId and title from its launching intent. Each is read by its
 * literal key first, then by the StrUtil.camel2Underline form of that key; the event hooks do
 * nothing.
 */
package net.duohuo.magappx.video;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class VideoAlbumListActivity$$Proxy implements IProxy<VideoAlbumListActivity>{
  
  @Override
  public void inject(Context context, VideoAlbumListActivity target) {
    // If neither key is present, getStringExtra returns null, so the field is set to null.
    if(target.getIntent().hasExtra("albumId")){
      target.albumId = target.getIntent().getStringExtra("albumId");
    }else {
      target.albumId = target.getIntent().getStringExtra(StrUtil.camel2Underline("albumId"));
    }
    if(target.getIntent().hasExtra("title")){
      target.title = target.getIntent().getStringExtra("title");
    }else {
      target.title = target.getIntent().getStringExtra(StrUtil.camel2Underline("title"));
    }
  }

  @Override
  public void injectEvent(VideoAlbumListActivity target) {
  }

  @Override
  public void unInjectEvent(VideoAlbumListActivity target) {
  }
}
