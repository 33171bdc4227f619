package net.duohuo.magappx.chat.bean;

/**
 * Counts shown on the contacts entries: followed users, fans and groups.
 */
public class OptionData {
    /**
     * Each count defaults to 0 when the server leaves it out, so a missing count shows as zero.
     */
    private int follow;
    private int fans;
    private int group;

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }
}
