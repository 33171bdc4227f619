/*
 * Assigns a SortDataView's order box, title, order item and order text views from its layout. It
 * attaches a debouncing listener that sends taps on the order box to orderClick. unbind nulls all
 * four fields, removes that listener and clears the target, and a repeated unbind throws.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class FilterDataView$SortDataView_ViewBinding<T extends FilterDataView.SortDataView> implements Unbinder {
  protected T target;

  private View view2131232048;

  @UiThread
  public FilterDataView$SortDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.order_box, "field 'orderBox' and method 'orderClick'");
    // A single lookup serves both the typed orderBox field and the click wiring. castView fails if
    // the view found is not a LinearLayout.
    target.orderBox = Utils.castView(view, R.id.order_box, "field 'orderBox'", LinearLayout.class);
    view2131232048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderClick(p0);
      }
    });
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    target.orderItemV = Utils.findRequiredViewAsType(source, R.id.order_item, "field 'orderItemV'", LinearLayout.class);
    target.orderTextV = Utils.findRequiredViewAsType(source, R.id.order_text, "field 'orderTextV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderBox = null;
    target.titleV = null;
    target.orderItemV = null;
    target.orderTextV = null;

    // The listener is detached through the saved view because orderBox was already set to null
    // above.
    view2131232048.setOnClickListener(null);
    view2131232048 = null;

    this.target = null;
  }
}
