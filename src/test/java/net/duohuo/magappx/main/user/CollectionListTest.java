/*
 * Checks UserCollectActivity's list of collections loaded from userCollectList. In the first test,
 * rows are laid out with room and the empty hint stays hidden. In the second, a long press raises
 * a dialog and starts no activity. setUp stores user 7 with a token in the shared UserPreference
 * before each test, so the screen runs as a logged-in user.
 */
package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CollectionListTest {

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

    /** My collections list their rows in the screen's space, and the empty hint stays hidden beside them. */
    @Test
    public void collectionsShowTheirRowsWithoutTheEmptyHint() throws Exception {
        server.answer("userCollectList", "{\"success\":true,\"list\":[{\"key\":\"1\",\"toUserId\":3,\"name\":\"Ann\",\"title\":\"Bikes\"},"
                + "{\"key\":\"2\",\"toUserId\":4,\"name\":\"Bo\",\"title\":\"Boats\"}]}");
        UserCollectActivity activity = Robolectric.buildActivity(UserCollectActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.listview);
        LocalServer.await(() -> LocalServer.findText(list, "Boats") != null);
        assertNotNull(LocalServer.findText(list, "Bikes"));
        // A height above 0 means the ListView got laid-out space on screen rather than being
        // collapsed.
        assertTrue(list.getHeight() > 0);
        // isShown also covers hidden ancestors, so the hint must not be on screen in any way.
        assertFalse(activity.findViewById(R.id.list_empty_text).isShown());
    }

    /** A long press on a collection asks whether to delete it and opens nothing. */
    @Test
    public void aLongPressAsksToDeleteAndOpensNothing() throws Exception {
        // The row carries a userHome link, so a plain tap would open something. The test checks
        // that a long press does not.
        server.answer("userCollectList", "{\"success\":true,\"list\":[{\"key\":\"1\",\"toUserId\":3,\"name\":\"Ann\",\"title\":\"Bikes\",\"link\":\"magapp://userHome?userId=3\"}]}");
        UserCollectActivity activity = Robolectric.buildActivity(UserCollectActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.listview);
        LocalServer.await(() -> LocalServer.findText(list, "Bikes") != null);
        View row = LocalServer.findText(list, "Bikes");
        // The touch is aimed at the row's centre in window coordinates. The events are dispatched
        // from the root view, which routes them by position.
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // ACTION_DOWN and ACTION_UP share the same downTime, now. The UP's eventTime is read after
        // the clock has moved on.
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moving the main looper's clock ahead one second passes the long-press timeout. The
        // long-press callback then runs while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Runs whatever the UP queued on the main thread before the dialog and the start queue are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        // Null shows the long press did not also fire the row's click and open the userHome link.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
