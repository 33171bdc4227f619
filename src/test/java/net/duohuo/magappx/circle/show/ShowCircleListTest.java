/*
 * Robolectric tests for a circle's list of shows, opened for circleId 5. setUp signs in user 7
 * through the shared UserPreference. Each test answers circleConfig and contentNewv3, builds
 * ShowListActivity and polls for row text before acting. listRequests checks that every list load
 * asked for circle 5. assertShown fails a row that exists but is hidden or has no size, so it
 * catches rows that are built but collapsed.
 */
package net.duohuo.magappx.circle.show;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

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
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShowCircleListTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // UserPreference comes from Ioc, so its user id and token are set before any screen is
        // built; the requests made afterwards see them.
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 7;
        preference.token = "token-7";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Counts the recorded requests whose text contains "/contentNewv3?". It fails at once if any
     * of them lacks circle_id=5; for example, two list loads for circle 5 give 2.
     */
    private int listRequests() {
        int n = 0;
        for (String request : server.requests) {
            if (request.contains("/contentNewv3?")) {
                assertTrue(request, request.contains("circle_id=5"));
                n++;
            }
        }
        return n;
    }

    /** A circle's home lists the shows of that circle: their rows show, one after the other. */
    @Test
    public void aCircleHomeListsItsShows() throws Exception {
        server.answer("circleConfig", "{\"success\":true,\"list\":[{\"id\":\"1\",\"name\":\"最新\",\"style_type\":\"normal\"}],\"circle_basic_information\":{\"name\":\"Cars\"}}");
        server.answer("contentNewv3", "{\"success\":true,\"list\":[{\"id\":\"1\",\"type\":\"1\",\"content\":\"Sea trip\",\"user\":{\"name\":\"Ann\"},\"pics\":[]},"
                + "{\"id\":\"2\",\"type\":\"1\",\"content\":\"Hill walk\",\"user\":{\"name\":\"Bob\"},\"pics\":[]}]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShowListActivity.class).putExtra("circleId", "5");
        final View screen = Robolectric.buildActivity(ShowListActivity.class, open).setup().get().getWindow().getDecorView();
        LocalServer.await(() -> LocalServer.findText(screen, "Sea trip") != null);
        // At least one is enough, since the list may load more than once.
        assertTrue(server.requests.toString(), listRequests() >= 1);
        assertShown("Sea trip", LocalServer.findText(screen, "Sea trip"));
        ListView list = listOf(LocalServer.findText(screen, "Sea trip"));
        // getPositionForView gives the adapter position of the Sea trip row, headers included.
        // Selecting the next position scrolls Hill walk into place, because ListView only builds
        // rows that are on screen.
        list.setSelection(list.getPositionForView(LocalServer.findText(screen, "Sea trip")) + 1);
        LocalServer.await(() -> LocalServer.findText(screen, "Hill walk") != null);
        assertShown("Hill walk", LocalServer.findText(screen, "Hill walk"));
    }

    /** In a circle's list a row is liked from its 赞, and a long show's row shows its text. */
    @Test
    public void aRowIsLikedFromItsZanAndALongShowShowsItsText() throws Exception {
        server.answer("circleConfig", "{\"success\":true,\"list\":[{\"id\":\"1\",\"name\":\"最新\"}],\"circle_basic_information\":{\"name\":\"Cars\"}}");
        server.answer("contentNewv3", "{\"success\":true,\"list\":[{\"id\":\"1\",\"type\":\"1\",\"content\":\"Sea trip\",\"user\":{\"name\":\"Ann\"},\"pics\":[]},"
                + "{\"id\":\"2\",\"type\":\"2\",\"content\":\"A long day\",\"user\":{\"name\":\"Bob\"},\"pics\":[]}]}");
        server.answer("contentAddApplaud", "{\"success\":true}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShowListActivity.class).putExtra("circleId", "5");
        final View screen = Robolectric.buildActivity(ShowListActivity.class, open).setup().get().getWindow().getDecorView();
        LocalServer.await(() -> LocalServer.findText(screen, "A long day") != null);
        final ListView list = listOf(LocalServer.findText(screen, "Sea trip"));
        // The first data row sits right after the headers, so selecting getHeaderViewsCount puts
        // the Sea trip show at the top.
        list.setSelection(list.getHeaderViewsCount());
        // setSelection takes effect on the next layout, so the test waits until the first visible
        // position really is that row.
        LocalServer.await(() -> list.getFirstVisiblePosition() == list.getHeaderViewsCount());
        // getChildAt(0) is now the Sea trip row, whose id is 1, so the applaud request must name
        // content_id=1.
        LocalServer.touch(list.getChildAt(0).findViewById(R.id.zan));
        LocalServer.await(() -> server.request("contentAddApplaud") != null);
        assertTrue(String.valueOf(server.requests), String.valueOf(server.request("contentAddApplaud")).contains("content_id=1"));
        // One position further on is the type 2 show "A long day".
        list.setSelection(list.getHeaderViewsCount() + 1);
        LocalServer.await(() -> list.getFirstVisiblePosition() == list.getHeaderViewsCount() + 1);
        assertShown("A long day", LocalServer.findText(screen, "A long day"));
    }

    /** Liking a row that nobody had liked yet shows the like under it: 1赞 beside the liker's head. */
    @Test
    public void aFirstLikeShowsUnderTheRow() throws Exception {
        server.answer("circleConfig", "{\"success\":true,\"list\":[{\"id\":\"1\",\"name\":\"最新\"}],\"circle_basic_information\":{\"name\":\"Cars\"}}");
        server.answer("contentNewv3", "{\"success\":true,\"list\":[{\"id\":\"1\",\"type\":\"1\",\"content\":\"Sea trip\",\"user\":{\"name\":\"Ann\"},\"pics\":[]}]}");
        server.answer("contentAddApplaud", "{\"success\":true}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShowListActivity.class).putExtra("circleId", "5");
        final View screen = Robolectric.buildActivity(ShowListActivity.class, open).setup().get().getWindow().getDecorView();
        LocalServer.await(() -> LocalServer.findText(screen, "Sea trip") != null);
        View row = LocalServer.findText(screen, "Sea trip");
        // Climbs from the text to the view directly under the ListView, which is the row. This way
        // findViewById searches that row only.
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        LocalServer.touch(row.findViewById(R.id.zan));
        // "1赞" appears only after the contentAddApplaud answer comes back with success true.
        LocalServer.await(() -> LocalServer.findText(screen, "1赞") != null);
        assertShown("1赞", LocalServer.findText(screen, "1赞"));
    }

    /**
     * Walks up the parents until a ListView is reached. The view must sit inside one, or the walk
     * runs past the window's root.
     */
    private static ListView listOf(View view) {
        while (!(view instanceof ListView)) {
            view = (View) view.getParent();
        }
        return (ListView) view;
    }

    /**
     * A null view means the text never rendered. isShown also requires every ancestor to be
     * visible, and the size check rejects a zero-width or zero-height row.
     */
    private static void assertShown(String row, View text) {
        assertNotNull("no row shows " + row, text);
        assertTrue(text + " " + text.getWidth() + "x" + text.getHeight(), text.isShown() && text.getWidth() > 0 && text.getHeight() > 0);
    }
}
