/*
 * Static helpers about the device and the app: whether a package is installed, whether this app is
 * in the foreground, the device id, and building notifications on one shared channel. On Android 8
 * and later, createNotificationChannel has to register that channel before the notifications that
 * notify builds can show.
 */
package net.duohuo.core.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import java.util.List;

import net.duohuo.core.ioc.Ioc;

public class AppUtil {

	/**
	 * Shared by the channel and by every notification built by notify.
	 */
	private static final String CHANNEL_ID = "default";

	/**
	 * Whether the package is installed on the device.
	 */
	public static boolean isInstalled(Context context, String packageName) {
		try {
			// Flags 0 asks for no extra package info; only whether the lookup succeeds matters.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Whether no process of this app is in the foreground.
	 */
	public static boolean isAppRunningBackground(Context context) {
		android.app.ActivityManager manager = (android.app.ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<android.app.ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
		if (processes == null) {
			// A missing process list counts as being in the background.
			return true;
		}
		for (android.app.ActivityManager.RunningAppProcessInfo info : processes) {
			// Only the process named after the package is checked; other processes of the app are
			// ignored.
			if (info.processName.equals(context.getPackageName())) {
				return info.importance != android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
			}
		}
		return true;
	}

	public static String getDeviceId() {
		return Settings.Secure.getString(Ioc.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * The channel the app's notifications go to (Android 8+).
	 */
	public static void createNotificationChannel() {
		// NotificationChannel exists from API 26 on; older releases need no channel.
		if (Build.VERSION.SDK_INT >= 26) {
			Context context = Ioc.getApplicationContext();
			NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
					context.getApplicationInfo().loadLabel(context.getPackageManager()),
					NotificationManager.IMPORTANCE_DEFAULT);
			context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
		}
	}

	/**
	 * A notification that opens the given activity with extras when tapped.
	 */
	public static Notification notify(Context context, int icon, String title, String content, Class target,
			Bundle extras) {
		Intent intent = new Intent(context, target);
		if (extras != null) {
			intent.putExtras(extras);
		}
		// Required because context may be a non-activity context such as a service or the
		// application.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The current time as request code gives each notification its own PendingIntent, so
		// FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier one. The notification is
		// only built here; posting it is left to the caller.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, CHANNEL_ID)
				: new Notification.Builder(context);
		return builder.setSmallIcon(icon).setContentTitle(title).setContentText(content)
				.setContentIntent(pendingIntent).setAutoCancel(true).build();
	}
}
