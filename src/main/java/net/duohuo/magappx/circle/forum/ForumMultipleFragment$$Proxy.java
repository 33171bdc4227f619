/*
 * Injection helper for ForumMultipleFragment: inject sets its bus field to the EventBus obtained
 * from Ioc with the given context, and both event hooks do nothing.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

public class ForumMultipleFragment$$Proxy implements IProxy<ForumMultipleFragment>{
  public void inject(final Context context, final ForumMultipleFragment target){
    target.bus = Ioc.get(context, EventBus.class);
  }

  public void injectEvent(final ForumMultipleFragment target){
  }

  public void unInjectEvent(final ForumMultipleFragment target){
  }

}
