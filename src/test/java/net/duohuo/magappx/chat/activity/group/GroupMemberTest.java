/*
 * Robolectric tests of the group-membership screens, driven by real taps through LocalServer.touch
 * and by a leftward swipe that opens row menus. The first test opens BottomGroupPanelDialog over a
 * bare visible activity and removes a member. The second follows the owner from
 * GroupDetailActivity to GroupMemberActivity, mutes a member, then opens GroupBlackListActivity
 * and unmutes them. Each activity is built from the intent the previous one started. Every server
 * call is checked by the group id and member id in its recorded request.
 */
package net.duohuo.magappx.chat.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.chat.view.dialog.BottomGroupPanelDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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

    /** A finger's swipe leftwards across the row, which opens its menu. */
    private static void swipeOpen(View row) {
        // The swipe starts 5 px inside the row's right edge and moves left in ten steps of
        // width/12, 10 ms apart. For a 1200 px row the steps run 1195, 1095 … 195, and the finger
        // lifts at 200.
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float y = at[1] + row.getHeight() / 2f;
        View window = row.getRootView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + row.getWidth() - 5, y, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE, at[0] + row.getWidth() - 5 - row.getWidth() * i / 12f, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, at[0] + row.getWidth() / 6f, y, 0));
        // Idling the main looper runs whatever the gesture posted, so the menu is open before the
        // caller touches it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the chat screen's member panel, 移出群聊 names the member and removes them from that group. */
    @Test
    public void theChatsMemberPanelRemovesTheMemberFromTheGroup() throws Exception {
        // The block-list path is answered with a successful empty list; an unanswered path would
        // get {"success":false}.
        server.answer("listChatGroupBlocksUserv2", "{\"success\":true,\"list\":[]}");
        server.answer("removeGroupsUser", "{\"success\":true}");
        // Bo is stored as user5's contact first, and the confirm dialog's text checked below
        // carries that name.
        MagappChatCore.getInstance().getContactManager().updateContact("user5", Contact.CONTACT_TYPE_PERSON, "Bo", "http://app.example/static/placeholder.png");
        // A plain Activity made visible gives the panel a shown window, and touch refuses views
        // that are not shown.
        Activity chat = Robolectric.buildActivity(Activity.class).setup().visible().get();
        BottomGroupPanelDialog panel = new BottomGroupPanelDialog(chat, "user5", "31", null, true);
        panel.show();
        shadowOf(Looper.getMainLooper()).idle();
        // findText returns the nearest clickable ancestor of the label, and touch taps that view
        // at its centre.
        LocalServer.touch(LocalServer.findText(panel.getWindow().getDecorView(), "移出群聊"));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(LocalServer.findText(confirm.getWindow().getDecorView(), "确认将用户\"Bo\"移出群聊么？"));
        LocalServer.touch(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        LocalServer.await(() -> server.request("removeGroupsUser") != null);
        // The removal carries the group as id=31 and the member as user_id=5, the numeric part of
        // the panel's "user5".
        assertTrue(server.request("removeGroupsUser"), server.request("removeGroupsUser").contains("id=31") && server.request("removeGroupsUser").contains("user_id=5"));
    }

    /** The owner's path: group details, members (the owner mutes one), then the black list (where the owner unmutes). */
    @Test
    public void theGroupsMembersLoadAndTheHeaderLeadsToItsBlackList() throws Exception {
        // In this answer is_master marks the viewer as the group's owner, and members_number
        // matches the two listed members.
        server.answer("groupInfo", "{\"success\":true,\"data\":{\"id\":\"31\",\"name\":\"Hikers\",\"members_number\":2,\"is_master\":true}}");
        server.answer("pageChatGroupUserv2", "{\"success\":true,\"members_number\":2,\"list\":["
                + "{\"user_id\":4,\"name\":\"Ann\",\"is_master\":true},{\"user_id\":5,\"name\":\"Bo\"}]}");
        server.answer("listChatGroupBlocksUserv2", "{\"success\":true,\"members_number\":1,\"list\":[{\"user_id\":5,\"name\":\"Bo\"}]}");
        server.answer("addBlocksUser", "{\"success\":true}");
        server.answer("deleteBlocksUser", "{\"success\":true}");
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent().putExtra("group_id", "31")).setup().get();
        final View name = detail.findViewById(R.id.group_name);
        // Waiting for the name shows that groupInfo has been applied before the members entry is
        // tapped.
        LocalServer.await(() -> "Hikers".equals(((TextView) name).getText().toString()));
        LocalServer.touch(detail.findViewById(R.id.members));

        // The member list is built from the intent the detail screen started, and it is made
        // visible so its rows can be touched.
        final GroupMemberActivity members = Robolectric.buildActivity(GroupMemberActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().visible().get();
        final View root = members.getWindow().getDecorView();
        LocalServer.await(() -> LocalServer.findText(root, "Bo") != null);
        assertTrue(server.request("pageChatGroupUserv2").contains("groupid=31"));
        // Ann, flagged is_master in the list, is shown with the (群主) suffix.
        assertNotNull(LocalServer.findText(root, "Ann (群主)"));
        // Bo's row is the parent of his name text, and that row is the view swipeOpen drags.
        View bo = (View) LocalServer.findText(root, "Bo").getParent();
        swipeOpen(bo);
        LocalServer.touch(bo.findViewById(R.id.panel_addBlack));
        // The latest dialog is the mute confirmation, and its positive button sends addBlocksUser.
        LocalServer.touch(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        LocalServer.await(() -> server.request("addBlocksUser") != null);
        assertTrue(server.request("addBlocksUser").contains("groupid=31") && server.request("addBlocksUser").contains("user_id=5"));

        // performClick needs no window position, unlike the views tapped through touch.
        members.findViewById(R.id.black_list_layout).performClick();
        Intent black = shadowOf(members).getNextStartedActivity();
        assertEquals(GroupBlackListActivity.class.getName(), black.getComponent().getClassName());
        final View blackRoot = Robolectric.buildActivity(GroupBlackListActivity.class, black).setup().get().getWindow().getDecorView();
        LocalServer.await(() -> LocalServer.findText(blackRoot, "Bo") != null);
        assertTrue(server.request("listChatGroupBlocksUserv2").contains("groupid=31"));
        // Bo is the only entry in the black-list answer, so the first swipe_menu_layout found is
        // his row.
        View blocked = blackRoot.findViewById(R.id.swipe_menu_layout);
        swipeOpen(blocked);
        LocalServer.touch(LocalServer.findText(blocked, "取消禁言"));
        LocalServer.touch(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        LocalServer.await(() -> server.request("deleteBlocksUser") != null);
        assertTrue(server.request("deleteBlocksUser").contains("groupid=31") && server.request("deleteBlocksUser").contains("user_id=5"));
    }
}
