/*
 * Binds the required listview to InterestSearchUserActivity.listview at construction and clears it
 * in unbind. A second unbind throws IllegalStateException because target is already null.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class InterestSearchUserActivity_ViewBinding<T extends InterestSearchUserActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InterestSearchUserActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when R.id.listview is absent from the layout or is not a MagListView.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;

    this.target = null;
  }
}
