/*
 * Holds one ad: showStyle and duration behind accessors, plus public endTime, link, pics and
 * videos fields that callers set directly, since they have no setters.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;


public class PicAd {
    private int showStyle;
    private int duration;

    public long endTime;
    public String link;
    public List<Pic> pics;
    public List<String> videos;
    public String getLink() {
        return link;
    }
    public List<Pic> getPics() {
        return pics;
    }
    /** An ad is a video ad when it carries videos. */
    public boolean isVideAd() {
        // Returns false for a null list as well as an empty one, so callers need no null check
        // first.
        return videos != null && !videos.isEmpty();
    }
    public int getShowStyle() {
        return showStyle;
    }

    public void setShowStyle(int showStyle) {
        this.showStyle = showStyle;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
