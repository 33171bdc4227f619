/*
 * Copies the content id from the launching intent into TextCourseDetailActivity. The two event
 * hooks are empty.
 */
package net.duohuo.magappx.specialcolumn;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class TextCourseDetailActivity$$Proxy implements IProxy<TextCourseDetailActivity> {

    public void inject(Context context, final TextCourseDetailActivity target) {
        if(target.getIntent().hasExtra("contentId")) {
            target.contentId = target.getIntent().getStringExtra("contentId");
        }else {
            // This fallback reads the key that camel2Underline makes from "contentId". If neither
            // key is there, getStringExtra returns null and contentId is null.
            target.contentId = target.getIntent().getStringExtra(StrUtil.camel2Underline("contentId"));
        }
    }

    public void injectEvent(TextCourseDetailActivity target) {
    }

    @Override
    public void unInjectEvent(TextCourseDetailActivity target) {

    }
}
