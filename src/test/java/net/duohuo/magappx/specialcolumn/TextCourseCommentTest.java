/*
 * Checks the comment editor of course detail screens. For a text course, the editor must open
 * empty after a post; for video and voice courses, a post must join the list and raise
 * comment_number. openEditor touches a screen's comment button and builds CommonCommentActivity
 * from the intent it started, and shows scrolls a list to its end before searching it. User 7 is
 * signed in through UserPreference before each test.
 */
package net.duohuo.magappx.specialcolumn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TextCourseCommentTest {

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

    /**
     * Builds the editor from the next start the course screen recorded, which is this touch's
     * start as long as no earlier start is still queued.
     */
    private CommonCommentActivity openEditor(Activity course) {
        LocalServer.touch(course.findViewById(R.id.comment));
        return Robolectric.buildActivity(CommonCommentActivity.class, shadowOf(course).getNextStartedActivity()).setup().get();
    }

    /** Once a comment on a text course is posted, the next comment editor opens empty. */
    @Test
    public void theEditorOpensEmptyAfterAPostedComment() throws Exception {
        // The text course, id 1, opens with no comments.
        server.answer("contentView", "{\"success\":true,\"column\":{\"link\":\"l\"},\"contentList\":[],\"data\":{\"id\":\"1\",\"title\":\"Lesson one\",\"has_buy\":0}}");
        server.answer("commentList", "{\"success\":true,\"list\":[]}");
        server.answer("commentReply", "{\"success\":true,\"msg\":\"评论成功\",\"comment\":{\"id\":8,\"content\":\"Nice\",\"user\":{\"id\":7,\"name\":\"Amy\"}}}");
        TextCourseDetailActivity course = Robolectric.buildActivity(TextCourseDetailActivity.class,
                new Intent().putExtra("contentId", "1")).setup().get();
        // Both loads go out at start; waiting for both lets the screen settle before the editor
        // opens.
        LocalServer.await(() -> server.request("contentView") != null && server.request("commentList") != null);

        CommonCommentActivity editor = openEditor(course);
        ((EditText) editor.findViewById(R.id.contentV)).setText("Nice");
        LocalServer.touch(editor.findViewById(R.id.send));
        // The first commentList request came at start, so a count above one means the screen asked
        // again after the post.
        LocalServer.await(() -> server.requests.stream().filter(r -> r.contains("/commentList?")).count() > 1);

        // A second editor, from a fresh touch, must not carry the text Nice over.
        assertEquals("", ((EditText) openEditor(course).findViewById(R.id.contentV)).getText().toString());
    }

    /** A comment posted from a video or a voice course's 写评论 joins its list and raises the bar's count at once. */
    @Test
    public void aCommentOnAVideoOrVoiceCourseIsListedAndCounted() throws Exception {
        // Both screens run the same steps against one server, and each pass sets its answers again
        // before building its screen.
        for (Class<? extends Activity> screen : Arrays.asList(VideoCourseDetailActivity.class, VoiceCourseDetailActivity.class)) {
            // comment_count 1 starts the bar's count at 1, matching the single Old comment.
            server.answer("contentView", "{\"success\":true,\"column\":{\"link\":\"l\"},\"contentList\":[],\"data\":{\"id\":\"2\",\"title\":\"Lesson two\",\"has_buy\":-1,\"comment_count\":1}}");
            server.answer("commentList", "{\"success\":true,\"list\":[{\"id\":5,\"content\":\"Old\",\"user\":{\"id\":4,\"name\":\"Bo\"}}]}");
            server.answer("commentReply", "{\"success\":true,\"msg\":\"评论成功\",\"comment\":{\"id\":9,\"content\":\"Clear\",\"user\":{\"id\":7,\"name\":\"Amy\"}}}");
            Activity course = Robolectric.buildActivity(screen, new Intent().putExtra("contentId", "2")).setup().get();
            final ListView list = (ListView) course.findViewById(R.id.listview);
            final TextView count = (TextView) course.findViewById(R.id.comment_number);
            // Waits until both the list and the count show the first load.
            LocalServer.await(() -> shows(list, "Old") && "1".equals(count.getText().toString()));
            // Any reload after the post now returns the new comment, so Clear can appear whether
            // the screen reloads or adds the comment it got back.
            server.answer("commentList", "{\"success\":true,\"list\":[{\"id\":9,\"content\":\"Clear\",\"user\":{\"id\":7,\"name\":\"Amy\"}}]}");

            CommonCommentActivity editor = openEditor(course);
            ((EditText) editor.findViewById(R.id.contentV)).setText("Clear");
            LocalServer.touch(editor.findViewById(R.id.send));
            // Only Clear is awaited; the count is then read at once.
            LocalServer.await(() -> shows(list, "Clear"));

            assertNotNull(screen.getSimpleName(), LocalServer.findText(list, "Clear"));
            // One post takes the count from 1 to 2; the screen's simple name labels which pass
            // failed.
            assertEquals(screen.getSimpleName(), "2", count.getText().toString());
        }
    }

    /** Scrolls the list to its end, where the comments are, and finds the text there. */
    private static boolean shows(ListView list, String text) {
        // The comments sit below the course content, and a ListView only has views for rows in
        // view, so selecting the last position is needed before searching.
        list.setSelection(list.getCount() - 1);
        return LocalServer.findText(list, text) != null;
    }
}
