/*
 * Fills RollingNoticeActivity.catId from the intent extra "catId", or from the key
 * StrUtil.camel2Underline produces for it when that extra is absent.
 */
package net.duohuo.magappx.common.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class RollingNoticeActivity$$Proxy implements IProxy<RollingNoticeActivity> {

  @Override
  public void inject(Context context, RollingNoticeActivity paramObj) {
    if (paramObj.getIntent().hasExtra("catId")) {
      paramObj.catId = paramObj.getIntent().getStringExtra("catId");
    } else {
      paramObj.catId = (String)paramObj.getIntent().getStringExtra(StrUtil.camel2Underline("catId"));
    }
    // A null or empty value from either key falls back to the literal "cat_id".
    if (paramObj.catId == null || paramObj.catId.length() == 0) {
      paramObj.catId = "cat_id";
    }
  }

  @Override
  public void injectEvent(RollingNoticeActivity paramObj) {
  }

  @Override
  public void unInjectEvent(RollingNoticeActivity paramObj) {
  }
}
