/*
 * Plain holder for an item with an id, a picture, content, a link and an integer height, each
 * stored and returned unchanged.
 */
package net.duohuo.magappx.circle.show.model;

public class TestItem {
    private String id;
    private String pic;
    private String content;
    private String link;
    /**
     * A plain int with no unit or range enforced here; it reads 0 until set.
     */
    private int height;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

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

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
