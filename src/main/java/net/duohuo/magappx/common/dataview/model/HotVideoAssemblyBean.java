/*
 * Describes a hot-video module: the header settings inherited from BaseModuleItem plus a list of
 * video entries. Each entry holds a title, link, playback URL, cover picture, duration and an
 * is_iframe value.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

public class HotVideoAssemblyBean extends BaseModuleItem {

    /**
     * Null until set; getItems returns the list as assigned.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One video entry; fields keep snake_case names, and the getters and setters follow them, e.g.
     * getVideo_content_id.
     */
    public static class ItemsBean {

        private String video_content_id;
        private String title;
        /**
         * Held as an int rather than a boolean; this class does not interpret its values.
         */
        private int is_iframe;
        private String link;
        private String video_url;
        private String cover_pic_url;
        /**
         * Stored as a plain int, with no unit conversion here.
         */
        private int duration;

        public String getVideo_content_id() {
            return video_content_id;
        }

        public void setVideo_content_id(String video_content_id) {
            this.video_content_id = video_content_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIs_iframe() {
            return is_iframe;
        }

        public void setIs_iframe(int is_iframe) {
            this.is_iframe = is_iframe;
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

        public String getCover_pic_url() {
            return cover_pic_url;
        }

        public void setCover_pic_url(String cover_pic_url) {
            this.cover_pic_url = cover_pic_url;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }


}
