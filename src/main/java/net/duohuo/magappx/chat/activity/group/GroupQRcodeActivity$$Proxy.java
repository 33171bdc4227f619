/*
 * Copies the launching intent's string extras into a GroupQRcodeActivity's qrcodeUrl and group_id
 * fields. Each field is read under its plain key first, and under the key StrUtil.camel2Underline
 * derives from that name only when the plain key is absent.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class GroupQRcodeActivity$$Proxy implements IProxy<GroupQRcodeActivity> {
    public GroupQRcodeActivity$$Proxy() {
    }

    public void inject(Context context, GroupQRcodeActivity target) {
        if(target.getIntent().hasExtra("qrcode_url")) {
            target.qrcodeUrl = target.getIntent().getStringExtra("qrcode_url");
        } else {
            target.qrcodeUrl = target.getIntent().getStringExtra(StrUtil.camel2Underline("qrcode_url"));
        }

        if(target.getIntent().hasExtra("groupid")) {
            target.group_id = target.getIntent().getStringExtra("groupid");
        } else {
            target.group_id = target.getIntent().getStringExtra(StrUtil.camel2Underline("groupid"));
        }

    }

    /**
     * Empty body, so calling either event hook has no effect.
     */
    public void injectEvent(GroupQRcodeActivity target) {
    }

    public void unInjectEvent(GroupQRcodeActivity target) {
    }
}
