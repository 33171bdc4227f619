/*
 * Fills FinishListActivity.circleId from the launching intent. It reads the extra under its
 * camel-case name and, when that key is absent, under the name produced by
 * StrUtil.camel2Underline.
 */
package net.duohuo.magappx.circle.clockin;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class FinishListActivity$$Proxy implements IProxy<FinishListActivity> {
   public FinishListActivity$$Proxy() {
   }

   public void inject(Context context, FinishListActivity target) {
      if(target.getIntent().hasExtra("circleId")) {
         target.circleId = target.getIntent().getStringExtra("circleId");
      } else {
         // If neither key is present, getStringExtra returns null.
         target.circleId = target.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
      }

   }

   public void injectEvent(FinishListActivity target) {
   }

   public void unInjectEvent(FinishListActivity target) {
   }
}
