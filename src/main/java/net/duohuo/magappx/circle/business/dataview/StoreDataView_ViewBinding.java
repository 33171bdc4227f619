/*
 * Butter Knife binding for StoreDataView. It finds the title and content views and wires the
 * required layout view so that a tap calls target.click(). unbind() clears the text fields,
 * detaches that listener and drops the target; a second unbind() throws.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;

public class StoreDataView_ViewBinding<T extends StoreDataView> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind() can remove the click listener set on it.
   */
  private View view2131231724;

  @UiThread
  public StoreDataView_ViewBinding(final T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.title, "field 'name'", TextView.class);
    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", TextView.class);
    view2131231724 = Utils.findRequiredView(source, net.duohuo.magapp.R.id.layout, "method 'click'");
    // The debouncing listener drops further clicks until the main thread re-enables clicks after
    // the current one.
    view2131231724.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.contentV = null;

    view2131231724.setOnClickListener(null);
    view2131231724 = null;

    this.target = null;
  }
}
