/*
 * Sends a password sign-in through UserApi while the local server refuses it, then checks what
 * happened. It checks the request's path and parameters, that only the failure callback ran and
 * just once, and that the user is still signed out.
 */
package net.duohuo.magappx.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The password sign-in request, answered by the test's local server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSignInTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Ioc is given the test application before the server and the UserApi are built.
        Ioc.initApplication(RuntimeEnvironment.getApplication());
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void refusedPasswordSignInReportsFailureAndStaysSignedOut() throws Exception {
        // A refusal with success false, a code and a message.
        server.answer("login", "{\"success\":false,\"code\":\"101\",\"msg\":\"密码错误\"}");
        // Index 0 counts onLogin and index 1 counts onLoginFail; an array lets the anonymous
        // callback change them.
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
        // The wait ends on either callback, so a wrong onLogin also ends it and then fails the
        // assertions below.
        LocalServer.await(() -> calls[0] + calls[1] > 0);
        String request = server.request("login");
        // The request is the path plus its query, so both the path prefix and the account and
        // password values can be read from it.
        assertTrue(request, request.startsWith("/mag/user/v1/user/login?") && request.contains("account=alice")
                && request.contains("password=secret"));
        assertEquals(0, calls[0]);
        // One failure call exactly, so a repeated failure callback is caught too.
        assertEquals(1, calls[1]);
        assertFalse(UserApi.checkLogin());
    }
}
