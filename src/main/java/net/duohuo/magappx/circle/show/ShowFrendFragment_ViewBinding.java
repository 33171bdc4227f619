// Generated code from Butter Knife. Do not modify!
package net.duohuo.magappx.circle.show;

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
 * Sets listView on a ShowFrendFragment from the inflated view and nulls it again on unbind.
 */
public class ShowFrendFragment_ViewBinding<T extends ShowFrendFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShowFrendFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming field 'listView', when R.id.listview is not under source or is not a
    // MagListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
