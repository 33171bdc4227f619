/*
 * Fills ShowAllCircleActivity's user_id and mark from its launch Intent, trying each exact extra
 * key first and then the key passed through StrUtil.camel2Underline. If neither key is present,
 * getStringExtra returns null for that field.
 */
package net.duohuo.magappx.circle.circle;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ShowAllCircleActivity$$Proxy implements IProxy<ShowAllCircleActivity> {
    public void inject(Context context, ShowAllCircleActivity target) {
        if (target.getIntent().hasExtra("user_id"))
            target.user_id = target.getIntent().getStringExtra("user_id");
        else target.user_id = target.getIntent().getStringExtra(StrUtil.camel2Underline("user_id"));

        if (target.getIntent().hasExtra("mark"))
            target.mark = target.getIntent().getStringExtra("mark");
        else target.mark = target.getIntent().getStringExtra(StrUtil.camel2Underline("mark"));
    }

    /**
     * No events are registered for this activity, so both event hooks are empty.
     */
    public void injectEvent(ShowAllCircleActivity target) {
    }

    public void unInjectEvent(ShowAllCircleActivity target) {
    }
}
