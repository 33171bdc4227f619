/*
 * Holds one picture's data with optional video fields: id and URLs as strings, width and height as
 * ints, text content, and applaud and comment counts. Because it implements Serializable and every
 * field is a String or an int, whole instances can go through Java serialization as a unit.
 */
package net.duohuo.magappx.common.dataview.model;

import java.io.Serializable;
import java.util.List;


public class Pic implements Serializable {
    private String id;
    private String url;
    private String urlSmall;
    /**
     * Width and height default to 0 when unset, so any ratio computed from them needs a zero check
     * first, or integer division throws.
     */
    private int width;
    private int height;
    private String content;
    private String videoUrl;
    private String videoThumbnail;
    /**
     * Counts are plain ints with no bounds checks; the setters accept any value, negatives
     * included.
     */
    private int applaudCount;
    private int commentCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlSmall() {
        return urlSmall;
    }

    public void setUrlSmall(String urlSmall) {
        this.urlSmall = urlSmall;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }

    public int getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
