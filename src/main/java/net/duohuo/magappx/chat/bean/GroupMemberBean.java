/*
 * Extends the common User holder with a member id and two role flags bound from JSON.
 */
package net.duohuo.magappx.chat.bean;

import com.alibaba.fastjson.annotation.JSONField;
import net.duohuo.magappx.common.dataview.model.User;

/**
 * A member of a group with the master and manager marks.
 */
public class GroupMemberBean extends User {
    @JSONField(name = "user_id")
    private int userId;
    /**
     * is_master and is_manager bind to primitive booleans by annotation, so a missing key reads as
     * false; the getters keep the names is_master and is_manager.
     */
    @JSONField(name = "is_master")
    private boolean master;
    @JSONField(name = "is_manager")
    private boolean manager;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean is_master() {
        return master;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }

    public boolean is_manager() {
        return manager;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }
}
