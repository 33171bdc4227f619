/*
 * Holds a single title string, read and written through one getter and setter.
 */
package net.duohuo.magappx.circle.show.model;

public class ShowTestItem {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
