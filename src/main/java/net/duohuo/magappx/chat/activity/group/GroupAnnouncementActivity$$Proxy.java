/*
 * Copies the "group_id" intent extra into the announcement screen's group_id field, trying the
 * plain key first and then the key produced by StrUtil.camel2Underline.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class GroupAnnouncementActivity$$Proxy implements IProxy<GroupAnnouncementActivity> {

    @Override
    public void inject(Context cxt, GroupAnnouncementActivity activity) {

        if (activity.getIntent().hasExtra("group_id")) {
            activity.group_id = activity.getIntent().getStringExtra("group_id");
        } else {
            // When neither key is present, getStringExtra returns null, so group_id stays null and
            // the announcement request is sent with a null group id.
            activity.group_id = activity.getIntent().getStringExtra(StrUtil.camel2Underline("group_id"));
        }
    }

    @Override
    public void injectEvent(GroupAnnouncementActivity activity) {
    }

    @Override
    public void unInjectEvent(GroupAnnouncementActivity activity) {
    }
}
