/*
 * Butter Knife binder that finds the list and the empty-box stub in the given root view and writes
 * them into the activity. unbind nulls both fields and drops the target.
 */
package net.duohuo.magappx.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class AllVideoAlbumActivity_ViewBinding<T extends AllVideoAlbumActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AllVideoAlbumActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a MagListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.stub = Utils.findRequiredViewAsType(source, R.id.empty_box, "field 'stub'", ViewStub.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.stub = null;

    this.target = null;
  }
}
