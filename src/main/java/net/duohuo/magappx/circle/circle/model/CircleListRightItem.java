/*
 * One circle entry in a category list: a string id and catid, title, name, description, icon
 * address and link, plus flags for whether it is a default and whether the user has joined it.
 */
package net.duohuo.magappx.circle.circle.model;

public class CircleListRightItem {
    private String id;
    private String catid;
    private String title;
    private String name;
    private String des;
    private String iconUrl;
    private String link;
    /**
     * Its accessors are isDefault and setDefault, so JavaBeans naming sees this property as
     * "default".
     */
    private boolean isDefault;
    /**
     * Public while also having accessors, so it can be changed directly without going through
     * setJoined.
     */
    public boolean joined;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }
}
