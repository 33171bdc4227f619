// Generated code from Butter Knife. Do not modify!
package net.duohuo.magappx.chat.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.duohuo.core.R;

/**
 * Looks up the announcement text box in the activity's layout and stores it in
 * groupEditAnnouncement; unbind sets that field back to null.
 */
public class GroupAnnouncementEditActivity_ViewBinding<T extends GroupAnnouncementEditActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupAnnouncementEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if the view there is not an EditText.
    target.groupEditAnnouncement = Utils.findRequiredViewAsType(source, R.id.group_edit_announcement, "field 'groupEditAnnouncement'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Prevents a double unbind: after the first call target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupEditAnnouncement = null;

    this.target = null;
  }
}
