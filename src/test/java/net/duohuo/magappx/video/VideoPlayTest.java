package net.duohuo.magappx.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {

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

    /** Swiping to the last small video asks once for the videos after it, and not again when none come. */
    @Test
    public void theLastVideoAsksOnceForTheNextPage() throws Exception {
        server.answer("smallVideoList", "{\"success\":true,\"list\":[{\"show\":{\"id\":1,\"pics_arr\":[]},\"gift\":{\"gift_info\":[]}},"
                + "{\"show\":{\"id\":2,\"pics_arr\":[]},\"gift\":{\"gift_info\":[]}}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("contentId", "1");
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        final RecyclerView videos = (RecyclerView) player.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        LocalServer.await(() -> videos.getAdapter().getItemCount() == 2);
        server.answer("smallVideoList", "{\"success\":true,\"list\":[]}");
        swipeUp(videos);
        run(2000);
        assertEquals(1, nextPages());
        assertEquals(2, videos.getAdapter().getItemCount());
    }

    /** A finger's swipe up the middle of the list. */
    private static void swipeUp(RecyclerView list) throws Exception {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float y = at[1] + list.getHeight() * 0.8f;
        long down = SystemClock.uptimeMillis();
        list.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 6; i++) {
            list.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y - i * list.getHeight() * 0.1f, 0));
        }
        list.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 70, MotionEvent.ACTION_UP, x, y - list.getHeight() * 0.6f, 0));
    }

    /** Runs the main looper for a while, task by task: the loading pulse of a shown video repeats without end, so it never idles. */
    private static void run(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(1);
        }
    }

    private int nextPages() {
        int count = 0;
        for (String request : server.requests) {
            count += request.contains("/smallVideoList?") && request.contains("content_id=2") && request.contains("is_next=1") ? 1 : 0;
        }
        return count;
    }
}
