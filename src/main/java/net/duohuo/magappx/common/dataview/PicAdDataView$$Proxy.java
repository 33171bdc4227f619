/*
 * Injection proxy for PicAdDataView that applies IUtil.touchAlpha to the ad layout on inject; both
 * event hooks do nothing.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class PicAdDataView$$Proxy implements  IProxy<PicAdDataView> {

  @Override
  public void inject(Context context,final PicAdDataView target) {
    // Reads the bound picAdLayoutV field, so it is meant to run once view binding has assigned it.
    IUtil.touchAlpha(target.picAdLayoutV);
  }

  @Override
  public void injectEvent(final PicAdDataView target) {
  }

  @Override
  public void unInjectEvent(final PicAdDataView target) {
  }
}
