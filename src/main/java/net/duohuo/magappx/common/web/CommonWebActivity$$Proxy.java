/*
 * Fills a CommonWebActivity's fields from the IoC container and its launching Intent. It injects
 * the user preference object, then reads the url and accountType extras, each by its camelCase key
 * or, if that key is absent, by the underscore form from StrUtil.camel2Underline. The event hooks
 * do nothing.
 */
package net.duohuo.magappx.common.web;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * ioc proxy class for class net.duohuo.magappx.common.web.CommonWebActivity
 */
public class CommonWebActivity$$Proxy implements IProxy<CommonWebActivity> {

    @Override
    public void inject(Context context, CommonWebActivity inject) {
        inject.preference = Ioc.get(context, UserPreference.class);
        // hasExtra tests only the exact key; the fallback read returns null when neither key is
        // present.
        if (inject.getIntent().hasExtra("url")){
            inject.url = inject.getIntent().getStringExtra("url");
        }else{
            inject.url = inject.getIntent().getStringExtra(StrUtil.camel2Underline("url"));
        }
        // A null or empty url, e.g. an extra of "", is replaced by a fixed test page address.
        if(inject.url == null || inject.url.length()==0) inject.url = "http://gf.magapp-x.magcloud.cc/admin/magjstest.html";
        // accountType gets no default and may stay null.
        if (inject.getIntent().hasExtra("accountType")){
            inject.accountType = inject.getIntent().getStringExtra("accountType");
        }else{
            inject.accountType = inject.getIntent().getStringExtra(StrUtil.camel2Underline("accountType"));
        }


    }

    @Override
    public void injectEvent(CommonWebActivity target) {
    }

    @Override
    public void unInjectEvent(CommonWebActivity target) {
    }
}
