/*
 * Holder for one chat request row as parsed from JSON, exposing each field through a getter and
 * setter with no checks or derived values. Ids stay strings here, unlike the int user ids of some
 * sibling holders.
 */
package net.duohuo.magappx.chat.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A request of another user to chat with the current user; status 0 waits for an answer.
 */
public class ChatApplicationBean {
    private String id;
    /**
     * friend_id and apply_message keep snake_case names, so their accessors are getFriend_id and
     * getApply_message rather than camel case.
     */
    private String friend_id;
    private String name;
    private String head;
    private String apply_message;
    /**
     * An int left at 0 when the JSON omits it, so an absent status reads the same as a status of
     * 0.
     */
    private int status;
    /**
     * Annotations bind the cert_pic_url and medal_pic_url keys to camel-case fields.
     */
    @JSONField(name = "cert_pic_url")
    private String certPicUrl;
    @JSONField(name = "medal_pic_url")
    private String medalPicUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFriend_id() {
        return friend_id;
    }

    public void setFriend_id(String friend_id) {
        this.friend_id = friend_id;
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

    public String getApply_message() {
        return apply_message;
    }

    public void setApply_message(String apply_message) {
        this.apply_message = apply_message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
    }

    public String getMedalPicUrl() {
        return medalPicUrl;
    }

    public void setMedalPicUrl(String medalPicUrl) {
        this.medalPicUrl = medalPicUrl;
    }
}
