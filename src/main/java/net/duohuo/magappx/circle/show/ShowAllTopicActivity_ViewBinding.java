/*
 * Binds the view with id listview in the given source to the target activity's listView field when
 * constructed, and clears that field on unbind. The binding holds the target until unbind, and a
 * second unbind throws IllegalStateException.
 */
package net.duohuo.magappx.circle.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ShowAllTopicActivity_ViewBinding<T extends ShowAllTopicActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShowAllTopicActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming field 'listView' if the source has no
    // view with that id.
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
