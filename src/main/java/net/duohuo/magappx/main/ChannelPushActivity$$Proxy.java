/*
 * Fills the dependencies that ChannelPushActivity marks with @Inject, fetching ConfigService and
 * AppPreference from Ioc. ChannelPushActivity.init triggers it through ProxyTool.inject; the event
 * hooks do nothing.
 */
package net.duohuo.magappx.main;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.AppPreference;

public class ChannelPushActivity$$Proxy implements IProxy<ChannelPushActivity>  {
    @Override
    public void inject(Context context, ChannelPushActivity t) {
        t.configService = Ioc.get(context,ConfigService.class);
        t.appPreference = Ioc.get(context,AppPreference.class);
        // Runs after ButterKnife.bind in onCreate, so closeV is already assigned here.
        IUtil.touchAlpha(t.closeV);
    }
    @Override
    public void injectEvent(ChannelPushActivity t) {
    }
    @Override
    public void unInjectEvent(ChannelPushActivity t) {
    }
}
