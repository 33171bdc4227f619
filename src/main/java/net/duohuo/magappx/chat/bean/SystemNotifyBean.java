/*
 * Plain holder for one notice, with a getter and setter for each field and no logic.
 */
package net.duohuo.magappx.chat.bean;

/**
 * A system notice of the notice history.
 */
public class SystemNotifyBean {
    /**
     * id is a long, unlike the string ids of most sibling holders.
     */
    private long id;
    private String title;
    private String content;
    private String head;
    /**
     * pic, quote and link are plain strings that stay null when never set.
     */
    private String pic;
    private String quote;
    private String link;
    /**
     * Typed as an int, so its accessors take and return an int.
     */
    private int video_url;
    /**
     * A long with no unit fixed here.
     */
    private long create_time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getVideo_url() {
        return video_url;
    }

    public void setVideo_url(int video_url) {
        this.video_url = video_url;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
