/*
 * Injects the UserPreference instance from Ioc into a ShowFriendsDataView's preference field; the
 * event hooks are empty, so nothing is registered or removed.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ShowFriendsDataView$$Proxy implements IProxy<ShowFriendsDataView> {
  @Override
  public void inject(Context context, ShowFriendsDataView object) {
    object.preference = (UserPreference) Ioc.get(context, UserPreference.class);
  }

  @Override
  public void unInjectEvent(ShowFriendsDataView obj) {

  }

  @Override
  public void injectEvent(ShowFriendsDataView obj) {

  }
}
