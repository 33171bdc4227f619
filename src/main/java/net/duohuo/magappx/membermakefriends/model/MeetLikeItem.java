/*
 * Carries one member of a likes list as fastjson parses it, with snake_case keys mapped by
 * @JSONField. MeetLikeViewHolder reads isMystical through SafeJsonUtil.getBoolean to choose
 * between the hidden display and the open one, and the page to open on click. It passes userId,
 * picUrl and isAlreadyRemind into that page's extras.
 */
package net.duohuo.magappx.membermakefriends.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A member in the "likes me", "I like" and "matched" lists. isMystical marks a member whose profile is hidden until they complete it; isAlreadyRemind says they were reminded to.
 */
public class MeetLikeItem {
    /**
     * A String id, passed on unchanged as the userId extra.
     */
    @JSONField(name = "user_id")
    private String userId;
    @JSONField(name = "pic_url")
    private String picUrl;
    private String nickname;
    @JSONField(name = "birthday_age")
    private String birthdayAge;
    private String distance;
    /**
     * A String, not a boolean: MeetLikeViewHolder converts it with SafeJsonUtil.getBoolean, so
     * that helper decides which values mean mystical.
     */
    @JSONField(name = "is_mystical")
    private String isMystical;
    /**
     * Passed on unchanged as the isRemind extra; nothing here parses it.
     */
    @JSONField(name = "is_already_remind")
    private String isAlreadyRemind;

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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getIsMystical() {
        return isMystical;
    }

    public void setIsMystical(String isMystical) {
        this.isMystical = isMystical;
    }

    public String getIsAlreadyRemind() {
        return isAlreadyRemind;
    }

    public void setIsAlreadyRemind(String isAlreadyRemind) {
        this.isAlreadyRemind = isAlreadyRemind;
    }

}
