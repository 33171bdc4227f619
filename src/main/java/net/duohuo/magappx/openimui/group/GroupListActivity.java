package net.duohuo.magappx.openimui.group;

import net.duohuo.core.annotation.SchemeName;

/**
 * The group picker as opened by the "grouplistActivity" scheme name.
 */
@SchemeName("grouplistActivity")
public class GroupListActivity extends GroupListInfoActivity {
}
