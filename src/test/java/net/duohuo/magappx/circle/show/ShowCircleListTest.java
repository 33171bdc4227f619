package net.duohuo.magappx.circle.show;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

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

    /** A circle's home lists the shows of that circle, and lists them again once a show is posted there. */
    @Test
    public void aCircleHomeListsItsShowsAndReloadsAfterAPost() throws Exception {
        server.answer("circleConfig", "{\"success\":true,\"list\":[{\"id\":\"1\",\"name\":\"最新\",\"style_type\":\"normal\"}],\"circle_basic_information\":{\"name\":\"Cars\"}}");
        server.answer("contentNewv3", "{\"success\":true,\"list\":[{\"id\":\"1\",\"type\":\"1\",\"content\":\"Sea trip\",\"user\":{\"name\":\"Ann\"},\"pics\":[]}]}");
        server.answer("contentAdd", "{\"success\":true}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShowListActivity.class).putExtra("circleId", "5");
        Robolectric.buildActivity(ShowListActivity.class, open).setup();
        LocalServer.await(() -> listRequests() >= 1);
        final int before = listRequests();
        assertTrue(server.requests.toString(), before >= 1);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPostActivity.class).putExtra("circle_id", "5").putExtra("circleTitle", "Cars");
        final ShowPostActivity post = Robolectric.buildActivity(ShowPostActivity.class, intent).setup().get();
        ((EditText) post.findViewById(net.duohuo.core.R.id.content)).setText("Hill walk");
        LocalServer.findText(post.getWindow().getDecorView(), "发布").performClick();
        LocalServer.await(() -> post.isFinishing() && listRequests() > before);
        assertTrue(server.requests.toString(), listRequests() > before);
    }
}
