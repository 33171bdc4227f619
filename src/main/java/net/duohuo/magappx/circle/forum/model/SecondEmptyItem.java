/*
 * Holds two independent flags, an essence flag and a has-list flag, with a getter and setter for
 * each and no other logic.
 */
package net.duohuo.magappx.circle.forum.model;

public class SecondEmptyItem {

    private boolean isEssence;
    private boolean hasList;

    public boolean isEssence() {
        return isEssence;
    }

    public void setEssence(boolean essence) {
        isEssence = essence;
    }

    public boolean isHasList() {
        return hasList;
    }

    public void setHasList(boolean hasList) {
        this.hasList = hasList;
    }
}
