/*
 * Opens CircleSortActivity for the hot category with canned circleHotList answers. One test checks
 * that circles show as rows with their names and descriptions. The other checks that a touch on a
 * row's name starts ForumStyleListActivity for that circle. Each test gets a fresh local server in
 * setUp, and tearDown stops it.
 */
package net.duohuo.magappx.circle.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.circle.forum.ForumStyleListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircleSortTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A circle category (as CircleClassifyView opens it) lists its circles as circle rows. */
    @Test
    public void aCategoryListsItsCircles() throws Exception {
        server.answer("circleHotList", "{\"success\":true,\"list\":[{\"id\":4,\"name\":\"Cars\",\"simple_des\":\"wheels\"},{\"id\":6,\"name\":\"Boats\"}]}");
        CircleSortActivity activity = Robolectric.buildActivity(CircleSortActivity.class,
                new Intent().putExtra("type", "hot").putExtra("title", "Hot")).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.listview);
        // Waiting on the second circle's name means the whole reply is bound before the other
        // texts are checked.
        LocalServer.await(() -> LocalServer.findText(list, "Boats") != null);
        assertNotNull(LocalServer.findText(list, "Cars"));
        assertNotNull(LocalServer.findText(list, "wheels"));
        // A positive height confirms the list was laid out, not only filled with adapter data.
        assertTrue(list.getHeight() > 0);
    }

    /** A circle row is its container: a touch on the circle's name opens the circle. */
    @Test
    public void touchingACirclesNameOpensIt() throws Exception {
        // The link carries circleId=4, and the test expects that value in the opened screen's
        // circleId extra.
        server.answer("circleHotList", "{\"success\":true,\"list\":[{\"id\":4,\"name\":\"Cars\",\"link\":\"magapp://forumThreadList?circleId=4&fid=9\"}]}");
        CircleSortActivity activity = Robolectric.buildActivity(CircleSortActivity.class,
                new Intent().putExtra("type", "hot").putExtra("title", "Hot")).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.listview);
        // With a single circle, the list's first name view is that circle's row.
        LocalServer.await(() -> list.findViewById(R.id.name) != null);
        LocalServer.touch(list.findViewById(R.id.name));
        // The started intent is read right after the touch, so the touch must launch the screen
        // without waiting on the looper.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForumStyleListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("4", opened.getStringExtra("circleId"));
    }
}
