/*
 * Follows a group from the group chat list to its home page, its join button and the apply screen,
 * then sends an application to a group that needs audit. Three answers are registered up front:
 * the room list, the group's info with need_audit 1, and success for the apply call. Each next
 * screen is built by hand from the intent the previous one started.
 */
package net.duohuo.magappx.chat.activity.group;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.chat.activity.SendApplyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoomApplyTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A group of the group chat list opens its card, whose apply screen shows the limits and waits for the audit. */
    @Test
    public void applyingFromTheGroupChatListShowsTheLimitsAndWaitsForTheAudit() throws Exception {
        server.answer("chatRoomList", "{\"success\":true,\"list\":[{\"id\":\"31\",\"groupid\":\"31\",\"groupname\":\"Hikers\",\"desc\":\"walks\",\"is_joined\":false},"
                + "{\"id\":\"32\",\"groupid\":\"32\",\"groupname\":\"Cooks\",\"desc\":\"food\",\"is_joined\":false}]}");
        server.answer("groupInfo", "{\"success\":true,\"data\":{\"id\":\"31\",\"name\":\"Hikers\",\"need_audit\":\"1\","
                + "\"user_can_join_max\":\"5\",\"join_group_count\":\"2\"}}");
        server.answer("applyChatGroup", "{\"success\":true}");
        ChatRoomListActivity rooms = Robolectric.buildActivity(ChatRoomListActivity.class).setup().get();
        final View list = rooms.findViewById(R.id.listview);
        LocalServer.await(() -> LocalServer.findText(list, "Hikers") != null);
        // findText may give the clickable row rather than the text view; findViewById on it finds
        // the name view, itself included, so the tap lands at the centre of the name.
        LocalServer.touch(LocalServer.findText(list, "Hikers").findViewById(R.id.name));

        GroupChatHomePageActivity card = Robolectric.buildActivity(GroupChatHomePageActivity.class,
                shadowOf(rooms).getNextStartedActivity()).setup().get();
        LocalServer.await(() -> card.info != null);
        LocalServer.touch(card.findViewById(R.id.join));
        GroupAddApplyActivity apply = Robolectric.buildActivity(GroupAddApplyActivity.class,
                shadowOf(card).getNextStartedActivity()).setup().get();
        assertEquals("您一共可以加入5个群组，当前已申请加入2个", ((TextView) apply.findViewById(R.id.tips)).getText().toString());
        ((TextView) apply.findViewById(net.duohuo.core.R.id.content)).setText("let me in");
        apply.findViewById(R.id.send_apply).performClick();
        // peek leaves the intent in place for getNextStartedActivity below; here a group answered
        // with need_audit 1 leads to SendApplyActivity.
        LocalServer.await(() -> shadowOf(apply).peekNextStartedActivity() != null);
        assertEquals(SendApplyActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
    }
}
