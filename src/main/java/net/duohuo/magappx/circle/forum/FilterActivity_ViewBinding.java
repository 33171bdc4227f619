/*
 * Binds FilterActivity's bottom layout and its reset and submit views from the source view. The
 * reset and submit views get debouncing click listeners that call reSet and submit on the target.
 * unbind nulls the bound fields, removes both listeners and drops the target. A second unbind
 * throws IllegalStateException.
 */
package net.duohuo.magappx.circle.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;

public class FilterActivity_ViewBinding<T extends FilterActivity> implements Unbinder {
  protected T target;

  private View resetClickView;

  private View submitClickView;

  @UiThread
  public FilterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent from source, with the quoted text in the
    // error message.
    target.bottomV = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottomV'", LinearLayout.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.reset, "field 'resetV' and method 'reSet'");
    target.resetV = view;
    resetClickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after one it has just
    // handled, so a double tap runs reSet only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reSet(p0);
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.submit, "field 'submitV' and method 'submit'");
    target.submitV = view;
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottomV = null;
    target.resetV = null;
    target.submitV = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners after unbinding.
    resetClickView.setOnClickListener(null);
    resetClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;

    this.target = null;
  }
}
