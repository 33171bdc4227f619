/*
 * Robolectric tests for MeetRankListActivity, the tabbed meet ranking, run against canned replies
 * from LocalServer. They check three things: that both of its list calls carry the device
 * location, that the server's style picks the style the list opens in, and that a like stays with
 * its member when a row is reused for another member. setUp makes a server and sets user 7 with a
 * token, and tearDown stops it. shownTab limits searches to the tab on screen, and drag scrolls a
 * list with a finger gesture sent through the window.
 */
package net.duohuo.magappx.membermakefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.main.login.model.UserPreference;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeetRankLocationTest {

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

    @Test
    public void theRankListsSendTheUsersLocation() throws Exception {
        // Empty lists are enough here, since only the query of each request is checked; the
        // location is set before the activity is built.
        server.answer("latelyOnline", "{\"success\":true,\"list\":[]}");
        server.answer("makeFriendsStyleList", "{\"success\":true,\"list\":[]}");
        LocalServer.locateAt(31.2, 121.5);

        Robolectric.buildActivity(MeetRankListActivity.class).setup().visible();
        // Only the style list call is awaited; latelyOnline is read after this without a wait of
        // its own.
        LocalServer.await(() -> server.request("makeFriendsStyleList") != null);
        String online = server.request("latelyOnline");
        String rank = server.request("makeFriendsStyleList");
        // Only the whole degrees and the point are matched, "latitude=31." and "longitude=121.",
        // so the check does not depend on how the decimals are written.
        assertTrue(online, online.contains("latitude=31.") && online.contains("longitude=121."));
        assertTrue(rank, rank.contains("latitude=31.") && rank.contains("longitude=121."));
    }

    /** The server's style 2 (big pictures) is the style the list opens in. */
    @Test
    public void theServersBigPictureStyleIsShown() throws Exception {
        server.answer("latelyOnline", "{\"success\":true,\"list\":[]}");
        server.answer("makeFriendsStyleList", "{\"success\":true,\"style\":2,\"list\":[]}");
        // This test sets the location through Robolectric's LocationManager shadow rather than
        // locateAt. It grants both location permissions, enables the network provider and feeds it
        // a location stamped with the current time.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);

        final MeetRankListActivity activity = Robolectric.buildActivity(MeetRankListActivity.class).setup().visible().get();
        // isFirst turning false is the point at which the test takes the first load as done and
        // the style as applied.
        LocalServer.await(() -> !activity.isFirst);
        assertEquals(2, activity.style);
        // The style label is found by the core library's id R.id.text and must read 大图 for style
        // 2.
        assertEquals("大图", ((TextView) activity.findViewById(net.duohuo.core.R.id.text)).getText().toString());
    }

    /** A like given in the big-picture list stays with its member: the row that shows another member after scrolling is not liked. */
    @Test
    public void aLikeStaysWithItsMember() throws Exception {
        // Twelve members, u1 to u12, named M1 to M12 and all aged 25, so the list is long enough
        // to scroll.
        StringBuilder members = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            // A comma goes before every entry except the first, which keeps the JSON array valid.
            members.append(i > 1 ? "," : "").append("{\"user_id\":\"u").append(i).append("\",\"nickname\":\"M").append(i).append("\",\"birthday_age\":\"25\"}");
        }
        server.answer("latelyOnline", "{\"success\":true,\"list\":[]}");
        server.answer("makeFriendsStyleList", "{\"success\":true,\"style\":2,\"list\":[" + members + "]}");
        server.answer("likeUser", "{\"success\":true}");
        LocalServer.locateAt(31.2, 121.5);

        final MeetRankListActivity activity = Robolectric.buildActivity(MeetRankListActivity.class).setup().visible().get();
        // The server's style makes every tab load again, and the answers come back in any order.
        // All three tabs get the same members and the pager lays out the two hidden ones beside
        // the shown one, where no finger reaches: look for the row in the shown tab only, once no
        // call is outstanding (OkHttp hands over a result before it stops counting its call).
        final Dispatcher calls = Ioc.get(OkHttpClient.class).dispatcher();
        LocalServer.await(() -> !activity.isFirst && calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0
                && LocalServer.findText(shownTab(activity), "M1，25") != null);
        // The parent of the name text is taken as the row; its love button and name view are kept
        // and checked again after scrolling.
        View row = (View) LocalServer.findText(shownTab(activity), "M1，25").getParent();
        View love = row.findViewById(R.id.iv_love_option);
        LocalServer.touch(love);
        // Both the recorded request and the selected state are awaited, since either can come
        // first.
        LocalServer.await(() -> server.request("likeUser") != null && love.isSelected());
        // The like request must name u1, the member whose row was touched.
        assertTrue(server.request("likeUser").contains("target_user_id=u1"));

        View list = row;
        // The test climbs from the row to the enclosing RecyclerView, which is the view to drag.
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        TextView name = (TextView) row.findViewById(R.id.tv_nickname_age);
        // The list is dragged until the kept row view shows again bound to another member, at most
        // 20 times so the loop ends even if it never does.
        for (int i = 0; i < 20 && (!row.isShown() || "M1，25".equals(name.getText().toString())); i++) {
            drag(list);
        }
        // The loop must have ended with the row rebound to another member; if that member's row
        // shows as selected, the like did not stay with M1.
        assertFalse("the row of member M1 was not shown for another member", "M1，25".equals(name.getText().toString()));
        assertFalse(name.getText() + " shows as liked", love.isSelected());
    }

    /** The page of the tab the user sees. */
    private static View shownTab(MeetRankListActivity activity) {
        // fragments is indexed by the pager's current item, so this returns the page on screen.
        return activity.fragments.get(activity.pageView.getCurrentItem()).getView();
    }

    /** A finger's drag upwards over most of the list's height. */
    private static void drag(View list) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        // The drag runs upward at the horizontal middle, from 90% to 10% of the list's height,
        // which scrolls the list toward later rows.
        float from = at[1] + list.getHeight() * 0.9f;
        float to = at[1] + list.getHeight() * 0.1f;
        View window = list.getRootView();
        long start = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 10; step++) {
            // The ten moves are 50 ms apart and the up comes at 600 ms.
            window.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 50, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(start, start + 600, MotionEvent.ACTION_UP, x, to, 0));
        // The idle runs the layout and rebinding that the scroll queued, so the row's texts are
        // current when the loop checks them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
