package net.duohuo.magappx.common.comp.share;

/**
 * What a share sheet stores when the user collects the shown content: title, cover, category,
 * the key the server knows it by, its link and its author.
 */
public class Collect {
    /**
     * Plain holder with no checks; any field stays null until set.
     */
    private String title;
    private String pic;
    private String catName;
    private String key;
    private String link;
    private String userId;
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
