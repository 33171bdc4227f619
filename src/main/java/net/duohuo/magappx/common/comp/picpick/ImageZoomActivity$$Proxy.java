/*
 * Fills ImageZoomActivity's compress, file and topath fields from its launch Intent. For each
 * field, the extra with the exact field name is read when present. Otherwise the key produced by
 * StrUtil.camel2Underline is read, and getStringExtra yields null if that key is absent too. The
 * event hooks do nothing.
 */
package net.duohuo.magappx.common.comp.picpick;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ImageZoomActivity$$Proxy implements IProxy<ImageZoomActivity> {
  @Override
  public void inject(Context context, ImageZoomActivity target) {
    if(target.getIntent().hasExtra("compress")){
   	target.compress = target.getIntent().getStringExtra("compress");
    }else{
   	target.compress = target.getIntent().getStringExtra(StrUtil.camel2Underline("compress"));
    }
    if(target.getIntent().hasExtra("file")){
   	target.file = target.getIntent().getStringExtra("file");
    }else{
   	target.file = target.getIntent().getStringExtra(StrUtil.camel2Underline("file"));
    }
    if(target.getIntent().hasExtra("topath")){
   	target.topath = target.getIntent().getStringExtra("topath");
    }else{
   	target.topath = target.getIntent().getStringExtra(StrUtil.camel2Underline("topath"));
    }
}

  @Override
  public void injectEvent(ImageZoomActivity target) {

  }

  @Override
  public void unInjectEvent(ImageZoomActivity target) {

  }
}
