/*
 * Robolectric tests for the board info screen. A LocalServer answers named endpoints with canned
 * JSON. Each test registers its answers, builds ThreadInfoActivity with the extras a board's head
 * passes, and polls until the child rows render. It then touches a row and reads back the activity
 * or popup the touch produced. setUp makes a fresh server and tearDown stops it, so answers and
 * recorded requests never carry from one test to the next.
 */
package net.duohuo.magappx.circle.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import net.duohuo.magappx.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A board's info page lists its child boards under its head; a touch on one opens that board. */
@RunWith(RobolectricTestRunner.class)
public class ThreadInfoTest {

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
    public void aChildBoardOpensFromTheInfoPage() throws Exception {
        // The answer is registered before the activity is built, so it is in place whenever the
        // screen asks for forumDetail. The two children link to fid 14 and fid 15, and the test
        // expects the Jobs row to carry 15.
        server.answer("forumDetail", "{\"success\":true,\"data\":{\"id\":101,\"fid\":\"11\",\"name\":\"Town\",\"des\":\"all about town\","
                + "\"groups\":[{\"id\":1,\"name\":\"Help\"},{\"id\":2,\"name\":\"Share\"}],\"children\":["
                + "{\"name\":\"News\",\"link\":\"magapp://forumThreadList?circleId=101&fid=14\"},"
                + "{\"name\":\"Jobs\",\"link\":\"magapp://forumThreadList?circleId=101&fid=15\"}]}}");
        // the extras that a board's head passes
        ThreadInfoActivity activity = Robolectric.buildActivity(ThreadInfoActivity.class,
                new Intent().putExtra("fid", "11").putExtra("circle_id", "101")).setup().get();
        final View root = activity.getWindow().getDecorView();
        // The rows appear only after the answer is parsed, so the test polls rather than looking
        // at once.
        LocalServer.await(() -> LocalServer.findText(root, "Jobs") != null);

        View jobs = LocalServer.findText(root, "Jobs");
        // the user scrolls the page until the row shows
        jobs.requestRectangleOnScreen(new Rect(0, 0, jobs.getWidth(), jobs.getHeight()), true);
        LocalServer.touch(jobs);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForumStyleListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("15", next.getStringExtra("fid"));
    }

    /** A board whose share list is empty opens no share window when 分享 is touched, and its page stays. */
    @Test
    public void shareOnABoardWithNoShareInfoOpensNothing() throws Exception {
        // shareInfo is an empty array here, unlike the first test where the key is absent.
        server.answer("forumDetail", "{\"success\":true,\"data\":{\"id\":101,\"fid\":\"11\",\"name\":\"Town\",\"groups\":[{\"id\":1,\"name\":\"Help\"}],\"shareInfo\":[],\"children\":["
                + "{\"name\":\"News\",\"link\":\"magapp://forumThreadList?circleId=101&fid=14\"},"
                + "{\"name\":\"Jobs\",\"link\":\"magapp://forumThreadList?circleId=101&fid=15\"}]}}");
        ThreadInfoActivity activity = Robolectric.buildActivity(ThreadInfoActivity.class,
                new Intent().putExtra("fid", "11").putExtra("circle_id", "101")).setup().get();
        final View root = activity.getWindow().getDecorView();
        LocalServer.await(() -> LocalServer.findText(root, "Jobs") != null);

        LocalServer.touch(LocalServer.findText(root, "分享"));
        // A null latest popup means the touch on 分享 opened no window at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // The page must also not close itself in response to the empty share list.
        assertFalse(activity.isFinishing());
    }
}
