/*
 * Looks up each announcement view by id in the inflated layout, assigns it to the matching field
 * of the target activity, and clears those fields again on unbind.
 */
package net.duohuo.magappx.chat.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

public class GroupAnnouncementActivity_ViewBinding<T extends GroupAnnouncementActivity> implements Unbinder {
  protected T target;

  /**
   * Runs once for each binding; every lookup must succeed before the activity's fields can be
   * used.
   */
  @UiThread
  public GroupAnnouncementActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, naming the field in the message so that a broken layout fails at bind time.
    target.groupAnnouncementAvatar = Utils.findRequiredViewAsType(source, R.id.group_announcement_avatar, "field 'groupAnnouncementAvatar'", SimpleDraweeView.class);
    target.groupAnnouncementName = Utils.findRequiredViewAsType(source, R.id.group_announcement_name, "field 'groupAnnouncementName'", TextView.class);
    target.groupAnnouncementTime = Utils.findRequiredViewAsType(source, R.id.group_announcement_time, "field 'groupAnnouncementTime'", TextView.class);
    target.groupAnnouncementContent = Utils.findRequiredViewAsType(source, R.id.group_announcement_content, "field 'groupAnnouncementContent'", TextView.class);
    target.listEmptyText = Utils.findRequiredViewAsType(source, R.id.list_empty_text, "field 'listEmptyText'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.list_empty_image, "field 'imageView'", ImageView.class);
    target.listviewEmpty = Utils.findRequiredViewAsType(source, R.id.listview_empty, "field 'listviewEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of nulling the fields twice, because target is
    // cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupAnnouncementAvatar = null;
    target.groupAnnouncementName = null;
    target.groupAnnouncementTime = null;
    target.groupAnnouncementContent = null;
    target.listEmptyText = null;
    target.imageView = null;
    target.listviewEmpty = null;

    // Dropping the reference lets the activity be garbage collected and marks the binding as used
    // up.
    this.target = null;
  }
}
