/*
 * Data holder for a titled group of circles: a title plus a list of ItemBean entries, each with a
 * name, icon address, link and a post_today count.
 */
package net.duohuo.magappx.circle.circle.model;

import java.util.List;

public class CircleGroupItem {
    private String title;
    /**
     * item is null until set; no empty list is created by default.
     */
    private List<ItemBean> item;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * Static, so it can be created without an enclosing CircleGroupItem.
     */
    public static class ItemBean {
        private String name;
        private String iconUrl;
        private String link;
        /**
         * An int, so it reads 0 when never set.
         */
        private int post_today;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getPost_today() {
            return post_today;
        }

        public void setPost_today(int post_today) {
            this.post_today = post_today;
        }
    }
}
