/*
 * Adds only a user id to the common User fields for one muted-member row.
 */
package net.duohuo.magappx.chat.bean;

import com.alibaba.fastjson.annotation.JSONField;
import net.duohuo.magappx.common.dataview.model.User;

/**
 * A member muted in a group.
 */
public class GroupBlackBean extends User {
    /**
     * Bound to the JSON key user_id as an int.
     */
    @JSONField(name = "user_id")
    private int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
