/*
 * Holds a title string and an int modCount; the no-arg constructor leaves title null,
 * Title(String) sets it, and modCount starts at 0 either way.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;


public class Title {
    private String title;
    private int modCount;

    public Title() {
    }
    public Title(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getModCount() {
        return modCount;
    }

    public void setModCount(int modCount) {
        this.modCount = modCount;
    }
}
