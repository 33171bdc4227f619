/*
 * Holds the make-friends index data that fastjson fills from JSON, mapping each snake_case key
 * through its `@JSONField` name onto a camelCase field. `PerfectInfoPopuView` reads `homeLink`,
 * `payValue`, `payType` and `goldName` from it to build its prompt.
 */
package net.duohuo.magappx.makefriends.model;

import com.alibaba.fastjson.annotation.JSONField;

public class MakeFriendsIndexBean {

    /**
     * A missing key leaves a field at its Java default: null for the strings, 0 for `authId` and
     * false for the info flag.
     */
    @JSONField(name = "auth_head")
    private String authHead;
    @JSONField(name = "auth_id")
    private int authId;
    /**
     * `PerfectInfoPopuView` compares this with the string "1" to choose `goldName` as the unit
     * shown after `payValue`; any other value, null included, selects the fixed unit text.
     */
    @JSONField(name = "pay_type")
    private String payType;
    @JSONField(name = "pay_value")
    private String payValue;
    @JSONField(name = "gold_name")
    private String goldName;
    @JSONField(name = "index_bg")
    private String indexBg;
    /**
     * The key `info_perfect` is bound by the annotation, so the field's "is" prefix does not
     * change the JSON name; the accessors are `isInfoPerfect` and `setInfoPerfect`.
     */
    @JSONField(name = "info_perfect")
    private boolean isInfoPerfect;
    @JSONField(name = "home_link")
    private String homeLink;
    @JSONField(name = "heart_rank_link")
    private String heartRankLink;

    public String getAuthHead() {
        return authHead;
    }

    public void setAuthHead(String authHead) {
        this.authHead = authHead;
    }

    public int getAuthId() {
        return authId;
    }

    public void setAuthId(int authId) {
        this.authId = authId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayValue() {
        return payValue;
    }

    public void setPayValue(String payValue) {
        this.payValue = payValue;
    }

    public String getGoldName() {
        return goldName;
    }

    public void setGoldName(String goldName) {
        this.goldName = goldName;
    }

    public String getIndexBg() {
        return indexBg;
    }

    public void setIndexBg(String indexBg) {
        this.indexBg = indexBg;
    }

    public boolean isInfoPerfect() {
        return isInfoPerfect;
    }

    public void setInfoPerfect(boolean infoPerfect) {
        isInfoPerfect = infoPerfect;
    }

    public String getHomeLink() {
        return homeLink;
    }

    public void setHomeLink(String homeLink) {
        this.homeLink = homeLink;
    }

    public String getHeartRankLink() {
        return heartRankLink;
    }

    public void setHeartRankLink(String heartRankLink) {
        this.heartRankLink = heartRankLink;
    }
}
