/*
 * Holds one post as plain fields with accessors. Its pictures are kept as a list of nested
 * PicsArrBean wrappers, each of which carries only a url. The counts come in two forms,
 * commentCount as a String and applaudCount as an int, so a reader handles them differently.
 */
package net.duohuo.magappx.main.user.model;

import java.util.List;

/**
 * One post on a user home page.
 */
public class UserHomeItem {
    private String title;
    private String forumName;
    private String commentCount;
    private int applaudCount;
    private String createTimeStr;
    /**
     * videoUrl and picsArr are set independently; nothing here stops a post from having both or
     * neither.
     */
    private String videoUrl;
    /**
     * Each picture is wrapped in its own object rather than held as a bare string, so a reader
     * calls getUrl on each entry.
     */
    private List<PicsArrBean> picsArr;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public int getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<PicsArrBean> getPicsArr() {
        return picsArr;
    }

    public void setPicsArr(List<PicsArrBean> picsArr) {
        this.picsArr = picsArr;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * A one-field wrapper whose url stays null until set.
     */
    public static class PicsArrBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }

}
