/*
 * Holder for one nearby-user row parsed from JSON, with plain accessors and no logic. Most field
 * names copy the JSON keys, so only the two picture URLs need annotations.
 */
package net.duohuo.magappx.chat.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A user near the current one, with distance and profile marks.
 */
public class NearByUserInfo {
    /**
     * user_id is a string here, unlike the int ids in other user holders.
     */
    private String user_id;
    private String name;
    private String head;
    /**
     * Sex is a raw int code left at 0 when absent.
     */
    private int sex;
    /**
     * birth_age and distance_info stay text, so no number parsing or unit is applied here.
     */
    private String birth_age;
    private String sign;
    private String distance_info;
    /**
     * group_ico_src keeps its JSON name, while SearchPeopleData and VisiterBean bind the same key
     * to a field named level.
     */
    private String group_ico_src;
    /**
     * Annotations map cert_pic_url and medal_pic_url to camel-case fields.
     */
    @JSONField(name = "cert_pic_url")
    private String certPicUrl;
    @JSONField(name = "medal_pic_url")
    private String medalPicUrl;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getBirth_age() {
        return birth_age;
    }

    public void setBirth_age(String birth_age) {
        this.birth_age = birth_age;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getDistance_info() {
        return distance_info;
    }

    public void setDistance_info(String distance_info) {
        this.distance_info = distance_info;
    }

    public String getGroup_ico_src() {
        return group_ico_src;
    }

    public void setGroup_ico_src(String group_ico_src) {
        this.group_ico_src = group_ico_src;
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
