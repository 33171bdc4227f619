/*
 * Fills BusinessCircleActivity.userId from its launching intent, preferring the "userId" extra and
 * otherwise using the key produced by StrUtil.camel2Underline; the event hooks do nothing.
 */
package net.duohuo.magappx.circle.business;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class BusinessCircleActivity$$Proxy implements IProxy<BusinessCircleActivity> {


  @Override
  public void inject(Context context,BusinessCircleActivity t) {
    if(t.getIntent().hasExtra("userId"))
    { 
         t.userId=t.getIntent().getStringExtra("userId");
    }
 else {
     // If neither key is present, getStringExtra yields null here.
     t.userId=t.getIntent().getStringExtra(StrUtil.camel2Underline("userId"));
    }
  }

  @Override
  public void injectEvent(BusinessCircleActivity t) {
  }

  @Override
  public void unInjectEvent(BusinessCircleActivity t) {
  }
}
