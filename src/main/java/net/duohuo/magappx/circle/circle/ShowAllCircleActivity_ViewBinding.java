/*
 * Assigns ShowAllCircleActivity's listView from the source view, failing when R.id.listview is
 * missing or is not a MagListView. unbind() clears the field and nulls target, so a second
 * unbind() throws IllegalStateException.
 */
package net.duohuo.magappx.circle.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ShowAllCircleActivity_ViewBinding<T extends ShowAllCircleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShowAllCircleActivity_ViewBinding(T target, View source) {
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
