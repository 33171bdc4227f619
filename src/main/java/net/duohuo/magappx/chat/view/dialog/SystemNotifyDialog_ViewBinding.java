/*
 * Routes taps on the clear, settings and cancel buttons of SystemNotifyDialog's layout to the
 * dialog's onClick. It uses debouncing listeners that ignore taps in quick succession. The three
 * views are stored only so unbind can remove their listeners, and no dialog fields are assigned.
 * unbind throws on a second call.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class SystemNotifyDialog_ViewBinding<T extends SystemNotifyDialog> implements Unbinder {
  protected T target;

  private View view2131232092;

  private View view2131232096;

  private View view2131232090;

  @UiThread
  public SystemNotifyDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if its id is missing, so the layout must contain all
    // three buttons.
    view = Utils.findRequiredView(source, R.id.panel_clearNotify, "method 'onClick'");
    view2131232092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_setting, "method 'onClick'");
    view2131232096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.panel_cancel, "method 'onClick'");
    view2131232090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag and is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131232092.setOnClickListener(null);
    view2131232092 = null;
    view2131232096.setOnClickListener(null);
    view2131232096 = null;
    view2131232090.setOnClickListener(null);
    view2131232090 = null;

    this.target = null;
  }
}
