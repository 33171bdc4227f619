/*
 * Holds a name and a link string, each null until its setter runs, with plain accessors.
 */
package net.duohuo.magappx.circle.show.model;

public class RewardTypes {
    private String name;
    private String link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
