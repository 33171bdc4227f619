/*
 * Adds nothing to the Umeng activity, which handles WeChat callbacks sent to this package.
 */
package net.duohuo.magapp.cct.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
