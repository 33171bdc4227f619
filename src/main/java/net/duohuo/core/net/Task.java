/*
 * Carries the outcome of one Net request back to its caller. Net fills in the result, url, params,
 * policy and toast choice through the package-private setters and passes transfer the value from
 * buildResult. transfer posts to the main thread, stops every Loading in loadings, then calls
 * onError or onResult.
 */
package net.duohuo.core.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.cache.CachePolicy;

/**
 * Callback of one Net request. buildResult turns the response into the value onResult receives
 * (the Result itself unless overridden); transfer carries it to the UI thread, showing the message
 * of a refused request unless toasts are off. The setters Net
 * uses are package-private so that subclasses in screens still reach their activity's own
 * setResult and the like.
 */
public abstract class Task<T> {

	/**
	 * what given to transfer for a result.
	 */
	static final int TRANSFER_RESULT = -400;

	/**
	 * what given to transfer for a failed request.
	 */
	static final int TRANSFER_ERROR = -401;

	/**
	 * One main-looper handler shared by all tasks, so these callbacks always run on the UI thread.
	 */
	private static final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Loaders shown for this request; transfer stops each of them before any callback runs.
	 */
	List<Loading> loadings = new ArrayList<Loading>();

	private Result result;

	private String url;

	private Map<String, Object> params;

	private CachePolicy policy;

	/**
	 * Stays true unless the Net turns toasts off through setShowToast.
	 */
	private boolean showToast = true;

	public abstract void onResult(T result);

	/**
	 * The request failed; shows a toast unless the Net turned toasts off.
	 */
	public void onError() {
		Activity activity = Ioc.getCurrentActivity();
		// No toast is shown when no activity is current or it is finishing, since the dialog needs
		// a live activity.
		if (showToast && activity != null && !activity.isFinishing()) {
			Ioc.get(IDialog.class).showToastShort(activity, "网络异常,请稍后再试");
		}
	}

	public Object buildResult(Result result) {
		// Passes the Result through unchanged, so T is Result unless a subclass overrides this.
		return result;
	}

	public void onProgress(long current, long total) {
	}

	/**
	 * Runs onResult (what TRANSFER_RESULT) or onError (what TRANSFER_ERROR) on the UI thread and
	 * stops the request's loaders.
	 */
	public void transfer(final Object obj, final int what) {
		handler.post(new Runnable() {
			@SuppressWarnings("unchecked")
			@Override
			public void run() {
				for (Loading loading : loadings) {
					loading.stopLoading();
				}
				if (what == TRANSFER_ERROR) {
					onError();
				} else {
					// A refused request ({"success":false,"msg":..}) shows the server's message.
					Activity activity = Ioc.getCurrentActivity();
					if (showToast && result != null && !result.success() && !TextUtils.isEmpty(result.msg()) && activity != null && !activity.isFinishing()) {
						Ioc.get(IDialog.class).showToastShort(activity, result.msg());
					}
					// obj is cast to T unchecked; it has to be what buildResult produced.
					onResult((T) obj);
				}
			}
		});
	}

	public Result getResult() {
		return result;
	}

	void setResult(Result result) {
		this.result = result;
	}

	void setUrl(String url) {
		this.url = url;
	}

	void setParams(Map<String, Object> params) {
		this.params = params;
	}

	void setPolicy(CachePolicy policy) {
		this.policy = policy;
	}

	void setShowToast(boolean showToast) {
		this.showToast = showToast;
	}
}
