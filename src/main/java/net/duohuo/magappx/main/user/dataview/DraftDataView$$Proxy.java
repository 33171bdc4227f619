/*
 * Applies the touch-alpha effect to DraftDataView's row layout, the field marked with ClickAlpha.
 * inject reads layoutV, so it depends on that field already being bound. The event hooks do
 * nothing.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class DraftDataView$$Proxy implements IProxy<DraftDataView> {
  public void inject(Context context, DraftDataView object) {
    IUtil.touchAlpha(object.layoutV);
  }

  public void injectEvent(final DraftDataView object) {
  }

  public void unInjectEvent(final DraftDataView object) {
  }
}
