/*
 * Gives the circle-member row its press feedback by applying the alpha touch effect to the row's
 * itemView on inject; the two event hooks are left empty.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class ShowCircleFriendDataView$$Proxy implements IProxy<ShowCircleFriendDataView> {
  @Override
  public void inject(Context context, ShowCircleFriendDataView view) {
		IUtil.touchAlpha(view.itemView);
  }

  @Override
  public void injectEvent(ShowCircleFriendDataView view) {
  }

  @Override
  public void unInjectEvent(ShowCircleFriendDataView view) {
  }
}
