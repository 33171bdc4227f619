// Stand-in for the Baidu location SDK's LocationClient. Baidu's positioning service is not
// reachable, so a fix comes from Android's own LocationManager (last known fix of the gps, network
// or passive provider), converted to the asked coordinate system ("bd09ll" or "gcj02"), and the
// address from android.location.Geocoder where asked and available. Without a fix the location
// carries Double.MIN_VALUE, as the vendor's does. Listeners get it on the main thread after start(),
// again every scanSpan ms (when at least 1000) until stop().
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        locate();
    }

    public void stop() {
        started = false;
    }

    private void locate() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BDLocation location = readLocation();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!started) {
                            return;
                        }
                        for (Object listener : new ArrayList<>(listeners)) {
                            if (listener instanceof BDLocationListener) {
                                ((BDLocationListener) listener).onReceiveLocation(location);
                            } else {
                                ((BDAbstractLocationListener) listener).onReceiveLocation(location);
                            }
                        }
                        if (started && option.scanSpan >= 1000) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (started) {
                                        locate();
                                    }
                                }
                            }, option.scanSpan);
                        }
                    }
                });
            }
        }, "LocationClient").start();
    }

    private BDLocation readLocation() {
        BDLocation result = new BDLocation();
        Location best = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            List<String> providers = new ArrayList<>();
            // locationMode is never read here, so Device_Sensors still takes network and passive
            // fixes, where Baidu's client uses the GPS alone.
            if (option.openGps) {
                providers.add(LocationManager.GPS_PROVIDER);
            }
            providers.add(LocationManager.NETWORK_PROVIDER);
            providers.add(LocationManager.PASSIVE_PROVIDER);
            for (String provider : providers) {
                // Only the last known fix is read and no new one is asked for, unlike Baidu's
                // client, which positions afresh; the fix may be old.
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            best = null;
        }
        if (best == null) {
            return result;
        }
        double[] point = CoordinateConverter.fromWgs84(best.getLatitude(), best.getLongitude(), option.coorType);
        result.setLatitude(point[0]);
        result.setLongitude(point[1]);
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    result.setAddrStr(address.getAddressLine(0));
                    result.setCity(address.getLocality());
                }
            } catch (Exception e) {
                // no address: the fix is still given
            }
        }
        return result;
    }
}
