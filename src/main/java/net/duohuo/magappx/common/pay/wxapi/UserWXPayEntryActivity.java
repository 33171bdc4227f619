package net.duohuo.magappx.common.pay.wxapi;

import android.app.Activity;
import android.os.Bundle;

import net.duohuo.core.ioc.Ioc;

/**
 * The screen WeChat opens with the answer to a payment: code 0 is paid, any other code (or no
 * answer) a failure; the answer goes to the callback WxPay holds, then the screen closes.
 */
public class UserWXPayEntryActivity extends Activity {

    public interface WxPayCallBack {
        void onSuccess();

        void onFail(int errcode, String errmsg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // errCode defaults to -1 when the intent has none, so a launch without an answer counts as
        // a failure.
        onPayResult(getIntent().getIntExtra("errCode", -1), getIntent().getStringExtra("errStr"));
        // No layout is set; the screen closes right after handing on the result.
        finish();
    }

    protected void onPayResult(int errCode, String errStr) {
        // The callback is not cleared here. It stays in WxPay until it is replaced.
        WxPayCallBack callBack = Ioc.get(WxPay.class).getWxPayCallBack();
        // With no callback set, the answer is dropped.
        if (callBack == null) {
            return;
        }
        if (errCode == 0) {
            callBack.onSuccess();
        } else {
            callBack.onFail(errCode, errStr);
        }
    }
}
