package net.duohuo.magappx.circle.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BusinessCircleTest {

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
    public void aMerchantsBusinessCirclesAreListedAndCounted() throws Exception {
        server.answer("businessCircle", "{\"success\":true,\"list\":["
                + "{\"id\":1,\"name\":\"Old Town\",\"simple_des\":\"shops\"},{\"id\":2,\"name\":\"Harbour\"}]}");
        BusinessCircleActivity activity = Robolectric.buildActivity(BusinessCircleActivity.class,
                new Intent().putExtra("userId", "31")).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.listview);
        LocalServer.await(() -> list.getAdapter().getCount() == list.getHeaderViewsCount() + 2);
        assertTrue(server.request("businessCircle").contains("user_id=31"));
        assertEquals("共2个商家圈中包含该商家", ((TextView) activity.findViewById(net.duohuo.core.R.id.text)).getText().toString());
        TextView name = (TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.name);
        assertEquals("Old Town", name.getText().toString());
    }
}
