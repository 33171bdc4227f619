/*
 * Holder for one visitor row parsed from JSON, with accessors only. Three fields use annotations
 * because their Java names differ from the JSON keys.
 */
package net.duohuo.magappx.chat.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A user who recently visited the current user's page.
 */
public class VisiterBean {
    /**
     * id is a string, unlike the int user ids of BlackAlls and SearchPeopleData.
     */
    private String id;
    private String name;
    private String head;
    /**
     * Free text that stays null when the JSON lacks it.
     */
    private String sign;
    /**
     * The JSON key group_ico_src lands in a field named level, as in SearchPeopleData.
     */
    @JSONField(name = "group_ico_src")
    private String level;
    /**
     * cert_pic_url and medal_pic_url map to camel-case fields.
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

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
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
