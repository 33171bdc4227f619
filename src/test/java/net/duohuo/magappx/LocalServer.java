package net.duohuo.magappx;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import butterknife.internal.DebouncingOnClickListener;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.core.net.NetInterceptor;
import net.duohuo.core.net.Result;
import net.duohuo.magappx.chat.util.OnClickUtil;

import okhttp3.Request;

import org.robolectric.RuntimeEnvironment;

/**
 * Test side: the app's server on 127.0.0.1 (port 0). The app's NetInterceptor stays in place; the
 * fixed hosts of its URLs are pointed here. Answers JSON by the path's last segment; other paths get
 * {"success":false}. Each request is recorded as "path?query&body", decoded.
 */
public class LocalServer {

    public final List<String> requests = new CopyOnWriteArrayList<String>();
    private final Map<String, String> answers = new ConcurrentHashMap<String, String>();
    private final HttpServer server;

    public LocalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
                String body = scanner.hasNext() ? scanner.next() : "";
                String query = exchange.getRequestURI().getRawQuery();
                requests.add(URLDecoder.decode(path + "?" + (query == null ? "" : query) + "&" + body, "UTF-8"));
                String answer = answers.get(path.substring(path.lastIndexOf('/') + 1));
                byte[] bytes = (answer == null ? "{\"success\":false}" : answer).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
        enableClicks();
        final int port = server.getAddress().getPort();
        final NetInterceptor app = Ioc.get(NetInterceptor.class);
        IocContainer.getShare().bind(NetInterceptor.class, new NetInterceptor() {
            @Override
            public boolean onResult(Result result) {
                return app != null && app.onResult(result);
            }

            @Override
            public void onRequest(Request.Builder builder) {
                if (app != null) {
                    app.onRequest(builder);
                }
                builder.url(builder.build().url().newBuilder().scheme("http").host("127.0.0.1").port(port).build());
            }
        });
    }

    public LocalServer answer(String lastSegment, String json) {
        answers.put(lastSegment, json);
        return this;
    }

    /** The first recorded request whose path ends with the segment, or null. */
    public String request(String lastSegment) {
        for (String request : requests) {
            if (request.substring(0, request.indexOf('?')).endsWith("/" + lastSegment)) {
                return request;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds or 5 s pass. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Location allowed, with the network provider on and a fix at the given place. */
    public static void locateAt(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
    }

    /** The test's own sign-in of the chat account, as login() does before it opens the socket. */
    public static void signInChat(String userId, String token) throws Exception {
        for (String[] pair : new String[][] {{"userId", userId}, {"token", token}}) {
            Field field = MagappChatAccount.class.getDeclaredField(pair[0]);
            field.setAccessible(true);
            field.set(MagappChatCore.getInstance(), pair[1]);
        }
    }

    /** The view showing the text, or the nearest ancestor of it that takes clicks; depth first. */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View clickable = view;
            while (!clickable.hasOnClickListeners() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            return clickable.hasOnClickListeners() ? clickable : view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A finger's tap at the centre of the view as it shows: down and up dispatched to its window, so
     * the touch reaches whichever view takes it there. Fails where the view measures 0 px.
     */
    public static void touch(View shown) {
        shadowOf(Looper.getMainLooper()).idle();
        if (shown.getWidth() == 0 || shown.getHeight() == 0 || !shown.isShown()) {
            throw new AssertionError("no finger reaches " + shown + ": " + shown.getWidth() + "x" + shown.getHeight()
                    + (shown.isShown() ? "" : ", not shown"));
        }
        int[] at = new int[2];
        shown.getLocationInWindow(at);
        float x = at[0] + shown.getWidth() / 2f;
        float y = at[1] + shown.getHeight() / 2f;
        View window = shown.getRootView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void stop() {
        server.stop(0);
        enableClicks();
    }

    /**
     * A ButterKnife click turns its clicks off until the main looper runs its re-enable task; a test
     * that ends first (or clicks a row not in a window) would leave them off for the next test here.
     * OnClickUtil drops a click that comes within 800 ms of the last, an earlier test's too.
     */
    private static void enableClicks() {
        OnClickUtil.lastClickTime = 0;
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
