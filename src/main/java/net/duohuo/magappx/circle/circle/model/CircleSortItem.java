/*
 * Plain holder for one circle sort entry: name, description, icon and link, all strings with
 * getters and setters and no other logic.
 */
package net.duohuo.magappx.circle.circle.model;

public class CircleSortItem {
    private String name;
    private String des;
    private String icon;
    private String link;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
