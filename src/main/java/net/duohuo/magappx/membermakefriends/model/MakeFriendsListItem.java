/*
 * Holds one member card as parsed by fastjson from the server's JSON. Each @JSONField maps a
 * snake_case key onto a camelCase field. Fields without the annotation bind by their own name:
 * nickname, height, weight and distance. fastjson creates the object through the implicit no-arg
 * constructor and fills it through the setters, and readers use the getters. The class does no
 * checking or conversion of its own.
 */
package net.duohuo.magappx.membermakefriends.model;

import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;

/**
 * A member card of the meeting index, swiped to like, dislike or super-like.
 */
public class MakeFriendsListItem {
    /**
     * Held as int here, while MeetLikeItem, MeetRankListItem and MeetUserItem keep user_id as a
     * String, so code moving ids between them has to convert.
     */
    @JSONField(name = "user_id")
    private int userId;
    @JSONField(name = "pic_url")
    private String picUrl;
    private String nickname;
    /**
     * Kept as the text received, not as a number or a date, so no age is computed here.
     */
    @JSONField(name = "birthday_age")
    private String birthdayAge;
    private String height;
    private String weight;
    private String distance;
    /**
     * A ready-made string, not a time value, so this class does no time formatting.
     */
    @JSONField(name = "active_time_str")
    private String activeTimeStr;
    /**
     * A String flag rather than a boolean; the reader decides which values count as true.
     */
    @JSONField(name = "is_super_like_me")
    private String isSuperLikeMe;
    /**
     * One string per badge; it stays null when the key is absent, since nothing here initialises
     * it.
     */
    @JSONField(name = "member_group_ico")
    private List<String> memberGroupIco;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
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

    public String getActiveTimeStr() {
        return activeTimeStr;
    }

    public void setActiveTimeStr(String activeTimeStr) {
        this.activeTimeStr = activeTimeStr;
    }

    public String getIsSuperLikeMe() {
        return isSuperLikeMe;
    }

    public void setIsSuperLikeMe(String isSuperLikeMe) {
        this.isSuperLikeMe = isSuperLikeMe;
    }

    public List<String> getMemberGroupIco() {
        return memberGroupIco;
    }

    public void setMemberGroupIco(List<String> memberGroupIco) {
        this.memberGroupIco = memberGroupIco;
    }

}
