/*
 * Holder for one group join request parsed from JSON, with getters and setters only.
 */
package net.duohuo.magappx.chat.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A request to join a group; status 0 waits, 1 agreed, 2 refused.
 */
public class GroupApplyBean {
    private String id;
    private String name;
    private String head;
    /**
     * cert_pic_url binds to certPicUrl by annotation.
     */
    @JSONField(name = "cert_pic_url")
    private String certPicUrl;
    /**
     * Free text given with the request; stays null when absent.
     */
    private String reason;
    /**
     * Kept as a raw int; the holder does not restrict it to the listed codes, so any other number
     * passes through unchanged.
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
