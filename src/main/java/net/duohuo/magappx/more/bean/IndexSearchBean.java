/*
 * Plain holder of one recommended entry with a title, a picture and a link, which fastjson fills
 * through the setters from the "recommend" array.
 */
package net.duohuo.magappx.more.bean;

/**
 * A recommended entry of the index search page.
 */
public class IndexSearchBean {
    private String title;
    private String pic;
    private String link;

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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

}
