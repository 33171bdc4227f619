/*
 * Binds UserAuthenticationActivity's listview field to the view with id listview, failing if that
 * view is absent or is not a MagListView. unbind clears the field and the target, and throws if it
 * is called twice.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class UserAuthenticationActivity_ViewBinding<T extends UserAuthenticationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserAuthenticationActivity_ViewBinding(T target, View source) {
    this.target = target;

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
