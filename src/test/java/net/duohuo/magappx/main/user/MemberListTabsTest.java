/*
 * Loads the member list, then touches its right tab and its left tab in turn. The request log is
 * cleared before each touch, so the log then holds only the request that touch sent. Each
 * request's type parameter is checked.
 */
package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The member list's tabs: touching 最新注册 lists the newest members, 在线会员 the online ones again. */
@RunWith(RobolectricTestRunner.class)
public class MemberListTabsTest {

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
    public void touchingATabsWordListsItsMembers() throws Exception {
        // One answer serves both tabs; only the type the request carries tells them apart.
        server.answer("newRegisterAndLastActive", "{\"success\":true,\"list\":[{\"user_id\":4,\"name\":\"Ann\"},{\"user_id\":5,\"name\":\"Bo\"}]}");
        MemberListActivity activity = Robolectric.buildActivity(MemberListActivity.class).setup().get();
        final View root = activity.getWindow().getDecorView();
        // The second name shows that the first load is drawn.
        LocalServer.await(() -> LocalServer.findText(root, "Bo") != null);
        // Clearing the log drops the first load's request, so the request found below comes from
        // the touch.
        server.requests.clear();
        LocalServer.touch(activity.findViewById(R.id.nearby_right));
        LocalServer.await(() -> server.request("newRegisterAndLastActive") != null);
        // The right tab asks with type=1.
        assertTrue(server.request("newRegisterAndLastActive").contains("type=1"));
        // The right tab's underline is shown once it is picked.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.list_line_right).getVisibility());
        server.requests.clear();
        LocalServer.touch(activity.findViewById(R.id.nearby_left));
        LocalServer.await(() -> server.request("newRegisterAndLastActive") != null);
        // Going back to the left tab asks with type=2.
        assertTrue(server.request("newRegisterAndLastActive").contains("type=2"));
    }
}
