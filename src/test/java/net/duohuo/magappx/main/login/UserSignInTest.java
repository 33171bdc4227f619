package net.duohuo.magappx.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.net.NetInterceptor;
import net.duohuo.core.net.Result;
import net.duohuo.magappx.main.login.model.UserPreference;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sign-in state and the password sign-in request, with the app's server host pointed at a local
 * server through a NetInterceptor.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSignInTest {

    private HttpServer server;
    private String requestBody;
    private String requestPath;

    @Before
    public void setUp() throws IOException {
        Ioc.initApplication(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                requestPath = exchange.getRequestURI().getPath();
                requestBody = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
                byte[] body = "{\"success\":false,\"code\":\"101\",\"msg\":\"密码错误\"}".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        final int port = server.getAddress().getPort();
        IocContainer.getShare().bind(NetInterceptor.class, new NetInterceptor() {
            @Override
            public boolean onResult(Result result) {
                return false;
            }

            @Override
            public void onRequest(Request.Builder builder) {
                HttpUrl url = builder.build().url();
                builder.url(url.newBuilder().scheme("http").host("127.0.0.1").port(port).build());
            }
        });
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void refusedPasswordSignInReportsFailureAndStaysSignedOut() throws Exception {
        final int[] calls = {0, 0};
        new UserApi(RuntimeEnvironment.getApplication()).login("alice", "secret", null, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                calls[0]++;
            }

            @Override
            public void onLoginFail() {
                calls[1]++;
            }
        });
        long end = System.currentTimeMillis() + 5000;
        while (calls[0] + calls[1] == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals("/mag/user/v1/user/login", requestPath);
        assertTrue(requestBody.contains("account=alice"));
        assertTrue(requestBody.contains("password=secret"));
        assertEquals(0, calls[0]);
        assertEquals(1, calls[1]);
        assertFalse(UserApi.checkLogin());
    }

    @Test
    public void signInStateSurvivesReloadUntilReset() {
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 7;
        preference.token = "token-7";
        preference.commit();

        UserPreference reloaded = new UserPreference();
        reloaded.load();
        assertEquals(7, reloaded.getUserId());
        assertEquals("token-7", reloaded.getToken());
        assertTrue(UserApi.checkLogin());

        preference.reset();
        assertFalse(UserApi.checkLogin());
        UserPreference afterReset = new UserPreference();
        afterReset.load();
        assertEquals(0, afterReset.getUserId());
    }
}
