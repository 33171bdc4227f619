/*
 * Binds the black-list activity's single list view from the inflated layout and clears it on
 * unbind.
 */
package net.duohuo.magappx.chat.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class GroupBlackListActivity_ViewBinding<T extends GroupBlackListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupBlackListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at bind time if group_black_list_lv is missing or is not a MagListView.
    target.groupBlackListLv = Utils.findRequiredViewAsType(source, R.id.group_black_list_lv, "field 'groupBlackListLv'", MagListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupBlackListLv = null;

    this.target = null;
  }
}
