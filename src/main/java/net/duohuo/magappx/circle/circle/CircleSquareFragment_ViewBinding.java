// Generated code from Butter Knife. Do not modify!
package net.duohuo.magappx.circle.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.duohuo.core.R;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Links CircleSquareFragment's listview field to the view with id listview in source and drops
 * that link on unbind.
 */
public class CircleSquareFragment_ViewBinding<T extends CircleSquareFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CircleSquareFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a MagListView, so the
    // layout must contain one.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the first unbind works. After it target is null, and a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;

    this.target = null;
  }
}
