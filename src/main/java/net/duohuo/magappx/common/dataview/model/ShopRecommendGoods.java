/*
 * Adds to BaseModuleItem a list of goods entries, each holding title, pic, price, price_line,
 * ump_type_s and link, all as strings.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;


public class ShopRecommendGoods extends BaseModuleItem {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String title;
        private String pic;
        /**
         * Prices are strings, not numbers, so they keep whatever text they were set with, and any
         * arithmetic needs parsing first, which can fail on empty or non-numeric text.
         */
        private String price;
        private String price_line;
        /**
         * Stored as given; nothing here checks it against a set of values.
         */
        private String ump_type_s;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice_line() {
            return price_line;
        }

        public void setPrice_line(String price_line) {
            this.price_line = price_line;
        }

        public String getUmp_type_s() {
            return ump_type_s;
        }

        public void setUmp_type_s(String ump_type_s) {
            this.ump_type_s = ump_type_s;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

    }
}
