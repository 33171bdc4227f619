/*
 * Carries a column's header details mapped from JSON by fastjson, with every field given an
 * explicit key name. Unlike ColumnHomeItem, has_buy and can_buy are typed as int here and their
 * getters return the number unchanged, so callers test them numerically instead of going through
 * SafeJsonUtil.
 */
package net.duohuo.magappx.specialcolumn.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ColumnInforBean {
    @JSONField(name = "pic_cover")
    private String picCover;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "simple_des")
    private String simpleDes;
    @JSONField(name = "price_str")
    private String priceStr;
    /**
     * A missing has_buy key leaves the Java default of 0.
     */
    @JSONField(name = "has_buy")
    private int hasBuy;
    @JSONField(name = "link")
    private String link;
    @JSONField(name = "can_buy")
    private int canBuy;
    @JSONField(name = "btn_str")
    private String btnStr;


    public String getPicCover() {
        return picCover;
    }

    public void setPicCover(String picCover) {
        this.picCover = picCover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSimpleDes() {
        return simpleDes;
    }

    public void setSimpleDes(String simpleDes) {
        this.simpleDes = simpleDes;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    /**
     * Returns the stored int directly, so 0 covers both an absent key and an explicit 0.
     */
    public int getHasBuy() {
        return hasBuy;
    }

    public void setHasBuy(int hasBuy) {
        this.hasBuy = hasBuy;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getCanBuy() {
        return canBuy;
    }

    public void setCanBuy(int canBuy) {
        this.canBuy = canBuy;
    }

    public String getBtnStr() {
        return btnStr;
    }

    public void setBtnStr(String btnStr) {
        this.btnStr = btnStr;
    }
}
