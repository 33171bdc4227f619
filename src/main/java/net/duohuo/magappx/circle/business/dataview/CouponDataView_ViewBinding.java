/*
 * Connects CouponDataView's four display fields to the card's views and sets a debounced click
 * listener on coupon_layout that calls couponLayoutClick. unbind nulls the fields, removes the
 * listener and clears the target. A repeated unbind throws IllegalStateException.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class CouponDataView_ViewBinding<T extends CouponDataView> implements Unbinder {
  protected T target;

  /**
   * Holds the card view only so unbind can detach its click listener, since the data view keeps no
   * field for it.
   */
  private View view2131231223;

  @UiThread
  public CouponDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.picV = Utils.findRequiredViewAsType(source, R.id.youhui_pic, "field 'picV'", FrescoImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.youhui_title, "field 'titleV'", TextView.class);
    target.contentV = Utils.findRequiredViewAsType(source, R.id.youhui_content, "field 'contentV'", TextView.class);
    target.numberV = Utils.findRequiredViewAsType(source, R.id.surplus_number, "field 'numberV'", TextView.class);
    // Looked up for its click alone, so coupon_layout must exist in coupon_layout.xml or
    // construction throws.
    view = Utils.findRequiredView(source, R.id.coupon_layout, "method 'couponLayoutClick'");
    view2131231223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.couponLayoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picV = null;
    target.titleV = null;
    target.contentV = null;
    target.numberV = null;

    // The listener is removed before the reference is dropped, so taps after unbinding no longer
    // reach couponLayoutClick.
    view2131231223.setOnClickListener(null);
    view2131231223 = null;

    this.target = null;
  }
}
