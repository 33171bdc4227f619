// Generated code from Butter Knife. Do not modify!
package net.duohuo.magappx.specialcolumn.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.duohuo.core.R;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;

/**
 * Binds the fragment's empty-state stub and its recycler view. There are no click handlers.
 */
public class BuyColumnFragment_ViewBinding<T extends BuyColumnFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BuyColumnFragment_ViewBinding(T target, View source) {
    this.target = target;

    // empty_box is typed as a ViewStub, so it must still be uninflated when binding runs; an
    // inflated stub has left the tree and the lookup would throw.
    target.stub = Utils.findRequiredViewAsType(source, R.id.empty_box, "field 'stub'", ViewStub.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", MagScollerRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind nulls both fields, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stub = null;
    target.recyclerView = null;

    this.target = null;
  }
}
