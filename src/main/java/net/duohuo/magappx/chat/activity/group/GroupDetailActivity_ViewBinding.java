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
 * Connects the group detail layout to its activity. Three display fields are filled from the
 * layout. Five tappable views each call one activity method through a debouncing listener:
 * onMembers, onAnnouncement, onQrcode, onClear and onQuit. unbind nulls the fields, then removes
 * and drops every listener.
 */
public class GroupDetailActivity_ViewBinding<T extends GroupDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields holds one tapped view so unbind can remove its listener; each is set
   * once, in the constructor.
   */
  private View view2131231527;

  private View view2131230771;

  private View view2131231822;

  private View view2131230987;

  private View view2131231824;

  @UiThread
  public GroupDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The local view is reused for every lookup and copied into its own field before the next
    // lookup overwrites it.
    View view;
    // Every required lookup throws when its id is absent or the view found has another type.
    target.groupHeadV = Utils.findRequiredViewAsType(source, R.id.group_head, "field 'groupHeadV'", FrescoImageView.class);
    target.groupNameV = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupNameV'", TextView.class);
    target.groupDesV = Utils.findRequiredViewAsType(source, R.id.group_des, "field 'groupDesV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.members, "method 'onMembers'");
    view2131231527 = view;
    // Debouncing drops repeat taps until clicks are re-enabled on the main thread, so a double tap
    // on members calls onMembers only once; the four listeners below work the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMembers();
      }
    });
    view = Utils.findRequiredView(source, R.id.announcement, "method 'onAnnouncement'");
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnnouncement();
      }
    });
    view = Utils.findRequiredView(source, R.id.qrcode, "method 'onQrcode'");
    view2131231822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQrcode();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'onClear'");
    view2131230987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.quit, "method 'onQuit'");
    view2131231824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupHeadV = null;
    target.groupNameV = null;
    target.groupDesV = null;

    // Each listener captures the activity, so clearing it and the stored view lets the activity be
    // released.
    view2131231527.setOnClickListener(null);
    view2131231527 = null;
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131231822.setOnClickListener(null);
    view2131231822 = null;
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
    view2131231824.setOnClickListener(null);
    view2131231824 = null;

    this.target = null;
  }
}
