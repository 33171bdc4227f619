/*
 * Assigns a MenuDataView's line, title, first menu, more and second menu views from its layout.
 * Taps on the more view go to setMoreView through a debouncing listener. unbind nulls the fields
 * and detaches that listener. The more view is also kept in its own field, because unbind needs it
 * after the target's moreV has already been cleared.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class FilterDataView$MenuDataView_ViewBinding<T extends FilterDataView.MenuDataView> implements Unbinder {
  protected T target;

  private View view2131231914;

  @UiThread
  public FilterDataView$MenuDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    target.firstMenuV = Utils.findRequiredViewAsType(source, R.id.first_menu, "field 'firstMenuV'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'moreV' and method 'setMoreView'");
    target.moreV = view;
    view2131231914 = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the previous one has been
    // handled, so one burst of taps toggles the extra rows once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMoreView(p0);
      }
    });
    target.secondMenuV = Utils.findRequiredViewAsType(source, R.id.second_menu, "field 'secondMenuV'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lineV = null;
    target.titleV = null;
    target.firstMenuV = null;
    target.moreV = null;
    target.secondMenuV = null;

    // Detaching the listener releases the anonymous class, which holds a reference to the target.
    view2131231914.setOnClickListener(null);
    view2131231914 = null;

    this.target = null;
  }
}
