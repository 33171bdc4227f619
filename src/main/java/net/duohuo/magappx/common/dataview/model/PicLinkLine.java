/*
 * Holds one row of Link entries together with int width, height and corner values that are stored
 * once for the row, not per link.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;


public class PicLinkLine {
    private int width;
    private int height;
    /**
     * An int here, whereas PicNavigatorItem stores corner as a boolean.
     */
    private int corner;
    private List<Link> links;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getCorner() {
        return corner;
    }

    public void setCorner(int corner) {
        this.corner = corner;
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }
}
