package net.duohuo.magappx.common.dataview.model;

/**
 * The fields that every list item from the server carries: its text and the link it opens.
 */
public class BaseDataModel {

    /**
     * Both fields stay null until set, so readers must allow for that.
     */
    private String content;

    private String link;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
