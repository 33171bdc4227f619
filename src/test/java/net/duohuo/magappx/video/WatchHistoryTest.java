/*
 * Checks that a video opened from a column list appears in the watch history. LocalServer answers
 * the column with one 125-second video. MovieListFragment for column 8 is shown in a plain
 * activity, and once its row appears the cover is touched. The history screen is then built from
 * the intent UrlSchemeProxy starts, and the test waits for the title and for 125 seconds shown as
 * 02:05.
 */
package net.duohuo.magappx.video;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.video.fragment.MovieListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WatchHistoryTest {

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
    public void aVideoPlayedInItsColumnShowsInTheWatchHistory() throws Exception {
        server.answer("columnVideoList", "{\"success\":true,\"name\":\"Travel\",\"list\":[{\"id\":\"1\",\"title\":\"Sea\",\"desc\":\"waves\","
                + "\"video_url\":\"http://app.example/static/sea.mp4\",\"cover_pic_url\":\"http://app.example/static/placeholder.png\","
                + "\"link\":\"http://app.example/video/1\",\"duration\":125}]}");
        // visible() attaches the window, so the fragment's views are laid out before the touch.
        MagBaseActivity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().visible().get();
        MovieListFragment fragment = new MovieListFragment();
        Bundle args = new Bundle();
        args.putString("columnId", "8");
        fragment.setArguments(args);
        // commitNow attaches the fragment at once, so getView below is not null.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final View column = fragment.getView();
        // The list fills in after the server answers, so the test waits for the title instead of
        // checking it at once.
        LocalServer.await(() -> LocalServer.findText(column, "Sea") != null);
        // the row as the list shows it
        LocalServer.touch(column.findViewById(R.id.cover_image));

        UrlSchemeProxy.videoHistory(activity).go();
        WatchVideoRecordActivity history = Robolectric.buildActivity(WatchVideoRecordActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().visible().get();
        final View root = history.getWindow().getDecorView();
        LocalServer.await(() -> LocalServer.findText(root, "Sea") != null);
        assertNotNull(LocalServer.findText(root, "Sea"));
        assertNotNull(LocalServer.findText(root, "02:05"));
    }
}
