/*
 * Holds data read by fastjson, where each JSONField annotation maps a snake_case JSON key onto a
 * camelCase field. A nested PayInfo object carries a pay count and a recharge link.
 */
package net.duohuo.magappx.membermakefriends.model;

import com.alibaba.fastjson.annotation.JSONField;

public class MemberAuthorItem {
    @JSONField(name = "pic_url")
    private String picUrl;
    /**
     * Nested object that stays null when the JSON has no pay_info key.
     */
    @JSONField(name = "pay_info")
    private PayInfo payInfo;
    @JSONField(name = "buy_member_url")
    private String buyMemberUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public PayInfo getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(PayInfo payInfo) {
        this.payInfo = payInfo;
    }

    public String getBuyMemberUrl() {
        return buyMemberUrl;
    }

    public void setBuyMemberUrl(String buyMemberUrl) {
        this.buyMemberUrl = buyMemberUrl;
    }

    /**
     * Static nested class, so fastjson can build it without an enclosing MemberAuthorItem
     * instance.
     */
    public static class PayInfo{
        /**
         * Declared as an int, so a missing pay_num reads as 0 rather than null.
         */
        @JSONField(name = "pay_num")
        private int payNum;
        @JSONField(name = "virtual_currency_recharge_link")
        private String virtualCurrencyRechargeLink;

        public int getPayNum() {
            return payNum;
        }

        public void setPayNum(int payNum) {
            this.payNum = payNum;
        }

        public String getVirtualCurrencyRechargeLink() {
            return virtualCurrencyRechargeLink;
        }

        public void setVirtualCurrencyRechargeLink(String virtualCurrencyRechargeLink) {
            this.virtualCurrencyRechargeLink = virtualCurrencyRechargeLink;
        }
    }
}
