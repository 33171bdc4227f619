/*
 * Tests the show feed. The first test hosts ShowFragment with uniqid index_show and checks the
 * first row's content text. It also checks that the row whose reply has red_packet.has_red_packet
 * true shows share_icon_red. The second test opens IndexTabActivity, switches to the 圈子 tab and
 * flings the list until it stops scrolling. It then checks that the last row's 赞 lies inside the
 * sticky box and sends contentAddApplaud for id 3. fling dispatches raw MotionEvents to the decor
 * view and idles the main looper after each gesture.
 */
package net.duohuo.magappx.circle.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import androidx.test.platform.app.InstrumentationRegistry;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ShowListTest {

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
    public void theShowTabShowsItsShowRows() throws Exception {
        server.answer("contentNewv3", "{\"success\":true,\"list\":["
                + "{\"id\":\"1\",\"type\":\"1\",\"content\":\"Sea trip\",\"user\":{\"name\":\"Ann\"},\"pics\":[]},"
                + "{\"id\":\"2\",\"type\":\"1\",\"content\":\"Hill walk\",\"user\":{\"name\":\"Bob\"},\"pics\":[],\"red_packet\":{\"has_red_packet\":true}}]}");
        MagBaseActivity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        ShowFragment fragment = new ShowFragment();
        Bundle args = new Bundle();
        args.putString("uniqid", "index_show");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final ListView list = (ListView) fragment.getView().findViewById(R.id.listview);
        // Waits for both items beyond any header rows before binding them.
        LocalServer.await(() -> list.getAdapter().getCount() >= list.getHeaderViewsCount() + 2);
        int first = list.getHeaderViewsCount();
        // Rows are bound straight from the adapter with no convert view, so they need not be on
        // screen.
        assertEquals("Sea trip", ((TextView) list.getAdapter().getView(first, null, list).findViewById(R.id.content)).getText().toString());
        assertEquals(android.view.View.VISIBLE, list.getAdapter().getView(first + 1, null, list).findViewById(R.id.share_icon_red).getVisibility());
    }

    /** On the home's 圈子 tab a finger drags the show list up to its last row and likes it from its 赞. */
    @Test
    public void theCircleTabsListIsDraggedToItsLastRowWhichIsLiked() throws Exception {
        Ioc.get(UserPreference.class).userId = 7;
        Ioc.get(UserPreference.class).token = "token-7";
        // circleConfig supplies the tab's single channel. unReadMsg and groupMsgCount are also
        // answered for the home screen's other requests.
        server.answer("circleConfig", "{\"success\":true,\"list\":[{\"id\":\"1\",\"name\":\"最新\"}]}");
        server.answer("contentNewv3", "{\"success\":true,\"list\":[{\"id\":\"1\",\"type\":\"1\",\"content\":\"Sea trip\",\"user\":{\"name\":\"Ann\"},\"pics\":[]},"
                + "{\"id\":\"2\",\"type\":\"1\",\"content\":\"Hill walk\",\"user\":{\"name\":\"Bob\"},\"pics\":[]},"
                + "{\"id\":\"3\",\"type\":\"1\",\"content\":\"Lake swim\",\"user\":{\"name\":\"Cy\"},\"pics\":[]}]}");
        server.answer("contentAddApplaud", "{\"success\":true}");
        server.answer("unReadMsg", "{\"success\":true,\"msgs\":[]}");
        server.answer("groupMsgCount", "[]");
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // as a finger puts a device's window
        final IndexTabActivity home = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
        LocalServer.touch(LocalServer.findText(home.findViewById(R.id.tab_group), "圈子"));
        // The tab's fragment appears under tag tab2 only after the touch, so the test waits before
        // reading its view.
        LocalServer.await(() -> home.getSupportFragmentManager().findFragmentByTag("tab2") != null);
        final View tab = home.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        LocalServer.await(() -> LocalServer.findText(tab, "Sea trip") != null);
        ListView list = (ListView) tab.findViewById(R.id.listview);
        View box = tab.findViewById(R.id.sticky);
        int[] at = new int[2];
        box.getLocationInWindow(at);
        // bottom is the sticky box's lower edge in window coordinates; each drag starts 5 px above
        // it so it begins inside the box.
        int bottom = at[1] + box.getHeight();
        // At most ten flings are tried, stopping as soon as the list cannot scroll further down,
        // so a list that never moves cannot loop.
        for (int i = 0; i < 10 && list.canScrollVertically(1); i++) {
            list.getLocationInWindow(at);
            // Each drag runs from near the box's bottom to 5 px below the list's top, pushing the
            // content upward.
            fling(home.getWindow().getDecorView(), bottom - 5, at[1] + 5);
        }
        View row = LocalServer.findText(list, "Lake swim");
        // Climbs from the text view through its parents to the first one holding the 赞 control,
        // which is taken as the row.
        while (row.findViewById(R.id.zan) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.zan).getLocationInWindow(at);
        // The 赞 control's lower edge must lie within the box, so the last row has been dragged
        // fully into view before it is touched.
        assertTrue("赞 at " + at[1] + ", the list's box ends at " + bottom, at[1] + row.findViewById(R.id.zan).getHeight() <= bottom);
        LocalServer.touch(row.findViewById(R.id.zan));
        LocalServer.await(() -> server.request("contentAddApplaud") != null);
        assertTrue(String.valueOf(server.requests), String.valueOf(server.request("contentAddApplaud")).contains("content_id=3"));
    }

    /** A finger's quick drag from fromY to toY at the middle of the window, lifted while it moves. */
    private static void fling(View window, float fromY, float toY) {
        // Every event shares this down time; later events are offset from it.
        long now = SystemClock.uptimeMillis();
        // x stays at 160 for the whole gesture, and the last argument is meta state 0.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 160, fromY, 0));
        for (int i = 1; i <= 8; i++) {
            // Eight moves, 15 ms apart, step evenly from fromY to toY. With fromY 500 and toY 100,
            // the fourth move is at 300.
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 15 * i, MotionEvent.ACTION_MOVE, 160, fromY + (toY - fromY) * i / 8, 0));
        }
        // The up comes 5 ms after the last move at 120 ms, so the finger lifts while moving and
        // the list can fling.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 125, MotionEvent.ACTION_UP, 160, toY, 0));
        // Idling lets the fling's scroll frames run before positions are read again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
