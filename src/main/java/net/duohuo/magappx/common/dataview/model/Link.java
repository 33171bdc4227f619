/*
 * Holds a single pic string, left null until setPic is called.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;


public class Link {
    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
