/*
 * Holds a picture-combination module: an int style, a topBlank string and a list of pic-and-link
 * items, with no checks. style is 0 and the other fields are null until set.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;


public class CombPicItem {
    private int style;
    private String topBlank;
    private List<ItemsBean> items;

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getTopBlank() {
        return topBlank;
    }

    public void setTopBlank(String topBlank) {
        this.topBlank = topBlank;
    }

    /**
     * Returns the stored list, not a copy, so callers share it with this item.
     */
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
