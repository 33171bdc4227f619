package net.duohuo.magappx.circle.circle;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircleSortTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A circle category (as CircleClassifyView opens it) lists its circles as circle rows. */
    @Test
    public void aCategoryListsItsCircles() throws Exception {
        server.answer("circleHotList", "{\"success\":true,\"list\":[{\"id\":4,\"name\":\"Cars\",\"simple_des\":\"wheels\"},{\"id\":6,\"name\":\"Boats\"}]}");
        CircleSortActivity activity = Robolectric.buildActivity(CircleSortActivity.class,
                new Intent().putExtra("type", "hot").putExtra("title", "Hot")).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.listview);
        LocalServer.await(() -> LocalServer.findText(list, "Boats") != null);
        assertNotNull(LocalServer.findText(list, "Cars"));
        assertNotNull(LocalServer.findText(list, "wheels"));
        assertTrue(list.getHeight() > 0);
    }
}
