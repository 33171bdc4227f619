/*
 * On inject, gives a JoinCircleDataView's item view the touch-alpha effect; event injection and
 * removal do nothing for this class.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

/**
 * 本文件为Ioc框架自动生成
 */
public class JoinCircleDataView$$Proxy implements IProxy<JoinCircleDataView>{
      @Override
   public void inject(Context context,JoinCircleDataView obj) {
         IUtil.touchAlpha(obj.itemV);
   }


      @Override
   public void injectEvent(final JoinCircleDataView obj) {
   }

     @Override
    public void unInjectEvent(JoinCircleDataView obj) {
   }


}
