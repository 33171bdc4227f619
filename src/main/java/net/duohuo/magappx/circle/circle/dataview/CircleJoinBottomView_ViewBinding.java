/*
 * Binds the join TextView into CircleJoinBottomView and forwards its clicks, filtered by
 * DebouncingOnClickListener, to joinClick; unbind detaches that listener and clears the
 * references.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CircleJoinBottomView_ViewBinding<T extends CircleJoinBottomView> implements Unbinder {
  protected T target;

  private View joinView;

  @UiThread
  public CircleJoinBottomView_ViewBinding(T target, View view) {
    this.target = target;

    View join = Utils.findRequiredView(view, R.id.join, "field 'joinV' and method 'joinClick'");
    target.joinV = Utils.castView(join, R.id.join, "field 'joinV'", TextView.class);
    // Kept separately so unbind can still detach the listener after target.joinV has been cleared.
    joinView = join;
    join.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.joinV = null;

    joinView.setOnClickListener(null);
    joinView = null;

    this.target = null;
  }
}
