package net.duohuo.magappx.openimui.group;

import net.duohuo.core.annotation.SchemeName;

/**
 * The group details as reached from the chat screen ("groupchatdetail"); it takes the group id
 * in the extra id.
 */
@SchemeName("groupchatdetail")
public class GroupDetailActivity extends net.duohuo.magappx.chat.activity.group.GroupDetailActivity {
}
