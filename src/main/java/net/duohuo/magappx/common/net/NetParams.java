/*
 * setNetParams adds four request params to a Net. Each getter falls back to "" (or to what
 * NetWorkType reports) when data is missing or a lookup throws, so all four params are always
 * added. The position is the last fix a location provider already has: no new fix is requested.
 */
package net.duohuo.magappx.common.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import net.duohuo.core.net.Net;
import net.duohuo.magappx.common.util.NetWorkType;

/**
 * The device's details some posts send along: last known position, the WiFi MAC address and the
 * network in use (0 none, 1 WiFi, 2 mobile).
 */
public class NetParams {

    private final Context context;

    public NetParams(Context context) {
        // Only the application context is kept, so this object does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    public void setNetParams(Net net) {
        net.param("lng", getLongitude());
        net.param("lat", getLatitude());
        net.param("mac_address", getMacAddress());
        net.param("network_state", getNetworkState());
    }

    /**
     * Each getter calls lastLocation on its own, so in rare cases lng and lat can come from two
     * different fixes.
     */
    public String getLongitude() {
        Location location = lastLocation();
        return location == null ? "" : String.valueOf(location.getLongitude());
    }

    public String getLatitude() {
        Location location = lastLocation();
        return location == null ? "" : String.valueOf(location.getLatitude());
    }

    @SuppressLint("HardwareIds")
    public String getMacAddress() {
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            // An absent WifiManager, connection info or MAC address each gives "".
            return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
        } catch (Exception e) {
            return "";
        }
    }

    public int getNetworkState() {
        return NetWorkType.getNetWorkType(context);
    }

    @SuppressLint("MissingPermission")
    private Location lastLocation() {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // getProviders(true) lists only enabled providers. The first one holding a last known
            // fix wins.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (Exception e) {
        }
        // Reached when no enabled provider has a fix, or when any exception occurs, such as a
        // missing location permission.
        return null;
    }
}
