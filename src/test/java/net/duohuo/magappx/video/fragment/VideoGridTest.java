/*
 * Robolectric tests for the video home grid and the video columns container, each run against a
 * new LocalServer that is created before the test and stopped after it. Each test gives the server
 * a canned JSON answer through server.answer and builds a MagBaseActivity. It adds the fragment
 * under android.R.id.content and polls with LocalServer.await until the answer shows in the view.
 * It then touches or refreshes, and checks the intent that was started or what is on screen. The
 * last test wraps the NetInterceptor bound in the shared IocContainer so that it can hold a
 * response back until the page has been destroyed.
 */
package net.duohuo.magappx.video.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.net.NetInterceptor;
import net.duohuo.core.net.Result;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.FragmentDisplayActivity;
import net.duohuo.magappx.video.VideoDetailActivity;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VideoGridTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The big video's title lies over its cover, so touching it opens the video. */
    @Test
    public void touchingTheBigVideosTitleOpensIt() throws Exception {
        // One block of three videos; the first, "Sea", links to contentId 1, the value the test
        // expects later in the started intent.
        server.answer("videoHome", "{\"success\":true,\"recommend\":{\"list\":[]},\"list\":[{\"title\":\"Travel\",\"link\":\"\",\"list\":["
                + "{\"title\":\"Sea\",\"link\":\"magapp://videoContent?contentId=1\"},{\"title\":\"Hills\",\"link\":\"magapp://videoContent?contentId=2\"},"
                + "{\"title\":\"Lake\",\"link\":\"magapp://videoContent?contentId=3\"}]}]}");
        MagBaseActivity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().visible().get();
        VideoGridFragment fragment = new VideoGridFragment();
        // commitNow adds the fragment synchronously, so getView() on the next line already has the
        // fragment's view.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final View home = fragment.getView();
        // The fragment loads its data by itself, so the test waits until "Sea" is drawn before it
        // touches anything.
        LocalServer.await(() -> LocalServer.findText(home, "Sea") != null);
        ListView list = (ListView) home.findViewById(R.id.listview);
        // Scrolling past the header views brings the block's first row to the top of the list, so
        // the title to be touched is on screen.
        list.setSelection(list.getHeaderViewsCount());
        LocalServer.touch(LocalServer.findText(home, "Sea"));
        // If the title took the touch without passing it on, no activity is started, and the next
        // line fails on a null intent.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("contentId"));
    }

    /** A home with no videos still shows its empty page after the user taps the tab again to refresh it. */
    @Test
    public void anEmptyHomeRefreshesToItsEmptyPage() throws Exception {
        // With no recommendations and no blocks, the fragment shows its empty text "暂无视频".
        server.answer("videoHome", "{\"success\":true,\"recommend\":{\"list\":[]},\"list\":[]}");
        MagBaseActivity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().visible().get();
        VideoGridFragment fragment = new VideoGridFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final View home = fragment.getView();
        LocalServer.await(() -> LocalServer.findText(home, "暂无视频") != null);
        // the pull header opens on a nineoldandroids animator; an earlier test's animations, left on this thread, hold back its frames
        com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
        // refresh() is what the home tab bar calls on a second tap; the pull header's "正在刷新数据中..."
        // must be visible at once.
        fragment.refresh();
        assertEquals(View.VISIBLE, LocalServer.findText(home, "正在刷新数据中...").getVisibility());
        // Advancing the main looper by a second lets the header's animation run on, so the refresh
        // can go ahead.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        LocalServer.await(() -> LocalServer.findText(home, "刷新完成") != null);
        // Two requests to videoHome, one from the first load and one from the refresh, show that
        // the refresh reached the server and did more than animate.
        assertEquals(2, server.requests.stream().filter(r -> r.contains("/videoHome?")).count());
        assertEquals(View.VISIBLE, LocalServer.findText(home, "暂无视频").getVisibility());
    }

    /** A missing video among a block's first three leaves no empty tile to touch; the others still open. */
    @Test
    public void aMissingVideoLeavesNoEmptyTile() throws Exception {
        // The middle entry of the block's three is null, between "Sea" (contentId 1) and "Lake"
        // (contentId 3).
        server.answer("videoHome", "{\"success\":true,\"recommend\":{\"list\":[]},\"list\":[{\"title\":\"Travel\",\"link\":\"\",\"list\":["
                + "{\"title\":\"Sea\",\"link\":\"magapp://videoContent?contentId=1\"},null,"
                + "{\"title\":\"Lake\",\"link\":\"magapp://videoContent?contentId=3\"}]}]}");
        MagBaseActivity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().visible().get();
        VideoGridFragment fragment = new VideoGridFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final View home = fragment.getView();
        // The test waits on "Lake", which comes after the null, so it is known the whole block has
        // been laid out.
        LocalServer.await(() -> LocalServer.findText(home, "Lake") != null);
        ListView list = (ListView) home.findViewById(R.id.listview);
        list.setSelection(list.getHeaderViewsCount());
        LocalServer.touch(LocalServer.findText(home, "Lake"));
        // Touching "Lake" opens contentId 3, so the null did not move the later video onto another
        // tile.
        assertEquals("3", shadowOf(activity).getNextStartedActivity().getStringExtra("contentId"));
        // isShown is false when the view or any of its parents is not visible, so this covers the
        // tile being hidden in any of these ways.
        assertFalse("an empty tile is left to touch", home.findViewById(R.id.pic_small_left).isShown());
    }

    /** The video columns tab, tapped again on a column whose link opens no page, stays on that column. */
    @Test
    public void aTapAgainOnAColumnWithoutPageKeepsTheTab() throws Exception {
        server.answer("columnList", "{\"success\":true,\"list\":[{\"name\":\"Live\",\"link\":\"magapp://liveRoom\"},"
                + "{\"name\":\"Travel\",\"link\":\"magapp://videoHome\"}]}");
        MagBaseActivity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().visible().get();
        VideoContainerFragment fragment = new VideoContainerFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("homePosition", 6);
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final ViewPager pages = (ViewPager) fragment.getView().findViewById(R.id.page);
        // Waits until the pager has an adapter before it refreshes.
        LocalServer.await(() -> pages.getAdapter() != null);
        // what the home tab bar does when its shown tab is tapped again
        fragment.refresh();
        // Page 0 is "Live"; the refresh must leave the pager on it, and its tab title must still
        // be found.
        assertEquals(0, pages.getCurrentItem());
        assertNotNull(LocalServer.findText(fragment.getView(), "Live"));
    }

    /** Leaving the video columns page before its column list arrives closes it cleanly. */
    @Test
    public void leavingTheColumnsBeforeTheirListArrivesClosesCleanly() throws Exception {
        server.answer("columnList", "{\"success\":true,\"list\":[{\"name\":\"Travel\",\"link\":\"magapp://videoHome\"},"
                + "{\"name\":\"Sport\",\"link\":\"magapp://videoHome\"}]}");
        // left opens once the page has been destroyed; answered opens once the held columnList
        // response has been let through.
        final CountDownLatch left = new CountDownLatch(1);
        final CountDownLatch answered = new CountDownLatch(1);
        // The interceptor already bound is kept, so the wrapper can hand every call on to it.
        final NetInterceptor local = Ioc.get(NetInterceptor.class);
        IocContainer.getShare().bind(NetInterceptor.class, new NetInterceptor() {
            @Override
            public boolean onResult(Result result) {
                // Only the columnList response is held; every other response goes straight on.
                if (result.response != null && result.response.request().url().encodedPath().endsWith("/columnList")) {
                    try {
                        // This waits on the network thread, for at most five seconds, until the
                        // test has destroyed the page.
                        left.await(5, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                    }
                    answered.countDown();
                }
                // After the wait the result goes to the kept interceptor, so the fragment receives
                // its column list only after it has been destroyed.
                return local.onResult(result);
            }

            @Override
            public void onRequest(Request.Builder builder) {
                local.onRequest(builder);
            }
        });
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        // Opens the columns page by its scheme link; the intent it starts is taken up on the next
        // line to build the page.
        UrlScheme.toUrl(from, UrlScheme.appcode + "://videoColumn");
        ActivityController<FragmentDisplayActivity> page = Robolectric.buildActivity(FragmentDisplayActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        // Waits until the columnList request has reached the server, which means its response will
        // now be held.
        LocalServer.await(() -> server.request("columnList") != null);
        // The page is taken down while its column list is still held back.
        page.pause().stop().destroy();
        left.countDown();
        // Once the response is released, the test waits for it to get through the interceptor.
        answered.await(5, TimeUnit.SECONDS);
        // No running calls on OkHttp's dispatcher means the late answer has been handled before
        // the assertion runs.
        LocalServer.await(() -> Ioc.get(OkHttpClient.class).dispatcher().runningCallsCount() == 0);
        assertTrue(page.get().isDestroyed());
    }
}
