/*
 * Gives a SystemHistoryActivity its UserPreference and DhDB from the Ioc container, then its title
 * and code extras. Each extra is read by its exact key, with the underscore form as fallback, and
 * the event hooks are empty.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class SystemHistoryActivity$$Proxy implements IProxy<SystemHistoryActivity> {

  @Override
  public void inject(Context context, final SystemHistoryActivity target) {
    target.userPreference = Ioc.get(context, UserPreference.class);
    target.db = Ioc.get(context, DhDB.class);
    // When neither key form exists, getStringExtra yields null, which overwrites the "" default
    // that title holds.
    if (target.getIntent().hasExtra("title")) {
      target.title = target.getIntent().getStringExtra("title");
    } else {
      target.title = target.getIntent().getStringExtra(StrUtil.camel2Underline("title"));
    }
    if (target.getIntent().hasExtra("code")) {
      target.code = target.getIntent().getStringExtra("code");
    } else {
      target.code = target.getIntent().getStringExtra(StrUtil.camel2Underline("code"));
    }
  }

  @Override
  public void injectEvent(final SystemHistoryActivity target) {
  }

  @Override
  public void unInjectEvent(final SystemHistoryActivity target) {
  }
  
}
