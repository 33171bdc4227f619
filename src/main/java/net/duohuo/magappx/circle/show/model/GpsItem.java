/*
 * Holds a latitude and longitude pair in wgLat and wgLon; both default to 0.0, and the accessors
 * neither check nor convert them.
 */
package net.duohuo.magappx.circle.show.model;

public class GpsItem {
    private double wgLat;
    private double wgLon;

    public double getWgLat() {
        return wgLat;
    }

    public void setWgLat(double wgLat) {
        this.wgLat = wgLat;
    }

    public double getWgLon() {
        return wgLon;
    }

    public void setWgLon(double wgLon) {
        this.wgLon = wgLon;
    }
}
