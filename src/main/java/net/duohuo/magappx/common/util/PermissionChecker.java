/*
 * Checks runtime permissions for an activity and, when any is missing, requests the whole group
 * and returns false so the caller stops. The request's result comes back in the activity's
 * onRequestPermissionsResult with REQUEST_STORAGE or REQUEST_CAMERA.
 */
package net.duohuo.magappx.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Checks a runtime permission and, when it is missing, asks the user for it; the caller stops
 * and the user repeats the action once granted.
 */
public class PermissionChecker {

    public static final int REQUEST_STORAGE = 0x501;
    public static final int REQUEST_CAMERA = 0x502;

    private final Activity activity;

    public PermissionChecker(Activity activity) {
        this.activity = activity;
    }

    public boolean isStoragePermissionOK() {
        return check(activity, REQUEST_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Checks the activity passed in, not the one given to the constructor.
     */
    public boolean hasCameraPermission(Activity activity) {
        return check(activity, REQUEST_CAMERA, Manifest.permission.CAMERA);
    }

    private static boolean check(Activity activity, int requestCode, String... permissions) {
        // A null activity reports false without asking for anything.
        if (activity == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Asks for the whole group and stops at the first gap: with only write storage
                // granted, both read and write are requested.
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }
        }
        return true;
    }
}
