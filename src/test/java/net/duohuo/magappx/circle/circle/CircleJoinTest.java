/*
 * Runs ShowAllCircleActivity for another user's id against a local server and checks three things:
 * the user's circles load, the joined-count text appears, and touching the add control on the one
 * circle not yet joined sends circleAttention and hides that control. setUp signs user 7 in
 * through the shared UserPreference and tearDown stops the server. Answers are registered before
 * the activity is built, so its first load finds them.
 */
package net.duohuo.magappx.circle.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircleJoinTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        UserPreference preference = Ioc.get(UserPreference.class);
        // Signed-in user 7 is kept apart from the viewed user 9, so the user_id=9 check below
        // shows the request took the intent extra.
        preference.userId = 7;
        preference.token = "token-7";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aUsersCirclesLoadAndTappingAddJoinsTheOneNotJoined() throws Exception {
        server.answer("userCircle", "{\"success\":true,\"circleNumber\":\"2\",\"list\":["
                + "{\"id\":4,\"name\":\"Cars\",\"isjoined\":true},{\"id\":6,\"name\":\"Boats\",\"isjoined\":false}]}");
        server.answer("circleAttention", "{\"success\":true}");
        ShowAllCircleActivity activity = Robolectric.buildActivity(ShowAllCircleActivity.class,
                new Intent().putExtra("user_id", "9")).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.listview);
        // Waits until the adapter holds both circles beyond any header rows; with one header the
        // count must reach 3.
        LocalServer.await(() -> list.getAdapter().getCount() == list.getHeaderViewsCount() + 2);
        assertTrue(server.request("userCircle").contains("user_id=9"));
        ArrayList<View> found = new ArrayList<View>();
        // The text is matched whole and must follow circleNumber "2" from the reply; exactly one
        // view may carry it.
        activity.getWindow().getDecorView().findViewsWithText(found, "共加入了2个圈子", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());

        ListAdapter adapter = list.getAdapter();
        // Boats is the second item, so its adapter position is the header count plus one.
        final int position = list.getHeaderViewsCount() + 1;
        list.setSelectionFromTop(position, 0);
        LocalServer.await(() -> list.getLastVisiblePosition() >= position);
        // getChildAt takes an index among visible children, so the adapter position is shifted by
        // the first visible position.
        View boats = list.getChildAt(position - list.getFirstVisiblePosition());
        assertEquals("Boats", ((TextView) boats.findViewById(R.id.name)).getText().toString());
        View add = boats.findViewById(R.id.add);
        assertEquals(View.VISIBLE, add.getVisibility());
        LocalServer.touch(add);
        LocalServer.await(() -> server.request("circleAttention") != null);
        assertTrue(server.request("circleAttention").contains("circle_id=6"));
        // Rebinding through the adapter with the Boats row as convert view shows whether joining
        // switched the add control to GONE.
        assertEquals(View.GONE, adapter.getView(list.getHeaderViewsCount() + 1, boats, list).findViewById(R.id.add).getVisibility());
    }
}
