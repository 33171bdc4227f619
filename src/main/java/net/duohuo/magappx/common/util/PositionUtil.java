/*
 * Converts BD-09 coordinates to GCJ-02 by undoing Baidu's offset, then optionally to WGS-84 by
 * subtracting an estimated GCJ-02 shift. Whichever system is chosen, the result goes into
 * GpsItem's wg fields.
 */
package net.duohuo.magappx.common.util;

import net.duohuo.magappx.circle.show.model.GpsItem;

/**
 * Converts a Baidu (BD-09) position for the map in use: to WGS-84 for Google maps (when the app
 * has a Google map key), otherwise to GCJ-02.
 */
public class PositionUtil {

    private static final double PI = Math.PI;
    private static final double X_PI = PI * 3000.0 / 180.0;
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    public static GpsItem convertLatLongFromBD(boolean toWgs84, double lat, double lon) {
        // Removes Baidu's constant shift, then corrects the radius and angle by small sine and
        // cosine terms; the polar result gives the GCJ-02 longitude and latitude.
        double x = lon - 0.0065, y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double gcjLon = z * Math.cos(theta);
        double gcjLat = z * Math.sin(theta);
        GpsItem item = new GpsItem();
        if (toWgs84) {
            // The step to WGS-84 is approximated in one pass: it computes the shift GCJ-02 would
            // add at this point and subtracts it, which leaves a small residual error.
            double[] d = delta(gcjLat, gcjLon);
            item.setWgLat(gcjLat - d[0]);
            item.setWgLon(gcjLon - d[1]);
        } else {
            // Without the flag, the GCJ-02 values go into the same setters unchanged.
            item.setWgLat(gcjLat);
            item.setWgLon(gcjLon);
        }
        return item;
    }

    private static double[] delta(double lat, double lon) {
        // Both series work on offsets from 105°E and 35°N.
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Scales the series values into degrees, using radii that depend on the latitude. The
        // longitude term also divides by cos(lat), so its shift grows toward the poles.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        return new double[]{dLat, dLon};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }
}
