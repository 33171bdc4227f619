/*
 * Holds a top_blank string and a list of entries, each with title, pic and link strings plus
 * labeltext and labelpic; it does not extend BaseModuleItem, so it carries only what is declared
 * here.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;


public class TextComponentItem {
    /**
     * Spelled with an underscore, while PicNavigatorItem and UserToolItem use topBlank; the
     * accessors follow each spelling.
     */
    private String top_blank;
    private List<ItemsBean> items;

    public String getTop_blank() {
        return top_blank;
    }

    public void setTop_blank(String top_blank) {
        this.top_blank = top_blank;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String title;
        private String pic;
        private String link;
        /**
         * labeltext and labelpic are independent strings; either may be set, both, or neither.
         */
        private String labeltext;
        private String labelpic;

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

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getLabeltext() {
            return labeltext;
        }

        public void setLabeltext(String labeltext) {
            this.labeltext = labeltext;
        }

        public String getLabelpic() {
            return labelpic;
        }

        public void setLabelpic(String labelpic) {
            this.labelpic = labelpic;
        }

    }
}
