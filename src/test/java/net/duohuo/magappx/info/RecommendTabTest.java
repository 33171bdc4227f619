/*
 * Starts the home tab activity as shipped and checks that it asks the server for the info list of
 * category 0. No fragment is added by the test, so the request comes from the home screen's own
 * setup.
 */
package net.duohuo.magappx.info;

import static org.junit.Assert.assertTrue;

import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.main.IndexTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecommendTabTest {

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
    public void theShippedRecommendTabRequestsItsCategory() throws Exception {
        // An empty list is enough here, because only the request is checked and not what is drawn.
        server.answer("infoListByCatId", "{\"success\":true,\"list\":[]}");
        Robolectric.buildActivity(IndexTabActivity.class).setup();
        LocalServer.await(() -> server.request("infoListByCatId") != null);
        String request = server.request("infoListByCatId");
        // The failure message is the whole request log. Matching "cat_id=0&" with the ampersand
        // requires the value to be exactly 0 followed by another parameter, so "cat_id=01&" would
        // not pass.
        assertTrue(String.valueOf(server.requests), request != null && request.contains("cat_id=0&"));
    }
}
