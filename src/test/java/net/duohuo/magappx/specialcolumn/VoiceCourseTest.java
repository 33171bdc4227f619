/*
 * Checks VoiceCourseDetailActivity, the audio course page, for track "2". Touching the next-track
 * icon should load comments for track "3", and a track that is slow to prepare should start
 * playing once it is ready. open() sets how long the shadow media player takes to prepare, answers
 * contentView with TRACK, and waits for the title and the first comment request. shows() scrolls
 * the list to its end, where the comments sit below the header, before searching for text.
 */
package net.duohuo.magappx.specialcolumn;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.time.Duration;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class VoiceCourseTest {

    /**
     * TRACK is bought audio whose audio_around has an empty pre_id and suf_id "3", so only a next
     * track exists.
     */
    private static final String TRACK = "{\"success\":true,\"column\":{\"link\":\"l\"},\"contentList\":[],"
            + "\"data\":{\"id\":\"2\",\"title\":\"Lesson two\",\"has_buy\":1,\"audio\":\"http://app.example/a2.mp3\","
            + "\"audio_around\":{\"pre_id\":\"\",\"suf_id\":\"3\"}}}";

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * prepareMillis is how long the shadow player takes to prepare; the title and the first
     * commentList request are waited for before returning.
     */
    private VoiceCourseDetailActivity open(int prepareMillis) throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, prepareMillis));
        server.answer("contentView", TRACK);
        final VoiceCourseDetailActivity course = Robolectric.buildActivity(VoiceCourseDetailActivity.class,
                new Intent().putExtra("contentId", "2")).setup().get();
        final View root = course.getWindow().getDecorView();
        LocalServer.await(() -> LocalServer.findText(root, "Lesson two") != null && server.request("commentList") != null);
        return course;
    }

    /** Touching the next track in the header lists that track's comments. */
    @Test
    public void theNextTrackListsItsOwnComments() throws Exception {
        server.answer("commentList", "{\"success\":true,\"list\":[{\"id\":5,\"content\":\"On two\",\"user\":{\"id\":4,\"name\":\"Bo\"}}]}");
        VoiceCourseDetailActivity course = open(0);
        final ListView list = (ListView) course.findViewById(R.id.listview);
        LocalServer.await(() -> shows(list, "On two"));
        // The answer is replaced before touching next, so the next commentList request receives
        // track 3's comments.
        server.answer("commentList", "{\"success\":true,\"list\":[{\"id\":6,\"content\":\"On three\",\"user\":{\"id\":4,\"name\":\"Bo\"}},"
                + "{\"id\":7,\"content\":\"Also three\",\"user\":{\"id\":8,\"name\":\"Cy\"}}]}");

        // Selecting position 0 brings the header, which holds the next icon, back on screen before
        // it is touched.
        list.setSelection(0);
        LocalServer.touch(course.findViewById(R.id.next_icon));
        LocalServer.await(() -> shows(list, "On three"));

        // Reducing to the second of each pair keeps the last commentList request sent.
        String last = server.requests.stream().filter(r -> r.contains("/commentList?")).reduce((a, b) -> b).get();
        // The next track's id, suf_id "3", should be the type_id of the new comment request.
        assertTrue(last, last.contains("type_id=3"));
        assertNotNull(LocalServer.findText(list, "On three"));
    }

    /** A bought track whose audio takes a second to prepare starts playing once it is prepared. */
    @Test
    public void aSlowlyPreparedTrackStartsPlaying() throws Exception {
        server.answer("commentList", "{\"success\":true,\"list\":[]}");
        // Preparation takes 1000 ms; idling 1500 ms passes it with half a second to spare before
        // playing is checked.
        VoiceCourseDetailActivity course = open(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(course.voiceHeadDataView.isPlaying());
    }

    /** Scrolls the list to its end, where the comments are, and finds the text there. */
    private static boolean shows(ListView list, String text) {
        // Selecting the last position scrolls the comments, which follow the header, into view.
        list.setSelection(list.getCount() - 1);
        return LocalServer.findText(list, text) != null;
    }
}
