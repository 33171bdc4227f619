package net.duohuo.magappx.video.model;

import java.util.List;

/**
 * The "recommend" block of the video grid home: a title over a few videos.
 */
public class VideoChoiceItem {
    private String title;
    private List<VideoListBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<VideoListBean> getList() {
        return list;
    }

    public void setList(List<VideoListBean> list) {
        this.list = list;
    }

}
