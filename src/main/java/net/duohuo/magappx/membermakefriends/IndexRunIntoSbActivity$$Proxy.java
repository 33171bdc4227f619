/*
 * Injects the EventBus from Ioc, looked up with the given context, into IndexRunIntoSbActivity's
 * bus field; the event hooks do nothing.
 */
package net.duohuo.magappx.membermakefriends;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

public class IndexRunIntoSbActivity$$Proxy implements IProxy<IndexRunIntoSbActivity> {
  @Override
  public void inject(Context context, IndexRunIntoSbActivity o) {
    o.bus = (EventBus) Ioc.get(context, EventBus.class);
  }

  @Override
  public void injectEvent(IndexRunIntoSbActivity o) {
  }

  @Override
  public void unInjectEvent(IndexRunIntoSbActivity o) {
  }
}
