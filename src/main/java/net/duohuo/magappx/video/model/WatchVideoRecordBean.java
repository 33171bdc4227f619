/*
 * Row of the local watch-history table watchVideoRecord: a picture URL, title, description, link
 * and video time per watched video.
 */
package net.duohuo.magappx.video.model;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

/**
 * A watched video kept in the local database for the watch history.
 */
@Entity(table = "watchVideoRecord")
public class WatchVideoRecordBean {
    /**
     * Marked as an auto-assigned primary key, so a new record can leave id at 0 when it is saved.
     */
    @Column(pk = true, auto = true)
    public long id;
    public String picUrl;
    public String title;
    public String desc;
    public String link;
    public int videoTime;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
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

    public int getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

}
