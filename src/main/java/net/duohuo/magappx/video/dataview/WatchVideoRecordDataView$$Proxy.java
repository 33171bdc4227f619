/*
 * Injects dependencies into a WatchVideoRecordDataView: inject sets its db field from the Ioc
 * container for the given context, and both event hooks do nothing.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;

//Generate IOC Proxy Code+ Don't modify !!!+
public class WatchVideoRecordDataView$$Proxy implements IProxy<net.duohuo.magappx.video.dataview.WatchVideoRecordDataView> {
  @Override
  public void inject(Context cxt, net.duohuo.magappx.video.dataview.WatchVideoRecordDataView target) {

  // Until this runs, db stays null, and the view's delete click does nothing.
  target.db = Ioc.get(cxt, net.duohuo.core.db.DhDB.class);
}

  @Override
  public void injectEvent(net.duohuo.magappx.video.dataview.WatchVideoRecordDataView target) {
  }

  @Override
  public void unInjectEvent(net.duohuo.magappx.video.dataview.WatchVideoRecordDataView target) {
  }

}
