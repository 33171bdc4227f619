/*
 * Hand-written-style ButterKnife binder for PushPopupWindow that finds the box view and attaches a
 * debounced click listener on the open view calling openAndCloseClick. unbind detaches that
 * listener and clears the references; after that, the binder is spent.
 */
package net.duohuo.magappx.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PushPopupWindow_ViewBinding<T extends PushPopupWindow> implements Unbinder {
  protected T target;

  /**
   * The open view is kept so unbind can remove its listener.
   */
  private View view2131232040;

  @UiThread
  public PushPopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    target.boxV = Utils.findRequiredView(source, R.id.box, "field 'boxV'");
    view2131232040 = Utils.findRequiredView(source, R.id.open, "method 'openAndCloseClick'");
    // DebouncingOnClickListener drops rapid repeat taps before calling the handler.
    view2131232040.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAndCloseClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.boxV = null;

    view2131232040.setOnClickListener(null);
    view2131232040 = null;

    this.target = null;
  }
}
