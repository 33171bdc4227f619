/*
 * A plain holder of one picture: its url, a videoThumbnail string, and an integer width and
 * height.
 */
package net.duohuo.magappx.circle.clockin.model;

public class PicsInfo {
    private String url;
    private String videoThumbnail;
    /**
     * Both sizes are 0 when never set, so code dividing by them for an aspect ratio needs a zero
     * check.
     */
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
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
}
