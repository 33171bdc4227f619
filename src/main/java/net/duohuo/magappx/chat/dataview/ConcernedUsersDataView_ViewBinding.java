/*
 * Butter Knife binding for ConcernedUsersDataView: it assigns eight views from the source tree and
 * resolves the contact_each_other string into a field. unbind nulls the view fields and the
 * target, and throws if it is called again. The string field is left as it is, and construction is
 * marked for the UI thread.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ConcernedUsersDataView_ViewBinding<T extends ConcernedUsersDataView> implements Unbinder {
  protected T target;

  @UiThread
  public ConcernedUsersDataView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is of another type; the quoted text
    // names the field in that error.
    target.friendConcernedAvatar = Utils.findRequiredViewAsType(source, R.id.friend_concerned_avatar, "field 'friendConcernedAvatar'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.friendConcernedClassify = Utils.findRequiredViewAsType(source, R.id.friend_concerned_classify, "field 'friendConcernedClassify'", TextView.class);
    target.friendConcernedTip = Utils.findRequiredViewAsType(source, R.id.friend_concerned_tip, "field 'friendConcernedTip'", LinearLayout.class);
    target.concernedItem = Utils.findRequiredViewAsType(source, R.id.concerned_item, "field 'concernedItem'", LinearLayout.class);
    target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", SimpleDraweeView.class);
    target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", SimpleDraweeView.class);
    target.itemPlaceholder = Utils.findRequiredViewAsType(source, R.id.item_placeholder, "field 'itemPlaceholder'", LinearLayout.class);

    // The string is read from the source view's context at bind time, so it reflects the resources
    // in effect when the view was bound.
    Context context = source.getContext();
    target.contactEachOther = context.getResources().getString(R.string.contact_each_other);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only view fields are cleared here; contactEachOther keeps its string after unbind.
    target.friendConcernedAvatar = null;
    target.headTag = null;
    target.friendConcernedClassify = null;
    target.friendConcernedTip = null;
    target.concernedItem = null;
    target.levelV = null;
    target.medalV = null;
    target.itemPlaceholder = null;

    this.target = null;
  }
}
