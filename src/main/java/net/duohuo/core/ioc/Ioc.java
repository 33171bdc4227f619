package net.duohuo.core.ioc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * Static entry to the shared IocContainer: one instance per class, the application and the
 * activity in front.
 */
public class Ioc {

	public static void initApplication(Application application) {
		IocContainer.getShare().initApplication(application);
	}

	/**
	 * The same instance per class for the whole application.
	 */
	public static <T> T get(Class<T> type) {
		return IocContainer.getShare().get(type);
	}

	/**
	 * The context is not part of the lookup: the same instance is served to every caller.
	 */
	public static <T> T get(Context context, Class<T> type) {
		return IocContainer.getShare().get(type);
	}

	public static Application getApplication() {
		return IocContainer.getShare().getApplication();
	}

	public static Context getApplicationContext() {
		return IocContainer.getShare().getApplicationContext();
	}

	public static Activity getCurrentActivity() {
		// Null until an activity has been created.
		return get(ActivityManager.class).getCurrentActivity();
	}
}
