/*
 * One left-column category: an int id, a name, and the circles listed under it as
 * CircleListRightItem entries.
 */
package net.duohuo.magappx.circle.circle.model;

import java.util.List;

public class CircleListLeftItem {
    private int id;
    private String name;
    /**
     * Null until set; no empty list is created.
     */
    private List<CircleListRightItem> circleList;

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

    public List<CircleListRightItem> getCircleList() {
        return circleList;
    }

    public void setCircleList(List<CircleListRightItem> circleList) {
        this.circleList = circleList;
    }
}
