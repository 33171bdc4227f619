/*
 * Butter Knife view binding for MerchantRecommendDataView. The constructor looks up two required
 * views in the source view and stores them on the target's fields. unbind() clears those fields
 * and the target reference, so each binding can be released only once.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class MerchantRecommendDataView_ViewBinding<T extends MerchantRecommendDataView> implements Unbinder {
  protected T target;

  @UiThread
  public MerchantRecommendDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.picBoxV = Utils.findRequiredViewAsType(source, R.id.pic_box, "field 'picBoxV'", LinearLayout.class);
    target.picScrollItemV = Utils.findRequiredView(source, R.id.pic_scroll_item, "field 'picScrollItemV'");
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind() finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picBoxV = null;
    target.picScrollItemV = null;

    this.target = null;
  }
}
