/*
 * Wraps android.util.Log so messages are written only when the app's ApplicationInfo carries
 * FLAG_DEBUGGABLE, checked again on every call; a null msg is logged as "null".
 */
package net.duohuo.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import net.duohuo.core.ioc.Ioc;

/**
 * Log that writes only in a debuggable build.
 */
public class LogUtil {

	public static boolean isLog() {
		Context context = Ioc.getApplicationContext();
		// With no application context yet in Ioc, nothing is logged.
		return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	public static void i(String tag, String msg) {
		if (isLog()) {
			Log.i(tag, String.valueOf(msg));
		}
	}

	public static void d(String tag, String msg) {
		if (isLog()) {
			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void e(String tag, String msg) {
		if (isLog()) {
			Log.e(tag, String.valueOf(msg));
		}
	}
}
