package net.duohuo.magappx.video.model;

import java.util.List;

/**
 * One section of the video grid home: a title, a link to the whole album and its first videos.
 */
public class VideoGridHomeItem {
    private String title;
    private String link;
    /**
     * Null until set; this class never creates a list itself, so an absent list stays null.
     */
    private List<VideoListBean> list;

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

    public List<VideoListBean> getList() {
        return list;
    }

    public void setList(List<VideoListBean> list) {
        this.list = list;
    }

}
