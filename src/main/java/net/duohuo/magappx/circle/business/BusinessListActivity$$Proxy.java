/*
 * Prepares a BusinessListActivity. It takes the EventBus from Ioc for the given context, then
 * reads circleId and fid from the intent. Each is read under its own name first and otherwise
 * under the StrUtil.camel2Underline form of that name, so a field stays null when neither key
 * exists. The event hooks do nothing.
 */
package net.duohuo.magappx.circle.business;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class BusinessListActivity$$Proxy implements IProxy<BusinessListActivity> {
  @Override
  public void inject(Context context, BusinessListActivity target) {
    target.bus = Ioc.get(context, EventBus.class);

    if(target.getIntent().hasExtra("circleId")) {
      target.circleId = target.getIntent().getStringExtra("circleId");
    } else {
      target.circleId = target.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
    }
    if(target.getIntent().hasExtra("fid")) {
      target.fid = target.getIntent().getStringExtra("fid");
    } else {
      target.fid = target.getIntent().getStringExtra(StrUtil.camel2Underline("fid"));
    }
  }

  @Override
  public void injectEvent(BusinessListActivity target) {

  }

  @Override
  public void unInjectEvent(BusinessListActivity target) {

  }
}
