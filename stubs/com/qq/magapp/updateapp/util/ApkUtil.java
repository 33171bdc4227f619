// Stand-in for the app-update library's ApkUtil: the installed version code of this app.
package com.qq.magapp.updateapp.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class ApkUtil {
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
