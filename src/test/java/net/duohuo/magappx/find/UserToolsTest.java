/*
 * Opens the user's own tools screen and the full tools list through UrlScheme links, then checks
 * the grids that the LocalServer answers fill. Each test captures the intent started by the
 * sending activity and builds the target activity from it. setUp sets a user id and token on the
 * UserPreference from Ioc before each test.
 */
package net.duohuo.magappx.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserToolsTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 7;
        preference.token = "token-7";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void myToolsShowsTheUsersTools() throws Exception {
        // Two tools, so the grid should end up with two children.
        server.answer("userTools", "{\"success\":true,\"list\":[{\"title\":\"Weather\",\"link\":\"magapp://weather\"},{\"title\":\"Bus times\",\"link\":\"magapp://bus\"}]}");
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        UrlScheme.toUrl(from, UrlScheme.appcode + "://user_tools");
        final UserToolActivity tools = Robolectric.buildActivity(UserToolActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        final ViewGroup grid = (ViewGroup) tools.findViewById(R.id.grid);
        // Waits for both the child count and the grid's parent becoming visible, since both are
        // asserted below.
        LocalServer.await(() -> grid.getChildCount() == 2 && ((View) grid.getParent()).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, ((View) grid.getParent()).getVisibility());
        assertEquals(2, grid.getChildCount());
        assertTrue(LocalServer.findText(grid, "Weather") != null && LocalServer.findText(grid, "Bus times") != null);
    }

    /** 全部工具 lists the site's tools; a touch on a tool opens its link. */
    @Test
    public void allToolsOpenTheToolTouched() throws Exception {
        // The second tool's link is user_tools, which the touch below follows.
        server.answer("toolList", "{\"success\":true,\"list\":[{\"title\":\"Weather\",\"link\":\"magapp://weather\"},{\"title\":\"My tools\",\"link\":\"magapp://user_tools\"}]}");
        // userTools is answered as well, with an empty list.
        server.answer("userTools", "{\"success\":true,\"list\":[]}");
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        UrlScheme.toUrl(from, UrlScheme.appcode + "://toollist");
        final ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        final ViewGroup grid = (ViewGroup) tools.findViewById(R.id.grid);
        LocalServer.await(() -> grid.getChildCount() == 2);

        LocalServer.touch(LocalServer.findText(grid, "My tools"));
        // The touched tool's user_tools link must start UserToolActivity, and the intent is
        // recorded on the tools screen, not on the first activity.
        assertEquals(UserToolActivity.class.getName(), shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
    }
}
