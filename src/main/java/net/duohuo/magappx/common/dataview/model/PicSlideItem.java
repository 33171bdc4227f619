/*
 * Holds a list of PicItem entries along with an int style, place, sw and sh strings, and two title
 * settings, all through plain accessors.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;


public class PicSlideItem {
    private int style;
    private String place;
    /**
     * Kept as strings; nothing here parses them into numbers.
     */
    private String sw;
    private String sh;
    /**
     * Read through getTitleShow rather than an is-prefixed getter; false until set.
     */
    private boolean titleShow;
    /**
     * A string, unlike the boolean titleShow, so the two title settings have different types and
     * are set independently.
     */
    private String title_show_outside;
    private List<PicItem> picItems;

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getSw() {
        return sw;
    }

    public void setSw(String sw) {
        this.sw = sw;
    }

    public String getSh() {
        return sh;
    }

    public void setSh(String sh) {
        this.sh = sh;
    }

    public boolean getTitleShow() {
        return titleShow;
    }

    public void setTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
    }

    public String getTitle_show_outside() {
        return title_show_outside;
    }

    public void setTitle_show_outside(String title_show_outside) {
        this.title_show_outside = title_show_outside;
    }

    public List<PicItem> getPicItems() {
        return picItems;
    }

    public void setPicItems(List<PicItem> picItems) {
        this.picItems = picItems;
    }
}
