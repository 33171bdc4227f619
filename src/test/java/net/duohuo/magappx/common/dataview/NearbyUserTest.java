/*
 * Checks that a nearby_user block, parsed from page JSON and put into a BeanAdapter on a plain
 * activity, asks for userNearbyList with the device's position and lists the users in the reply.
 * Each test makes a new LocalServer in setUp and stops it in tearDown, so replies staged with
 * answer and requests recorded by request do not carry over between tests.
 */
package net.duohuo.magappx.common.dataview;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.common.base.MagBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NearbyUserTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** With location allowed, the page block of nearby users asks for the users near the device's fix and shows them. */
    @Test
    public void theNearbyUsersBlockListsTheUsersNearTheDevice() throws Exception {
        server.answer("userNearbyList", "{\"success\":true,\"list\":[{\"user_id\":\"3\",\"name\":\"Ann\",\"head\":\"\"},{\"user_id\":\"4\",\"name\":\"Bo\",\"head\":\"\"}]}");
        // The fix 31.2, 121.5 is what the lat=31. and lng=121. checks below match. Only the
        // whole-number part and the dot are checked, so however the later digits are formatted,
        // the check still holds.
        LocalServer.locateAt(31.2, 121.5);

        MagBaseActivity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        ListView list = new ListView(activity);
        activity.setContentView(list);
        BeanAdapter adapter = new BeanAdapter(activity);
        adapter.addAll(TypeBean.parseList("[{\"_type\":\"nearby_user\",\"title\":\"Nearby\",\"title_show\":true,\"show\":true}]", null));
        list.setAdapter(adapter);
        // The rows come only after the asynchronous reply, so the test waits for the second user
        // before asserting. The first user's row is then checked separately.
        LocalServer.await(() -> LocalServer.findText(list, "Bo") != null);

        String request = server.request("userNearbyList");
        assertNotNull(request);
        assertTrue(request, request.contains("lat=31.") && request.contains("lng=121."));
        assertNotNull(LocalServer.findText(list, "Ann"));
    }
}
