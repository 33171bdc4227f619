/*
 * Reports whether notifications are enabled for the app, and opens the system settings screen
 * where the user can turn them on.
 */
package net.duohuo.magappx.common.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

/**
 * Whether the app may show notifications, and the system page where the user turns them on.
 */
public class NotificationsUtils {

    public static boolean isNotificationEnabled(Activity activity) {
        return NotificationManagerCompat.from(activity).areNotificationsEnabled();
    }

    public static void goToSet(Activity activity) {
        Intent intent;
        // From Android O (API 26) there is a per-app notification settings page that takes the
        // package as an extra. Older versions fall back to the app details page, addressed by a
        // package: uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        // The intent is started from the given activity, so no new-task flag is needed here.
        activity.startActivity(intent);
    }
}
