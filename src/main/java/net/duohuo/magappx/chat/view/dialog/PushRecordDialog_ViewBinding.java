/*
 * Wires the clear button of PushRecordDialog's layout to the dialog's onClick through a debouncing
 * listener. The button is kept so that unbind can detach the listener, and unbind throws if it is
 * called a second time.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PushRecordDialog_ViewBinding<T extends PushRecordDialog> implements Unbinder {
  protected T target;

  private View view2131232092;

  @UiThread
  public PushRecordDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // No dialog field receives this view; it is looked up only to attach the click handler, and a
    // missing id fails here.
    view = Utils.findRequiredView(source, R.id.panel_clearNotify, "method 'onClick'");
    view2131232092 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131232092.setOnClickListener(null);
    view2131232092 = null;

    this.target = null;
  }
}
