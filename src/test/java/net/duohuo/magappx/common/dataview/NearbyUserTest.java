package net.duohuo.magappx.common.dataview;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.common.base.MagBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NearbyUserTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** With location allowed, the page block of nearby users asks for the users near the device's fix and shows them. */
    @Test
    public void theNearbyUsersBlockListsTheUsersNearTheDevice() throws Exception {
        server.answer("userNearbyList", "{\"success\":true,\"list\":[{\"user_id\":\"3\",\"name\":\"Ann\",\"head\":\"\"},{\"user_id\":\"4\",\"name\":\"Bo\",\"head\":\"\"}]}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);

        MagBaseActivity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        ListView list = new ListView(activity);
        activity.setContentView(list);
        BeanAdapter adapter = new BeanAdapter(activity);
        adapter.addAll(TypeBean.parseList("[{\"_type\":\"nearby_user\",\"title\":\"Nearby\",\"title_show\":true,\"show\":true}]", null));
        list.setAdapter(adapter);
        LocalServer.await(() -> LocalServer.findText(list, "Bo") != null);

        String request = server.request("userNearbyList");
        assertNotNull(request);
        assertTrue(request, request.contains("lat=31.") && request.contains("lng=121."));
        assertNotNull(LocalServer.findText(list, "Ann"));
    }
}
