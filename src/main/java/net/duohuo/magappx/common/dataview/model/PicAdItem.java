/*
 * Holds a titled, tagged link with a list of picture records; each PicArrBean stores a url with
 * int width and height. PicItem reuses PicArrBean for its own pictures, so a change to this nested
 * type changes both.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;


public class PicAdItem {
    private String title;
    /**
     * showTitle is a string separate from title; nothing here ties the two together or derives one
     * from the other.
     */
    private String showTitle;
    private String tag;
    private String link;
    private List<PicArrBean> picArr;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<PicArrBean> getPicArr() {
        return picArr;
    }

    public void setPicArr(List<PicArrBean> picArr) {
        this.picArr = picArr;
    }

    public static class PicArrBean {
        private String url;
        /**
         * Width and height stay 0 if their setters are never called.
         */
        private int width;
        private int height;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

    }
}
