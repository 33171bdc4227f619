package net.duohuo.magappx.chat.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupMemberTest {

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
    public void theGroupsMembersLoadAndTheHeaderLeadsToItsBlackList() throws Exception {
        server.answer("groupInfo", "{\"success\":true,\"data\":{\"id\":\"31\",\"name\":\"Hikers\",\"members_number\":2}}");
        server.answer("pageChatGroupUserv2", "{\"success\":true,\"members_number\":2,\"list\":["
                + "{\"user_id\":4,\"name\":\"Ann\",\"is_master\":true},{\"user_id\":5,\"name\":\"Bo\"}]}");
        server.answer("listChatGroupBlocksUserv2", "{\"success\":true,\"members_number\":0,\"list\":[]}");
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent().putExtra("group_id", "31")).setup().get();
        final View name = detail.findViewById(R.id.group_name);
        LocalServer.await(() -> "Hikers".equals(((TextView) name).getText().toString()));
        LocalServer.touch(detail.findViewById(R.id.members));

        final GroupMemberActivity members = Robolectric.buildActivity(GroupMemberActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().visible().get();
        final View root = members.getWindow().getDecorView();
        LocalServer.await(() -> LocalServer.findText(root, "Bo") != null);
        assertTrue(server.request("pageChatGroupUserv2").contains("groupid=31"));
        assertNotNull(LocalServer.findText(root, "Ann (群主)"));

        members.findViewById(R.id.black_list_layout).performClick();
        Intent black = shadowOf(members).getNextStartedActivity();
        assertEquals(GroupBlackListActivity.class.getName(), black.getComponent().getClassName());
        Robolectric.buildActivity(GroupBlackListActivity.class, black).setup();
        LocalServer.await(() -> server.request("listChatGroupBlocksUserv2") != null);
        assertTrue(server.request("listChatGroupBlocksUserv2").contains("groupid=31"));
    }
}
