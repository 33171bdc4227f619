/*
 * Binds the fragment's listview field to the required R.id.listview view found in the source view,
 * and fails if that view is missing or of the wrong type.
 */
package net.duohuo.magappx.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ChanelListFragment_ViewBinding<T extends ChanelListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ChanelListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding nulls the field and the target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;

    this.target = null;
  }
}
