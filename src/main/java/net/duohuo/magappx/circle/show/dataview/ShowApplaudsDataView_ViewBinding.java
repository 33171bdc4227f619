/*
 * Binds ShowApplaudsDataView's text view and arrow icon from the layout passed in, and routes
 * arrow taps to onSwich through a debouncing listener. unbind clears the fields and the listener,
 * and it throws if called a second time.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowApplaudsDataView_ViewBinding<T extends ShowApplaudsDataView> implements Unbinder {
  protected T target;

  private View view2131230839;

  @UiThread
  public ShowApplaudsDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.applaudsV = Utils.findRequiredViewAsType(source, R.id.applauds, "field 'applaudsV'", TextView.class);
    // One lookup of applaud_more_icon serves both the applaudMoreV field and the click handler;
    // castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.applaud_more_icon, "field 'applaudMoreV' and method 'onSwich'");
    target.applaudMoreV = Utils.castView(view, R.id.applaud_more_icon, "field 'applaudMoreV'", ImageView.class);
    view2131230839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwich();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.applaudsV = null;
    target.applaudMoreV = null;

    view2131230839.setOnClickListener(null);
    view2131230839 = null;

    this.target = null;
  }
}
