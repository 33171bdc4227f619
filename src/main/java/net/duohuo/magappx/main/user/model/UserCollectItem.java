/*
 * Holds one collected entry as plain fields with accessors. These are a key, the int toUserId,
 * display strings for name, head, pic, title and category, a time text and a link. There is no
 * logic, so unset strings stay null and toUserId stays 0.
 */
package net.duohuo.magappx.main.user.model;

/**
 * One entry of the user's collection list.
 */
public class UserCollectItem {
    /**
     * key is a plain string, with no check of its format or uniqueness.
     */
    private String key;
    private int toUserId;
    private String name;
    private String head;
    private String pic;
    private String title;
    private String catName;
    /**
     * createTimeStr is display text; nothing here parses or orders it as a time.
     */
    private String createTimeStr;
    private String link;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

}
