// Generated code from Butter Knife. Do not modify!
package net.duohuo.magappx.chat.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

/**
 * Fills the activity's head, name and introduction fields from the layout and calls onJoin when
 * the join view is tapped; unbind clears all of it.
 */
public class GroupInfoCheckActivity_ViewBinding<T extends GroupInfoCheckActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the join view so unbind can later take its click listener off.
   */
  private View view2131231415;

  @UiThread
  public GroupInfoCheckActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each of these lookups throws if the id is missing or the view has another type.
    target.groupHeadV = Utils.findRequiredViewAsType(source, R.id.group_head, "field 'groupHeadV'", FrescoImageView.class);
    target.groupNameV = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupNameV'", TextView.class);
    target.groupDesV = Utils.findRequiredViewAsType(source, R.id.group_des, "field 'groupDesV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.join, "method 'onJoin'");
    view2131231415 = view;
    // Taps that arrive before the main thread re-enables clicks are ignored, so a fast double tap
    // calls onJoin only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a repeated unbind, since target is nulled by the first call.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupHeadV = null;
    target.groupNameV = null;
    target.groupDesV = null;

    // The listener holds the activity, so removing it and the stored view lets the activity go.
    view2131231415.setOnClickListener(null);
    view2131231415 = null;

    this.target = null;
  }
}
