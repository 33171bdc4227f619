/*
 * Holds a hot small-video module: a list of entries, each with an id, title, link and a picsArrs
 * list of url and tburl pairs. It has the same shape as FourPalacesBean plus an id per entry, but
 * the picture list is named picsArrs and its class PicsArrsBean.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;


public class HotSmallVideoBean extends BaseModuleItem {
    private List<ItemsBean> items;

    /**
     * Returns the stored list by reference, or null until setItems is called.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        /**
         * The id is a string, so comparisons must use equals rather than ==.
         */
        private String id;
        private String title;
        private String link;
        private List<PicsArrsBean> picsArrs;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public List<PicsArrsBean> getPicsArrs() {
            return picsArrs;
        }

        public void setPicsArrs(List<PicsArrsBean> picsArrs) {
            this.picsArrs = picsArrs;
        }

        public static class PicsArrsBean {
            private String url;
            private String tburl;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTburl() {
                return tburl;
            }

            public void setTburl(String tburl) {
                this.tburl = tburl;
            }

        }

    }
}
