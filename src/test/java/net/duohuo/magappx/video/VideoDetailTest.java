/*
 * Covers VideoDetailActivity for content 8, with replies from a LocalServer. One test checks that
 * the detail request carries the id and that the title, description and comment bar appear. The
 * other checks that on a non-WiFi connection the player stays stopped behind its data prompt
 * through a leave-and-return cycle. Each test registers its videoDetail2 and showCommentv2 replies
 * before building the activity, so the first requests already find them. tearDown stops the server
 * after every test.
 */
package net.duohuo.magappx.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pili.pldroid.player.widget.PLVideoTextureView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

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
        // The detail reply's title and desc are what the list header must show. The comment reply
        // holds two rows, from Bo and Cy.
        server.answer("videoDetail2", "{\"success\":true,\"comment_count\":\"2\",\"applaud_count\":\"1\",\"album_name\":\"\",\"album_link\":\"\","
                + "\"info\":{\"video_content_id\":\"8\",\"title\":\"Sea waves\",\"desc\":\"Calm evening\",\"source\":\"Ann\",\"video_url\":\"http://x/v.mp4\"},\"list\":[]}");
        server.answer("showCommentv2", "{\"success\":true,\"list\":[{\"id\":1,\"content\":\"Lovely\",\"user\":{\"id\":3,\"name\":\"Bo\"}},"
                + "{\"id\":2,\"content\":\"Relaxing\",\"user\":{\"id\":4,\"name\":\"Cy\"}}]}");
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class,
                new Intent().putExtra("contentId", "8")).setup().get();
        final View list = activity.findViewById(R.id.listview);
        // The wait needs both the title in the list and a recorded showCommentv2 request, so the
        // assertions below run only after both loads have gone out.
        LocalServer.await(() -> LocalServer.findText(list, "Sea waves") != null && server.request("showCommentv2") != null);
        // The recorded videoDetail2 request must include 8, the contentId passed in the intent.
        assertTrue(server.request("videoDetail2").contains("8"));
        assertNotNull(LocalServer.findText(list, "Calm evening"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.comment_bar).getVisibility());
    }

    /** On mobile data the video waits behind the data prompt, and leaving the app and coming back does not start it. */
    @Test
    public void comingBackLeavesTheVideoBehindTheDataPrompt() throws Exception {
        // ShadowMediaPlayer can only prepare a URL it has media info for. This one lasts 60000 ms
        // and is ready with a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://x/v.mp4"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The reply marks the video is_free. No WiFi network is set up in this test, so the screen
        // raises the non-WiFi data prompt that the wait below looks for.
        server.answer("videoDetail2", "{\"success\":true,\"album_name\":\"\",\"album_link\":\"\","
                + "\"info\":{\"video_content_id\":\"8\",\"title\":\"Sea waves\",\"is_free\":true,\"video_url\":\"http://x/v.mp4\"},\"list\":[]}");
        server.answer("showCommentv2", "{\"success\":true,\"list\":[]}");
        ActivityController<VideoDetailActivity> controller = Robolectric.buildActivity(VideoDetailActivity.class,
                new Intent().putExtra("contentId", "8")).setup();
        final VideoDetailActivity activity = controller.get();
        final View prompt = activity.findViewById(R.id.video_toast);
        LocalServer.await(() -> prompt.isShown() && LocalServer.findText(prompt, "当前为非WiFi环境, 继续播放将使用数据流量") != null);
        // A full leave-and-return lifecycle: pause and stop, then restart, start and resume, as
        // when the user switches away and comes back.
        controller.pause().stop().restart().start().resume();
        // Idling the main looper runs whatever the resume posted. Any play call it queued would
        // therefore already have started the player before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("plays on mobile data before 继续播放", ((PLVideoTextureView) activity.findViewById(R.id.videoView)).isPlaying());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_toast).getVisibility());
    }
}
