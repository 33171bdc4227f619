/*
 * Links an AtFansHeadView to its layout: the constructor looks up the title view by id and assigns
 * it, and unbind clears that field once.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.R;

public class AtFansHeadView_ViewBinding<T extends AtFansHeadView> implements Unbinder {
  protected T target;

  @UiThread
  public AtFansHeadView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the source has no view with this id, naming the field in the message.
    target.titleV = Utils.findRequiredView(source, R.id.title, "field 'titleV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleV = null;

    this.target = null;
  }
}
