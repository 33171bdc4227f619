/*
 * Holds one column entry mapped from JSON by fastjson, where each @JSONField annotation pairs a
 * snake_case key with a field. Most values stay as display-ready strings. has_buy and can_buy are
 * kept as raw strings and become booleans only when read, through SafeJsonUtil.getBoolean, while
 * is_member_free stays an int.
 */
package net.duohuo.magappx.specialcolumn.bean;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.core.util.SafeJsonUtil;

public class ColumnHomeItem {

    private int id;
    @JSONField(name = "pic_cover")
    private String picCover;
    private String title;
    @JSONField(name = "simple_des")
    private String simpleDes;
    @JSONField(name = "content_count_str")
    private String contentCountStr;
    /**
     * Stored as the raw JSON string, but getHasBuy returns a boolean, so the setter and getter
     * types differ on purpose.
     */
    @JSONField(name = "has_buy")
    private String hasBuy;
    @JSONField(name = "price_str")
    private String priceStr;
    @JSONField(name = "can_buy")
    private String canBuy;
    @JSONField(name = "columnintro_url")
    private String columnintroUrl;

    /**
     * Typed as int rather than string, so getIsMemberFree returns the number unconverted and
     * callers must compare it numerically; a missing key leaves the Java default of 0.
     */
    @JSONField(name = "is_member_free")
    private int isMemberFree;

    public int getIsMemberFree() {
        return isMemberFree;
    }

    public void setIsMemberFree(int isMemberFree) {
        this.isMemberFree = isMemberFree;
    }

    public String getColumnintroUrl() {
        return columnintroUrl;
    }

    public void setColumnintroUrl(String columnintroUrl) {
        this.columnintroUrl = columnintroUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getContentCountStr() {
        return contentCountStr;
    }

    public void setContentCountStr(String contentCountStr) {
        this.contentCountStr = contentCountStr;
    }

    /**
     * Runs the string-to-boolean conversion through SafeJsonUtil on every call; no result is
     * cached.
     */
    public boolean getHasBuy() {
        return SafeJsonUtil.getBoolean(hasBuy);
    }

    public void setHasBuy(String hasBuy) {
        this.hasBuy = hasBuy;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    /**
     * Converts the stored can_buy string the same way as getHasBuy, on each read.
     */
    public boolean getCanBuy() {
        return SafeJsonUtil.getBoolean(canBuy);
    }

    public void setCanBuy(String canBuy) {
        this.canBuy = canBuy;
    }
}
