/*
 * Binds a WatchVideoRecordActivity's list view and empty-state ViewStub from the given root view
 * when constructed. unbind clears both fields and the target so they can be released, and it may
 * run only once.
 */
package net.duohuo.magappx.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.view.DataBdListView;

public class WatchVideoRecordActivity_ViewBinding<T extends WatchVideoRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WatchVideoRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", DataBdListView.class);
    target.stub = Utils.findRequiredViewAsType(source, R.id.empty_box, "field 'stub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.stub = null;

    this.target = null;
  }
}
