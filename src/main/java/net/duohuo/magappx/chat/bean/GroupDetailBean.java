/*
 * Holds a group's announcement and member count, mapped by fastjson from the announcement and
 * members_number keys. The count stays a String, as received.
 */
package net.duohuo.magappx.chat.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class GroupDetailBean {
    @JSONField(name = "announcement")
    private String announcement;
    @JSONField(name = "members_number")
    private String members_number;

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getMembers_number() {
        return members_number;
    }

    public void setMembers_number(String members_number) {
        this.members_number = members_number;
    }
}
