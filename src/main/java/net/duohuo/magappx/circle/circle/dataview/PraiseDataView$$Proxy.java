/*
 * On inject, gives a PraiseDataView's member row the touch-alpha effect; its event hooks are
 * empty, so nothing is registered or removed.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

/**
 * 本文件为Ioc框架自动生成
 */
public class PraiseDataView$$Proxy implements IProxy<PraiseDataView>{
      @Override
   public void inject(Context context,PraiseDataView obj) {
         IUtil.touchAlpha(obj.itemV);
   }


      @Override
   public void injectEvent(final PraiseDataView obj) {
   }

     @Override
    public void unInjectEvent(PraiseDataView obj) {
   }


}
