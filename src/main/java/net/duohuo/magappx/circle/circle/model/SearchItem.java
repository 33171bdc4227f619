/*
 * Holds a single search keyword string with a getter and setter.
 */
package net.duohuo.magappx.circle.circle.model;

public class SearchItem {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
