/*
 * Copies launch-intent extras into RedPackSendActivity's fields and fills in defaults. For each of
 * type, formChat, typeValue and conversation_id it reads the exact key if the intent has it,
 * otherwise the key converted by StrUtil.camel2Underline. An absent or empty type becomes "1",
 * formChat becomes "true" and typeValue becomes "0". The two event hooks do nothing.
 */
package net.duohuo.magappx.main.user.tool;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class RedPackSendActivity$$Proxy implements IProxy<RedPackSendActivity> {
    @Override
    public void inject(Context mContext, RedPackSendActivity activity) {
        // Works on the bound toPayV field, the activity's only @ClickAlpha view, so it relies on
        // view binding having run before inject.
        IUtil.touchAlpha(activity.toPayV);

        if (activity.getIntent().hasExtra("type")) {
            activity.type = activity.getIntent().getStringExtra("type");
        } else {
            activity.type = activity.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
        }
        // An extra that exists but is empty counts as missing, so type="" ends up as "1", the same
        // as having no extra at all.
        if (activity.type == null || activity.type.length() == 0) {
            activity.type = "1";
        }
        if (activity.getIntent().hasExtra("formChat")) {
            activity.formChat = activity.getIntent().getStringExtra("formChat");
        } else {
            activity.formChat = activity.getIntent().getStringExtra(StrUtil.camel2Underline("formChat"));
        }
        if (activity.formChat == null || activity.formChat.length() == 0) {
            activity.formChat = "true";
        }
        if (activity.getIntent().hasExtra("typeValue")) {
            activity.typeValue = activity.getIntent().getStringExtra("typeValue");
        } else {
            activity.typeValue = activity.getIntent().getStringExtra(StrUtil.camel2Underline("typeValue"));
        }
        if (activity.typeValue == null || activity.typeValue.length() == 0) {
            activity.typeValue = "0";
        }
        // No default follows here, so with neither key present conversation_id stays null, and pay
        // later sends that value as to_user_id or to_group_id.
        if (activity.getIntent().hasExtra("conversation_id")) {
            activity.conversation_id = activity.getIntent().getStringExtra("conversation_id");
        } else {
            activity.conversation_id = activity.getIntent().getStringExtra(StrUtil.camel2Underline("conversation_id"));
        }
    }

    @Override
    public void injectEvent(RedPackSendActivity activity) {

    }

    @Override
    public void unInjectEvent(RedPackSendActivity activity) {

    }

}
