/*
 * Data holder fastjson fills with an album's id, title and picture, with album_id and pic_url
 * mapped through @JSONField.
 */
package net.duohuo.magappx.video.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A recommended album tile in the video lists.
 */
public class RecommendAlbumBean {
    /**
     * A String here, while AllVideoAlbumItem reads the same album_id key into an int.
     */
    @JSONField(name = "album_id")
    private String albumId;
    private String title;
    @JSONField(name = "pic_url")
    private String picUrl;

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

}
