/*
 * Holds one store address. The merchant page shows the title and place description for the first
 * store, and latitude and longitude are kept as strings with no parsing here.
 */
package net.duohuo.magappx.circle.business.model;

public class StoreItem {
    private String title;
    private String placeDes;
    private String lat;
    private String lng;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlaceDes() {
        return placeDes;
    }

    public void setPlaceDes(String placeDes) {
        this.placeDes = placeDes;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
