/*
 * Checks that a tab built from a waterfall-list URL shows the article titles the local server
 * returns for its category. A bare base activity hosts the fragment, and the fragment's own view
 * tree is searched for the titles. The server is created before each test and stopped after it, so
 * no canned answer carries over between tests.
 */
package net.duohuo.magappx.info;

import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.view.View;

import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoWaterfallTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A page-config tab of the waterfall style shows its category's articles. */
    @Test
    public void theWaterfallTabShowsItsArticles() throws Exception {
        // Two articles with empty picture lists, so only their titles have to be drawn.
        server.answer("infoListByCatId", "{\"success\":true,\"list\":[{\"id\":\"1\",\"title\":\"Park flowers\",\"pics\":[]},"
                + "{\"id\":\"2\",\"title\":\"New metro line\",\"pics\":[]}]}");
        MagBaseActivity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().visible().get();
        // The fragment comes from the URL alone, with cat_id 1 read from its query.
        Fragment tab = UrlScheme.urlToFragment("magapp://infoWaterfallList?cat_id=1");
        // commitNow adds the fragment at once, so getView is already filled in on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        final View root = tab.getView();
        // The list loads over the network, so the test waits for the second title before checking
        // both of them.
        LocalServer.await(() -> LocalServer.findText(root, "New metro line") != null);
        assertNotNull(LocalServer.findText(root, "Park flowers"));
        assertNotNull(LocalServer.findText(root, "New metro line"));
    }
}
