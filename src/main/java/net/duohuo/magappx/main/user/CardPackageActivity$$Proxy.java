/*
 * Fills a CardPackageActivity's from and type fields from its launching Intent, checking each
 * exact key before its StrUtil.camel2Underline form; the two event hooks are left empty.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;

public class CardPackageActivity$$Proxy implements IProxy<CardPackageActivity> {
  @Override
  public void inject(Context context, CardPackageActivity target) {
    // If neither key is present, getStringExtra returns null, so the field is left null.
    if(target.getIntent().hasExtra("from")) {
      target.from = target.getIntent().getStringExtra("from");
    } else {
      target.from = target.getIntent().getStringExtra(net.duohuo.core.util.StrUtil.camel2Underline("from"));
    }
    if(target.getIntent().hasExtra("type")) {
      target.type = target.getIntent().getStringExtra("type");
    } else {
      target.type = target.getIntent().getStringExtra(net.duohuo.core.util.StrUtil.camel2Underline("type"));
    }
  }

  @Override
  public void injectEvent(CardPackageActivity target) {

  }

  @Override
  public void unInjectEvent(CardPackageActivity target) {

  }
}
