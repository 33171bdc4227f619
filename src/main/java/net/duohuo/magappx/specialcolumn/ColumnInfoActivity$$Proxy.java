/*
 * Copies the column id from the launching intent into ColumnInfoActivity before the page uses it.
 * injectEvent and unInjectEvent have nothing to register.
 */
package net.duohuo.magappx.specialcolumn;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ColumnInfoActivity$$Proxy implements IProxy<ColumnInfoActivity> {

    public void inject(Context context, final ColumnInfoActivity target) {
        if(target.getIntent().hasExtra("columnId")) {
            target.columnId = target.getIntent().getStringExtra("columnId");
        }else {
            // The fallback key comes from camel2Underline applied to the same name. If neither key
            // is present, getStringExtra returns null and columnId stays null.
            target.columnId = target.getIntent().getStringExtra(StrUtil.camel2Underline("columnId"));
        }
    }

    public void injectEvent(ColumnInfoActivity target) {
    }

    @Override
    public void unInjectEvent(ColumnInfoActivity target) {

    }
}
