/*
 * Drives the show feed end to end under Robolectric. A LocalServer answers the feed request and
 * the show detail request, and a ShowFragment is hosted in a bare MagBaseActivity. The test then
 * scrolls one show's like count fully into view and taps it. It captures the intent that tap
 * starts and builds PraiseMemberActivity from it, then checks that the member screen asked for the
 * tapped show and lists its likers in the server's order.
 */
package net.duohuo.magappx.circle.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.circle.circle.PraiseMemberActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowPraiseMemberTest {

    /**
     * One fake server per test, built in setUp and stopped in tearDown, so each test registers its
     * own answers.
     */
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
    public void tappingAShowsLikesListsThePeopleWhoLikedIt() throws Exception {
        // The feed holds one show with id 31 and two likers, and the id is what the later request
        // check looks for.
        server.answer("contentNewv3", "{\"success\":true,\"list\":[{\"id\":\"31\",\"type\":\"1\",\"content\":\"Sea trip\","
                + "\"user\":{\"name\":\"Ann\"},\"pics\":[],\"applaudCount\":2,\"applauds\":[{\"user_id\":\"4\",\"name\":\"Cy\"},{\"user_id\":\"5\",\"name\":\"Di\"}]}]}");
        // The detail answer lists Cy then Di, the order the final assertions expect in the member
        // list.
        server.answer("showViewv2", "{\"success\":true,\"show\":{\"id\":\"31\",\"applauds\":["
                + "{\"user_id\":\"4\",\"name\":\"Cy\"},{\"user_id\":\"5\",\"name\":\"Di\"}]}}");
        MagBaseActivity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        ShowFragment fragment = new ShowFragment();
        fragment.setArguments(new Bundle());
        // commitNow attaches the fragment synchronously, so getView on the next line is already
        // available.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final ListView shows = (ListView) fragment.getView().findViewById(R.id.listview);
        // More adapter items than header plus footer rows means at least one data row has loaded;
        // the second wait then makes sure the show's own text is present.
        LocalServer.await(() -> shows.getAdapter().getCount() > shows.getHeaderViewsCount() + shows.getFooterViewsCount());
        LocalServer.await(() -> LocalServer.findText(shows, "Sea trip") != null);
        // findText can return a view nested inside the row, so climbing parents until the list's
        // direct child gives the whole row that holds the count view.
        View row = LocalServer.findText(shows, "Sea trip");
        while (row.getParent() != shows) {
            row = (View) row.getParent();
        }
        // the user scrolls down the row to its 赞 count and taps it
        View count = row.findViewById(R.id.applauds_count);
        Rect shown = new Rect();
        // Scrolls in 10-pixel steps, at most 100 of them (1000 pixels), until the count's visible
        // rectangle is as tall as the view, meaning it is fully on screen before the touch.
        for (int i = 0; i < 100 && !(count.getGlobalVisibleRect(shown) && shown.height() == count.getHeight()); i++) {
            shows.scrollListBy(10);
            LocalServer.await(() -> true);
        }
        LocalServer.touch(count);
        // Under Robolectric the tap only records the started intent, so it is fetched here and
        // used to build the member screen by hand.
        Intent intent = shadowOf(activity).getNextStartedActivity();

        PraiseMemberActivity members = Robolectric.buildActivity(PraiseMemberActivity.class, intent).setup().get();
        final ListView list = (ListView) members.findViewById(R.id.listview);
        // Waits for at least two liker rows after any header rows.
        LocalServer.await(() -> list.getAdapter().getCount() >= list.getHeaderViewsCount() + 2);
        // The member screen must request details for the tapped show, id 31.
        assertTrue(server.request("showViewv2").contains("content_id=31"));
        // Positions are offset by the header count, so header count plus 0 is Cy and plus 1 is Di.
        assertEquals("Cy", ((TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.user_name)).getText().toString());
        assertEquals("Di", ((TextView) list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list).findViewById(R.id.user_name)).getText().toString());
    }
}
