/*
 * Attaches the six views of a GroupQRcodeActivity from a source view to its fields, and clears
 * them again. The constructor looks up each view by id, checking the type wherever a field needs
 * one. unbind sets every field to null and drops the target.
 */
package net.duohuo.magappx.chat.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class GroupQRcodeActivity_ViewBinding<T extends GroupQRcodeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupQRcodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws, naming the field, if source lacks the id. layout needs no type
    // check because the field is a plain View.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.textToast = Utils.findRequiredViewAsType(source, R.id.text_toast, "field 'textToast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout = null;
    target.headV = null;
    target.groupName = null;
    target.des = null;
    target.pic = null;
    target.textToast = null;

    this.target = null;
  }
}
