/*
 * Fills SelectCardActivity.from from the launch intent, using "from" if present and otherwise the
 * key converted by StrUtil.camel2Underline. No default is applied, so from can be null. Both event
 * hooks are empty.
 */
package net.duohuo.magappx.main.user.tool;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class SelectCardActivity$$Proxy implements IProxy<SelectCardActivity> {
    @Override
    public void inject(Context mContext, SelectCardActivity activity) {
        if(activity.getIntent().hasExtra("from")){
            activity.from = activity.getIntent().getStringExtra("from");
        }else{
            activity.from = activity.getIntent().getStringExtra(StrUtil.camel2Underline("from"));
        }
    }
    @Override
    public void injectEvent(SelectCardActivity activity) {
    }

    @Override
    public void unInjectEvent(SelectCardActivity activity) {
    }
}
