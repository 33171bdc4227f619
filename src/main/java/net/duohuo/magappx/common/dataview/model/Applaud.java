/*
 * Holds one user in an applaud list: userId, name, head and certPicUrl. All are strings with no
 * checks or defaults, so any field left unset reads back as null.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;


public class Applaud {
    private String userId;
    private String name;
    private String head;
    private String certPicUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
    }
}
