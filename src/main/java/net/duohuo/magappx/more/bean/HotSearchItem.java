package net.duohuo.magappx.more.bean;

/**
 * A hot search word; a word with a link opens it instead of searching.
 */
public class HotSearchItem {
    private String name;
    /**
     * May be null; it is only stored here, never checked.
     */
    private String link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

}
