// Stand-in for the Umeng share SDK's WXCallbackActivity, the screen WeChat returns to after a
// share or sign-in. No WeChat client exists here, so there is never a response to hand on: it
// closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
