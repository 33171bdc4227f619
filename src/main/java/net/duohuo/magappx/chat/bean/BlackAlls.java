/*
 * Fastjson-bound holder for one blocked user's row, with getters and setters and no logic.
 */
package net.duohuo.magappx.chat.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A user on the current user's black list.
 */
public class BlackAlls {
    /**
     * user_id is read into an int, so a missing key leaves it 0.
     */
    @JSONField(name = "user_id")
    private int userId;
    private String name;
    private String head;
    /**
     * Sex is a raw int code; the holder gives its values no meaning.
     */
    private int sex;
    /**
     * Maps the JSON key cert_pic_url onto certPicUrl.
     */
    @JSONField(name = "cert_pic_url")
    private String certPicUrl;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
    }
}
