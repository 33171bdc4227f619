/*
 * Plain data holder; implementing Serializable lets an instance travel as an Intent or Bundle
 * extra. cardPic and shopName are read and written directly as public fields, and the other six go
 * through getters and setters. Until set, num is 0 and every String field is null.
 */
package net.duohuo.magappx.main.user.model;

import java.io.Serializable;

/**
 * A card in the user's card package (member card of a shop).
 */
public class Card implements Serializable {
    private String id;
    public String cardPic;
    public String shopName;
    private String icon;
    private String cardDes;
    private int num;
    /**
     * Status is held as a String, not a number, so it is compared as text.
     */
    private String status;
    private String link;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCardDes() {
        return cardDes;
    }

    public void setCardDes(String cardDes) {
        this.cardDes = cardDes;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

}
