/*
 * Fills ErrorActivity's errorTips from the launching intent. It first tries the extra under its
 * camel-case key, and only when that key is absent uses the form returned by
 * StrUtil.camel2Underline; with neither key present the field is null.
 */
package net.duohuo.magappx.common.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ErrorActivity$$Proxy implements IProxy<ErrorActivity> {

    @Override
    public void inject(Context context, ErrorActivity object) {
        if (object.getIntent().hasExtra("errorTips")) {
            object.errorTips = object.getIntent().getStringExtra("errorTips");
        } else {
            object.errorTips = object.getIntent().getStringExtra(StrUtil.camel2Underline("errorTips"));
        }
    }

    @Override
    public void injectEvent(ErrorActivity object) {
    }

    @Override
    public void unInjectEvent(ErrorActivity object) {

    }

}
