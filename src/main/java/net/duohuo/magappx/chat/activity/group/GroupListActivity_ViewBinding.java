/*
 * Binds GroupListActivity's list view from source and reads the contact_group string into
 * contactGroup at bind time. unbind clears only the list view, leaving the string in place, and
 * throws if called a second time.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class GroupListActivity_ViewBinding<T extends GroupListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);

    Resources res = source.getResources();
    target.contactGroup = res.getString(R.string.contact_group);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.listView = null;

    this.target = null;
  }
}
