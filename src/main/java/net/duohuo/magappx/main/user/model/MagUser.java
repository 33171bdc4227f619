package net.duohuo.magappx.main.user.model;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

/**
 * An account signed in on this device, kept in the local database for account switching;
 * parentId names the host account the others hang under.
 */
@Entity(table = "magUser")
public class MagUser {

    /**
     * userId is the primary key, so there is one row per account.
     */
    @Column(pk = true)
    public int userId;

    @Column
    public String name;

    @Column
    public String head;

    /**
     * pswd, token, parentId and active have setters only. They are read through the public fields.
     */
    @Column
    public String pswd;

    @Column
    public String token;

    /**
     * parentId is 0 when unset.
     */
    @Column
    public int parentId;

    @Column
    public boolean active;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setPswd(String pswd) {
        this.pswd = pswd;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
