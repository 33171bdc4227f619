/*
 * Adds nothing to the parent activity, which handles WeChat payment results for this package.
 */
package net.duohuo.magapp.cct.wxapi;

import net.duohuo.magappx.common.pay.wxapi.UserWXPayEntryActivity;

public class WXPayEntryActivity extends UserWXPayEntryActivity {
}
