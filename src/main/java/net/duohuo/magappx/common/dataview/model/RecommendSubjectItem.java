/*
 * Adds to BaseModuleItem a coverSet string and a list of entries with title, from, pic_url and
 * link strings; it has the same outer shape as LineRecommonderBean, but each entry holds one
 * pic_url string instead of a list of pictures.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;


public class RecommendSubjectItem extends BaseModuleItem {
    /**
     * A raw string with no parsing or check here.
     */
    private String coverSet;
    /**
     * Null until set, and returned by reference.
     */
    private List<ItemsBean> items;

    public String getCoverSet() {
        return coverSet;
    }

    public void setCoverSet(String coverSet) {
        this.coverSet = coverSet;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String title;
        private String from;
        private String pic_url;
        private String link;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

    }
}
