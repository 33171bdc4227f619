package net.duohuo.magappx.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The video detail screen fed from videoDetail2 and showCommentv2.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A video's detail shows its title and description above its comments. */
    @Test
    public void aVideoShowsItsDetailAndComments() throws Exception {
        // Here comment_count and applaud_count come as strings, and the album fields are empty.
        server.answer("videoDetail2", "{\"success\":true,\"comment_count\":\"2\",\"applaud_count\":\"1\",\"album_name\":\"\",\"album_link\":\"\","
                + "\"info\":{\"video_content_id\":\"8\",\"title\":\"Sea waves\",\"desc\":\"Calm evening\",\"source\":\"Ann\",\"video_url\":\"http://x/v.mp4\"},\"list\":[]}");
        server.answer("showCommentv2", "{\"success\":true,\"list\":[{\"id\":1,\"content\":\"Lovely\",\"user\":{\"id\":3,\"name\":\"Bo\"}},"
                + "{\"id\":2,\"content\":\"Relaxing\",\"user\":{\"id\":4,\"name\":\"Cy\"}}]}");
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class,
                new Intent().putExtra("contentId", "8")).setup().get();
        final View list = activity.findViewById(R.id.listview);
        // The title is drawn inside the list, and the comment request is made apart from the
        // detail request.
        LocalServer.await(() -> LocalServer.findText(list, "Sea waves") != null && server.request("showCommentv2") != null);
        // The contentId 8 from the intent must reach the detail request.
        assertTrue(server.request("videoDetail2").contains("8"));
        assertNotNull(LocalServer.findText(list, "Calm evening"));
        // The comment bar stays visible while the comments are shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.comment_bar).getVisibility());
    }
}
