/*
 * Fills VideoDoubleColumnDataView's viewGroups array with the two cells found in source, video_one
 * first and then video_two. unbind clears the array again and throws if the binding was already
 * cleared.
 */
package net.duohuo.magappx.video.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class VideoDoubleColumnDataView_ViewBinding<T extends VideoDoubleColumnDataView> implements Unbinder {
  protected T target;

  @UiThread
  public VideoDoubleColumnDataView_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups carry the same field name in their error text because the two views fill a
    // single array field.
    target.viewGroups = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.video_one, "field 'viewGroups'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.video_two, "field 'viewGroups'", ViewGroup.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.viewGroups = null;

    this.target = null;
  }
}
