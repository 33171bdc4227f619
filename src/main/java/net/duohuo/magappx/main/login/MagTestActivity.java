/*
 * Declares an activity that adds nothing to MagBaseActivity.
 */
package net.duohuo.magappx.main.login;

import net.duohuo.magappx.common.base.MagBaseActivity;

public class MagTestActivity extends MagBaseActivity {
}
