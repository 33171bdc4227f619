// Stand-in for Tencent LiteAV's TXCLog: writes to the Android log.
package com.tencent.liteav.basic.log;

import android.util.Log;

public class TXCLog {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
