/*
 * One row of the praise list: the liker's user id and User object, which PraiseMemberActivity
 * builds from the userId and user keys.
 */
package net.duohuo.magappx.circle.circle.model;

import net.duohuo.magappx.common.dataview.model.User;

public class PraiseItem {
    private String userId;
    private User user;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
