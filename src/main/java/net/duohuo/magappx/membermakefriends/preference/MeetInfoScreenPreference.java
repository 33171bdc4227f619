/*
 * Stores the filter values as plain fields with getters and setters on the core Preference base.
 * The defaults hold until a setter changes them: distance 100, ages 18 to 50, matchType, sex and
 * roleId 0, and autoExpand and save false.
 */
package net.duohuo.magappx.membermakefriends.preference;

/**
 * The meeting screen's filter, kept through Preference: match type 1 filters by sex, 2 by role; distance in km and the age range. save is set once the user saved the filter.
 */
public class MeetInfoScreenPreference extends net.duohuo.core.util.Preference {
    private int matchType;
    private int sex;
    private int roleId;
    /**
     * In km; no bound is enforced here.
     */
    private int distance = 100;
    /**
     * The setters don't check min_age <= max_age or any range. Callers must keep the pair ordered;
     * BidirectionalSeekBar.setInitialize(min, max), for one, lifts max up to min.
     */
    private int min_age = 18;
    private int max_age = 50;
    private boolean autoExpand;
    private boolean save;

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getMin_age() {
        return min_age;
    }

    public void setMin_age(int min_age) {
        this.min_age = min_age;
    }

    public int getMax_age() {
        return max_age;
    }

    public void setMax_age(int max_age) {
        this.max_age = max_age;
    }

    public boolean isAutoExpand() {
        return autoExpand;
    }

    public void setAutoExpand(boolean autoExpand) {
        this.autoExpand = autoExpand;
    }

    public boolean isSave() {
        return save;
    }

    public void setSave(boolean save) {
        this.save = save;
    }

}
