/*
 * Binds the seven views GroupShareQRActivity uses, including the share strip and the custom poster
 * view, and releases them later. The constructor resolves each id against source and casts
 * wherever a field has a specific type. unbind resets every field to null and forgets the target.
 */
package net.duohuo.magappx.chat.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class GroupShareQRActivity_ViewBinding<T extends GroupShareQRActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupShareQRActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source lacks the id, so the layout must contain all
    // seven views even when one of them is hidden.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.customPicV = Utils.findRequiredViewAsType(source, R.id.customPic, "field 'customPicV'", FrescoImageView.class);
    target.shareplatRecyclerView = Utils.findRequiredViewAsType(source, R.id.shareplat_recyclerview, "field 'shareplatRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a repeated unbind, since the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout = null;
    target.headV = null;
    target.groupName = null;
    target.des = null;
    target.pic = null;
    target.customPicV = null;
    target.shareplatRecyclerView = null;

    this.target = null;
  }
}
