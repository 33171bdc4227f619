/*
 * Binds TopicListNewActivity's listView to the R.id.listview view in a given source view, and
 * clears that field again on unbind.
 */
package net.duohuo.magappx.circle.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class TopicListNewActivity_ViewBinding<T extends TopicListNewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TopicListNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if the view is missing or is not a MagListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
