/*
 * Binds ShowHotListActivity's listview and tabsLayout fields to views found by id in a source
 * view; binding fails if either view is missing or has the wrong type. unbind clears both fields
 * and the stored target, so a second call throws IllegalStateException.
 */
package net.duohuo.magappx.circle.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ShowHotListActivity_ViewBinding<T extends ShowHotListActivity> implements
    Unbinder {
  protected T target;

  @UiThread
  public ShowHotListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listview = Utils
        .findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    target.tabsLayout = Utils
        .findRequiredViewAsType(source, R.id.tabs_box, "field 'tabsLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.tabsLayout = null;
  }
}
