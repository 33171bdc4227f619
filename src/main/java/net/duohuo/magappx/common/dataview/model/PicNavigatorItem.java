/*
 * Holds a titled group of pic-and-link entries plus settings: topBlank and moreLink strings,
 * moreShow, titleShow and corner flags, and an int style. PicNavigatorScrollItem has the same
 * fields, but the two ItemsBean classes are separate types, so a list of one cannot be assigned to
 * the other.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;


public class PicNavigatorItem {
    private String title;
    /**
     * topBlank is kept as a string, not a number; nothing here converts it.
     */
    private String topBlank;
    private String moreLink;
    /**
     * Boolean flags default to false and style to 0 when never set; isMoreShow, isTitleShow and
     * isCorner just return the stored values.
     */
    private boolean moreShow;
    private boolean titleShow;
    private int style;
    private boolean corner;
    private List<ItemsBean> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopBlank() {
        return topBlank;
    }

    public void setTopBlank(String topBlank) {
        this.topBlank = topBlank;
    }

    public String getMoreLink() {
        return moreLink;
    }

    public void setMoreLink(String moreLink) {
        this.moreLink = moreLink;
    }

    public boolean isMoreShow() {
        return moreShow;
    }

    public void setMoreShow(boolean moreShow) {
        this.moreShow = moreShow;
    }

    public boolean isTitleShow() {
        return titleShow;
    }

    public void setTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public boolean isCorner() {
        return corner;
    }

    public void setCorner(boolean corner) {
        this.corner = corner;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String pic;
        private String link;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

    }
}
