package net.duohuo.magappx.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChannelListTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A channel tab whose config request fails shows the failure and stays up. */
    @Test
    public void aChannelTabStaysUpWhenItsConfigFails() throws Exception {
        // success false marks the failure. The msg text is exactly what the toast is expected to
        // show.
        server.answer("channelConfigById", "{\"success\":false,\"msg\":\"网络不给力\"}");
        MagBaseActivity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().visible().get();
        Fragment tab = UrlScheme.urlToFragment("magapp://channelList?channel_id=1");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The toast appears only after the asynchronous reply, so the test waits for its text
        // before asserting.
        LocalServer.await(() -> "网络不给力".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("网络不给力", ShadowToast.getTextOfLatestToast());
        // isShown is true only when the view and all its ancestors are visible and attached. It
        // fails if the tab's view was removed or hidden after the error.
        assertTrue(tab.getView().isShown());
        assertFalse(activity.isFinishing());
    }
}
