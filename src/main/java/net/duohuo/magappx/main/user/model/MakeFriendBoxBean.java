/*
 * Holds the five strings of the box (head, title, des, charm and link) with plain accessors and no
 * logic; any field left unset stays null.
 */
package net.duohuo.magappx.main.user.model;

/**
 * The making-friends box of a user home.
 */
public class MakeFriendBoxBean {
    private String head;
    private String title;
    private String des;
    /**
     * charm is a String, so any number it carries is text for the reader to show or parse.
     */
    private String charm;
    private String link;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getCharm() {
        return charm;
    }

    public void setCharm(String charm) {
        this.charm = charm;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

}
