/*
 * Extends ShowInfo with a single fid string and its getter and setter.
 */
package net.duohuo.magappx.circle.forum.model;

public class ThreadInfoModel extends net.duohuo.magappx.circle.show.model.ShowInfo {
    private String fid;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }
}
