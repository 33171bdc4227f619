/*
 * Copies the "sharedata" intent extra into the activity's sharedata field, reading the key
 * converted by StrUtil.camel2Underline when the exact key is absent; both event hooks are empty.
 */
package net.duohuo.magappx.specialcolumn;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ColumnShareActivity$$Proxy implements IProxy<ColumnShareActivity> {

    @Override
    public void inject(Context context, ColumnShareActivity activity) {
        if (activity.getIntent().hasExtra("sharedata")) {
            activity.sharedata = activity.getIntent().getStringExtra("sharedata");
        }else {
            activity.sharedata  = activity.getIntent().getStringExtra(StrUtil.camel2Underline("sharedata"));
        }

    }

    @Override
    public void injectEvent(ColumnShareActivity activity) {
    }

    @Override
    public void unInjectEvent(ColumnShareActivity activity) {
    }
}
