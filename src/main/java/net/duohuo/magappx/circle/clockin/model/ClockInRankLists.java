/*
 * A plain holder of two strings, userid and user_head, each null until set; ClockInModel keeps a
 * list of them.
 */
package net.duohuo.magappx.circle.clockin.model;

public class ClockInRankLists {
    private String userid;
    private String user_head;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }
}
