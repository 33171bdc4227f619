/*
 * Holds the gift box as two lists and two link strings with plain accessors. giftList is typed
 * through the nested GiftListBean, while rankList stays as raw JSONObject entries, and a reader
 * must pick the keys out of each one itself.
 */
package net.duohuo.magappx.main.user.model;

import java.util.List;
import com.alibaba.fastjson.JSONObject;

/**
 * The gift box of a user home: gifts received and the ranking of the givers.
 */
public class GiftBean {
    private List<GiftListBean> giftList;
    /**
     * The entries stay untyped, so a missing key only shows up when a reader asks for it.
     */
    private List<JSONObject> rankList;
    private String rank_link;
    private String gift_link;

    public List<GiftListBean> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<GiftListBean> giftList) {
        this.giftList = giftList;
    }

    public List<JSONObject> getRankList() {
        return rankList;
    }

    public void setRankList(List<JSONObject> rankList) {
        this.rankList = rankList;
    }

    public String getRank_link() {
        return rank_link;
    }

    public void setRank_link(String rank_link) {
        this.rank_link = rank_link;
    }

    public String getGift_link() {
        return gift_link;
    }

    public void setGift_link(String gift_link) {
        this.gift_link = gift_link;
    }

    /**
     * One received gift, with its picture URL and count_gift_user, an int that reads 0 when never
     * set.
     */
    public static class GiftListBean {
        private String pic_url;
        private int count_gift_user;

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public int getCount_gift_user() {
            return count_gift_user;
        }

        public void setCount_gift_user(int count_gift_user) {
            this.count_gift_user = count_gift_user;
        }

    }

}
