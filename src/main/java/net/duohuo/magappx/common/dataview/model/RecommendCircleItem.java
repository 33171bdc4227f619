/*
 * Adds to BaseModuleItem a list of entries, each with name, icon_url, simple_des and link strings
 * held through plain getters and setters.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;


public class RecommendCircleItem extends BaseModuleItem {
    /**
     * Null until setItems runs; the getter returns the stored list, not a copy, so edits through
     * it reach this object.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String name;
        /**
         * Accessor names keep the underscores, for example getIcon_url and setSimple_des.
         */
        private String icon_url;
        private String simple_des;
        private String link;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public String getSimple_des() {
            return simple_des;
        }

        public void setSimple_des(String simple_des) {
            this.simple_des = simple_des;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

    }
}
