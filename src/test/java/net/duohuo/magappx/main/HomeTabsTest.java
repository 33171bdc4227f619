package net.duohuo.magappx.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.find.AllFindActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shipped 发现 tab shows the page config's find page; its 活动 opens the activities. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theFindTabOpensItsBoxesScreens() throws Exception {
        server.answer("pageConfig", "{\"success\":true,\"data\":{\"find_fragment\":[{\"_type\":\"icon_navigator\",\"title\":\"Find\",\"titleShow\":true,"
                + "\"line\":1,\"lineItemCount\":4,\"items\":[{\"title\":\"活动\",\"pic\":\"\",\"link\":\"magapp://activitylist\"}]}]}}");
        Ioc.get(ConfigService.class).loadPage();
        LocalServer.await(() -> Ioc.get(ConfigService.class).loadPage("find_fragment") != null);
        final IndexTabActivity home = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
        LocalServer.touch(LocalServer.findText(home.findViewById(R.id.tab_group), "发现"));
        LocalServer.await(() -> home.getSupportFragmentManager().findFragmentByTag("tab5") != null);
        Fragment find = home.getSupportFragmentManager().findFragmentByTag("tab5");
        while (shadowOf(home).getNextStartedActivity() != null) {
        }

        View box = LocalServer.findText(find.getView(), "活动");
        LocalServer.touch(box);
        assertEquals(AllFindActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
