package net.duohuo.magappx.common.pay.wxapi;

/**
 * Holds (as an Ioc singleton) the callback of the WeChat payment in progress, for the pay entry
 * activity that receives WeChat's answer.
 */
public class WxPay {

    /**
     * Holds a single callback. Setting a new one replaces the old, so only the latest payment
     * hears WeChat's answer.
     */
    private UserWXPayEntryActivity.WxPayCallBack wxPayCallBack;

    public UserWXPayEntryActivity.WxPayCallBack getWxPayCallBack() {
        return wxPayCallBack;
    }

    public void setWxPayCallBack(UserWXPayEntryActivity.WxPayCallBack wxPayCallBack) {
        this.wxPayCallBack = wxPayCallBack;
    }
}
