/*
 * Checks the home screen IndexTabActivity and its tab fragments, which are looked up by the tags
 * tab0, tab2 and tab5 after a tab in tab_group is touched by its label. Page layouts come from
 * ConfigService.loadPage, and the pageConfig answer must be stored before the activity is built.
 * The queue of started activities is drained so that launches during setup stay out of the checks.
 * The update test swaps the NetInterceptor bound in the Ioc container for a wrapper that records
 * each request URL and then hands on to the original.
 */
package net.duohuo.magappx.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.net.NetInterceptor;
import net.duohuo.core.net.Result;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.find.AllFindActivity;
import net.duohuo.magappx.main.user.UserHomeActivity;

import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The shipped 发现 tab shows the page config's find page; its 活动 opens the activities. The 首页 tab's bar heads
 * its page, shows its logo, and the page's foot is its list's. The 圈子 tab is headed by one bar, its logo shown.
 * The home screen asks for an update over https.
 */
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
        // One navigator box titled 活动 is all the find page holds.
        server.answer("pageConfig", "{\"success\":true,\"data\":{\"find_fragment\":[{\"_type\":\"icon_navigator\",\"title\":\"Find\",\"titleShow\":true,"
                + "\"line\":1,\"lineItemCount\":4,\"items\":[{\"title\":\"活动\",\"pic\":\"\",\"link\":\"magapp://activitylist\"}]}]}}");
        // loadPage() starts the fetch, while loadPage("find_fragment") returns the stored section
        // and is null until the answer is in.
        Ioc.get(ConfigService.class).loadPage();
        LocalServer.await(() -> Ioc.get(ConfigService.class).loadPage("find_fragment") != null);
        final IndexTabActivity home = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
        LocalServer.touch(LocalServer.findText(home.findViewById(R.id.tab_group), "发现"));
        // tab5 is the fragment tag the 发现 tab uses.
        LocalServer.await(() -> home.getSupportFragmentManager().findFragmentByTag("tab5") != null);
        Fragment find = home.getSupportFragmentManager().findFragmentByTag("tab5");
        // Empties the started-activity queue, so the check below sees only the activity the box
        // opens.
        while (shadowOf(home).getNextStartedActivity() != null) {
        }

        View box = LocalServer.findText(find.getView(), "活动");
        LocalServer.touch(box);
        assertEquals(AllFindActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHomeTabsBarHeadsItsPage() throws Exception {
        // The two index sections, named 推荐 and 本地, become the bar's titles.
        server.answer("pageConfig", "{\"success\":true,\"data\":{\"index_fragment\":[{\"uniqid\":\"a\",\"name\":\"推荐\",\"link\":\"magapp://infolist?cat_id=1\"},"
                + "{\"uniqid\":\"b\",\"name\":\"本地\",\"link\":\"magapp://infolist?cat_id=2\"}]}}");
        String rows = "";
        // Builds ten rows, News 1 to News 10, each linking to the user home of its id, so touching
        // any row opens UserHomeActivity.
        for (int i = 1; i <= 10; i++) {
            rows += (i > 1 ? "," : "") + "{\"id\":\"" + i + "\",\"title\":\"News " + i + "\",\"link\":\"magapp://userHome?userId=" + i + "\"}";
        }
        server.answer("infoListByCatId", "{\"success\":true,\"list\":[" + rows + "]}");
        Ioc.get(ConfigService.class).loadPage();
        LocalServer.await(() -> Ioc.get(ConfigService.class).loadPage("index_fragment") != null);
        final IndexTabActivity home = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
        final Fragment index = home.getSupportFragmentManager().findFragmentByTag("tab0");
        LocalServer.await(() -> LocalServer.findText(index.getView(), "News 1") != null);
        while (shadowOf(home).getNextStartedActivity() != null) {
        }

        int[] bar = new int[2];
        int[] titles = new int[2];
        index.getView().findViewById(R.id.navibar).getLocationInWindow(bar);
        LocalServer.findText(index.getView(), "推荐").getLocationInWindow(titles);
        // A smaller y is higher in the window, so the bar lies above the titles.
        assertTrue("the bar heads the page", bar[1] < titles[1]);
        int[] foot = new int[2];
        index.getView().getLocationInWindow(foot);
        // The tap point is a quarter of the way across and 20 pixels above the bottom of the
        // page's view, where a list row is expected.
        float x = index.getView().getWidth() / 4f;
        float y = foot[1] + index.getView().getHeight() - 20;
        long now = SystemClock.uptimeMillis();
        // A down and an up at one point, 50 ms apart, make a tap delivered through the window.
        home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        LocalServer.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("a touch at the page's foot opens a row of the list", UserHomeActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHomeTabsBarShowsItsLogo() throws Exception {
        final IndexTabActivity home = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
        // tab0 is the 首页 tab, which exists without any touch.
        final ImageView logo = home.getSupportFragmentManager().findFragmentByTag("tab0").getView().findViewById(R.id.middle_logo);
        LocalServer.await(() -> logo.isShown() && logo.getWidth() > 0 && logo.getHeight() > 0);
        assertTrue("the logo shows with a size: " + logo.getWidth() + "x" + logo.getHeight(), logo.isShown() && logo.getWidth() > 0 && logo.getHeight() > 0);
        assertNotNull("the logo has its picture", logo.getDrawable());
    }

    @Test
    public void theCircleTabShowsOneBarWithItsLogo() throws Exception {
        final IndexTabActivity home = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
        LocalServer.touch(LocalServer.findText(home.findViewById(R.id.tab_group), "圈子"));
        LocalServer.await(() -> home.getSupportFragmentManager().findFragmentByTag("tab2") != null);
        final View tab = home.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        // The logo is looked up inside navibar, so a logo elsewhere in the tab does not count.
        final ImageView logo = tab.findViewById(R.id.navibar).findViewById(R.id.middle_logo);
        LocalServer.await(() -> logo.isShown() && logo.getWidth() > 0 && logo.getHeight() > 0);
        assertTrue("the bar's logo shows with a size: " + logo.getWidth() + "x" + logo.getHeight(), logo.isShown() && logo.getWidth() > 0 && logo.getHeight() > 0);
        assertEquals("the plain bar is gone", View.GONE, tab.findViewById(R.id.navigator_bar).getVisibility());
    }

    @Test
    public void theHomeScreenAsksForAnUpdateOverHttps() throws Exception {
        // A copy-on-write list, so the test can read it while requests are being added to it.
        final List<String> urls = new CopyOnWriteArrayList<String>();
        final NetInterceptor local = Ioc.get(NetInterceptor.class);
        // Binds a wrapper over the current interceptor: onRequest records the URL and then passes
        // the builder on, and onResult forwards unchanged.
        IocContainer.getShare().bind(NetInterceptor.class, new NetInterceptor() {
            @Override
            public boolean onResult(Result result) {
                return local.onResult(result);
            }

            @Override
            public void onRequest(Request.Builder builder) {
                urls.add(builder.build().url().toString());
                local.onRequest(builder);
            }
        });
        // No answer is set up for checkForUpdate; building the home screen alone is expected to
        // send that request.
        Robolectric.buildActivity(IndexTabActivity.class).setup();
        LocalServer.await(() -> server.request("checkForUpdate") != null);
        // urls is printed in the failure message, and the address must match exactly, including
        // the https scheme.
        assertTrue(String.valueOf(urls), urls.contains("https://app.example/mag/index/v1/index/checkForUpdate"));
    }
}
