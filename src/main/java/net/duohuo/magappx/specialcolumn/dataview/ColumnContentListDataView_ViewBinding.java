/*
 * Binds ColumnContentListDataView to its layout. The container is looked up and stored on the
 * target, and the more view gets a debounced listener that calls toMore. Unbind clears the
 * container field and that listener, and throws if called a second time.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ColumnContentListDataView_ViewBinding<T extends ColumnContentListDataView> implements Unbinder {
  protected T target;

  private View view2131231914;

  @UiThread
  public ColumnContentListDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.containerV = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerV'", LinearLayout.class);
    // Only the method is bound for this id, so the more view is kept in a private field solely so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.more, "method 'toMore'");
    view2131231914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.containerV = null;

    view2131231914.setOnClickListener(null);
    view2131231914 = null;

    this.target = null;
  }
}
