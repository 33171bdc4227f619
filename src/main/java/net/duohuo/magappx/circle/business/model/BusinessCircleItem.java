/*
 * Holds one business circle entry: a name, an icon, a short description and a link, all strings as
 * given, with plain getters and setters that check nothing.
 */
package net.duohuo.magappx.circle.business.model;

public class BusinessCircleItem {
    private String name;
    private String icon;
    private String simpleDes;
    private String link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSimpleDes() {
        return simpleDes;
    }

    public void setSimpleDes(String simpleDes) {
        this.simpleDes = simpleDes;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
