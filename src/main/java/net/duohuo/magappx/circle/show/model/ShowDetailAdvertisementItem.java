/*
 * Holds an advertisement as a link string and a list of pictures; getPic_arr returns the stored
 * list itself, which is null until set.
 */
package net.duohuo.magappx.circle.show.model;

import java.util.List;
import net.duohuo.magappx.common.dataview.model.Pic;

public class ShowDetailAdvertisementItem {
    private String link;
    private List<Pic> pic_arr;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<Pic> getPic_arr() {
        return pic_arr;
    }

    public void setPic_arr(List<Pic> pic_arr) {
        this.pic_arr = pic_arr;
    }
}
