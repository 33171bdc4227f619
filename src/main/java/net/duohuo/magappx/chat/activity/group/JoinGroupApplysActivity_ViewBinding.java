/*
 * Binds the activity's single list view into listV and clears it on unbind. The lookup throws if
 * R.id.listview is absent or is not a MagListView, and a second unbind throws because target is
 * already null.
 */
package net.duohuo.magappx.chat.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class JoinGroupApplysActivity_ViewBinding<T extends JoinGroupApplysActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JoinGroupApplysActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", MagListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listV = null;

    this.target = null;
  }
}
