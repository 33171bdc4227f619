/*
 * Binds the member list and the toast TextView of an AtGroupMemberListActivity into its fields and
 * nulls them on unbind.
 */
package net.duohuo.magappx.chat.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class AtGroupMemberListActivity_ViewBinding<T extends AtGroupMemberListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AtGroupMemberListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType looks each view up by id and casts it to the given type; the string
    // names the field it fills.
    target.groupMemberLv = Utils.findRequiredViewAsType(source, R.id.listview, "field 'groupMemberLv'", MagListView.class);
    target.toast = Utils.findRequiredViewAsType(source, R.id.toast, "field 'toast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupMemberLv = null;
    target.toast = null;

    this.target = null;
  }
}
