package net.duohuo.core.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

	/**
	 * Lets the content reach under a transparent status bar.
	 */
	public static void transparencyBar(Activity activity) {
		Window window = activity.getWindow();
		if (Build.VERSION.SDK_INT >= 21) {
			// A translucent status bar flag would override the colour set below.
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			// This replaces all earlier system UI flags, so call StatusBarDarkMode after this
			// method, not before.
			window.getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			// Without this flag, setStatusBarColor has no effect.
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
		} else if (Build.VERSION.SDK_INT >= 19) {
			// API 19 and 20 can only make the bar translucent, not transparent; older versions are
			// left alone.
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	/**
	 * Dark status bar icons; type 3 is the stock Android (6.0+) way, the only one done here.
	 */
	public static void StatusBarDarkMode(Activity activity, int type) {
		if (type == 3 && Build.VERSION.SDK_INT >= 23) {
			View decor = activity.getWindow().getDecorView();
			// ORed onto the current flags, so the layout flags set by transparencyBar stay.
			decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
	}
}
