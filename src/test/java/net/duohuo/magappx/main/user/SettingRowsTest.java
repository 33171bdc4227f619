/*
 * Checks rows of SettingActivity: where the privacy row leads, the sign-out row at the page's end,
 * and that signing out empties the home screen's fifth tab. Each test signs in user 7 through the
 * shared UserPreference first. The last test wraps the Ioc-bound NetInterceptor so the myCenter
 * answer depends on whether the request carries a token, then drives the home screen, the settings
 * screen and the home screen again in one run.
 */
package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.net.NetInterceptor;
import net.duohuo.core.net.Result;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class SettingRowsTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 7;
        preference.token = "token-7";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The settings screen holds one privacy row, and tapping it opens the privacy settings. */
    @Test
    public void thePrivacyRowOpensPrivacySettings() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        final View root = activity.getWindow().getDecorView();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the words, ignoring case, so a
        // count of exactly 1 rules out a second row with the same label.
        java.util.ArrayList<View> rows = new java.util.ArrayList<View>();
        root.findViewsWithText(rows, "隐私设置", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, rows.size());
        LocalServer.findText(root, "隐私设置").performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacySettingActivity.class.getName(), started.getComponent().getClassName());
    }

    /** 退出登录, the page's last row, scrolls into the window; touched and confirmed, it signs the user out. */
    @Test
    public void logoutScrollsIntoReachAndSignsOut() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The settings page is the first child of mag_base_content, a ScrollView; scrolling by its
        // content's height clamps at the bottom and brings the logout row into the window.
        ScrollView page = (ScrollView) ((ViewGroup) activity.findViewById(R.id.mag_base_content)).getChildAt(0);
        page.scrollTo(0, page.getChildAt(0).getHeight());
        // The touch comes after the scroll so the row is within the window, where a finger could
        // reach it.
        LocalServer.touch(activity.findViewById(R.id.logout));
        // Sign-out asks for confirmation in a dialog; 确定 is found in the latest dialog's window
        // and touched.
        LocalServer.touch(LocalServer.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The confirm must leave UserApi.checkLogin false.
        assertFalse(UserApi.checkLogin());
    }

    /** After 退出登录 the my tab holds the sign-in hint alone: the old user's centre (我的服务) is gone once the server has ended the session. */
    @Test
    public void afterSignOutTheMyTabListsNoOldCentre() throws Exception {
        // the server answers myCenter by the session the request's token names
        final NetInterceptor local = Ioc.get(NetInterceptor.class);
        // Rebinding NetInterceptor in the shared container means later Ioc lookups get this
        // wrapper, while the previous interceptor, held in local, still does the real work by
        // delegation.
        IocContainer.getShare().bind(NetInterceptor.class, new NetInterceptor() {
            @Override
            public boolean onResult(Result result) {
                // Results pass straight through to the original interceptor.
                return local.onResult(result);
            }

            @Override
            public void onRequest(Request.Builder builder) {
                // The original goes first, so any headers it adds, such as the token, are on the
                // builder before it is read.
                local.onRequest(builder);
                // A copy is built only to read its path and header; the builder itself goes on to
                // make the real request.
                Request request = builder.build();
                if (request.url().encodedPath().endsWith("/myCenter")) {
                    // The answer is set just before each myCenter request goes out, so each call
                    // gets the reply for its own session: no token header gives an empty centre,
                    // and a token gives the 我的服务 grid.
                    server.answer("myCenter", request.header("token") == null ? "{\"success\":true,\"data\":{},\"list\":[]}"
                            : "{\"success\":true,\"data\":{\"user_id\":7,\"name\":\"amy\"},\"list\":[{\"_type\":\"icon_navigator\",\"title\":\"我的服务\",\"titleShow\":true,"
                            + "\"line\":1,\"lineItemCount\":4,\"items\":[{\"title\":\"设置\",\"pic\":\"\",\"link\":\"magapp://setting\"}]}]}");
                }
            }
        });
        // Canned answers for sign-out and for the message calls a signed-in start makes.
        server.answer("logout", "{\"success\":true}");
        server.answer("unReadMsg", "{\"success\":true,\"msgs\":[]}");
        server.answer("groupMsgCount", "[]");
        final IndexTabActivity home = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
        // Kept so the same tab can be touched again after sign-out.
        final View myTab = ((ViewGroup) home.findViewById(R.id.tab_group)).getChildAt(4);
        LocalServer.touch(myTab);
        // While signed in, the centre lists 我的服务 once myCenter answers the request that carries
        // the token.
        LocalServer.await(() -> home.getSupportFragmentManager().findFragmentByTag("tab4") != null && home.getSupportFragmentManager().findFragmentByTag("tab4").getView() != null
                && LocalServer.findText(home.getSupportFragmentManager().findFragmentByTag("tab4").getView(), "我的服务") != null);
        // This same view is searched again after sign-out, so the test relies on tab4 keeping its
        // view.
        final View tab = home.getSupportFragmentManager().findFragmentByTag("tab4").getView();
        assertNotNull(LocalServer.findText(tab, "我的服务"));

        // Sign-out runs on a separately built SettingActivity while home stays alive, with the
        // same scroll, touch and confirm as the second test.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ScrollView page = (ScrollView) ((ViewGroup) activity.findViewById(R.id.mag_base_content)).getChildAt(0);
        page.scrollTo(0, page.getChildAt(0).getHeight());
        LocalServer.touch(activity.findViewById(R.id.logout));
        LocalServer.touch(LocalServer.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // Waits for the logout request to reach the server before going back to the tab.
        LocalServer.await(() -> server.request("logout") != null);
        // Touching the tab again lets it ask for myCenter anew; with the session ended the request
        // carries no token and gets the empty centre.
        LocalServer.touch(myTab);
        // Waits for the old grid to go, then checks that the 点击登录 hint is there and 我的服务 is not.
        LocalServer.await(() -> LocalServer.findText(tab, "我的服务") == null);
        assertNotNull(LocalServer.findText(tab, "点击登录"));
        assertNull(LocalServer.findText(tab, "我的服务"));
    }
}
