/*
 * Fills RankListActivtiy.pushCardNum and circleId from the launching intent. Each one is looked up
 * first under its camel-case name and otherwise under the StrUtil.camel2Underline form of that
 * name.
 */
package net.duohuo.magappx.circle.clockin;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class RankListActivtiy$$Proxy implements IProxy<RankListActivtiy> {
   public RankListActivtiy$$Proxy() {
   }

   public void inject(Context context, RankListActivtiy target) {
      if(target.getIntent().hasExtra("pushCardNum")) {
         target.pushCardNum = target.getIntent().getStringExtra("pushCardNum");
      } else {
         target.pushCardNum = target.getIntent().getStringExtra(StrUtil.camel2Underline("pushCardNum"));
      }

      // The two extras are read independently, so one may come from the camel-case key and the
      // other from the converted key. A field becomes null when neither of its keys is present.
      if(target.getIntent().hasExtra("circleId")) {
         target.circleId = target.getIntent().getStringExtra("circleId");
      } else {
         target.circleId = target.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
      }

   }

   public void injectEvent(RankListActivtiy target) {
   }

   public void unInjectEvent(RankListActivtiy target) {
   }
}
