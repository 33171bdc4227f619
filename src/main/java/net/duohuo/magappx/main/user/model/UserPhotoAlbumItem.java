/*
 * Groups photo entries under one time text: the outer class keeps create_time_str and a list of
 * nested ItemsBean entries. Each entry has a picture url, a video_url and content. Only ItemsBean
 * implements Serializable, so a single entry can be written out whole while the outer group
 * cannot.
 */
package net.duohuo.magappx.main.user.model;

import java.io.Serializable;
import java.util.List;

/**
 * The photos of one day in a user's photo album.
 */
public class UserPhotoAlbumItem {
    private String create_time_str;
    private List<ItemsBean> items;

    public String getCreate_time_str() {
        return create_time_str;
    }

    public void setCreate_time_str(String create_time_str) {
        this.create_time_str = create_time_str;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Its three fields are all strings, so serializing an entry needs nothing beyond the
     * interface.
     */
    public static class ItemsBean implements Serializable {
        private String url;
        private String video_url;
        private String content;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

    }

}
