/*
 * ButterKnife.bind looks up this class for an ActionSheet. It fills the top, actions and cancel
 * fields from the content view and routes clicks on top and cancel to ActionSheet.onClick. unbind
 * reverses this and can run only once.
 */
package net.duohuo.magappx.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;

public class ActionSheet_ViewBinding<T extends ActionSheet> implements Unbinder {
  protected T target;

  /**
   * Keeps the top view so unbind can detach its click listener after the target field is cleared.
   */
  private View view2131232771;

  private View view2131230971;

  @UiThread
  public ActionSheet_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top, "field 'top' and method 'onClick'");
    target.top = view;
    view2131232771 = view;
    // The debouncing listener drops extra clicks that arrive while one is being handled, so a
    // double tap triggers one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actionsV = Utils.findRequiredViewAsType(source, R.id.actions, "field 'actionsV'", LinearLayout.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, net.duohuo.magapp.R.id.cancel, "field 'cancel'", TextView.class);
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top = null;
    target.actionsV = null;
    target.cancel = null;

    view2131232771.setOnClickListener(null);
    view2131232771 = null;
    view2131230971.setOnClickListener(null);
    view2131230971 = null;

    this.target = null;
  }
}
