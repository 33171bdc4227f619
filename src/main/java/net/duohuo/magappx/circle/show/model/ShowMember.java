/*
 * Extends User with membership data for one circle: a numeric userId and masterId, a string
 * circleId, and three flags for manager status and the edit rights the getters expose. The setters
 * store values as given with no checks, so the fields read as 0, null and false until set.
 */
package net.duohuo.magappx.circle.show.model;

import net.duohuo.magappx.common.dataview.model.User;

public class ShowMember extends User {
    private int userId;
    private int masterId;
    private String circleId;
    /**
     * The three flags are independent; setting manager does not change editAdmin or editDelete.
     */
    private boolean manager;
    private boolean editAdmin;
    private boolean editDelete;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getMasterId() {
        return masterId;
    }

    public void setMasterId(int masterId) {
        this.masterId = masterId;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public boolean isManager() {
        return manager;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }

    public boolean isEditAdmin() {
        return editAdmin;
    }

    public void setEditAdmin(boolean editAdmin) {
        this.editAdmin = editAdmin;
    }

    public boolean isEditDelete() {
        return editDelete;
    }

    public void setEditDelete(boolean editDelete) {
        this.editDelete = editDelete;
    }
}
