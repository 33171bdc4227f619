/*
 * Connects a FriendOptionDataView to its root. The constructor finds the six entry and label views
 * by id and reads the three label strings from the source view's resources, storing all of them in
 * the target. No click handlers are set here, because the target registers its own listener.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class FriendOptionDataView_ViewBinding<T extends FriendOptionDataView> implements Unbinder {
  protected T target;

  @UiThread
  public FriendOptionDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.friendFansTv = Utils.findRequiredViewAsType(source, R.id.friend_fans_tv, "field 'friendFansTv'", TextView.class);
    target.friendFollowTv = Utils.findRequiredViewAsType(source, R.id.friend_follow_tv, "field 'friendFollowTv'", TextView.class);
    target.friendFans = Utils.findRequiredViewAsType(source, R.id.friend_fans, "field 'friendFans'", LinearLayout.class);
    target.friendGroup = Utils.findRequiredViewAsType(source, R.id.friend_group, "field 'friendGroup'", LinearLayout.class);
    target.friendGroupTv = Utils.findRequiredViewAsType(source, R.id.friend_group_tv, "field 'friendGroupTv'", TextView.class);
    target.friendFollow = Utils.findRequiredViewAsType(source, R.id.friend_follow, "field 'friendFollow'", LinearLayout.class);
    // The strings are read once at binding time and reused by every later bindView call.
    Resources res = source.getResources();
    target.contactFollow = res.getString(R.string.contact_follow);
    target.contactFans = res.getString(R.string.contact_fans);
    target.contactGroup = res.getString(R.string.contact_group);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call cleared target. Only the view fields are reset;
    // the three strings stay on the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendFansTv = null;
    target.friendFollowTv = null;
    target.friendFans = null;
    target.friendGroup = null;
    target.friendGroupTv = null;
    target.friendFollow = null;
  }
}
