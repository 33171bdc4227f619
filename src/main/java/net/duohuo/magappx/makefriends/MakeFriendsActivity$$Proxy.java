/*
 * Fills MakeFriendsActivity's bus field with the EventBus that Ioc.get returns for the context.
 * The event hooks are empty, so no event registration happens here.
 */
package net.duohuo.magappx.makefriends;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

public class MakeFriendsActivity$$Proxy implements IProxy<MakeFriendsActivity> {
  @Override

  public void inject(Context context, final MakeFriendsActivity activity) {
    activity.bus = Ioc.get(context, EventBus.class);
  }
  @Override
  public void injectEvent(final MakeFriendsActivity activity) {
  }
  @Override
  public void unInjectEvent(final MakeFriendsActivity activity) {
  }
}
