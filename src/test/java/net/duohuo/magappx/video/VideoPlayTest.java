/*
 * Drives VideoPlayActivity, whose videos sit in a RecyclerView that is the view of the fragment in
 * content_frame. A shown video's loading animation keeps the main looper busy without end, so the
 * tests avoid waits that need it idle. run pumps the looper task by task for a span of wall time,
 * tap sends a down and an up at a view's centre and then runs, and swipeUp drags up the list.
 * nextPages counts the follow-up page requests the server recorded. User 7 is signed in through
 * UserPreference before each test.
 */
package net.duohuo.magappx.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.comp.share.ShareDynamicPopWindow;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
        // Two videos, ids 1 and 2; the player opens at id 1, so id 2 is the last.
        server.answer("smallVideoList", "{\"success\":true,\"list\":[{\"show\":{\"id\":1,\"pics_arr\":[]},\"gift\":{\"gift_info\":[]}},"
                + "{\"show\":{\"id\":2,\"pics_arr\":[]},\"gift\":{\"gift_info\":[]}}]}");
        // contentId 1 names the show to open with.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("contentId", "1");
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        // The fragment's view is the list itself, so it casts straight to RecyclerView.
        final RecyclerView videos = (RecyclerView) player.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        LocalServer.await(() -> videos.getAdapter().getItemCount() == 2);
        // The next page comes back empty, so after it the list must stay at two and ask no more.
        server.answer("smallVideoList", "{\"success\":true,\"list\":[]}");
        // One swipe moves from the first video to the second and last, which must prompt the
        // request for more.
        swipeUp(videos);
        // Two seconds of looper work for the page load and any further asking to happen.
        run(2000);
        // Exactly one: the empty answer must not prompt a second request.
        assertEquals(1, nextPages());
        assertEquals(2, videos.getAdapter().getItemCount());
    }

    /** 分享 opens the share window with the show's share (私信 hands it on), and a touch on the text shows it whole, marked 精 for a digest. */
    @Test
    public void shareAndTextOfASmallVideo() throws Exception {
        // digest 1 marks the show as a digest, which the text check below expects as 精; sharedata
        // carries the title and link for sharing.
        server.answer("smallVideoList", "{\"success\":true,\"list\":[{\"show\":{\"id\":1,\"content\":\"By the #sea# at dawn\",\"digest\":1,\"pics_arr\":[],"
                + "\"sharedata\":[{\"title\":\"Dawn\",\"linkurl\":\"http://app.example/show/1\"}]},\"gift\":{\"gift_info\":[]}}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("contentId", "1");
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        RecyclerView videos = (RecyclerView) player.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        // Pumps up to 100 times 50 ms, about five seconds, until the first video is laid out as a
        // child.
        for (int i = 0; i < 100 && videos.getChildCount() == 0; i++) {
            run(50);
        }
        // tap needs a view with size that is shown, which the first child has once laid out.
        tap(videos.getChildAt(0).findViewById(R.id.tv_share));
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window instanceof ShareDynamicPopWindow);
        // the window slides in (its items are not where they end up yet): 私信 as the row's click
        LocalServer.findText(window.getContentView(), "私信").performClick();
        // Sharing may record other starts first; those without a shareInfo extra are skipped until
        // the message's intent comes up.
        Intent letter = shadowOf(player).getNextStartedActivity();
        while (!letter.hasExtra("shareInfo")) {
            letter = shadowOf(player).getNextStartedActivity();
        }
        String share = letter.getStringExtra("shareInfo");
        // The shared info must name the title Dawn and a showView link with the show's id 1.
        assertTrue(share, share.contains("Dawn") && share.contains("showView?id=1"));

        tap(videos.getChildAt(0).findViewById(R.id.tv_content));
        // The full text shows as a dialog's message, prefixed with 精 and a space for the digest,
        // with the #sea# marks kept as written.
        assertEquals("精 By the #sea# at dawn", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** Each 评论 from the side raises the side's count, and the sheet opened after reads the same count. */
    @Test
    public void eachCommentRaisesTheCount() throws Exception {
        // comment_count starts at 0, so two posts should read 2.
        server.answer("smallVideoList", "{\"success\":true,\"list\":[{\"show\":{\"id\":1,\"comment_count\":0,\"pics_arr\":[]},\"gift\":{\"gift_info\":[]}}]}");
        // Each post gets this same answer.
        server.answer("contentAddComment", "{\"success\":true,\"comment\":{\"id\":8,\"content\":\"Nice\",\"user\":{\"id\":7,\"name\":\"Amy\"}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("contentId", "1");
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        RecyclerView videos = (RecyclerView) player.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        for (int i = 0; i < 100 && videos.getChildCount() == 0; i++) {
            run(50);
        }
        // Held across both rounds so the count is read from the same item view.
        View video = videos.getChildAt(0);
        for (int i = 0; i < 2; i++) {
            // Touching ll_comment starts the editor.
            tap(video.findViewById(R.id.ll_comment));
            // the loading pulse repeats without end, so the editor's setup would never idle
            com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
            // The editor is built from the intent the touch recorded.
            CommonCommentActivity editor = Robolectric.buildActivity(CommonCommentActivity.class, shadowOf(player).getNextStartedActivity()).setup().get();
            ((EditText) editor.findViewById(R.id.contentV)).setText("Nice");
            tap(editor.findViewById(R.id.send));
            // A second of looper work for the post and the count update.
            run(1000);
        }
        // Two posts from a count of 0 give 2.
        assertEquals("2", ((TextView) video.findViewById(R.id.tv_comment_count)).getText().toString());
        // ll_comment_detail opens the comment sheet as a popup window.
        tap(video.findViewById(R.id.ll_comment_detail));
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The sheet's heading reads the same count: 2 followed by 条评论.
        assertEquals("2条评论", ((TextView) sheet.findViewById(R.id.comment_count)).getText().toString());
    }

    /** LocalServer.touch without its idle (the pulse never idles): down and up at the view's centre, then a while of the looper. */
    private static void tap(View shown) throws Exception {
        // The view must have size and be shown, or no touch at its centre could reach it; the
        // message names the view.
        assertTrue("no finger reaches " + shown, shown.getWidth() > 0 && shown.getHeight() > 0 && shown.isShown());
        int[] at = new int[2];
        // Coordinates in the window, the space in which the root view dispatches events.
        shown.getLocationInWindow(at);
        float x = at[0] + shown.getWidth() / 2f;
        float y = at[1] + shown.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events go to the root so its hit testing picks the target, as for a real finger;
        // the up comes 50 ms after the down.
        shown.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shown.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // 300 ms of looper work lets the click and whatever it posts run.
        run(300);
    }

    /** A finger's swipe up the middle of the list. */
    private static void swipeUp(RecyclerView list) throws Exception {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        // Starts 80% of the list's height down from its top.
        float y = at[1] + list.getHeight() * 0.8f;
        long down = SystemClock.uptimeMillis();
        list.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Six moves of a tenth of the height each, 10 ms apart: on a 1000 px list at the window's
        // top the finger goes from 800 to 200.
        for (int i = 1; i <= 6; i++) {
            list.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y - i * list.getHeight() * 0.1f, 0));
        }
        // The up lands at the last move's point, 70 ms after the down.
        list.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 70, MotionEvent.ACTION_UP, x, y - list.getHeight() * 0.6f, 0));
    }

    /** Runs the main looper for a while, task by task: the loading pulse of a shown video repeats without end, so it never idles. */
    private static void run(long millis) throws Exception {
        // Wall time rather than looper time: each pass runs one queued task and sleeps a
        // millisecond, so the span bounds the real run time.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // runOneTask runs only the next task on the main looper, so the endlessly posting
            // pulse cannot hold the loop forever.
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(1);
        }
    }

    /**
     * Counts smallVideoList requests that carry both content_id=2 and is_next=1, that is, requests
     * for the page after the last video, id 2.
     */
    private int nextPages() {
        int count = 0;
        for (String request : server.requests) {
            count += request.contains("/smallVideoList?") && request.contains("content_id=2") && request.contains("is_next=1") ? 1 : 0;
        }
        return count;
    }
}
