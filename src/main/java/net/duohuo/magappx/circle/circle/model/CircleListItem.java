/*
 * Holds a category id, kept as a string, and its name, with plain accessors.
 */
package net.duohuo.magappx.circle.circle.model;

public class CircleListItem {
    private String catId;
    private String name;

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
