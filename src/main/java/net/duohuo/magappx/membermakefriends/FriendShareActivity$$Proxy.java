/*
 * Fills FriendShareActivity's imagePath and info fields from string extras on its intent. Each key
 * is tried as written, and if the intent lacks it, under the name produced by
 * StrUtil.camel2Underline. The event hooks do nothing.
 */
package net.duohuo.magappx.membermakefriends;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class FriendShareActivity$$Proxy implements IProxy<FriendShareActivity> {
  @Override
  public void inject(Context context, FriendShareActivity o) {
    // hasExtra decides which key is used; when neither key is present, getStringExtra returns null
    // and the field becomes null.
    if (o.getIntent().hasExtra("imagePath")) {
      Object value = o.getIntent().getStringExtra("imagePath");
      o.imagePath = (java.lang.String) value;
    } else {
      Object value = o.getIntent().getStringExtra(StrUtil.camel2Underline("imagePath"));
      o.imagePath = (java.lang.String) value;
    }
    if (o.getIntent().hasExtra("info")) {
      Object value = o.getIntent().getStringExtra("info");
      o.info = (java.lang.String) value;
    } else {
      Object value = o.getIntent().getStringExtra(StrUtil.camel2Underline("info"));
      o.info = (java.lang.String) value;
    }
  }

  /**
   * No event subscriptions for this activity, so both hooks are empty.
   */
  @Override
  public void injectEvent(FriendShareActivity o) {
  }

  @Override
  public void unInjectEvent(FriendShareActivity o) {
  }
}
