package net.duohuo.magappx.circle.show;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.common.base.MagBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowListTest {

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
    public void theShowTabShowsItsShowRows() throws Exception {
        server.answer("contentNewv3", "{\"success\":true,\"list\":["
                + "{\"id\":\"1\",\"type\":\"1\",\"content\":\"Sea trip\",\"user\":{\"name\":\"Ann\"},\"pics\":[]},"
                + "{\"id\":\"2\",\"type\":\"1\",\"content\":\"Hill walk\",\"user\":{\"name\":\"Bob\"},\"pics\":[],\"red_packet\":{\"has_red_packet\":true}}]}");
        MagBaseActivity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        ShowFragment fragment = new ShowFragment();
        Bundle args = new Bundle();
        args.putString("uniqid", "index_show");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final ListView list = (ListView) fragment.getView().findViewById(R.id.listview);
        LocalServer.await(() -> list.getAdapter().getCount() >= list.getHeaderViewsCount() + 2);
        int first = list.getHeaderViewsCount();
        assertEquals("Sea trip", ((TextView) list.getAdapter().getView(first, null, list).findViewById(R.id.content)).getText().toString());
        assertEquals(android.view.View.VISIBLE, list.getAdapter().getView(first + 1, null, list).findViewById(R.id.share_icon_red).getVisibility());
    }
}
