/*
 * Copies the conversation id and type from the launching Intent's extras into a
 * MagSocketChatActivity through inject. Each key is tried as written first, then as passed through
 * StrUtil.camel2Underline, and the type gets a default.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class MagSocketChatActivity$$Proxy implements IProxy<MagSocketChatActivity> {

  @Override
  public void inject(Context context, MagSocketChatActivity instance) {
    if (instance.getIntent().hasExtra("convsersationid")) {
      instance.convsersationid=instance.getIntent().getStringExtra("convsersationid");
    } else {
      // If neither key is present, getStringExtra returns null and convsersationid stays null,
      // because it gets no default.
      instance.convsersationid=instance.getIntent().getStringExtra(StrUtil.camel2Underline("convsersationid"));
    }
    if (instance.getIntent().hasExtra("conversationtype")) {
      instance.conversationtype=instance.getIntent().getStringExtra("conversationtype");
    } else {
      instance.conversationtype=instance.getIntent().getStringExtra(StrUtil.camel2Underline("conversationtype"));
    }
    // For example, an Intent with no type key, or with an empty string under it, ends with
    // conversationtype "1".
    if(instance.conversationtype==null || instance.conversationtype.length()==0){
      instance.conversationtype = "1";
    }
  }

  @Override
  public void injectEvent(MagSocketChatActivity instance) {
  }

  @Override
  public void unInjectEvent(MagSocketChatActivity instance) {
  }

}
