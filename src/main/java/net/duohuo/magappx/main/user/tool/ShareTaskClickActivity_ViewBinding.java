/*
 * Binds the MagListView of a ShareTaskClickActivity from the given root and nulls it on unbind. A
 * second unbind throws IllegalStateException because target has already been cleared.
 */
package net.duohuo.magappx.main.user.tool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ShareTaskClickActivity_ViewBinding<T extends ShareTaskClickActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShareTaskClickActivity_ViewBinding(T target, View source) {
    // target is kept only so unbind can reach and clear its field.
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
