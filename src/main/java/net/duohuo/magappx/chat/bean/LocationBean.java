package net.duohuo.magappx.chat.bean;

/**
 * The user's last located position; Double.MIN_VALUE marks a coordinate never set.
 */
public class LocationBean {
    /**
     * Double.MIN_VALUE is the smallest positive double, not a negative one. Test for the unset
     * mark with ==, not with < 0.
     */
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
