/*
 * Drives two group screens against a LocalServer that answers each named endpoint with canned JSON
 * and records what each screen sends. The first test reads the intent the group-detail screen
 * starts for its admin screen. It then swaps the groupInfo answer and cycles the activity through
 * stop and restart, so the details are read a second time. The second test fills the edit form and
 * inspects the text of the editOrCreateChatGroup request. A new server is made before each test
 * and stopped after it.
 */
package net.duohuo.magappx.chat.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GroupManageTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // A server per test keeps canned answers and recorded requests from carrying over between
        // tests.
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The owner's group details, opened from the chat, offer 群管理; back from it they read the group again. */
    @Test
    public void theOwnersDetailsOpenTheGroupsAdminWithItsIdsAndApproval() throws Exception {
        // The extras expected below come straight from this payload: id 31 feeds both groupId and
        // longGroupId, and need_audit "1" is passed on unchanged.
        server.answer("groupInfo", "{\"success\":true,\"data\":{\"id\":\"31\",\"groupid\":\"31\",\"name\":\"Hikers\",\"need_audit\":\"1\",\"is_master\":true}}");
        ActivityController<net.duohuo.magappx.openimui.group.GroupDetailActivity> controller = Robolectric.buildActivity(
                net.duohuo.magappx.openimui.group.GroupDetailActivity.class, new Intent().putExtra("id", "31")).setup().visible();
        GroupDetailActivity detail = controller.get();
        final TextView name = (TextView) detail.findViewById(R.id.group_name);
        final View root = detail.getWindow().getDecorView();
        // The name reads Hikers only once the groupInfo answer is shown, so the touch after this
        // acts on loaded data rather than an empty screen.
        LocalServer.await(() -> "Hikers".equals(name.getText().toString()));
        LocalServer.touch(LocalServer.findText(root, "群管理"));
        Intent manage = shadowOf(detail).getNextStartedActivity();
        assertEquals(GroupManageAcitivity.class.getName(), manage.getComponent().getClassName());
        assertEquals("31", manage.getStringExtra("groupId"));
        assertEquals("31", manage.getStringExtra("longGroupId"));
        assertEquals("1", manage.getStringExtra("need_audit"));

        // Re-answering before the lifecycle cycle makes the reload visible: Walkers and need_audit
        // "0" can only come from a second groupInfo request.
        server.answer("groupInfo", "{\"success\":true,\"data\":{\"id\":\"31\",\"groupid\":\"31\",\"name\":\"Walkers\",\"need_audit\":\"0\",\"is_master\":true}}");
        // Stepping through pause, stop, restart, start and resume is how the test returns to the
        // detail screen, and the test expects the screen to read groupInfo again on the way.
        controller.pause().stop().restart().start().resume();
        LocalServer.await(() -> "Walkers".equals(name.getText().toString()));
        assertEquals("Walkers", name.getText().toString());
        LocalServer.touch(LocalServer.findText(root, "群管理"));
        // getNextStartedActivity hands out started intents in order, and the first was taken
        // above, so this is the intent from the second touch.
        assertEquals("0", shadowOf(detail).getNextStartedActivity().getStringExtra("need_audit"));
    }

    /** 修改群资料 of a group without a description: the description written is sent for approval. */
    @Test
    public void aGroupWithoutDescriptionTakesOne() throws Exception {
        // The getGroupAudit answer has no des field, which gives the group without a description
        // under test.
        server.answer("getGroupAudit", "{\"success\":true,\"data\":{\"id\":\"31\",\"name\":\"Hikers\",\"pic\":\"5\",\"pic_url\":\"http://app.example/files/5.jpg\"}}");
        server.answer("editOrCreateChatGroup", "{\"success\":true}");
        GroupInforUpdateActivity edit = Robolectric.buildActivity(GroupInforUpdateActivity.class,
                new Intent().putExtra("id", "31")).setup().visible().get();
        final EditText name = (EditText) edit.findViewById(R.id.group_name);
        LocalServer.await(() -> "Hikers".equals(name.getText().toString()));
        ((EditText) edit.findViewById(R.id.group_des)).setText("Weekend walks");
        LocalServer.touch(edit.findViewById(R.id.submit));
        // The submit reaches the server asynchronously, so the body is read only after the request
        // has been recorded.
        LocalServer.await(() -> server.request("editOrCreateChatGroup") != null);
        // The recorded request is matched as plain text, so the description must appear literally
        // as des=Weekend walks.
        assertTrue(server.request("editOrCreateChatGroup").contains("des=Weekend walks"));
    }
}
