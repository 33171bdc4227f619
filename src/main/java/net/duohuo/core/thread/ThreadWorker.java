package net.duohuo.core.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs Tasks and Runnables on a shared pool of background threads.
 */
public class ThreadWorker {

	/**
	 * A cached pool reuses idle threads and creates new ones without limit when all are busy.
	 */
	private static final ExecutorService executor = Executors.newCachedThreadPool();

	/**
	 * An exception thrown by the task shows up only through the Future's get.
	 */
	public static Future<?> execute(final Task task) {
		return executor.submit(new Runnable() {
			@Override
			public void run() {
				task.run();
			}
		});
	}

	public static Future<?> executeRunnable(Runnable runnable) {
		return executor.submit(runnable);
	}
}
