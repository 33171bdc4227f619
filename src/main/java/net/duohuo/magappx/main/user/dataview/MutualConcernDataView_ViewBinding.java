/*
 * Connects MutualConcernDataView's six view fields to views in the inflated layout and clears them
 * again on unbind. Each lookup needs the id to exist and, for typed fields, to match the field's
 * type, otherwise it fails and names the field. No click handler is bound here, because the data
 * view sets its own listener in bindView. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class MutualConcernDataView_ViewBinding<T extends MutualConcernDataView> implements Unbinder {
  protected T target;

  @UiThread
  public MutualConcernDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.friendFansAvatar = Utils.findRequiredViewAsType(source, R.id.friend_fans_avatar, "field 'friendFansAvatar'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.friendFansName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'friendFansName'", TextView.class);
    target.itemPlaceholder = Utils.findRequiredViewAsType(source, R.id.item_placeholder, "field 'itemPlaceholder'", LinearLayout.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    // listLine is a plain View, so only the view's existence is checked and no type cast is made.
    target.listLine = Utils.findRequiredView(source, R.id.list_line, "field 'listLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.friendFansAvatar = null;
    target.headTag = null;
    target.friendFansName = null;
    target.itemPlaceholder = null;
    target.item = null;
    target.listLine = null;

    // With target cleared, any later unbind call fails at once instead of clearing the fields
    // again.
    this.target = null;
  }
}
