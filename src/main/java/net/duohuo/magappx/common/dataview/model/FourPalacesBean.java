/*
 * Holds a module of titled entries, each with a link and a pics_arr list of url and tburl pairs.
 * It nests three levels: FourPalacesBean lists ItemsBean, and each ItemsBean lists PicsArrBean.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;


public class FourPalacesBean extends BaseModuleItem {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String title;
        private String link;
        /**
         * May be null or empty when unset, so readers need to check it before indexing.
         */
        private List<PicsArrBean> pics_arr;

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

        public List<PicsArrBean> getPics_arr() {
            return pics_arr;
        }

        public void setPics_arr(List<PicsArrBean> pics_arr) {
            this.pics_arr = pics_arr;
        }

        public static class PicsArrBean {
            /**
             * Either field may be null. Nothing here falls back from one to the other.
             */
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
