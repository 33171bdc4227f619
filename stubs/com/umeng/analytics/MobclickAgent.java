// Stand-in for the Umeng analytics SDK's MobclickAgent: there is no analytics service, so an
// error report is written to the device log instead of being sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void reportError(Context context, Throwable error) {
        Log.w("MobclickAgent", "reportError", error);
    }
}
