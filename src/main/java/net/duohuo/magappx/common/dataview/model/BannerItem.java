/*
 * Describes a banner module: a style string, custom width and height ratios, and a list of
 * ItemBean entries, each holding a pic and a link. The ratios are kept as strings, so a reader
 * must parse them before any arithmetic.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;


public class BannerItem extends BaseModuleItem {
    private String style;
    private String custom_width_ratio;
    private String custom_height_ratio;
    private List<ItemBean> items;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getCustom_width_ratio() {
        return custom_width_ratio;
    }

    public void setCustom_width_ratio(String custom_width_ratio) {
        this.custom_width_ratio = custom_width_ratio;
    }

    public String getCustom_height_ratio() {
        return custom_height_ratio;
    }

    public void setCustom_height_ratio(String custom_height_ratio) {
        this.custom_height_ratio = custom_height_ratio;
    }

    /**
     * Returns the stored list itself, or null if it was never set. Changes made through it show up
     * in this item.
     */
    public List<ItemBean> getItems() {
        return items;
    }

    public void setItems(List<ItemBean> items) {
        this.items = items;
    }

    public static class ItemBean {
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
