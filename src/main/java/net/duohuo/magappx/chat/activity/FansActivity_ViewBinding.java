// Generated code from Butter Knife. Do not modify!
package net.duohuo.magappx.chat.activity;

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
 * Binds the list field of FansActivity from the layout and clears it on unbind.
 */
public class FansActivity_ViewBinding<T extends FansActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FansActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the listview id is missing or not a MagListView.
    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", MagListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listV = null;

    this.target = null;
  }
}
