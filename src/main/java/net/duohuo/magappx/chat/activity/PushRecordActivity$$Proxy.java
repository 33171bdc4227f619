/*
 * Fills the activity's db field with the DhDB instance that Ioc returns for the given context.
 * Both event hooks are empty, so injectEvent and unInjectEvent do nothing for this activity.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;

public class PushRecordActivity$$Proxy implements IProxy<PushRecordActivity> {
  @Override
  public void inject(Context context, PushRecordActivity pushRecordActivity) {
    pushRecordActivity.db = Ioc.get(context, DhDB.class);
  }

  @Override
  public void injectEvent(PushRecordActivity pushRecordActivity) {

  }

  @Override
  public void unInjectEvent(PushRecordActivity pushRecordActivity) {

  }
}
