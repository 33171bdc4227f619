package net.duohuo.magappx.circle.show;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import net.duohuo.core.ioc.Ioc;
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
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 7;
        preference.token = "token-7";
    }

    @After
    public void tearDown() {
        server.stop();
    }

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

    /** A circle's home lists the shows of that circle. */
    @Test
    public void aCircleHomeListsItsShows() throws Exception {
        server.answer("circleConfig", "{\"success\":true,\"list\":[{\"id\":\"1\",\"name\":\"最新\",\"style_type\":\"normal\"}],\"circle_basic_information\":{\"name\":\"Cars\"}}");
        server.answer("contentNewv3", "{\"success\":true,\"list\":[{\"id\":\"1\",\"type\":\"1\",\"content\":\"Sea trip\",\"user\":{\"name\":\"Ann\"},\"pics\":[]}]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShowListActivity.class).putExtra("circleId", "5");
        Robolectric.buildActivity(ShowListActivity.class, open).setup();
        LocalServer.await(() -> listRequests() >= 1);
        assertTrue(server.requests.toString(), listRequests() >= 1);
    }
}
