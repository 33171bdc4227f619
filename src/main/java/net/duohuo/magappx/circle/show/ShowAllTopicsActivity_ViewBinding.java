/*
 * Looks up the listview view in the given source and assigns it to the target activity's listView
 * field when constructed. unbind nulls that field and drops the target, so it may run only once.
 */
package net.duohuo.magappx.circle.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ShowAllTopicsActivity_ViewBinding<T extends ShowAllTopicsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShowAllTopicsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the field and then the target means a later unbind hits the null check above and
    // throws.
    target.listView = null;

    this.target = null;
  }
}
