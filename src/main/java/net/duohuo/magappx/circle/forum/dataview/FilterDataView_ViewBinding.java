/*
 * Looks up the line, first_box and sort_box views of a FilterDataView by resource ID, failing if
 * any is missing. unbind nulls those fields so the panel's views can be released.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class FilterDataView_ViewBinding<T extends FilterDataView> implements Unbinder {
  protected T target;

  @UiThread
  public FilterDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
    target.firstBoxV = Utils.findRequiredViewAsType(source, R.id.first_box, "field 'firstBoxV'", ViewGroup.class);
    target.sortBoxV = Utils.findRequiredViewAsType(source, R.id.sort_box, "field 'sortBoxV'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After one unbind the target is gone, so a second call throws instead of writing to fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lineV = null;
    target.firstBoxV = null;
    target.sortBoxV = null;

    this.target = null;
  }
}
