/*
 * Holder for one room row parsed from JSON, with a getter and setter per field and no logic.
 */
package net.duohuo.magappx.chat.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A public group chat room in the room list.
 */
public class ChatRoomBean {
    /**
     * id and groupid are separate strings; the holder does not relate them.
     */
    private String id;
    private String groupid;
    private String groupname;
    private String desc;
    /**
     * The JSON key pic_url maps to picUrl.
     */
    @JSONField(name = "pic_url")
    private String picUrl;
    /**
     * Bound to is_joined; as a primitive boolean a missing key reads as not joined, and the getter
     * is isJoined.
     */
    @JSONField(name = "is_joined")
    private boolean joined;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }
}
