/*
 * Fills a SendApplyActivity's title, content and des fields from the intent that started it. Each
 * field is read by its exact extra key first and by the underscore form of that key second, and
 * the event hooks do nothing.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class SendApplyActivity$$Proxy implements IProxy<SendApplyActivity> {

  @Override
  public void inject(Context context, final SendApplyActivity target) {
    // hasExtra picks which key is read; when neither form is present, getStringExtra yields null,
    // so the field ends up null.
    if (target.getIntent().hasExtra("title")) {
      target.title = target.getIntent().getStringExtra("title");
    } else {
      target.title = target.getIntent().getStringExtra(StrUtil.camel2Underline("title"));
    }
    if (target.getIntent().hasExtra("content")) {
      target.content = target.getIntent().getStringExtra("content");
    } else {
      target.content = target.getIntent().getStringExtra(StrUtil.camel2Underline("content"));
    }
    if (target.getIntent().hasExtra("des")) {
      target.des = target.getIntent().getStringExtra("des");
    } else {
      target.des = target.getIntent().getStringExtra(StrUtil.camel2Underline("des"));
    }
  }

  @Override
  public void injectEvent(final SendApplyActivity target) {
  }

  @Override
  public void unInjectEvent(final SendApplyActivity target) {
  }
  
}
