/*
 * Asks a new Baidu location client for one fix, with GPS on, bd09ll coordinates and an address,
 * then stops the client and passes the fix to the caller's listener.
 */
package net.duohuo.magappx.common.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import net.duohuo.core.ioc.Ioc;

/**
 * Gets one position fix (Baidu coordinates, with address) and hands it to the listener.
 */
public class LocationCmp {

    public void getLocation(final BDLocationListener listener) {
        final LocationClient client = new LocationClient(Ioc.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping before forwarding makes this client report once; each getLocation call
                // builds its own client.
                client.stop();
                listener.onReceiveLocation(location);
            }
        });
        // Nothing is returned here; the fix arrives later on the registered listener.
        client.start();
    }
}
