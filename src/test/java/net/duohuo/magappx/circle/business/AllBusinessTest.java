/*
 * Opens a circle's merchants list with circleId 4, waits for the second merchant to show, then
 * checks the request and the first merchant's tag chips. Bakery has one tag with a colour and one
 * without; Florist has an empty tag list, and its row must still show.
 */
package net.duohuo.magappx.circle.business;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import net.duohuo.magappx.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllBusinessTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A circle's merchants are listed with their tag chips. */
    @Test
    public void merchantsShowWithTheirTags() throws Exception {
        server.answer("allBusiness", "{\"success\":true,\"list\":[{\"userId\":\"1\",\"name\":\"Bakery\",\"tags\":[{\"name\":\"Bread\",\"color\":\"#ff6600\"},{\"name\":\"Cake\"}]},"
                + "{\"userId\":\"2\",\"name\":\"Florist\",\"tags\":[]}]}");
        AllBusinessActivity activity = Robolectric.buildActivity(AllBusinessActivity.class,
                new Intent().putExtra("circleId", "4")).setup().get();
        final View root = activity.getWindow().getDecorView();
        LocalServer.await(() -> LocalServer.findText(root, "Florist") != null);
        // The circleId extra goes out as circle_id; recorded requests hold query and body alike,
        // so either place matches.
        assertTrue(server.request("allBusiness").contains("circle_id=4"));
        assertNotNull(LocalServer.findText(root, "Bakery"));
        assertNotNull(LocalServer.findText(root, "Bread"));
        assertNotNull(LocalServer.findText(root, "Cake"));
    }
}
