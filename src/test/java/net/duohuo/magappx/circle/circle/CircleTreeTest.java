/*
 * Checks two circle tab fragments hosted in a bare MagBaseActivity: the tree, whose right list
 * mixes category rows with circle rows, and the list style, which must fall back to its first
 * category when the server sends no tops. Each test answers requests by name and commits the
 * fragment with commitNow, so its view exists at once. It then waits for the asynchronous load
 * before reading any views.
 */
package net.duohuo.magappx.circle.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircleTreeTest {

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
    public void theCircleTreeOffersAddOnlyOnCircles() throws Exception {
        // Two categories holding three circles flatten into five rows in the right list: Travel,
        // Cars, Boats, Food, Tea.
        server.answer("circleTree", "{\"success\":true,\"list\":["
                + "{\"id\":\"1\",\"name\":\"Travel\",\"circle_list\":[{\"id\":\"4\",\"name\":\"Cars\"},{\"id\":\"6\",\"name\":\"Boats\"}]},"
                + "{\"id\":\"2\",\"name\":\"Food\",\"circle_list\":[{\"id\":\"8\",\"name\":\"Tea\"}]}]}");
        server.answer("circleAttention", "{\"success\":true}");
        MagBaseActivity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        CircleFragmentTree fragment = new CircleFragmentTree();
        fragment.setArguments(new Bundle());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final ListView right = (ListView) fragment.getView().findViewById(R.id.listright);
        LocalServer.await(() -> right.getAdapter().getCount() == 5);

        String offered = "";
        for (int i = 0; i < 5; i++) {
            // A null convertView makes the adapter build each row fresh, so rows that are off
            // screen get checked too.
            View row = right.getAdapter().getView(i, null, right);
            // A row counts only if its add view and every ancestor up to the row are visible. That
            // drops the category rows and leaves Cars;Boats;Tea;.
            if (shown(row.findViewById(R.id.add), row)) {
                offered += ((TextView) row.findViewById(R.id.name)).getText() + ";";
            }
        }
        assertEquals("Cars;Boats;Tea;", offered);

        // Row 2 is Boats; moving it to the top makes it a real child of the list.
        right.setSelectionFromTop(2, 0);
        LocalServer.await(() -> right.getLastVisiblePosition() >= 2);
        // The child index is the adapter position minus the first visible position.
        View add = right.getChildAt(2 - right.getFirstVisiblePosition()).findViewById(R.id.add);
        int[] at = new int[2];
        add.getLocationInWindow(at);
        int[] top = new int[2];
        right.getLocationInWindow(top);
        // Scrolls by the gap between the add button's top and the list's top, so the button sits
        // inside the list before it is touched.
        right.scrollListBy(at[1] - top[1]);
        LocalServer.touch(add);
        LocalServer.await(() -> server.request("circleAttention") != null);
        // circle_id=6 shows the touch followed Boats.
        assertTrue(server.request("circleAttention").contains("circle_id=6"));
    }

    /** The circle tab in its list style loads its first category's list when the server sends categories but no tops. */
    @Test
    public void theCircleListLoadsItsFirstCategoryWithoutTops() throws Exception {
        server.answer("circleRecommend", "{\"success\":true,\"cats_config\":[{\"cat_id\":\"3\",\"name\":\"Cars\"},{\"cat_id\":\"5\",\"name\":\"Boats\"}]}");
        server.answer("infoListByCatId", "{\"success\":true,\"list\":[{\"id\":\"1\",\"title\":\"News 1\"},{\"id\":\"2\",\"title\":\"News 2\"}]}");
        MagBaseActivity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        CircleFragmentList fragment = new CircleFragmentList();
        fragment.setArguments(new Bundle());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final View tab = fragment.getView();
        LocalServer.await(() -> LocalServer.findText(tab, "News 2") != null);
        assertNotNull(LocalServer.findText(tab, "News 1"));
        // cat_id=3 is the first of the two categories sent.
        assertTrue(server.request("infoListByCatId").contains("cat_id=3"));
    }

    /**
     * Walks from view up through its parents and stops once it steps past row, so row's own
     * visibility counts too; a hidden view anywhere on that path makes the result false.
     */
    private static boolean shown(View view, View row) {
        for (View v = view; v != row.getParent(); v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }
}
