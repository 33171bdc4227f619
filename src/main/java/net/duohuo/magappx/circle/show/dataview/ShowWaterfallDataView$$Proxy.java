/*
 * Injects the UserPreference instance from the Ioc container into a ShowWaterfallDataView's
 * preference field, while the event inject and uninject hooks do nothing for this view.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ShowWaterfallDataView$$Proxy implements IProxy<ShowWaterfallDataView> {
  @Override
  public void inject(Context context, ShowWaterfallDataView t) {
    t.preference = Ioc.get(context, UserPreference.class);
  }

  @Override
  public void injectEvent(ShowWaterfallDataView t) {
  }

  @Override
  public void unInjectEvent(ShowWaterfallDataView t) {
  }
}
