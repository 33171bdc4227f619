/*
 * Holds one reward record for display: the giver's head, user_id, name and cert picture, an int
 * reward type, and the time, value and remark as preformatted strings. Only certPicUrl is renamed
 * through @JSONField; the other properties keep their underscore names as keys.
 */
package net.duohuo.magappx.circle.show.model;

import com.alibaba.fastjson.annotation.JSONField;

public class RewardInfo {
    private String head;

    private String user_id;

    private String name;

    /**
     * Stays 0 when the key is absent, since int fields default to 0.
     */
    private int reward_type;

    private String reward_time_str;

    /**
     * Kept as a String rather than a number, so any arithmetic on the amount needs an explicit
     * parse first.
     */
    private String reward_value;

    private String remark;
    @JSONField(name = "cert_pic_url")
    private String certPicUrl;//		认证图片

    public int getReward_type() {
        return reward_type;
    }

    public void setReward_type(int reward_type) {
        this.reward_type = reward_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getReward_time_str() {
        return reward_time_str;
    }

    public void setReward_time_str(String reward_time_str) {
        this.reward_time_str = reward_time_str;
    }

    public String getReward_value() {
        return reward_value;
    }

    public void setReward_value(String reward_value) {
        this.reward_value = reward_value;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
    }
}
