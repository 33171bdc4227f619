/*
 * IocContainer.initApplication registers this class on the application. It builds the activity
 * stack from creation and destruction, remembers the last resumed activity, and counts started
 * activities to report moves between foreground and background. It calls each activity's
 * registered callbacks on resume, stop and destroy, then drops them.
 */
package net.duohuo.core.ioc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the stack of live activities from the application's lifecycle callbacks, tells
 * registered callbacks about their activity's lifecycle and the app's moves between foreground
 * and background.
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {

	/**
	 * Kept in creation order; an activity leaves only when it is destroyed, so finished ones stay
	 * until then.
	 */
	private final List<Activity> activities = new ArrayList<Activity>();

	private final Map<Context, List<CallBack>> lifecycles = new HashMap<Context, List<CallBack>>();

	private Activity currentActivity;

	/**
	 * Activities started but not yet stopped; 0 means the app is in the background.
	 */
	private int startedCount = 0;

	private ForeBackCallback foreBackCallback;

	public static abstract class CallBack {
		public void onResume(Context context) {
		}

		public void onStop(Context context) {
		}

		public void onDestroyed(Context context) {
		}
	}

	public interface ForeBackCallback {
		void changeToForeground();

		void changeToBackground();
	}

	public List<Activity> getActivities() {
		return activities;
	}

	/**
	 * The activity last resumed, or else the top of the stack.
	 */
	public Activity getCurrentActivity() {
		if (currentActivity != null) {
			return currentActivity;
		}
		return activities.isEmpty() ? null : activities.get(activities.size() - 1);
	}

	/**
	 * callBack follows the lifecycle of the activity given as context until it is destroyed.
	 */
	public void registerLifecycle(Context context, CallBack callBack) {
		List<CallBack> list = lifecycles.get(context);
		if (list == null) {
			list = new ArrayList<CallBack>();
			lifecycles.put(context, list);
		}
		list.add(callBack);
	}

	public void setForeBackCallback(ForeBackCallback foreBackCallback) {
		this.foreBackCallback = foreBackCallback;
	}

	/**
	 * Finishes the activities above the topmost one of the given class.
	 */
	public void popUntil(Class<? extends Activity> type) {
		for (int i = activities.size() - 1; i >= 0; i--) {
			Activity activity = activities.get(i);
			if (activity.getClass() == type) {
				return;
			}
			// finish() only asks the activity to close, and it stays in the list until
			// onActivityDestroyed. If no activity has that exact class (subclasses do not match),
			// every activity is finished.
			activity.finish();
		}
	}

	private List<CallBack> callBacks(Activity activity) {
		List<CallBack> list = lifecycles.get(activity);
		// Works on a copy, so a callback may register further callbacks for this activity while
		// the list is walked.
		return list == null ? new ArrayList<CallBack>() : new ArrayList<CallBack>(list);
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		activities.add(activity);
	}

	@Override
	public void onActivityStarted(Activity activity) {
		startedCount++;
		// Android starts the next activity before it stops the previous one, so opening B from A
		// takes the count 1, 2, 1. Only the first start reports foreground.
		if (startedCount == 1 && foreBackCallback != null) {
			foreBackCallback.changeToForeground();
		}
	}

	@Override
	public void onActivityResumed(Activity activity) {
		currentActivity = activity;
		for (CallBack callBack : callBacks(activity)) {
			callBack.onResume(activity);
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
		startedCount--;
		for (CallBack callBack : callBacks(activity)) {
			callBack.onStop(activity);
		}
		// Reached only when the last started activity stops; for example, pressing Home from A
		// takes the count from 1 to 0.
		if (startedCount == 0 && foreBackCallback != null) {
			foreBackCallback.changeToBackground();
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		activities.remove(activity);
		if (currentActivity == activity) {
			currentActivity = null;
		}
		for (CallBack callBack : callBacks(activity)) {
			callBack.onDestroyed(activity);
		}
		// Removing the entry releases this activity and its callbacks from the map.
		lifecycles.remove(activity);
	}
}
