/*
 * Looks up the name and address TextViews in the row and assigns them to the target. There are no
 * click handlers to detach, so unbind only clears those two fields.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowPositionDataView_ViewBinding<T extends ShowPositionDataView> implements Unbinder {
  protected T target;

  @UiThread
  public ShowPositionDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.addressV = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if called again, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameV = null;
    target.addressV = null;

    this.target = null;
  }
}
