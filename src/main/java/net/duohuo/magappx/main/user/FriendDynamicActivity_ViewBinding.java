/*
 * Binds FriendDynamicActivity's MagListView and grey background colour from the given root view
 * when constructed. unbind drops the list reference again.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class FriendDynamicActivity_ViewBinding<T extends FriendDynamicActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FriendDynamicActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    Context context = source.getContext();
    // The colour is resolved against the context's current theme, and the result is stored in the
    // target's grey_bg int.
    target.grey_bg = Utils.getColor(context.getResources(), context.getTheme(), R.color.grey_bg);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Only the first call to unbind succeeds. After that target is null, and a repeated call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
