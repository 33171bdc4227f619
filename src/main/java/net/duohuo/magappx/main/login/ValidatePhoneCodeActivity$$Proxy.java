/*
 * Fills a ValidatePhoneCodeActivity with its EventBus from Ioc and with its url, phone and code
 * fields from the launching intent's string extras. The two event hooks do nothing.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class ValidatePhoneCodeActivity$$Proxy implements IProxy<ValidatePhoneCodeActivity> {
  @Override
  public void inject(Context context, ValidatePhoneCodeActivity target) {
    target.bus = Ioc.get(context, EventBus.class);
    // Each extra is read under its own name first and otherwise under the name
    // StrUtil.camel2Underline gives. If neither name exists, getStringExtra returns null.
    if(target.getIntent().hasExtra("url")) {
      target.url = target.getIntent().getStringExtra("url");
    }else {
      target.url = target.getIntent().getStringExtra(StrUtil.camel2Underline("url"));
    }
    if(target.getIntent().hasExtra("phone")) {
      target.phone = target.getIntent().getStringExtra("phone");
    }else {
      target.phone = target.getIntent().getStringExtra(StrUtil.camel2Underline("phone"));
    }
    if(target.getIntent().hasExtra("code")) {
      target.code = target.getIntent().getStringExtra("code");
    }else {
      target.code = target.getIntent().getStringExtra(StrUtil.camel2Underline("code"));
    }
  }

  @Override
  public void unInjectEvent(ValidatePhoneCodeActivity target) {

  }

  @Override
  public void injectEvent(ValidatePhoneCodeActivity target) {

  }
}
