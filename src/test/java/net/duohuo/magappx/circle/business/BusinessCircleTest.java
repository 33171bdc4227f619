/*
 * Two checks of the merchant circle screens. The first lists the circles that contain a merchant,
 * answered from businessCircle, and reads the count line and the first row. The second registers
 * no answer, so each request gets {"success":false}; it follows UrlSchemeProxy's route from a
 * plain activity to the circle list and its details action.
 */
package net.duohuo.magappx.circle.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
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
        // The condition asks for exactly two rows after the headers, the two circles answered; any
        // footer view would keep it from holding.
        LocalServer.await(() -> list.getAdapter().getCount() == list.getHeaderViewsCount() + 2);
        assertTrue(server.request("businessCircle").contains("user_id=31"));
        // The 2 in this line is the number of circles in the answer.
        assertEquals("共2个商家圈中包含该商家", ((TextView) activity.findViewById(net.duohuo.core.R.id.text)).getText().toString());
        // Position getHeaderViewsCount() is the first circle row, Old Town.
        TextView name = (TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.name);
        assertEquals("Old Town", name.getText().toString());
    }

    /** A merchant circle's navigator shows 搜索, 分享 and 详情; 详情 opens the circle's info page. */
    @Test
    public void theNavigatorsDetailsOpenTheCirclesInfo() throws Exception {
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        UrlSchemeProxy.businessCircle(from).circleId("105").fid("13").go();
        // go() starts the list screen from the plain activity, so its intent is taken from that
        // activity's shadow and built by hand.
        BusinessListActivity activity = Robolectric.buildActivity(BusinessListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertTrue(activity.findViewById(R.id.navi_action).isShown() && activity.findViewById(R.id.navi_action_second).isShown());
        // The details action is tapped through the window, so touch also fails if it is hidden or
        // measures 0 px.
        LocalServer.touch(activity.findViewById(R.id.navi_action_third));
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(BusinessInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("105", info.getStringExtra("circle_id"));
    }
}
