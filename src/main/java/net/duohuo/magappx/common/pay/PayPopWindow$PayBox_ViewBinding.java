/*
 * Binds the views of PayPopWindow.PayBox from the pay layout and releases them again. The
 * constructor looks up each required view by id and fails if a view is missing or has the wrong
 * type. unbind sets every field back to null so the box no longer holds the views.
 */
package net.duohuo.magappx.common.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PayPopWindow$PayBox_ViewBinding<T extends PayPopWindow.PayBox> implements Unbinder {
  protected T target;

  @UiThread
  public PayPopWindow$PayBox_ViewBinding(T target, View source) {
    this.target = target;

    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.magWallet = Utils.findRequiredViewAsType(source, R.id.mag_wallet, "field 'magWallet'", LinearLayout.class);
    target.moneyLeft = Utils.findRequiredViewAsType(source, R.id.money_left, "field 'moneyLeft'", TextView.class);
    target.magWalletBottom = Utils.findRequiredView(source, R.id.mag_wallet_bottom, "field 'magWalletBottom'");
    target.wxpay = Utils.findRequiredViewAsType(source, R.id.wxpay, "field 'wxpay'", LinearLayout.class);
    target.wxpayBottom = Utils.findRequiredView(source, R.id.wxpay_bottom, "field 'wxpayBottom'");
    target.alipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipay'", LinearLayout.class);
    target.toPay = Utils.findRequiredViewAsType(source, R.id.to_pay, "field 'toPay'", TextView.class);
    // payTypes reuses the three rows already bound to magWallet, wxpay and alipay, in that order.
    // A row's array index is therefore the payType number that PayPopWindow uses: 0 wallet, 1
    // WeChat, 2 Alipay.
    target.payTypes = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.mag_wallet, "field 'payTypes'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.wxpay, "field 'payTypes'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.alipay, "field 'payTypes'", LinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.money = null;
    target.magWallet = null;
    target.moneyLeft = null;
    target.magWalletBottom = null;
    target.wxpay = null;
    target.wxpayBottom = null;
    target.alipay = null;
    target.toPay = null;
    target.payTypes = null;

    this.target = null;
  }
}
