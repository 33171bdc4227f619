/*
 * Finds tv_operate in the inflated layout, stores it in tvOperateV and sends its clicks to
 * operateClick through a debouncing listener. unbind undoes this once and drops the target; a
 * second call throws IllegalStateException.
 */
package net.duohuo.magappx.membermakefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class MysticalPersonActivity_ViewBinding<T extends MysticalPersonActivity> implements Unbinder {
  protected T target;

  private View view2131232850;

  @UiThread
  public MysticalPersonActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message names both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperateV' and method 'operateClick'");
    target.tvOperateV = Utils.castView(view, R.id.tv_operate, "field 'tvOperateV'", TextView.class);
    view2131232850 = view;
    // DebouncingOnClickListener passes only doClick on to operateClick, with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operateClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvOperateV = null;

    // Removing the listener stops the view from holding a reference to the activity through the
    // anonymous class.
    view2131232850.setOnClickListener(null);
    view2131232850 = null;

    this.target = null;
  }
}
