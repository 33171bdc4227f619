package net.duohuo.magappx.common.dataview.model;

import java.util.List;


/**
 * Holds a scrolling icon navigator module with the same title, topBlank, moreLink, line,
 * lineItemCount and item fields as IconNavigatorItem, plus a show field. Unlike IconNavigatorItem,
 * moreShow, titleShow and show are strings, so a reader must compare their text rather than test a
 * boolean.
 */
public class IconNavigatorScrollItem {
    private String title;
    private String topBlank;
    private String moreLink;
    /**
     * All three flags read back null when unset, so a comparison should call equals on a constant
     * rather than on the field.
     */
    private String moreShow;
    private String titleShow;
    private String show;
    /**
     * Both ints default to 0 and are stored as given, with no range check.
     */
    private int line;
    private int lineItemCount;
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

    public String getMoreShow() {
        return moreShow;
    }

    public void setMoreShow(String moreShow) {
        this.moreShow = moreShow;
    }

    public String getTitleShow() {
        return titleShow;
    }

    public void setTitleShow(String titleShow) {
        this.titleShow = titleShow;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public int getLineItemCount() {
        return lineItemCount;
    }

    public void setLineItemCount(int lineItemCount) {
        this.lineItemCount = lineItemCount;
    }

    /**
     * Returns the stored list itself, or null until it is set.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String title;
        private String pic;
        private String link;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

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
