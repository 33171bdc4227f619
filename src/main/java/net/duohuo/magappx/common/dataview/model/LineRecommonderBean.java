/*
 * Holds a coverSet string and a list of entries on top of BaseModuleItem; each entry carries
 * title, from, label and link strings plus its own list of picture records with url and tburl. The
 * beans only store what their setters are given and return it unchanged.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;


public class LineRecommonderBean extends BaseModuleItem {
    /**
     * Kept as a raw string; nothing here parses or checks it.
     */
    private String coverSet;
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
        private String label;
        private String link;
        /**
         * Null until set; getPics_arr returns this very list, not a copy, so a caller that edits
         * it edits the entry.
         */
        private List<PicsArrBean> pics_arr;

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

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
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

        /**
         * Pairs two strings, url and tburl, with no rule here linking one to the other.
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
