/*
 * Drives Net against a local HTTP server on a free port and checks which answers came from the
 * network and which from cache, using what each Task callback records. Every reply carries the
 * server's hit count as n, so "net:2" is the second request served and "cache:1" is a stored copy
 * of the first. Fields set before a call shape the next reply: its success flag, its status code,
 * and a declared length longer than the body. The helper get issues one request and spins the main
 * looper until the running total of answers and errors reaches the number given.
 */
package net.duohuo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.net.cache.CachePolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Net requests against a local HTTP server, answered through Task on the UI thread.
 */
@RunWith(RobolectricTestRunner.class)
public class NetTaskTest {

	private HttpServer server;

	private final AtomicInteger hits = new AtomicInteger();

	private String reply = "{\"success\":true,\"n\":%d}";

	private String url;

	private final List<String> answers = new ArrayList<String>();

	private int errors;

	private int status = 200;

	/**
	 * Extra bytes promised in Content-Length but never sent, so the client sees the body end
	 * early.
	 */
	private int missing;

	@Before
	public void setUp() throws IOException {
		Ioc.initApplication(RuntimeEnvironment.getApplication());
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body = String.format(reply, hits.incrementAndGet()).getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(status, body.length + missing);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/list";
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private Task<Result> task() {
		return new Task<Result>() {
			@Override
			public void onResult(Result result) {
				// Fails the test if Task delivers its result off the main thread.
				assertTrue(Looper.myLooper() == Looper.getMainLooper());
				answers.add((result.isCache() ? "cache:" : "net:") + result.json().getIntValue("n"));
			}

			@Override
			public void onError() {
				errors++;
			}
		};
	}

	private void get(CachePolicy policy, int answersExpected) throws InterruptedException {
		Net net = Net.url(url);
		net.param("p", 1);
		net.cache(policy);
		net.get(task());
		long end = System.currentTimeMillis() + 5000;
		// answersExpected counts every callback since setUp, not just this request's. The loop
		// gives up after 5 s without failing.
		while (answers.size() + errors < answersExpected && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		// One more idle delivers any callback posted just as the count was reached.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void getAnswersThroughTaskOnTheUiThread() throws Exception {
		get(CachePolicy.POLICY_NOCACHE, 1);
		assertEquals("[net:1]", answers.toString());
	}

	@Test
	public void cachedCopyAnswersFirstAndCacheOnlySkipsTheNetwork() throws Exception {
		get(CachePolicy.POLICY_BEFORE_AND_AFTER_NET, 1);
		get(CachePolicy.POLICY_BEFORE_AND_AFTER_NET, 3);
		// The second request first answers with the copy stored from hit 1, then with the fresh
		// hit 2.
		assertEquals("[net:1, cache:1, net:2]", answers.toString());
		get(CachePolicy.POLICY_CACHE_ONLY, 4);
		assertEquals("cache:2", answers.get(3));
		// Two hits show the cache-only request never reached the server.
		assertEquals(2, hits.get());
	}

	@Test
	public void failedReplyIsNotCached() throws Exception {
		reply = "{\"success\":false,\"n\":%d}";
		get(CachePolicy.POLICY_BEFORE_AND_AFTER_NET, 1);
		get(CachePolicy.POLICY_CACHE_ONLY, 2);
		// As asserted, a reply with success false leaves nothing cached, so the cache-only call
		// still goes to the server and gets hit 2.
		assertEquals("[net:1, net:2]", answers.toString());
	}

	@Test
	public void networkErrorFallsBackToTheCache() throws Exception {
		get(CachePolicy.POLICY_ON_NET_ERROR, 1);
		// With the server stopped, the next request fails at the network.
		server.stop(0);
		get(CachePolicy.POLICY_ON_NET_ERROR, 3);
		// Three callbacks in all: net:1, the failed request's error, and the copy of hit 1 stored
		// before the server stopped.
		assertEquals(1, errors);
		assertEquals("[net:1, cache:1]", answers.toString());
		assertFalse(answers.contains("net:2"));
	}

	@Test
	public void aReplyCutShortReachesTheTaskAsAnError() throws Exception {
		missing = 10;
		get(CachePolicy.POLICY_NOCACHE, 1);
		assertEquals(1, errors);
	}

	@Test
	public void aDownloadAnsweredWithAnErrorPageFails() throws Exception {
		status = 404;
		// The target file must not exist after a 404, so no error page is saved under the image's
		// name.
		final File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "saved.jpg");
		Net.url(url).download(file.getAbsolutePath(), new Task<File>() {
			@Override
			public void onResult(File result) {
				answers.add("file");
			}

			@Override
			public void onError() {
				errors++;
			}
		});
		long end = System.currentTimeMillis() + 5000;
		while (answers.size() + errors < 1 && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		assertEquals(1, errors);
		assertFalse(file.exists());
	}

	/**
	 * Net dismisses its progress dialog from OkHttp's thread; the fragment is only touched on the UI
	 * thread, where a dismissal racing its show would find no dialog in onActivityCreated.
	 */
	@Test
	public void theProgressDialogIsDismissedOnTheUiThread() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final DialogFragment progress = Ioc.get(IDialog.class).showProgress(activity, "加载中...");
		shadowOf(Looper.getMainLooper()).idle();
		// The dismissal is called from a separate thread and joined, so it has returned before the
		// checks below.
		Thread okhttp = new Thread(progress::dismissAllowingStateLoss);
		okhttp.start();
		okhttp.join();
		// Right after that call the fragment is still added with its dialog, so the dismissal has
		// only been queued for the main looper.
		assertTrue(progress.isAdded() && progress.getDialog() != null);
		shadowOf(Looper.getMainLooper()).idle();
		// Idling the main looper runs the queued dismissal.
		assertFalse(progress.isAdded());
	}
}
