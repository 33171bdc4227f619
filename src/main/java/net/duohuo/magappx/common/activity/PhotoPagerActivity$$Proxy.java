/*
 * Sets up a PhotoPagerActivity instance by pulling its SiteConfig from the Ioc container and
 * applying IUtil.touchAlpha to the save and counter views; the event hooks do nothing.
 */
package net.duohuo.magappx.common.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.SiteConfig;

public class PhotoPagerActivity$$Proxy implements IProxy<PhotoPagerActivity> {

  @Override
  public void inject(Context context, PhotoPagerActivity paramObj) {
    paramObj.siteConfig = Ioc.get(context, SiteConfig.class);
    IUtil.touchAlpha(paramObj.saveV);
    IUtil.touchAlpha(paramObj.countV);
  }

  @Override
  public void injectEvent(PhotoPagerActivity paramObj) {
  }

  @Override
  public void unInjectEvent(PhotoPagerActivity paramObj) {
  }
}
