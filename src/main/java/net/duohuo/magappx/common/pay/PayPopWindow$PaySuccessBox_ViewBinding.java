/*
 * Binds the six text fields of PayPopWindow.PaySuccessBox from an inflated success layout and
 * clears them again in unbind.
 */
package net.duohuo.magappx.common.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PayPopWindow$PaySuccessBox_ViewBinding<T extends PayPopWindow.PaySuccessBox> implements Unbinder {
  protected T target;

  @UiThread
  public PayPopWindow$PaySuccessBox_ViewBinding(T target, View source) {
    this.target = target;

    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    // The time id comes from the core module's R class, so the success layout must contain a view
    // with that id or the lookup throws.
    target.time = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'time'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.paySuccess = Utils.findRequiredViewAsType(source, R.id.pay_success, "field 'paySuccess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payMoney = null;
    target.type = null;
    target.time = null;
    target.orderNum = null;
    target.des = null;
    target.paySuccess = null;

    this.target = null;
  }
}
