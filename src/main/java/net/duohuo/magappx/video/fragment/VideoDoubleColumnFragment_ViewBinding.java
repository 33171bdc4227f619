/*
 * Binds the empty-view stub and the recycler list of a VideoDoubleColumnFragment by id from the
 * source view, and unbind() sets both fields back to null.
 */
package net.duohuo.magappx.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;

public class VideoDoubleColumnFragment_ViewBinding<T extends VideoDoubleColumnFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VideoDoubleColumnFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both ids must be present with the stated types, or construction fails.
    target.stub = Utils.findRequiredViewAsType(source, R.id.empty_box, "field 'stub'", ViewStub.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", MagScollerRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stub = null;
    target.listView = null;

    this.target = null;
  }
}
