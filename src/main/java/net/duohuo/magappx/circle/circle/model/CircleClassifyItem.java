/*
 * Plain data holder for one circle category with an int id, name, des, type and icon_tburl, each
 * with a getter and setter and no other logic; a new object has id 0 and null strings.
 */
package net.duohuo.magappx.circle.circle.model;

public class CircleClassifyItem {
    private int id;
    private String name;
    private String des;
    private String type;
    private String icon_tburl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The accessor keeps the underscore of the field, so the property name stays icon_tburl.
     */
    public String getIcon_tburl() {
        return icon_tburl;
    }

    public void setIcon_tburl(String icon_tburl) {
        this.icon_tburl = icon_tburl;
    }
}
