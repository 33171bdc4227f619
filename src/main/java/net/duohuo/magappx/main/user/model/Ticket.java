/*
 * Holds one coupon as plain fields with accessors, mixing strings with two ints, num and
 * isPublish. It implements Serializable, and every field is a String or an int. A whole Ticket can
 * therefore be written out, for example into an Intent extra, without further work.
 */
package net.duohuo.magappx.main.user.model;

import java.io.Serializable;

/**
 * A coupon in the user's card package.
 */
public class Ticket implements Serializable {
    private String id;
    private String shoopName;
    private String ticketDes;
    /**
     * num and isPublish read 0 when never set, while status is a String and stays null when unset.
     */
    private int num;
    /**
     * endTime is kept as text; nothing here parses or compares it as a date.
     */
    private String endTime;
    private String icon;
    private String status;
    private int isPublish;
    private String link;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShoopName() {
        return shoopName;
    }

    public void setShoopName(String shoopName) {
        this.shoopName = shoopName;
    }

    public String getTicketDes() {
        return ticketDes;
    }

    public void setTicketDes(String ticketDes) {
        this.ticketDes = ticketDes;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getIsPublish() {
        return isPublish;
    }

    public void setIsPublish(int isPublish) {
        this.isPublish = isPublish;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

}
