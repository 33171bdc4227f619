/*
 * Pairs a name with a string value as plain fields with no checks. Both are null when built with
 * the empty constructor and never set.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;


public class ActionItem {
    private String name;
    private String value;

    public ActionItem() {
    }
    public ActionItem(String name, String value) {
        this.name = name;
        this.value = value;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
