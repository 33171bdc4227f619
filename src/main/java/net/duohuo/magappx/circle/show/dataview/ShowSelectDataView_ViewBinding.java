/*
 * Fills ShowSelectDataView's name and address fields from views in the given root, throwing if
 * either id is missing. unbind sets them back to null. unbind works once; after that target is
 * null, and a second call throws IllegalStateException.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowSelectDataView_ViewBinding<T extends ShowSelectDataView> implements Unbinder {
  protected T target;

  @UiThread
  public ShowSelectDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.addressV = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameV = null;
    target.addressV = null;

    this.target = null;
  }
}
