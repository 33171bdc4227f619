/*
 * Adds to BaseModuleItem a list of entries, each with title, cover_pic_url, create_time_cp and
 * link strings.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;


public class RecommendPartyItem extends BaseModuleItem {
    /**
     * Null until setItems; getItems returns the stored list itself, so callers that add or remove
     * entries change this item.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String title;
        private String cover_pic_url;
        /**
         * Stored as a string with no parsing, so comparing two values compares text character by
         * character.
         */
        private String create_time_cp;
        private String link;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover_pic_url() {
            return cover_pic_url;
        }

        public void setCover_pic_url(String cover_pic_url) {
            this.cover_pic_url = cover_pic_url;
        }

        public String getCreate_time_cp() {
            return create_time_cp;
        }

        public void setCreate_time_cp(String create_time_cp) {
            this.create_time_cp = create_time_cp;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

    }
}
