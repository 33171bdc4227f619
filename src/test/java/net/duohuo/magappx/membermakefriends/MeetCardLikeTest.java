package net.duohuo.magappx.membermakefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import java.lang.reflect.Field;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Liking members' cards, on IndexRunIntoSbActivity and on the home's 交友 tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetCardLikeTest {

    /**
     * Two cards: Ann has no picture, Bo has pic_url; Bo, the second, lies on top.
     */
    private static final String CARDS = "{\"success\":true,\"is_perfect\":\"1\",\"list\":[{\"user_id\":11,\"nickname\":\"Ann\"},"
            + "{\"user_id\":12,\"nickname\":\"Bo\",\"pic_url\":\"http://app.example/bo.png\"}]}";

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 7;
        preference.token = "token-7";
    }

    @After
    public void tearDown() throws Exception {
        // The chat core is shared through getInstance, so the account set by a test is cleared
        // before the next one.
        chatSignIn("", "");
        server.stop();
    }

    /** A like of the top card is sent; when it is mutual, the match box shows the card's picture and sends its message. */
    @Test
    public void aMutualLikeOfTheTopCardShowsTheMatchAndSendsItsMessage() throws Exception {
        server.answer("cardList", CARDS);
        server.answer("likeUser", "{\"success\":true,\"is_match\":\"1\"}");
        server.answer("sendMsg", "{\"success\":true,\"data\":{\"msg_id\":\"user7#1700000000001\"}}");
        // The chat account is signed in before the screen opens, so the match message has a
        // sender.
        chatSignIn("user7", "token-7");
        MagappChatCore.getInstance().getConversationService().setAccout("user7");
        final IndexRunIntoSbActivity activity = Robolectric.buildActivity(IndexRunIntoSbActivity.class).setup().visible().get();
        final RecyclerView cards = (RecyclerView) activity.findViewById(R.id.recycler);
        // Both cards in the adapter means cardList has been read.
        LocalServer.await(() -> cards.getAdapter().getItemCount() == 2);
        assertFalse("no match box on open", activity.findViewById(R.id.pair_box).isShown());
        touchTopCard(activity, cards);
        // The like button under the stack (each card holds a like mark of the same id).
        LocalServer.touch(LocalServer.findText(activity.getWindow().getDecorView(), "喜欢"));
        LocalServer.await(() -> activity.findViewById(R.id.pair_box).isShown());
        String like = server.request("likeUser");
        // The like goes to Bo, user 12, with type=1.
        assertTrue(like, like.contains("target_user_id=12") && like.contains("type=1"));
        assertTrue("the match box shows", activity.findViewById(R.id.pair_box).isShown());
        // The match box shows the liked card's pic_url.
        assertEquals("http://app.example/bo.png", ((FrescoImageView) activity.findViewById(R.id.pair_pic)).getUrl());

        ((EditText) activity.findViewById(R.id.pair_edit_text)).setText("Hi Bo");
        LocalServer.touch(activity.findViewById(R.id.pair_send_msg));
        LocalServer.await(() -> server.request("sendMsg") != null);
        String message = server.request("sendMsg");
        // The message goes to "user12", the user prefix followed by Bo's id, and carries the typed
        // text.
        assertTrue(message, message.contains("\"to_user_id\":\"user12\"") && message.contains("Hi Bo"));
        // Sending closes the match box.
        assertFalse(activity.findViewById(R.id.pair_box).isShown());
    }

    /** On the home's 交友 tab the top card shows and opens its member, and a mutual like shows the match popup. */
    @Test
    public void onTheMeetTabTheCardOpensItsMemberAndAMutualLikeShowsTheMatch() throws Exception {
        server.answer("cardList", CARDS);
        server.answer("likeUser", "{\"success\":true,\"is_match\":\"1\"}");
        server.answer("unReadMsg", "{\"success\":true,\"msgs\":[]}");
        server.answer("groupMsgCount", "[]");
        final IndexTabActivity home = Robolectric.buildActivity(IndexTabActivity.class).setup().visible().get();
        LocalServer.touch(LocalServer.findText(home.findViewById(R.id.tab_group), "交友"));
        LocalServer.await(() -> home.getSupportFragmentManager().findFragmentByTag("tab7") != null);
        final View tab = home.getSupportFragmentManager().findFragmentByTag("tab7").getView();
        final RecyclerView cards = (RecyclerView) tab.findViewById(R.id.recycler);
        // Two laid-out children, not just two adapter items, so the top card has a place in the
        // window.
        LocalServer.await(() -> cards.getChildCount() == 2);
        touchTopCard(home, cards);

        LocalServer.touch(LocalServer.findText(tab, "喜欢"));
        // On the tab the match shows in a popup, not in pair_box.
        LocalServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow match = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(server.request("likeUser").contains("target_user_id=12"));
        assertTrue("the match popup shows", match.isShowing());
        assertEquals("http://app.example/bo.png", ((FrescoImageView) match.getContentView().findViewById(R.id.pair_pic)).getUrl());
    }

    /** The top card (Bo) lies above the buttons, its name in the list; a touch on its picture opens the member. */
    private static void touchTopCard(Activity activity, RecyclerView cards) {
        // Child 1 is drawn last and so lies on top: Bo.
        View card = cards.getChildAt(1);
        int[] name = new int[2];
        int[] buttons = new int[2];
        card.findViewById(R.id.name_age).getLocationInWindow(name);
        ((View) cards.getParent()).findViewById(R.id.gift).getLocationInWindow(buttons);
        // The name's bottom must not pass the buttons' top, e.g. a name at y 900 and 40 tall needs
        // the buttons at 940 or lower.
        assertTrue("the card's name lies above the buttons", name[1] + card.findViewById(R.id.name_age).getHeight() <= buttons[1]);
        // Drain earlier starts so the next one read is the picture's.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        LocalServer.touch(card.findViewById(R.id.pic));
        // The member is opened with userId as the string "12".
        assertEquals("12", shadowOf(activity).getNextStartedActivity().getStringExtra("userId"));
    }

    /** The test's own sign-in of the chat account, as login() does before it opens the socket. */
    private static void chatSignIn(String userId, String token) throws Exception {
        // userId and token are private fields declared on MagappChatAccount and set on the
        // MagappChatCore instance, so that instance must be a MagappChatAccount or Field.set
        // throws IllegalArgumentException.
        for (String[] pair : new String[][] {{"userId", userId}, {"token", token}}) {
            Field field = MagappChatAccount.class.getDeclaredField(pair[0]);
            field.setAccessible(true);
            field.set(MagappChatCore.getInstance(), pair[1]);
        }
    }
}
