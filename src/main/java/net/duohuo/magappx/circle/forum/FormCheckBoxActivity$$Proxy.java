/*
 * Fills FormCheckBoxActivity's items field from the launch intent. It reads "items" when that key
 * is present, otherwise the key converted by StrUtil.camel2Underline. It registers no events.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class FormCheckBoxActivity$$Proxy implements IProxy<FormCheckBoxActivity> {
    @Override
    public void inject(Context context, FormCheckBoxActivity activity) {
        //获取Extra注入
        if (activity.getIntent().hasExtra("items")) {
            activity.items = activity.getIntent().getStringExtra("items");
        } else {
            // If neither key is present, items becomes null; the activity treats this like an
            // empty string through TextUtils.isEmpty.
            activity.items = activity.getIntent().getStringExtra(StrUtil.camel2Underline("items"));
        }
    }

    @Override
    public void injectEvent(FormCheckBoxActivity activity) {
    }

    @Override
    public void unInjectEvent(FormCheckBoxActivity activity) {
    }
}
