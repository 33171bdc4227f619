/*
 * A plain holder of a title and a num, both strings and null until set, so num is never checked to
 * be numeric.
 */
package net.duohuo.magappx.circle.clockin.model;

public class ClockInTasklists {
    private String title;
    private String num;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
