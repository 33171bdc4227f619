/*
 * Holds the header settings that dataview modules share: title, name, component type, top spacing,
 * and a more link with its visibility flag. HotVideoAssemblyBean extends it to add its items.
 */
package net.duohuo.magappx.common.dataview.model;

import net.duohuo.core.util.SafeJsonUtil;

public class BaseModuleItem {
    private String title;
    private String name;
    private String comp_type;
    private String top_blank;
    private String more_link;
    /**
     * Kept as a String; isMore_show converts it through SafeJsonUtil.getBoolean, so the setter
     * takes text while the getter yields a boolean.
     */
    private String more_show;
    /**
     * Unlike more_show, this and show are plain booleans returned as stored.
     */
    private boolean title_show;
    private boolean show;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isMore_show() {
        return SafeJsonUtil.getBoolean(more_show);
    }

    public void setMore_show(String more_show) {
        this.more_show = more_show;
    }

    public String getMore_link() {
        return more_link;
    }

    public void setMore_link(String more_link) {
        this.more_link = more_link;
    }

    public String getTop_blank() {
        return top_blank;
    }

    public void setTop_blank(String top_blank) {
        this.top_blank = top_blank;
    }

    public String getComp_type() {
        return comp_type;
    }

    public void setComp_type(String comp_type) {
        this.comp_type = comp_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isTitle_show() {
        return title_show;
    }

    public void setTitle_show(boolean title_show) {
        this.title_show = title_show;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
