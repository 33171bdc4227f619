package net.duohuo.magappx.membermakefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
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

@RunWith(RobolectricTestRunner.class)
public class MeetHomeChatTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // Signed-in id 7 differs from the profile's 11, so the page shows another member's profile
        // with its chat button.
        Ioc.get(UserPreference.class).userId = 7;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The chat button of a member's meeting profile, with no match shown, opens the chat under the id conversations use. */
    @Test
    public void chatOpensTheConversationOfTheMember() throws Exception {
        // The answer has no pairing data, so the pair box must stay hidden.
        server.answer("userInfo", "{\"success\":true,\"data\":{\"nickname\":\"Ann\",\"pic_list\":[],\"dynamic_pics\":[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendIndexActivity.class)
                .putExtra("userId", "11").putExtra("picUrl", "");
        FriendIndexActivity activity = Robolectric.buildActivity(FriendIndexActivity.class, intent).setup().get();
        // The chat button is touched only after the profile has loaded.
        LocalServer.await(() -> server.request("userInfo") != null);
        assertFalse(activity.findViewById(R.id.pair_box).isShown());
        LocalServer.touch(activity.findViewById(R.id.chat));
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatView.class.getName(), chat.getComponent().getClassName());
        // Conversation ids are "user" plus the member id: userId "11" gives "user11".
        assertEquals("user11", chat.getStringExtra("id"));
    }
}
