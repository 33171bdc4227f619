/*
 * Connects a SendApplyActivity to its layout by looking up two text views into its fields and
 * giving the finish button a debounced listener that calls onClick. unbind reverses each step and
 * leaves the binding unusable.
 */
package net.duohuo.magappx.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;

public class SendApplyActivity_ViewBinding<T extends SendApplyActivity> implements Unbinder {
  protected T target;

  private View viewFinish;

  @UiThread
  public SendApplyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView; the quoted text names the field in
    // that error.
    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.des, "field 'desV'", TextView.class);
    viewFinish = Utils.findRequiredView(source, net.duohuo.magapp.R.id.finish, "method 'onClick'");
    viewFinish.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, because the first one ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentV = null;
    target.desV = null;

    // Removing the listener drops the view's hold on the activity.
    viewFinish.setOnClickListener(null);
    viewFinish = null;

    this.target = null;
  }
}
