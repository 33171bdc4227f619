/*
 * Data holder whose one field, album_item, is a list of AlbumItem, each a video with title, link,
 * source, cover picture and duration; the snake_case keys reach their fields through @JSONField.
 */
package net.duohuo.magappx.video.model;

import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;

/**
 * One row of an album's video list: up to two videos side by side (the activity groups the server list under "album_item").
 */
public class VideoAlbumListItem {
    /**
     * Null, not an empty list, when the JSON has no album_item key.
     */
    @JSONField(name = "album_item")
    private List<AlbumItem> albumItem;

    public List<AlbumItem> getAlbumItem() {
        return albumItem;
    }

    public void setAlbumItem(List<AlbumItem> albumItem) {
        this.albumItem = albumItem;
    }

    /**
     * Static, so fastjson can build an AlbumItem with no enclosing VideoAlbumListItem.
     */
    public static class AlbumItem {
        private String title;
        private String link;
        private String source;
        @JSONField(name = "cover_pic_tburl")
        private String coverPicTburl;
        /**
         * An int, 0 when the key is absent.
         */
        private int duration;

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

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getCoverPicTburl() {
            return coverPicTburl;
        }

        public void setCoverPicTburl(String coverPicTburl) {
            this.coverPicTburl = coverPicTburl;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

    }

}
