/*
 * Describes one content entry inside a column, mapped from JSON keys by fastjson annotations.
 * need_buy and can_view arrive as strings and are stored that way, and their getters turn them
 * into booleans through SafeJsonUtil.getBoolean on each read. AlbumViewHolder reads an instance's
 * cover, title and link to fill one album tile and route its tap.
 */
package net.duohuo.magappx.specialcolumn.bean;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.core.util.SafeJsonUtil;

public class ColumnInfoItem {
    /**
     * Holds the raw type number from the JSON with no range check; a missing key leaves 0.
     */
    private int type;
    private String title;
    @JSONField(name = "pic_cover")
    private String picCover;
    @JSONField(name = "need_buy")
    private String needBuy;
    @JSONField(name = "duration_str")
    private String durationStr;
    @JSONField(name = "click_str")
    private String clickStr;
    /**
     * AlbumViewHolder stores this as the tile's click tag and passes it to UrlScheme.toUrl, so a
     * null link leaves the tile doing nothing on tap.
     */
    private String link;
    @JSONField(name = "can_view")
    private String canView;
    @JSONField(name = "user_name")
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicCover() {
        return picCover;
    }

    public void setPicCover(String picCover) {
        this.picCover = picCover;
    }

    public boolean getNeedBuy() {
        return SafeJsonUtil.getBoolean(needBuy);
    }

    public void setNeedBuy(String needBuy) {
        this.needBuy = needBuy;
    }

    public String getDurationStr() {
        return durationStr;
    }

    public void setDurationStr(String durationStr) {
        this.durationStr = durationStr;
    }

    public String getClickStr() {
        return clickStr;
    }

    public void setClickStr(String clickStr) {
        this.clickStr = clickStr;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean getCanView() {
        return SafeJsonUtil.getBoolean(canView);
    }

    public void setCanView(String canView) {
        this.canView = canView;
    }
}
