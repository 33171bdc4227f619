/*
 * Opens ColumnInfoActivity for column 1 against canned columnView and pageContent answers, then
 * checks the buy bar and the course list. Tapping a course title must start the screen its magapp
 * link names, with the content id carried as a string extra. The server is created before and
 * stopped after each test.
 */
package net.duohuo.magappx.specialcolumn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColumnCatalogTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A paid column shows its price in its buy bar and lists its courses; tapping a course's title opens it. */
    @Test
    public void aColumnListsItsCoursesAndOpensOne() throws Exception {
        // has_buy false with can_buy true is the case under test for the buy bar, whose price text
        // price_str is shown as given.
        server.answer("columnView", "{\"success\":true,\"data\":{\"id\":1,\"title\":\"Photo basics\",\"price_str\":\"¥19.90\",\"has_buy\":false,\"can_buy\":true}}");
        // Lesson one is free, of type 1, and links to columnArticleView with contentId 1; Lesson
        // two needs buying.
        server.answer("pageContent", "{\"success\":true,\"list\":["
                + "{\"id\":1,\"type\":1,\"title\":\"Lesson one\",\"need_buy\":false,\"link\":\"magapp://columnArticleView?contentId=1\"},"
                + "{\"id\":2,\"type\":2,\"title\":\"Lesson two\",\"need_buy\":true,\"duration_str\":\"12:30\",\"link\":\"magapp://columnVideoView?contentId=2\"}]}");
        ColumnInfoActivity activity = Robolectric.buildActivity(ColumnInfoActivity.class, new Intent().putExtra("columnId", "1")).setup().get();
        final View root = activity.getWindow().getDecorView();
        // Column details and courses come from separate calls, so the test waits for text from
        // both.
        LocalServer.await(() -> LocalServer.findText(root, "Lesson one") != null && LocalServer.findText(root, "¥19.90") != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buy_layout).getVisibility());
        // buy_des must be a direct child of buy_layout, so it shows and hides with the bar.
        assertEquals(activity.findViewById(R.id.buy_layout), activity.findViewById(R.id.buy_des).getParent());
        ArrayList<View> title = new ArrayList<View>();
        // Collects the title view itself, so the touch lands on the title rather than elsewhere in
        // the row.
        root.findViewsWithText(title, "Lesson one", View.FIND_VIEWS_WITH_TEXT);
        LocalServer.touch(title.get(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        // A columnArticleView link leads to TextCourseDetailActivity, with contentId 1 from its
        // query carried as the string extra.
        assertEquals(TextCourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("contentId"));
    }
}
