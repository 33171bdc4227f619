/*
 * Fills the activity's type and text fields from its launch intent. Each key is read as given, and
 * only when it is absent is its StrUtil.camel2Underline form tried; type then falls back to "2"
 * when missing or empty, while text may stay null.
 */
package net.duohuo.magappx.membermakefriends;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class FriendAboutMeActivity$$Proxy implements IProxy<FriendAboutMeActivity> {
    @Override
    public void inject(Context context, FriendAboutMeActivity target) {
        if (target.getIntent().hasExtra("type")) {
            target.type = target.getIntent().getStringExtra("type");
        } else {
            target.type = target.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
        }
        if (target.type == null || target.type.length() == 0) {
            target.type = "2";
        }

        if (target.getIntent().hasExtra("text")) {
            target.text = target.getIntent().getStringExtra("text");
        } else {
            target.text = target.getIntent().getStringExtra(StrUtil.camel2Underline("text"));
        }
    }

    /**
     * Both event hooks do nothing for this activity.
     */
    @Override
    public void injectEvent(FriendAboutMeActivity target) {
    }

    @Override
    public void unInjectEvent(FriendAboutMeActivity target) {
    }

}
