/*
 * Fills BusinessInfoActivity.typeShare from the launching intent, using the typeShare extra if
 * present and otherwise the key StrUtil.camel2Underline makes from that name; typeShare stays null
 * when neither is set, and the event hooks do nothing.
 */
package net.duohuo.magappx.circle.business;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class BusinessInfoActivity$$Proxy implements IProxy<BusinessInfoActivity> {
  @Override
  public void inject(Context context, BusinessInfoActivity target) {
    if(target.getIntent().hasExtra("typeShare")) {
      target.typeShare = target.getIntent().getStringExtra("typeShare");
    } else {
      target.typeShare = target.getIntent().getStringExtra(StrUtil.camel2Underline("typeShare"));
    }
  }

  @Override
  public void injectEvent(BusinessInfoActivity target) {

  }

  @Override
  public void unInjectEvent(BusinessInfoActivity target) {

  }
}
