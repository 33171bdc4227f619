/*
 * Fills the edit screen's groupId and announcementContent from intent extras. For each one it
 * reads the plain key when present, otherwise the key from StrUtil.camel2Underline.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class GroupAnnouncementEditActivity$$Proxy implements IProxy<GroupAnnouncementEditActivity> {

    @Override
    public void inject(Context cxt, GroupAnnouncementEditActivity activity) {

        if (activity.getIntent().hasExtra("group_id")) {
            activity.groupId = activity.getIntent().getStringExtra("group_id");
        } else {
            activity.groupId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("group_id"));
        }

        // The announcement screen passes this value through group_announcement(...), so the editor
        // opens with the text that was last displayed. If it is absent, the field is null.
        if (activity.getIntent().hasExtra("group_announcement")) {
            activity.announcementContent = activity.getIntent().getStringExtra("group_announcement");
        } else {
            activity.announcementContent = activity.getIntent().getStringExtra(StrUtil.camel2Underline("group_announcement"));
        }

    }

    @Override
    public void injectEvent(GroupAnnouncementEditActivity activity) {

    }

    @Override
    public void unInjectEvent(GroupAnnouncementEditActivity activity) {
    }
}
