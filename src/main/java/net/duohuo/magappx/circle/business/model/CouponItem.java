/*
 * Holds one coupon as plain fields: name, description, icon, link and an int count, with getters
 * and setters that perform no checks.
 */
package net.duohuo.magappx.circle.business.model;

public class CouponItem {
    private String name;
    private String des;
    private String icon;
    private String link;
    /**
     * A count left unset reads 0, since an int field defaults to 0.
     */
    private int number;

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

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
