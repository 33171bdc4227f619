/*
 * Holds one row of the rank lists as fastjson parses it from JSON. @JSONField maps the snake_case
 * keys, and plain-named fields bind directly. Two picture URLs are carried side by side, pic_url
 * and pic_min_url. The flags isOnline and isAd arrive as strings, so callers must turn them into
 * booleans themselves. The class only stores values and validates nothing.
 */
package net.duohuo.magappx.membermakefriends.model;

import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;

/**
 * A member in the meeting rank lists (grid and list styles), or an ad when isAd is set.
 */
public class MeetRankListItem {
    /**
     * A String id, unlike the int id of MakeFriendsListItem.
     */
    @JSONField(name = "user_id")
    private String userId;
    @JSONField(name = "pic_url")
    private String picUrl;
    /**
     * Independent of picUrl; either may be null without the other.
     */
    @JSONField(name = "pic_min_url")
    private String picMinUrl;
    private String nickname;
    @JSONField(name = "birthday_age")
    private String birthdayAge;
    private String height;
    private String weight;
    private String distance;
    /**
     * A String flag; its meaning as true or false is left to the reader.
     */
    @JSONField(name = "is_online")
    private String isOnline;
    /**
     * Nothing here ties isAd to the other fields: an ad row is not required to carry link, and
     * member fields are not cleared for it.
     */
    @JSONField(name = "is_ad")
    private String isAd;
    private String link;
    @JSONField(name = "active_time_str")
    private String activeTimeStr;
    /**
     * Stays null when the key is missing, since the field has no initial list.
     */
    @JSONField(name = "member_group_ico")
    private List<String> memberGroupIco;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicMinUrl() {
        return picMinUrl;
    }

    public void setPicMinUrl(String picMinUrl) {
        this.picMinUrl = picMinUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBirthdayAge() {
        return birthdayAge;
    }

    public void setBirthdayAge(String birthdayAge) {
        this.birthdayAge = birthdayAge;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getIsAd() {
        return isAd;
    }

    public void setIsAd(String isAd) {
        this.isAd = isAd;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getActiveTimeStr() {
        return activeTimeStr;
    }

    public void setActiveTimeStr(String activeTimeStr) {
        this.activeTimeStr = activeTimeStr;
    }

    public List<String> getMemberGroupIco() {
        return memberGroupIco;
    }

    public void setMemberGroupIco(List<String> memberGroupIco) {
        this.memberGroupIco = memberGroupIco;
    }

}
