/*
 * Connects a LinearRecommendDataView to its layout. It assigns the title text and the more view,
 * and routes clicks on the more view to toMore through a debouncing listener. unbind clears both
 * fields and removes the listener.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;

public class LinearRecommendDataView_ViewBinding<T extends LinearRecommendDataView> implements Unbinder {
  protected T target;

  private View view2131231914;

  @UiThread
  public LinearRecommendDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title id comes from the core library's R imported here, while the more id is taken from
    // the app's R by its full name.
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.more, "field 'moreV' and method 'toMore'");
    target.moreV = view;
    view2131231914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMore(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleV = null;
    target.moreV = null;

    view2131231914.setOnClickListener(null);
    view2131231914 = null;
  }
}
