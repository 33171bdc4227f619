/*
 * An activity that adds nothing to its base class.
 */
package net.duohuo.magappx.main.login;

import net.duohuo.magappx.common.base.MagBaseActivity;

public class ChangeCityActivity extends MagBaseActivity{
}
