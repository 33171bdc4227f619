/*
 * Robolectric tests for the member meeting profile FriendIndexActivity, its chat button and the
 * match box that appears after a mutual like. They run against LocalServer's canned replies. setUp
 * makes a server and sets user 7 in the UserPreference from Ioc. tearDown clears the chat sign-in
 * and stops the server. Two helpers stand in for the system: chatSignIn writes the chat account's
 * userId and token into the chat core by reflection, and swipe sends a finger gesture through the
 * window and then draws frames so the pager can settle. The tests check the chat intent, the
 * sendMsg body, the name text and the pager's pages.
 */
package net.duohuo.magappx.membermakefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.openimui.chat.ChatView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MeetHomeChatTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        Ioc.get(UserPreference.class).userId = 7;
    }

    @After
    public void tearDown() throws Exception {
        // The chat core is one shared instance, so the sign-in a test gives it is blanked here to
        // keep it out of the tests that follow.
        chatSignIn("", "");
        server.stop();
    }

    /** The chat button of a member's meeting profile, with no match shown, opens the chat under the id conversations use. */
    @Test
    public void chatOpensTheConversationOfTheMember() throws Exception {
        // Empty pic_list and dynamic_pics give a profile with no photos, and with no likeUser
        // reply set, no match can show.
        server.answer("userInfo", "{\"success\":true,\"data\":{\"nickname\":\"Ann\",\"pic_list\":[],\"dynamic_pics\":[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendIndexActivity.class)
                .putExtra("userId", "11").putExtra("picUrl", "");
        FriendIndexActivity activity = Robolectric.buildActivity(FriendIndexActivity.class, intent).setup().get();
        LocalServer.await(() -> server.request("userInfo") != null);
        // The pair box must stay hidden while no like has been made.
        assertFalse(activity.findViewById(R.id.pair_box).isShown());
        LocalServer.touch(activity.findViewById(R.id.chat));
        Intent chat = shadowOf(activity).getNextStartedActivity();
        // The chat must open ChatView keyed by "user" plus the member id, so userId 11 gives
        // user11, the form conversations use.
        assertEquals(ChatView.class.getName(), chat.getComponent().getClassName());
        assertEquals("user11", chat.getStringExtra("id"));
    }

    /** After a mutual like, the message typed in the match box is sent to the member, and their chat opens. */
    @Test
    public void theMatchBoxSendsItsMessageToTheMember() throws Exception {
        server.answer("userInfo", "{\"success\":true,\"data\":{\"nickname\":\"Ann\",\"pic_list\":[],\"dynamic_pics\":[]}}");
        // is_match "1" marks the like as mutual, which is what brings up the pair box.
        server.answer("likeUser", "{\"success\":true,\"is_match\":\"1\"}");
        server.answer("sendMsg", "{\"success\":true,\"data\":{\"msg_id\":\"user11#1700000000001\"}}");
        // The chat account signs in as user7 before anything is sent, and the conversation service
        // is set to the same account.
        chatSignIn("user7", "token-7");
        MagappChatCore.getInstance().getConversationService().setAccout("user7");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendIndexActivity.class)
                .putExtra("userId", "11").putExtra("picUrl", "");
        final FriendIndexActivity activity = Robolectric.buildActivity(FriendIndexActivity.class, intent).setup().visible().get();
        LocalServer.await(() -> server.request("userInfo") != null);
        LocalServer.touch(activity.findViewById(R.id.like));
        // The pair box shows only once the like reply has come back, so the test waits for it
        // before typing.
        LocalServer.await(() -> activity.findViewById(R.id.pair_box).isShown());
        ((EditText) activity.findViewById(R.id.pair_edit_text)).setText("Hi Ann");
        LocalServer.touch(activity.findViewById(R.id.pair_send_msg));
        LocalServer.await(() -> server.request("sendMsg") != null);
        String message = server.request("sendMsg");
        // The sendMsg body is JSON, so the check looks for the quoted to_user_id pair as well as
        // the typed text.
        assertTrue(message, message.contains("\"to_user_id\":\"user11\"") && message.contains("Hi Ann"));
        // After sending, the next started activity must be the chat with user11.
        assertEquals("user11", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
    }

    /** A member who uploaded no photos (no "pic_list"): the profile opens and shows the name. */
    @Test
    public void aProfileWithoutPhotosOpens() throws Exception {
        // Here the pic_list key is absent, not an empty array as in the first test, and
        // birthday_age 25 is joined to the nickname.
        server.answer("userInfo", "{\"success\":true,\"data\":{\"nickname\":\"Ann\",\"birthday_age\":\"25\",\"dynamic_pics\":[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendIndexActivity.class)
                .putExtra("userId", "11").putExtra("picUrl", "");
        FriendIndexActivity activity = Robolectric.buildActivity(FriendIndexActivity.class, intent).setup().visible().get();
        LocalServer.await(() -> server.request("userInfo") != null);
        // Name and age are joined by a full-width comma, which gives "Ann，25".
        assertEquals("Ann，25", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        // With no photos the pager's adapter has zero pages, and the profile still opens.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
    }

    /** Swiping through four photos and back leaves at most the shown page and its neighbours in the pager. */
    @Test
    public void swipedPhotosDoNotPileUp() throws Exception {
        // is_can_see_user_all_pics "1" with four pics gives pager pages 0 to 3.
        server.answer("userInfo", "{\"success\":true,\"data\":{\"nickname\":\"Ann\",\"is_can_see_user_all_pics\":\"1\",\"dynamic_pics\":[],"
                + "\"pic_list\":[{\"pic\":\"a.png\"},{\"pic\":\"b.png\"},{\"pic\":\"c.png\"},{\"pic\":\"d.png\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendIndexActivity.class)
                .putExtra("userId", "11").putExtra("picUrl", "");
        FriendIndexActivity activity = Robolectric.buildActivity(FriendIndexActivity.class, intent).setup().visible().get();
        LocalServer.await(() -> server.request("userInfo") != null);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // Three right-to-left swipes move from page 0 to page 3, and three left-to-right swipes
        // bring it back to 0.
        for (int i = 0; i < 3; i++) {
            swipe(pager, 0.8f, 0.2f);
        }
        assertEquals(3, pager.getCurrentItem());
        for (int i = 0; i < 3; i++) {
            swipe(pager, 0.2f, 0.8f);
        }
        assertEquals(0, pager.getCurrentItem());
        // Back on page 0, only the shown page and its one neighbour may remain, so at most two
        // children are allowed.
        assertTrue("pages in the pager: " + pager.getChildCount(), pager.getChildCount() <= 2);
    }

    /** The test's own sign-in of the chat account, as login() does before it opens the socket. */
    private static void chatSignIn(String userId, String token) throws Exception {
        // Each pair is a field name and its value; with empty strings the same helper signs the
        // account out in tearDown.
        for (String[] pair : new String[][] {{"userId", userId}, {"token", token}}) {
            // The fields are looked up on MagappChatAccount but written on the MagappChatCore
            // instance, which Field.set accepts only if that instance is a MagappChatAccount;
            // setAccessible lets the write through even when a field is private.
            Field field = MagappChatAccount.class.getDeclaredField(pair[0]);
            field.setAccessible(true);
            field.set(MagappChatCore.getInstance(), pair[1]);
        }
    }

    /** A finger's horizontal swipe across the pager, from and to the given fractions of its width. */
    private static void swipe(ViewPager pager, float from, float to) {
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        // The gesture runs along the pager's vertical middle, in window coordinates.
        float y = at[1] + pager.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        View window = pager.getRootView();
        // The events go to the root view, so they pass down through the pager's parents as a real
        // touch would.
        window.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, at[0] + pager.getWidth() * from, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten equal steps from start to end: from 0.8 to 0.2 on a 1000-pixel-wide pager at x
            // 0, step 5 lands at (0.8 + (0.2 - 0.8) * 5 / 10) * 1000 = 500.
            float x = at[0] + pager.getWidth() * (from + (to - from) * step / 10);
            // The moves are 10 ms apart and the up comes at 110 ms, so the gesture has a time span
            // the pager can read as a swipe.
            window.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, at[0] + pager.getWidth() * to, y, 0));
        // The pager settles on the page as frames are drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        // Sixty frames of 16 ms each advance the clock by 960 ms, and each frame is drawn, so the
        // pager's scroll runs on until it settles on a page.
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            window.draw(canvas);
        }
    }
}
