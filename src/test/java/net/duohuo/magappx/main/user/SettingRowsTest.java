package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
        ScrollView page = (ScrollView) ((ViewGroup) activity.findViewById(R.id.mag_base_content)).getChildAt(0);
        page.scrollTo(0, page.getChildAt(0).getHeight());
        LocalServer.touch(activity.findViewById(R.id.logout));
        LocalServer.touch(LocalServer.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertFalse(UserApi.checkLogin());
    }
}
