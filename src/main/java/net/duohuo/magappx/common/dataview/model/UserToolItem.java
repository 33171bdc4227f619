/*
 * Holds a name and a topBlank string, both null until their setters are called, with no other
 * state or behaviour.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;


public class UserToolItem {
    private String name;
    private String topBlank;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTopBlank() {
        return topBlank;
    }

    public void setTopBlank(String topBlank) {
        this.topBlank = topBlank;
    }
}
