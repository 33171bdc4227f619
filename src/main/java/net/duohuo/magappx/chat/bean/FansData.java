package net.duohuo.magappx.chat.bean;

import com.alibaba.fastjson.annotation.JSONField;
import net.duohuo.magappx.common.dataview.model.User;

/**
 * A fan of a user in the fans list.
 */
public class FansData extends User {
    /**
     * Bound from user_id next to what User carries. It is 0 when absent.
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
