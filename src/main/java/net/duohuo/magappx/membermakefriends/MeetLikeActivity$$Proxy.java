/*
 * Fills MeetLikeActivity.tabType from the launching intent. It reads the extra under "tabType" or,
 * if that is absent, under its underscore form from StrUtil.camel2Underline, and falls back to "0"
 * when neither yields a non-empty string.
 */
package net.duohuo.magappx.membermakefriends;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class MeetLikeActivity$$Proxy implements IProxy<MeetLikeActivity> {
    @Override
    public void injectEvent(MeetLikeActivity target) {

    }

    @Override
    public void inject(Context context, final MeetLikeActivity target) {
        String value = null;

        if (target.getIntent().hasExtra("tabType")) {
            value = target.getIntent().getStringExtra("tabType");
        } else {
            value = target.getIntent().getStringExtra(StrUtil.camel2Underline("tabType"));
        }

        target.tabType = value;
        if (target.tabType == null || target.tabType.length() == 0) {


            target.tabType = "0";

        }

    }

    @Override
    public void unInjectEvent(MeetLikeActivity target) {

    }
}
