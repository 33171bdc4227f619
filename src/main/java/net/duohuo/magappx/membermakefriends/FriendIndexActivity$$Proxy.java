/*
 * Adds touch-alpha feedback through IUtil.touchAlpha to the like, superlike, chat and gift views,
 * then reads userId and picUrl from the launch intent. Each key is tried as given and then in its
 * StrUtil.camel2Underline form. userId falls back to "7" when missing or empty, while picUrl may
 * stay null.
 */
package net.duohuo.magappx.membermakefriends;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class FriendIndexActivity$$Proxy implements IProxy<FriendIndexActivity> {
    @Override
    public void inject(Context context, FriendIndexActivity target) {
        IUtil.touchAlpha(target.likeV);

        IUtil.touchAlpha(target.superlikeV);

        IUtil.touchAlpha(target.chatV);

        IUtil.touchAlpha(target.giftV);

        if (target.getIntent().hasExtra("userId")) {
            target.userId = target.getIntent().getStringExtra("userId");
        } else {
            target.userId = target.getIntent().getStringExtra(StrUtil.camel2Underline("userId"));
        }
        if (target.userId == null || target.userId.length() == 0) {
            target.userId = "7";
        }

        if (target.getIntent().hasExtra("picUrl")) {
            target.picUrl = target.getIntent().getStringExtra("picUrl");
        } else {
            target.picUrl = target.getIntent().getStringExtra(StrUtil.camel2Underline("picUrl"));
        }
    }

    @Override
    public void injectEvent(FriendIndexActivity target) {
    }

    @Override
    public void unInjectEvent(FriendIndexActivity target) {
    }

}
