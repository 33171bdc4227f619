/*
 * Gives a ServiceChatActivity its FileUploader from the Ioc container and its name from the
 * intent, trying the name key before its underscore form; the event hooks are empty.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.common.service.file.FileUploader;

public class ServiceChatActivity$$Proxy implements IProxy<ServiceChatActivity> {

  @Override
  public void inject(Context context, final ServiceChatActivity target) {
    // Resolved through the context; the activity uses it in onActivityResult to upload picked
    // images.
    target.fileUploader = Ioc.get(context, FileUploader.class);
    if (target.getIntent().hasExtra("name")) {
      target.name = target.getIntent().getStringExtra("name");
    } else {
      target.name = target.getIntent().getStringExtra(StrUtil.camel2Underline("name"));
    }
  }

  @Override
  public void injectEvent(final ServiceChatActivity target) {
  }

  @Override
  public void unInjectEvent(final ServiceChatActivity target) {
  }
  
}
