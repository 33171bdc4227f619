/*
 * Hosts ForumListFragment for circle 12 and fid 3 in a bare MagBaseActivity and loads two threads
 * from a canned threadMultiple answer. It then checks that touching the second thread's applaud
 * count sends contentAddApplaud for tid 42 and raises the shown count from 2 to 3. setUp signs in
 * user 7 before the test, and tearDown stops the server.
 */
package net.duohuo.magappx.circle.forum;

import static org.junit.Assert.assertEquals;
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
public class ForumLikeTest {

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
    public void likingAThreadInItsListSendsTheLikeAndShowsIt() throws Exception {
        server.answer("threadMultiple", "{\"success\":true,\"style_type\":\"normal\",\"toplist\":[],\"list\":["
                + "{\"tid\":\"41\",\"title\":\"First\",\"style_type\":\"normal\",\"pics\":[]},"
                + "{\"tid\":\"42\",\"title\":\"Second\",\"style_type\":\"normal\",\"applaudCount\":2,\"pics\":[]}]}");
        server.answer("contentAddApplaud", "{\"success\":true}");
        MagBaseActivity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        ForumListFragment fragment = new ForumListFragment();
        Bundle args = new Bundle();
        args.putString("circleId", "12");
        args.putString("fid", "3");
        fragment.setArguments(args);
        // commitNow attaches the fragment synchronously, so getView below is already non-null.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final ListView list = (ListView) fragment.getView().findViewById(R.id.listview);
        LocalServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() >= list.getHeaderViewsCount() + 2);

        // Brings the second thread to the top so it becomes child 0, which the row lookup below
        // relies on.
        list.setSelectionFromTop(list.getHeaderViewsCount() + 1, 0);
        // The scroll settles on a later frame, so the test waits for the first visible position
        // instead of assuming it.
        LocalServer.await(() -> list.getFirstVisiblePosition() == list.getHeaderViewsCount() + 1);
        final View row = list.getChildAt(0);
        // The title uses the core module's R id, while the list and count ids come from the app's
        // R.
        assertEquals("Second", ((TextView) row.findViewById(net.duohuo.core.R.id.title)).getText().toString());
        TextView count = (TextView) row.findViewById(R.id.applauds_count);
        assertEquals("2", count.getText().toString());
        int[] at = new int[2];
        count.getLocationInWindow(at);
        int[] top = new int[2];
        list.getLocationInWindow(top);
        // Scrolls by the gap between the count's top and the list's top, bringing the count to the
        // list's upper edge so the touch lands on a shown view.
        list.scrollListBy(at[1] - top[1]);
        LocalServer.touch(count);
        // The count view is read afresh on each poll, since its text changes only after the reply
        // arrives.
        LocalServer.await(() -> "3".equals(((TextView) row.findViewById(R.id.applauds_count)).getText().toString()));

        // A failure message lists every recorded request, which shows what went out instead.
        assertTrue(String.valueOf(server.requests), server.request("contentAddApplaud").contains("content_id=42"));
        assertEquals("3", ((TextView) row.findViewById(R.id.applauds_count)).getText().toString());
    }
}
