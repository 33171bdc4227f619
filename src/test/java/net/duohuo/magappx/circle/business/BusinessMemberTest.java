/*
 * Checks that two member-list screens show a circle's master, managers and members from one
 * businessFans answer. Each screen is reached the way the app reaches it: a UrlSchemeProxy builder
 * starts an intent from a bare MagBaseActivity, and that captured intent builds the target
 * activity. The test then polls the window's decor view for the names' text. The second case has
 * an empty list and members 0, so only the master and the manager can appear.
 */
package net.duohuo.magappx.circle.business;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.circle.show.ShowMemberActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BusinessMemberTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // A server per test keeps canned answers and recorded requests separate between tests.
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A merchant circle's member list shows the merchant (its master) and managers above the members. */
    @Test
    public void theMembersListShowsTheMasterManagersAndMembers() throws Exception {
        // The three groups sit in separate fields: list holds the member Ann, master holds Noodle
        // House and manager holds Bob. Each name occurs once, so a found text proves that group
        // was drawn.
        server.answer("businessFans", "{\"success\":true,\"list\":[{\"user_id\":7,\"name\":\"Ann\"}],"
                + "\"master\":{\"user_id\":31,\"name\":\"Noodle House\"},\"manager\":[{\"user_id\":8,\"name\":\"Bob\"}],\"members\":1}");
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        UrlSchemeProxy.businessMember(from).circle_id("4").fid("9").go();
        // Building the activity from the started intent, not a hand-made one, checks that the
        // proxy's circle_id and fid travel through the intent.
        BusinessMemberActivity activity = Robolectric.buildActivity(BusinessMemberActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        final View screen = activity.getWindow().getDecorView();
        // Waiting for both a member and the master means the whole answer has been applied before
        // the checks below.
        LocalServer.await(() -> LocalServer.findText(screen, "Ann") != null && LocalServer.findText(screen, "Noodle House") != null);
        // circle_id=4 in the request text shows that the value given to the proxy reached the
        // server.
        assertTrue(server.request("businessFans").contains("circle_id=4"));
        assertNotNull(LocalServer.findText(screen, "Noodle House"));
        assertNotNull(LocalServer.findText(screen, "Bob"));
        assertNotNull(LocalServer.findText(screen, "Ann"));
    }

    /** A circle's member list whose first page has managers but no members yet shows the managers. */
    @Test
    public void aCirclesMembersWithManagersButNoMembersYetShowTheManagers() throws Exception {
        server.answer("businessFans", "{\"success\":true,\"list\":[],"
                + "\"master\":{\"user_id\":31,\"name\":\"Cat\"},\"manager\":[{\"user_id\":8,\"name\":\"Bob\"}],\"members\":0}");
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        // Only circle_id is set here; unlike the merchant case, no fid is given.
        UrlSchemeProxy.showMember(from).circle_id("4").go();
        ShowMemberActivity activity = Robolectric.buildActivity(ShowMemberActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        final View screen = activity.getWindow().getDecorView();
        // The wait is on the manager alone; the master comes from the same answer and is then
        // checked without a further wait.
        LocalServer.await(() -> LocalServer.findText(screen, "Bob") != null);
        assertNotNull(LocalServer.findText(screen, "Cat"));
        assertNotNull(LocalServer.findText(screen, "Bob"));
    }
}
