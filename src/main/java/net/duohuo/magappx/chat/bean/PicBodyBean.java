package net.duohuo.magappx.chat.bean;

/**
 * A picture saved to local storage.
 */
public class PicBodyBean {
    /**
     * Local storage path. It is null until set.
     */
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
