/*
 * Adds a numeric userId and a fans flag to User.
 */
package net.duohuo.magappx.circle.show.model;

import net.duohuo.magappx.common.dataview.model.User;

public class InitiatorItem extends User {
    private int userId;
    private boolean isFans;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Named isIsFans; it returns the isFans field, which is false until setIsFans is called.
     */
    public boolean isIsFans() {
        return isFans;
    }

    public void setIsFans(boolean isFans) {
        this.isFans = isFans;
    }
}
