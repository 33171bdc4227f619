package net.duohuo.magappx.info.model;

/**
 * The head slide of an info list; place names the ad place whose slides are loaded.
 */
public class InfoHeadItem {
    /**
     * Nothing here checks it, so it stays null until set.
     */
    private String place;

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

}
