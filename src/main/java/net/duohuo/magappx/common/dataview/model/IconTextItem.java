/*
 * Holds a list of entries, each with title, des, pic and link strings, on top of what
 * BaseModuleItem gives; every value is read and written through plain getters and setters with no
 * checks.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;


public class IconTextItem extends BaseModuleItem {
    /**
     * Null until setItems is called; getItems hands back this same list object, so changes a
     * caller makes to it show up here.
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
        private String des;
        private String pic;
        private String link;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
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
