/*
 * Data holder fastjson fills for one album: album_id and cover_pic_tburl reach albumId and
 * coverPicTburl through @JSONField, while title and desc bind by their own names.
 */
package net.duohuo.magappx.video.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One album in the list of all video albums.
 */
public class AllVideoAlbumItem {
    /**
     * An int, so an album sent without album_id reads as 0.
     */
    @JSONField(name = "album_id")
    private int albumId;
    private String title;
    private String desc;
    @JSONField(name = "cover_pic_tburl")
    private String coverPicTburl;

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCoverPicTburl() {
        return coverPicTburl;
    }

    public void setCoverPicTburl(String coverPicTburl) {
        this.coverPicTburl = coverPicTburl;
    }

}
