/*
 * Plain holder for one member: user id, name, head and sex, all as strings, with matching getters
 * and setters.
 */
package net.duohuo.magappx.circle.forum.model;

public class ForumMemberItem {
    private String userId;
    private String name;
    private String head;
    /**
     * sex is a String, and no values are checked or converted here.
     */
    private String sex;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
