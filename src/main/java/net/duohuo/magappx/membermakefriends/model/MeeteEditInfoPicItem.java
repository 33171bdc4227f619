package net.duohuo.magappx.membermakefriends.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A picture slot of the meeting profile editor; state is the review state the server gives (1, 2 or 3), loadding is true while it uploads.
 */
public class MeeteEditInfoPicItem {
    @JSONField(name = "pic_url")
    private String picUrl;
    /**
     * state binds to the JSON key "state" by its own name. loadding is client-side upload state
     * and stays false after parsing unless the JSON carries it.
     */
    private int state;
    private boolean loadding;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isLoadding() {
        return loadding;
    }

    public void setLoadding(boolean loadding) {
        this.loadding = loadding;
    }

}
