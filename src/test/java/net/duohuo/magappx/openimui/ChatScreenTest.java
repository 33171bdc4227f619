package net.duohuo.magappx.openimui;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.lang.reflect.Field;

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

@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        Ioc.get(UserPreference.class).userId = 1;
        signIn("user1", "tok");
        MagappChatCore.getInstance().getConversationService().setAccout("user1");
    }

    @After
    public void tearDown() throws Exception {
        signIn("", "");
        server.stop();
    }

    /** The test's own sign-in of the chat account, as login() does before it opens the socket. */
    private static void signIn(String userId, String token) throws Exception {
        for (String[] pair : new String[][] {{"userId", userId}, {"token", token}}) {
            Field field = MagappChatAccount.class.getDeclaredField(pair[0]);
            field.setAccessible(true);
            field.set(MagappChatCore.getInstance(), pair[1]);
        }
    }

    /** A message typed and sent shows in the conversation's list, above the input bar. */
    @Test
    public void aSentMessageShowsInTheConversation() throws Exception {
        server.answer("sendMsg", "{\"success\":true,\"data\":{\"msg_id\":\"user9#1700000000999\"}}");
        ChatView activity = Robolectric.buildActivity(ChatView.class,
                new Intent().putExtra("id", "user9").putExtra("name", "Nine")).setup().get();
        final View list = activity.findViewById(R.id.chat_main_recyclerView);
        ((EditText) activity.findViewById(R.id.chat_input_frame)).setText("hello there");
        activity.findViewById(R.id.chat_bottom_send).performClick();
        LocalServer.await(() -> LocalServer.findText(list, "hello there") != null && server.request("sendMsg") != null);
        assertTrue(LocalServer.findText(list, "hello there").isShown());
        int[] listAt = new int[2], inputAt = new int[2];
        list.getLocationOnScreen(listAt);
        activity.findViewById(R.id.chat_input_frame).getLocationOnScreen(inputAt);
        assertTrue(list.getHeight() > 0 && inputAt[1] >= listAt[1] + list.getHeight());
    }
}
