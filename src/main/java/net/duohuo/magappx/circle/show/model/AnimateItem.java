/*
 * Extends the shared User model with applaud and reply counts, a fans flag and a numeric user id.
 * Each of these is bound by @JSONField to its underscore JSON key, and each accessor only reads or
 * writes its field.
 */
package net.duohuo.magappx.circle.show.model;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.magappx.common.dataview.model.User;

public class AnimateItem extends User {
    @JSONField(name = "applaud_count")
    private int applaudCount;
    @JSONField(name = "is_fans")
    private boolean isFans;
    @JSONField(name = "reply_count")
    private int replyCount;
    /**
     * Typed int here, unlike the String user_id in RewardInfo and ShowCircleFriendInfo, so
     * comparing ids across these models needs a conversion.
     */
    @JSONField(name = "user_id")
    private int userId;
    public int getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    public boolean isIsFans() {
        return isFans;
    }

    public void setIsFans(boolean isFans) {
        this.isFans = isFans;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
