/*
 * Holds search_type and search_prompt_words strings with a show flag, all set and read through
 * plain accessors.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;


public class SearchHintItem {
    private String search_type;
    private String search_prompt_words;
    /**
     * False until setShow(true) is called, and read back through isShow.
     */
    private boolean show;

    public String getSearch_type() {
        return search_type;
    }

    public void setSearch_type(String search_type) {
        this.search_type = search_type;
    }

    public String getSearch_prompt_words() {
        return search_prompt_words;
    }

    public void setSearch_prompt_words(String search_prompt_words) {
        this.search_prompt_words = search_prompt_words;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
