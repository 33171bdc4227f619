// Generated code from Butter Knife. Do not modify!
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.duohuo.core.R;

public class SmallVideoDataView_ViewBinding<T extends SmallVideoDataView> implements Unbinder {
  protected T target;

  @UiThread
  public SmallVideoDataView_ViewBinding(T target, View source) {
    // Finds R.id.recyclerview as a RecyclerView. A missing or mistyped view fails at bind time,
    // naming the field.
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against double unbinding; target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the field first, then the binding forgets its target.
    target.mRecyclerview = null;

    this.target = null;
  }
}
