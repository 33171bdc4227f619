/*
 * Reports whether any of the given runtime permissions is denied, checking against the application
 * context.
 */
package net.duohuo.magappx.chat.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

/**
 * 判断权限的类
 */

public class PermissionsChecker {
    private Context mContext;

    public PermissionsChecker(Context context) {
        mContext = context.getApplicationContext();
    }

    // 判断权限集合
    public boolean judgePermissions(String... permissions) {
        // Below Android 6.0 permissions are granted at install, so this returns false there. An
        // empty list also gives false, and otherwise it stops at the first denied permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (deniedPermission(permission)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean deniedPermission(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_DENIED;
    }
}
