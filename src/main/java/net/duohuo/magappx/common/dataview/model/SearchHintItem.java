package net.duohuo.magappx.common.dataview.model;

import java.util.List;


public class SearchHintItem {
    private String search_type;
    private boolean show;

    public String getSearch_type() {
        return search_type;
    }

    public void setSearch_type(String search_type) {
        this.search_type = search_type;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
