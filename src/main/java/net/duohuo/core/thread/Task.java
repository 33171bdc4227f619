/*
 * Runs one piece of background work and sends its outputs to the UI through a shared main-thread
 * handler; run, called on the worker, always ends by delivering FINISH.
 */
package net.duohuo.core.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Work for ThreadWorker: doInBackground runs on a worker thread, each transfer(result, what)
 * reaches doInUI on the UI thread, and when the work ends doInUI gets what 0.
 */
public class Task {

	/**
	 * what handed to doInUI when doInBackground has ended.
	 */
	private static final int FINISH = 0;

	private static final Handler handler = new Handler(Looper.getMainLooper());

	private Context context;

	public Task(Context context) {
		this.context = context;
	}

	public void doInBackground() {
	}

	public void doInUI(Object result, Integer what) {
	}

	public void transfer(final Object result, final Integer what) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				doInUI(result, what);
			}
		});
	}

	void run() {
		try {
			doInBackground();
		} finally {
			// finally delivers FINISH even when doInBackground throws; the exception still reaches
			// the worker.
			transfer(null, FINISH);
		}
	}
}
