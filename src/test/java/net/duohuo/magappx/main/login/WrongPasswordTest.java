package net.duohuo.magappx.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WrongPasswordTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A refused sign-in shows the server's message. */
    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        server.answer("login", "{\"success\":false,\"code\":\"101\",\"msg\":\"密码错误\"}");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.iv_check).performClick();
        ((EditText) activity.findViewById(R.id.name)).setText("alice");
        ((EditText) activity.findViewById(R.id.password)).setText("wrong");
        activity.findViewById(R.id.login).performClick();
        LocalServer.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.request("login").contains("password=wrong"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }
}
