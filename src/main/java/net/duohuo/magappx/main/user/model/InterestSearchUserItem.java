/*
 * Holds one titled group and its labels as a list of nested ItemBean values. Each label carries a
 * name, a highlight flag, a colour and a link, all kept as strings behind plain accessors.
 */
package net.duohuo.magappx.main.user.model;

import java.util.List;

/**
 * A group of labels on the interest search page: a title and up to three labels.
 */
public class InterestSearchUserItem {
    private String title;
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

    public static class ItemBean {
        private String name;
        /**
         * is_highlight is a String rather than a boolean, so a reader has to compare its text to
         * decide whether to highlight.
         */
        private String is_highlight;
        /**
         * color is kept as text; nothing here parses it into a colour value.
         */
        private String color;
        private String link;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIs_highlight() {
            return is_highlight;
        }

        public void setIs_highlight(String is_highlight) {
            this.is_highlight = is_highlight;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

    }

}
