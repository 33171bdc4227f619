/*
 * Holds an info channel tab's category id and name, both strings, with plain getters and setters.
 */
package net.duohuo.magappx.info.model;

/**
 * An info channel tab.
 */
public class ChanelItem {
    private String catId;
    private String catName;

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

}
