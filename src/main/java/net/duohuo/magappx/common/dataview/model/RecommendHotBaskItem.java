/*
 * Adds to BaseModuleItem a list of entries, each with id, link and video_url strings, an
 * is_applaud flag, a nested UserBean holding only a name, and a list of picture records with url
 * and tburl. Every level is a plain holder, so reaching a picture goes item, then entry, then
 * pics_arr, and each of these may be null if never set.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;


public class RecommendHotBaskItem extends BaseModuleItem {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String id;
        private String link;
        private String video_url;
        /**
         * Read through isIs_applaud; false until setIs_applaud is called.
         */
        private boolean is_applaud;
        /**
         * May be null, so reading the name needs a check on user first.
         */
        private UserBean user;
        private List<PicsArrBean> pics_arr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public boolean isIs_applaud() {
            return is_applaud;
        }

        public void setIs_applaud(boolean is_applaud) {
            this.is_applaud = is_applaud;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<PicsArrBean> getPics_arr() {
            return pics_arr;
        }

        public void setPics_arr(List<PicsArrBean> pics_arr) {
            this.pics_arr = pics_arr;
        }

        public static class UserBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

        }

        /**
         * A separate type from LineRecommonderBean.ItemsBean.PicsArrBean even though both hold url
         * and tburl, so lists of one cannot be used as the other.
         */
        public static class PicsArrBean {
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
