/*
 * Adds to BaseModuleItem a circle_ids string and a list of entries, each with name, cover_pic_url
 * and link strings.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;


public class RecommendTopicItem extends BaseModuleItem {
    /**
     * Held as one string; nothing here splits it into separate ids, so any list format is left to
     * whoever reads it.
     */
    private String circle_ids;
    /**
     * Null until set; getItems returns this list, not a copy.
     */
    private List<ItemsBean> items;

    public String getCircle_ids() {
        return circle_ids;
    }

    public void setCircle_ids(String circle_ids) {
        this.circle_ids = circle_ids;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String name;
        private String cover_pic_url;
        private String link;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover_pic_url() {
            return cover_pic_url;
        }

        public void setCover_pic_url(String cover_pic_url) {
            this.cover_pic_url = cover_pic_url;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

    }
}
