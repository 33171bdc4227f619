/*
 * Stores only a member's id and picture URL, parsed by fastjson through the @JSONField names
 * user_id and pic_url; each stays null when its key is missing.
 */
package net.duohuo.magappx.membermakefriends.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A recently online member in the meeting lists.
 */
public class MeetUserItem {
    @JSONField(name = "user_id")
    private String userId;
    @JSONField(name = "pic_url")
    private String picUrl;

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

}
