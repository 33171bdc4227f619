/*
 * Checks VideoCourseDetailActivity for course content "5". An unbought video shows its price bar
 * and hides play. A purchase refused for lack of balance keeps the bar and offers 充值 without
 * reloading the page. A bought video that was never played stays still after the activity is
 * stopped for the comment editor and restarted. open() builds the page and waits until it has
 * loaded before each test goes on. Videos are handled by Robolectric's ShadowMediaPlayer with a
 * supplied media info.
 */
package net.duohuo.magappx.specialcolumn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class VideoCourseBuyTest {

    /**
     * has_buy -1 with price_str "3元" and buy_type "content" is the unbought state used by the
     * first two tests.
     */
    private static final String LOCKED = "{\"success\":true,\"column\":{\"link\":\"l\"},\"contentList\":[],"
            + "\"data\":{\"id\":\"5\",\"has_buy\":-1,\"price_str\":\"3元\",\"buy_type\":\"content\"}}";

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The buy button of the bar (a header row holds another view of the same id). */
    private static TextView buy(VideoCourseDetailActivity activity) {
        return activity.buyV;
    }

    /**
     * Builds the page for content "5", waits until the buy text is filled, then checks that the
     * contentView request asked for id=5.
     */
    private VideoCourseDetailActivity open() throws Exception {
        final VideoCourseDetailActivity activity = Robolectric.buildActivity(VideoCourseDetailActivity.class,
                new Intent().putExtra("contentId", "5")).setup().get();
        LocalServer.await(() -> buy(activity).getText().length() > 0);
        // The full request list is the failure message, so a missing id shows what was sent
        // instead.
        assertTrue(server.requests.toString(), server.request("contentView").contains("id=5"));
        return activity;
    }

    /**
     * An unbought video shows the buy bar with its price in place of the play icon.
     */
    @Test
    public void anUnboughtVideoShowsThePriceInsteadOfPlay() throws Exception {
        server.answer("contentView", LOCKED);
        VideoCourseDetailActivity activity = open();
        assertEquals(View.VISIBLE, activity.buylayoutV.getVisibility());
        assertEquals("3元", buy(activity).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.play_icon).getVisibility());
    }

    /**
     * A refused purchase leaves the video locked and opens a dialog offering recharge.
     */
    @Test
    public void aRefusedPurchaseForLackOfBalanceStaysUnpaidAndOffersRecharge() throws Exception {
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 7;
        preference.token = "token-7";
        // answer returns the server, so both canned replies are set in one chain; buyContent fails
        // with code "200001".
        server.answer("contentView", LOCKED).answer("buyContent", "{\"success\":false,\"code\":\"200001\"}");
        VideoCourseDetailActivity activity = open();
        LocalServer.touch(buy(activity));
        // Waits for a dialog whose window contains the 充值 text, not just any dialog.
        LocalServer.await(() -> ShadowDialog.getLatestDialog() != null
                && LocalServer.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "充值") != null);
        assertTrue(server.request("buyContent").contains("id=5"));
        assertNotNull(ShadowDialog.getLatestDialog());
        // Exactly one contentView request means the refused purchase did not reload the course.
        assertEquals(1, server.requests.stream().filter(r -> r.contains("/contentView?")).count());
        assertEquals(View.VISIBLE, activity.buylayoutV.getVisibility());
    }

    /** A bought video left unplayed for the comment editor is still not playing when the user comes back. */
    @Test
    public void anUnplayedVideoStaysStillAfterTheCommentEditor() throws Exception {
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 7;
        preference.token = "token-7";
        // Every source reports a 60000 ms duration and prepares after 0 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // has_buy 1 with a video and cover makes the course playable, but nothing here touches
        // play.
        server.answer("contentView", "{\"success\":true,\"column\":{\"link\":\"l\"},\"contentList\":[],"
                + "\"data\":{\"id\":\"5\",\"has_buy\":1,\"video\":\"http://app.example/v5.mp4\",\"pic_cover\":\"http://app.example/p5.png\"}}");
        ActivityController<VideoCourseDetailActivity> controller = Robolectric.buildActivity(VideoCourseDetailActivity.class,
                new Intent().putExtra("contentId", "5")).setup();
        final VideoCourseDetailActivity activity = controller.get();
        // A positive duration shows the player has been prepared with the video.
        LocalServer.await(() -> activity.videoView.getDuration() > 0);

        LocalServer.touch(activity.findViewById(R.id.comment));
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        // Pausing and stopping, then restarting, starting and resuming, walks the activity through
        // leaving for the editor and coming back.
        controller.pause().stop();
        controller.restart().start().resume();
        // Idling runs any work posted on return before the play state is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.videoView.isPlaying());
    }
}
