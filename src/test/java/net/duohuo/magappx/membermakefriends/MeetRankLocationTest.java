package net.duohuo.magappx.membermakefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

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
public class MeetRankLocationTest {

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

    @Test
    public void theRankListsSendTheUsersLocation() throws Exception {
        server.answer("latelyOnline", "{\"success\":true,\"list\":[]}");
        server.answer("makeFriendsStyleList", "{\"success\":true,\"list\":[]}");
        LocalServer.locateAt(31.2, 121.5);

        Robolectric.buildActivity(MeetRankListActivity.class).setup().visible();
        LocalServer.await(() -> server.request("makeFriendsStyleList") != null);
        String online = server.request("latelyOnline");
        String rank = server.request("makeFriendsStyleList");
        assertTrue(online, online.contains("latitude=31.") && online.contains("longitude=121."));
        assertTrue(rank, rank.contains("latitude=31.") && rank.contains("longitude=121."));
    }

    /** The server's style 2 (big pictures) is the style the list opens in. */
    @Test
    public void theServersBigPictureStyleIsShown() throws Exception {
        server.answer("latelyOnline", "{\"success\":true,\"list\":[]}");
        server.answer("makeFriendsStyleList", "{\"success\":true,\"style\":2,\"list\":[]}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);

        final MeetRankListActivity activity = Robolectric.buildActivity(MeetRankListActivity.class).setup().visible().get();
        LocalServer.await(() -> !activity.isFirst);
        assertEquals(2, activity.style);
        assertEquals("大图", ((TextView) activity.findViewById(net.duohuo.core.R.id.text)).getText().toString());
    }
}
