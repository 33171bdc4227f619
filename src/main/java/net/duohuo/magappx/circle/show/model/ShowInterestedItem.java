/*
 * Mutable holder for one show entry: its text, a link, the applaud tally and whether the viewer
 * has applauded, a video flag, a picture count, the author as a User, and a list of PicsBean
 * entries, each holding a url and a tburl. It has no logic, so every getter returns the field as
 * last set. Unset objects and lists read as null, and unset numbers and flags read as 0 and false.
 */
package net.duohuo.magappx.circle.show.model;

import java.util.List;
import net.duohuo.magappx.common.dataview.model.User;

public class ShowInterestedItem {
    private String id;
    private String content;
    private String linkurl;
    private int applaud_count;
    private boolean applaud;
    private boolean video;
    /**
     * Kept apart from pics, and nothing here computes it from the list, so the two agree only if
     * whoever fills the object sets both.
     */
    private int picsCount;
    private User user;
    private List<PicsBean> pics;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public int getApplaud_count() {
        return applaud_count;
    }

    public void setApplaud_count(int applaud_count) {
        this.applaud_count = applaud_count;
    }

    public boolean isApplaud() {
        return applaud;
    }

    public void setApplaud(boolean applaud) {
        this.applaud = applaud;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public int getPicsCount() {
        return picsCount;
    }

    public void setPicsCount(int picsCount) {
        this.picsCount = picsCount;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<PicsBean> getPics() {
        return pics;
    }

    public void setPics(List<PicsBean> pics) {
        this.pics = pics;
    }

    /**
     * One picture of the entry; url and tburl are plain strings stored without any check.
     */
    public static class PicsBean {
        private String url;
        private String tburl;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTburl() {
            return tburl;
        }

        public void setTburl(String tburl) {
            this.tburl = tburl;
        }
    }
}
