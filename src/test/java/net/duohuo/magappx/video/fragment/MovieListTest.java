/*
 * Tests MovieListFragment, the video list of one column, hosted in a bare MagBaseActivity with a
 * LocalServer answering columnVideoList. The column helper adds a fragment for column 8
 * synchronously and returns its view. row climbs from a title to its list row, onWifi marks the
 * active network as WiFi, and pullDown sends a swipe from the list's top. The tests cover how rows
 * show their praise counts, pausing and resuming playback with the app, one video playing at a
 * time, and the album strip after a refresh.
 */
package net.duohuo.magappx.video.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.common.base.MagBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MovieListTest {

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
    public void aColumnsVideosAreListedWithTheirCounts() throws Exception {
        // Sea's praise_num is 0 and Hills's is 3. comment_num is a string in the first item and
        // absent from the second.
        server.answer("columnVideoList", "{\"success\":true,\"name\":\"Travel\",\"list\":["
                + "{\"id\":\"1\",\"title\":\"Sea\",\"praise_num\":0,\"comment_num\":\"4\"},{\"id\":\"2\",\"title\":\"Hills\",\"praise_num\":3}]}");
        MagBaseActivity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        RecyclerView list = (RecyclerView) column(activity).findViewById(R.id.video_list);
        // The list's adapter is an LRecyclerViewAdapter wrapper. getInnerAdapter gives the data
        // adapter without header or footer views, so a count of 2 means both items arrived.
        final RecyclerView.Adapter rows = ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
        LocalServer.await(() -> rows.getItemCount() == 2);
        // The request must carry column_id=8, which comes from the columnId that column() puts in
        // the fragment's arguments.
        assertTrue(server.request("columnVideoList").contains("column_id=8"));
        // The rows are made and bound as the list does.
        String shown = "";
        // Rows are created and bound by hand, so every item is read even if the RecyclerView has
        // not laid out all its children. Each row adds title/praise and a space, so Sea with 0
        // gives "Sea/赞 ".
        for (int i = 0; i < rows.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rows.createViewHolder(list, rows.getItemViewType(i));
            rows.bindViewHolder(holder, i);
            shown += ((TextView) holder.itemView.findViewById(R.id.title)).getText() + "/"
                    + ((TextView) holder.itemView.findViewById(R.id.praise_num)).getText() + " ";
        }
        assertEquals("a praise count of 0 reads as the word", "Sea/赞 Hills/3 ", shown);
    }

    /** A video playing in the list pauses while the app is in the background and plays on when the user comes back. */
    @Test
    public void aPlayingVideoPausesInTheBackgroundAndPlaysOnReturn() throws Exception {
        String url = "http://app.example/static/sea.mp4";
        server.answer("columnVideoList", "{\"success\":true,\"name\":\"Travel\",\"list\":[{\"id\":\"1\",\"title\":\"Sea\",\"video_url\":\"" + url + "\"}]}");
        // This media info lets ShadowMediaPlayer prepare the URL as a 60000 ms video with no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        // WiFi is set before the activity is built, so the fragment already sees it when the cover
        // is touched.
        onWifi();
        org.robolectric.android.controller.ActivityController<MagBaseActivity> app = Robolectric.buildActivity(MagBaseActivity.class).setup().visible();
        final View column = column(app.get());
        LocalServer.await(() -> LocalServer.findText(column, "Sea") != null);
        // Touching the cover starts playback in that row's video_texture_view, and await polls
        // until the view reports playing.
        LocalServer.touch(column.findViewById(R.id.cover_image));
        final PLVideoTextureView video =
                (PLVideoTextureView) column.findViewById(R.id.video_texture_view);
        LocalServer.await(video::isPlaying);
        assertTrue("the tapped video plays", video.isPlaying());

        // Pause and stop send the activity to the background. Idling the main looper lets any
        // pause the fragment posted run before the check.
        app.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no sound from the list while the app is away", !video.isPlaying());
        // Coming back through restart, start and resume must set the same view playing again
        // without another touch.
        app.restart().start().resume();
        LocalServer.await(video::isPlaying);
        assertTrue("the video plays on", video.isPlaying());
    }

    /** On WiFi, touching a second video while the first still loads stops the first: one plays at a time. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void aSecondVideoStopsTheFirstWhileItLoads() throws Exception {
        // Each video has a 1000 ms preparation delay, so Sea is still loading when Hills is
        // touched. The two seconds of idling below give Hills time to finish.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://x/1.mp4"), new ShadowMediaPlayer.MediaInfo(60000, 1000));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://x/2.mp4"), new ShadowMediaPlayer.MediaInfo(60000, 1000));
        onWifi();
        server.answer("columnVideoList", "{\"success\":true,\"name\":\"Travel\",\"list\":["
                + "{\"video_content_id\":\"1\",\"title\":\"Sea\",\"video_url\":\"http://x/1.mp4\"},{\"video_content_id\":\"2\",\"title\":\"Hills\",\"video_url\":\"http://x/2.mp4\"}]}");
        MagBaseActivity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().visible().get();
        final View home = column(activity);
        LocalServer.await(() -> LocalServer.findText(home, "Sea") != null);
        // row() returns the RecyclerView child that holds Sea, so the scroll and the later lookups
        // act on whole rows.
        View sea = row(home, "Sea");
        LocalServer.touch(sea.findViewById(R.id.cover_image));
        // each row is as tall as the list: half a scroll shows the second cover, the first row still on screen
        ((RecyclerView) sea.getParent()).scrollBy(0, sea.getHeight() / 2);
        // Hills's row is looked up only after the scroll, once it has been brought on screen.
        View hills = row(home, "Hills");
        LocalServer.touch(hills.findViewById(R.id.cover_image));
        // Two seconds of main-looper time cover Hills's 1000 ms preparation, so it can reach
        // playing before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(((PLVideoTextureView) hills.findViewById(R.id.video_texture_view)).isPlaying());
        // Sea was touched first and was still preparing. Its view must not be playing once Hills
        // has started.
        assertFalse("both videos play", ((PLVideoTextureView) sea.findViewById(R.id.video_texture_view)).isPlaying());
    }

    /** Column 8's video list, shown in the activity. */
    private static View column(MagBaseActivity activity) {
        // The arguments are set before the fragment is added, so columnId 8 is already there when
        // its view loads the list.
        MovieListFragment fragment = new MovieListFragment();
        Bundle args = new Bundle();
        args.putString("columnId", "8");
        fragment.setArguments(args);
        // commitNow runs the transaction at once, so getView already returns the created view
        // rather than null.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    /** The phone is on WiFi, where the list plays a touched video without asking. */
    private static void onWifi() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connectivity shadow's active network becomes a connected TYPE_WIFI network for the
        // rest of the test.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** A finger's pull down the list, from its top. */
    private static void pullDown(View list) {
        // The swipe starts 10 px below the list's top edge in window coordinates, centred
        // horizontally.
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float y = at[1] + 10;
        long down = SystemClock.uptimeMillis();
        // Events go to the root view, so the whole touch path, including anything above the list,
        // sees them. There are ten moves, 10 ms apart, each 40 px lower, ending 400 px below the
        // start at 100 ms. The up event at 110 ms closes the gesture.
        list.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y + i * 40, 0));
        }
        list.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, y + 400, 0));
    }

    /** The list's row that shows the title. */
    private static View row(View home, String title) {
        View view = LocalServer.findText(home, title);
        // The loop climbs parents until it reaches a direct child of a RecyclerView, so the title
        // must sit inside a list row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A refresh that brings one more album lists every album by its name, and 更多专辑 once, last. */
    @Test
    public void aRefreshWithOneMoreAlbumListsEachAlbum() throws Exception {
        // The first reply recommends one album, Trip. The second reply, set before the pull, adds
        // Lakes, so seeing Lakes proves that the refresh used the new reply.
        server.answer("columnVideoList", "{\"success\":true,\"name\":\"Travel\",\"recommend_album\":[{\"album_id\":\"5\",\"title\":\"Trip\"}],"
                + "\"list\":[{\"video_content_id\":\"1\",\"title\":\"Sea\"}]}");
        MagBaseActivity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().visible().get();
        final View home = column(activity);
        LocalServer.await(() -> LocalServer.findText(home, "Trip") != null);
        server.answer("columnVideoList", "{\"success\":true,\"name\":\"Travel\",\"recommend_album\":[{\"album_id\":\"5\",\"title\":\"Trip\"},"
                + "{\"album_id\":\"6\",\"title\":\"Lakes\"}],\"list\":[{\"video_content_id\":\"1\",\"title\":\"Sea\"}]}");
        // pullDown drags from the top of video_list to start the refresh that requests
        // columnVideoList again.
        pullDown(home.findViewById(R.id.video_list));
        LocalServer.await(() -> LocalServer.findText(home, "Lakes") != null);
        RecyclerView albums = (RecyclerView) home.findViewById(R.id.recyclerview);
        String shown = "";
        // The album strip's attached children are read in order, each name followed by a space.
        // The expected text therefore needs both album names first and 更多专辑 exactly once, at the
        // end.
        for (int i = 0; i < albums.getChildCount(); i++) {
            shown += ((TextView) albums.getChildAt(i).findViewById(R.id.name)).getText() + " ";
        }
        assertEquals("Trip Lakes 更多专辑 ", shown);
    }
}
