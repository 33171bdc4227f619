/*
 * Holds one nearby place: a name, a vicinity text and a latitude and longitude pair, with plain
 * accessors.
 */
package net.duohuo.magappx.circle.show.model;

public class GooglePositionItem {
    private String name;
    private String vicinity;
    /**
     * Both coordinates stay 0.0 until set, so an unset item reads as the point 0,0.
     */
    private double lat;
    private double lng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVicinity() {
        return vicinity;
    }

    public void setVicinity(String vicinity) {
        this.vicinity = vicinity;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
