/*
 * Starts a WeChat or Alipay payment for an activity and reports the outcome through PayCallBack.
 * For WeChat, a result listener is set on the WxPay instance taken from Ioc before the request is
 * sent, so the answer that later comes back reaches the caller. Alipay is handed to AliPayHelper
 * together with the caller's callback.
 */
package net.duohuo.magappx.common.pay;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.common.pay.alipay.AliPayHelper;
import net.duohuo.magappx.common.pay.wxapi.UserWXPayEntryActivity;
import net.duohuo.magappx.common.pay.wxapi.WxPay;

public class MagPayer {

    /**
     * Base callback whose handlers do nothing, so callers override only the outcomes they need.
     * onWalletSuccess sets the flag that isWalletPaid returns, so an override that skips super
     * leaves that flag false.
     */
    public static class PayCallBack {
        public void onFail(int errcode, String errmsg) {
        }
        public void onSuccess() {
        }
        boolean isWalletPaid = false;
        public void onWalletSuccess() {
            isWalletPaid = true;
        }

        public boolean isWalletPaid(){
            return isWalletPaid;
        }

    }

    public static void wxpay(Activity context, JSONObject jobject, final PayCallBack payCallBack) {

        try {
            WxPay wxPay = Ioc.get(WxPay.class);
            // The listener is set before sendReq so the reply has somewhere to go. Each outcome is
            // passed on only when payCallBack is non-null.
            wxPay.setWxPayCallBack(new UserWXPayEntryActivity.WxPayCallBack() {
                @Override
                public void onSuccess() {
                    if(payCallBack != null){
                        payCallBack.onSuccess();
                    }
                }

                @Override
                public void onFail(int errcode, String errmsg) {
                    if(payCallBack != null){
                        payCallBack.onFail(errcode,errmsg);
                    }
                }
            });

            // The request fields are read from the server's prepay JSON under exactly these keys.
            // fastjson returns null for a missing key, so that field is left null.
            PayReq request=new PayReq();
            request.appId=jobject.getString("appid");
            request.partnerId=jobject.getString("partnerid");
            request.prepayId=jobject.getString("prepayid");
            request.packageValue=jobject.getString("package");
            request.nonceStr=jobject.getString("noncestr");
            request.timeStamp=jobject.getString("timestamp");
            request.sign=jobject.getString("sign");
            IWXAPI wxApi= WXAPIFactory.createWXAPI(context,null);

            wxApi.registerApp(request.appId);
            wxApi.sendReq(request);//调起微信支付
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void alipay(final Activity context, String order, final PayCallBack payCallBack) {

        AliPayHelper aliPayHelper = new AliPayHelper(context, payCallBack);
        aliPayHelper.pay(order);
    }

}
