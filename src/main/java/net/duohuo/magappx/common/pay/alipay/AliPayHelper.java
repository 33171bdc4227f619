package net.duohuo.magappx.common.pay.alipay;

import android.app.Activity;

import net.duohuo.magappx.common.pay.MagPayer;

/**
 * Pays an Alipay order string and reports to the PayCallBack. The Alipay client SDK is not in
 * this build, so no order can be paid: every order is reported unpaid through onFail.
 */
public class AliPayHelper {

    private final Activity activity;
    private final MagPayer.PayCallBack payCallBack;

    public AliPayHelper(Activity activity, MagPayer.PayCallBack payCallBack) {
        this.activity = activity;
        this.payCallBack = payCallBack;
    }

    public void pay(String order) {
        // runOnUiThread runs at once when called on the UI thread and posts otherwise. Either way
        // the callback runs on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (payCallBack != null) {
                    // Code -1, with the message "Alipay payment unavailable".
                    payCallBack.onFail(-1, "支付宝支付不可用");
                }
            }
        });
    }
}
