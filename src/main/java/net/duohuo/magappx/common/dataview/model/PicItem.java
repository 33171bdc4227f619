/*
 * Holds title, showTitle and link strings with a list of PicAdItem.PicArrBean pictures, the same
 * picture type PicAdItem uses, but with no tag field and no behaviour beyond getters and setters.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;


public class PicItem {
    private String title;
    private String showTitle;
    private String link;
    /**
     * Null until set; the getter returns the list itself.
     */
    private List<PicAdItem.PicArrBean> picArr;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<PicAdItem.PicArrBean> getPicArr() {
        return picArr;
    }

    public void setPicArr(List<PicAdItem.PicArrBean> picArr) {
        this.picArr = picArr;
    }
}
