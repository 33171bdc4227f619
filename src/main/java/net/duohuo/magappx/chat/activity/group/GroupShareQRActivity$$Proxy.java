/*
 * Fills a GroupShareQRActivity's four string fields from the launching intent's extras. Each field
 * is read under its plain key when the intent has that key, and otherwise under the key
 * StrUtil.camel2Underline makes from that name. An extra that is absent under both keys leaves its
 * field null. The two event hooks have empty bodies.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class GroupShareQRActivity$$Proxy implements IProxy<GroupShareQRActivity> {
    public GroupShareQRActivity$$Proxy() {
    }

    public void inject(Context context, GroupShareQRActivity target) {
        if(target.getIntent().hasExtra("qrcode_url")) {
            target.qrcodeUrl = target.getIntent().getStringExtra("qrcode_url");
        } else {
            target.qrcodeUrl = target.getIntent().getStringExtra(StrUtil.camel2Underline("qrcode_url"));
        }

        // onCreate branches on this value, choosing between the generated group card and a poster
        // image loaded from qrcodeUrl.
        if(target.getIntent().hasExtra("posterIsDefault")) {
            target.posterIsDefault = target.getIntent().getStringExtra("posterIsDefault");
        } else {
            target.posterIsDefault = target.getIntent().getStringExtra(StrUtil.camel2Underline("posterIsDefault"));
        }

        if(target.getIntent().hasExtra("fromAddApply")) {
            target.fromAddApply = target.getIntent().getStringExtra("fromAddApply");
        } else {
            target.fromAddApply = target.getIntent().getStringExtra(StrUtil.camel2Underline("fromAddApply"));
        }

        if(target.getIntent().hasExtra("groupid")) {
            target.group_id = target.getIntent().getStringExtra("groupid");
        } else {
            target.group_id = target.getIntent().getStringExtra(StrUtil.camel2Underline("groupid"));
        }

    }

    public void injectEvent(GroupShareQRActivity target) {
    }

    public void unInjectEvent(GroupShareQRActivity target) {
    }
}
