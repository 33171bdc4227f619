/*
 * Holds a title, description, three cover image strings, a total count and a share URL, mapped by
 * fastjson from the snake_case keys named in its JSONField annotations.
 */
package net.duohuo.magappx.video.model;

import com.alibaba.fastjson.annotation.JSONField;

public class VideoAlbumListTopItem {

    public String title;
    public String desc;
    /**
     * The three cover keys stay apart; cover_pic, cover_pic_tburl and cover_pic_url each fill
     * their own field with no fallback between them.
     */
    @JSONField(name = "cover_pic")
    public String coverPic;
    @JSONField(name = "cover_pic_tburl")
    public String coverPicTburl;
    @JSONField(name = "cover_pic_url")
    public String coverPicUrl;
    /**
     * total is a primitive, so a response without that key leaves it at 0 rather than null.
     */
    public int total;
    @JSONField(name = "share_url")
    public String shareUrl;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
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

    public String getCoverPicUrl() {
        return coverPicUrl;
    }

    public void setCoverPicUrl(String coverPicUrl) {
        this.coverPicUrl = coverPicUrl;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
