/*
 * Fills RedPackOpenActivity's infos field from its launch intent, trying the extra key infos first
 * and otherwise the key StrUtil.camel2Underline derives from it; the event hooks do nothing.
 */
package net.duohuo.magappx.main.user.tool;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class RedPackOpenActivity$$Proxy implements IProxy<RedPackOpenActivity> {

    @Override
    public void inject(Context context, RedPackOpenActivity owner) {
        if (owner.getIntent().hasExtra("infos")) {
            owner.infos = owner.getIntent().getStringExtra("infos");
        } else {
            owner.infos = owner.getIntent().getStringExtra(StrUtil.camel2Underline("infos"));
        }
    }

    @Override
    public void injectEvent(RedPackOpenActivity owner) {

    }

    @Override
    public void unInjectEvent(RedPackOpenActivity owner) {

    }
}
