/*
 * Covers two account screens. The first test lists the host and one child account, switches to the
 * child, and checks the request, the stored preference and which row is marked as current. The
 * second test adds an account after a refused password. Before each test the host, user 7, is
 * stored both in the user preference and as a row in the database.
 */
package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.main.login.AddAccountLoginActivity;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.MagUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Account management: the host row, the child accounts the server lists and the add row; tapping a
 * child account signs in as it with the host's token and marks its row as the current one.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSwitchTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // The preference is committed, so the stored values are kept and not only set on the
        // object.
        server = new LocalServer();
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 7;
        preference.name = "host";
        preference.token = "token-7";
        preference.commit();
        MagUser host = new MagUser();
        host.setUserId(7);
        host.setName("host");
        host.setToken("token-7");
        // The host's parent id is its own id, 7.
        host.setParentId(7);
        host.setActive(true);
        // The host is saved as active, so it starts as the current account.
        Ioc.get(DhDB.class).save(host);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aListedChildAccountIsSwitchedTo() throws Exception {
        // The server lists one child account, user 9, with an empty head picture.
        server.answer("listAccount", "{\"success\":true,\"list\":[{\"user_id\":9,\"name\":\"second\",\"head\":\"\"}]}");
        // the chat sign-in that follows the switch pulls the new account's messages
        server.answer("unReadMsg", "{\"success\":true,\"msgs\":[]}");
        server.answer("groupMsgCount", "[]");
        // The child sign-in answer returns user 9 with its own token, token-9.
        server.answer("childAccountLogin", "{\"success\":true,\"data\":{\"user_id\":9,\"name\":\"second\",\"token\":\"token-9\"}}");
        AccountManageActivity activity = Robolectric.buildActivity(AccountManageActivity.class, new Intent()).setup().get();
        final ViewGroup rows = (ViewGroup) activity.findViewById(R.id.account_layout);
        // Three rows: the host, the one listed child and the add-account row.
        LocalServer.await(() -> rows.getChildCount() == 3);
        assertEquals("host", ((TextView) rows.getChildAt(0).findViewById(R.id.name)).getText().toString());
        View child = rows.getChildAt(1);
        assertEquals("second", ((TextView) child.findViewById(R.id.name)).getText().toString());
        assertNotNull(rows.getChildAt(2).findViewById(R.id.addAccount_layout));

        // Clicking the child row starts the switch; the test then waits until the preference names
        // user 9.
        child.performClick();
        LocalServer.await(() -> Ioc.get(UserPreference.class).userId == 9);
        assertTrue(server.request("childAccountLogin").contains("user_id=9"));
        // The switch request carries the host's token, token-7, and not the child's.
        assertTrue(server.request("childAccountLogin").contains("token=token-7"));
        // After the switch the preference holds the child's own token from the answer.
        assertEquals("token-9", Ioc.get(UserPreference.class).token);
        assertEquals(View.VISIBLE, child.findViewById(R.id.isLoginImg).getVisibility());
        // The marks move: the child row shows the current mark, while the host row now shows its
        // switch mark and loses the current mark.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.isClickSwitch).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.isLoginImg).getVisibility());
    }

    /** A refused password stops the spinner, so the next try is posted and adds the account. */
    @Test
    public void anAccountIsAddedOnTheTryAfterARefusedPassword() throws Exception {
        // The first answer refuses the password with the message 密码错误.
        server.answer("addChildrenAccount", "{\"success\":false,\"msg\":\"密码错误\"}");
        final AddAccountLoginActivity activity = Robolectric.buildActivity(AddAccountLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.name)).setText("second");
        ((EditText) activity.findViewById(R.id.password)).setText("wrong");
        activity.findViewById(R.id.login).performClick();
        // The refusal shows as a toast with the server's message, so the test waits for that text.
        LocalServer.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The answer is replaced before the second click, so the retry gets a success.
        server.answer("addChildrenAccount", "{\"success\":true,\"msg\":\"添加成功\"}");
        ((EditText) activity.findViewById(R.id.password)).setText("right");
        activity.findViewById(R.id.login).performClick();
        LocalServer.await(activity::isFinishing);
        // The last logged request is the retry, and it must carry the new password.
        assertTrue(server.requests.get(server.requests.size() - 1).contains("password=right"));
        // A successful add finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
