/*
 * One recommended circle: string id, name, icon address, short description, link, and whether the
 * user has joined it.
 */
package net.duohuo.magappx.circle.circle.model;

public class RecommendItem {
    private String id;
    private String name;
    private String iconTburl;
    private String simpleDes;
    private String link;
    /**
     * Defaults to false until set.
     */
    private boolean isjoined;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconTburl() {
        return iconTburl;
    }

    public void setIconTburl(String iconTburl) {
        this.iconTburl = iconTburl;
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

    public boolean isjoined() {
        return isjoined;
    }

    public void setIsjoined(boolean isjoined) {
        this.isjoined = isjoined;
    }
}
