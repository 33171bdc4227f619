/*
 * Sets a JoinGroupApplysActivity's groupId from the launching intent. It reads the groupId extra
 * or, when that key is absent, the key StrUtil.camel2Underline derives from it; if both are
 * missing, groupId is null. The event hooks are empty.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class JoinGroupApplysActivity$$Proxy implements IProxy<JoinGroupApplysActivity> {
    public JoinGroupApplysActivity$$Proxy() {
    }

    public void inject(Context context, JoinGroupApplysActivity target) {
        if(target.getIntent().hasExtra("groupId")) {
            target.groupId = target.getIntent().getStringExtra("groupId");
        } else {
            target.groupId = target.getIntent().getStringExtra(StrUtil.camel2Underline("groupId"));
        }

    }

    public void injectEvent(JoinGroupApplysActivity target) {
    }

    public void unInjectEvent(JoinGroupApplysActivity target) {
    }
}
