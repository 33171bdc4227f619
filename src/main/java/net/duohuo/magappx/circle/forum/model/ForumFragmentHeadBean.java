/*
 * Plain holder for a header's name, thumbnail icon address and description string, with getters
 * and setters and no other logic.
 */
package net.duohuo.magappx.circle.forum.model;

public class ForumFragmentHeadBean {
    private String name;
    private String icon_tburl;
    /**
     * Each field stays null until its setter is called.
     */
    private String des;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon_tburl() {
        return icon_tburl;
    }

    public void setIcon_tburl(String icon_tburl) {
        this.icon_tburl = icon_tburl;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
