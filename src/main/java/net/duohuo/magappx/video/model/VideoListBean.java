/*
 * Holds one video entry as parsed from the server's list JSON: ids, URLs, texts, counters, a
 * praise flag and share data. Most members are plain getter and setter pairs. Two getters convert
 * what is stored: the praise flag string becomes a boolean, and the public duration field becomes
 * display text through TimerUtils.
 */
package net.duohuo.magappx.video.model;

import com.alibaba.fastjson.annotation.JSONField;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.util.TimerUtils;

/**
 * A video in the video column lists; the getters keep the server's key names. duration is in seconds.
 */
public class VideoListBean {
    private String video_content_id;
    private String video_url;
    private String cover_pic_url;
    private String title;
    private String desc;
    private String link;
    private String play_num;
    private String comment_num;
    private int praise_num;
    private String is_praise;
    private boolean is_iframe;
    /**
     * Maps the JSON key share_info onto the camel-case field, unlike the other fields, which use
     * the server's key names directly.
     */
    @JSONField(name = "share_info")
    private Share shareInfo;

    public String getVideo_content_id() {
        return video_content_id;
    }

    public void setVideo_content_id(String video_content_id) {
        this.video_content_id = video_content_id;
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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPlay_num() {
        return play_num;
    }

    public void setPlay_num(String play_num) {
        this.play_num = play_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    /**
     * Takes the raw string; getIs_praise below reads it back as a boolean.
     */
    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    public boolean getIs_iframe() {
        return is_iframe;
    }

    public void setIs_iframe(boolean is_iframe) {
        this.is_iframe = is_iframe;
    }

    public Share getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(Share shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * Public so it can be set directly; getDuration does not return this number but the formatted
     * text.
     */
    public int duration;
    
    public boolean getIs_praise() {
        // True only for the exact string "1": null, "0", "" or any other value give false, so an
        // unset flag reads as not praised.
        return "1".equals(is_praise);
    }
    
    public String getDuration() {
        // Passes the stored seconds to TimerUtils.getTime and returns its text, so callers get a
        // display string, never the number.
        return TimerUtils.getTime(duration);
    }
}
