/*
 * Binds the views of a PrivacySettingActivity and routes their clicks. The constructor finds each
 * required view under `source`, stores typed references in the target's fields, and gives the
 * clickable views debounced listeners that call target methods. Views that have a listener are
 * also kept in this object's own fields so `unbind` can detach them later. `unbind` clears the
 * target's fields, removes every listener and drops the kept views. It may run only once, because
 * a second call throws.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * T may be PrivacySettingActivity or any subclass of it, since binding only touches fields and
 * methods declared there.
 */
public class PrivacySettingActivity_ViewBinding<T extends PrivacySettingActivity> implements Unbinder {
  /**
   * Stays non-null until `unbind` runs, and `unbind` treats null as meaning the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Each private View field holds one view that received a click listener, so `unbind` can remove
   * it. Views bound only as fields are not kept here.
   */
  private View view2131231000;

  private View view2131230926;

  private View view2131232925;

  private View view2131232484;

  private View view2131230825;

  private View view2131231350;

  private View view2131230877;

  private View view2131231298;

  private View view2131230820;

  private View view2131232653;

  private View view2131231913;

  private View view2131233073;

  /**
   * If a view is absent, the findRequiredView calls fail, and the quoted description names the
   * field or method involved.
   */
  @UiThread
  public PrivacySettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The local `view` is reused for each lookup. `chat_apply` is both cast into a target field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.chat_apply, "field 'chatApplyV' and method 'chatApplyClick'");
    // Fails unless the found view is a ToggleButton.
    target.chatApplyV = Utils.castView(view, R.id.chat_apply, "field 'chatApplyV'", ToggleButton.class);
    view2131231000 = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap calls
    // `chatApplyClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chatApplyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.blacklist_layout, "field 'blacklistLayout' and method 'blackClick'");
    target.blacklistLayout = Utils.castView(view, R.id.blacklist_layout, "field 'blacklistLayout'", LinearLayout.class);
    view2131230926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.blackClick();
      }
    });
    // These five icons are plain field bindings with no listener, so nothing about them is kept
    // for `unbind` beyond nulling the fields.
    target.selfSeeIcon = Utils.findRequiredViewAsType(source, R.id.self_see_icon, "field 'selfSeeIcon'", ImageView.class);
    target.allSeeIcon = Utils.findRequiredViewAsType(source, R.id.all_see_icon, "field 'allSeeIcon'", ImageView.class);
    target.fansSeeIcon = Utils.findRequiredViewAsType(source, R.id.fans_see_icon, "field 'fansSeeIcon'", ImageView.class);
    target.attentionSeeIcon = Utils.findRequiredViewAsType(source, R.id.attention_see_icon, "field 'attentionSeeIcon'", ImageView.class);
    target.eachotherSeeIcon = Utils.findRequiredViewAsType(source, R.id.eachother_see_icon, "field 'eachotherSeeIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_privacy_layout, "method 'toUserPrivacyLayout'");
    view2131232925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toUserPrivacyLayout();
      }
    });
    // Five visibility layouts share `setSeeClick`. The clicked view is passed along so the handler
    // can tell which layout was tapped.
    view = Utils.findRequiredView(source, R.id.self_see_layout, "method 'setSeeClick'");
    view2131232484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setSeeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_see_layout, "method 'setSeeClick'");
    view2131230825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setSeeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_see_layout, "method 'setSeeClick'");
    view2131231350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setSeeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_see_layout, "method 'setSeeClick'");
    view2131230877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setSeeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.eachother_see_layout, "method 'setSeeClick'");
    view2131231298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setSeeClick(v);
      }
    });
    // Four time-range layouts share `setActivityRoleClick` and likewise pass the tapped view.
    view = Utils.findRequiredView(source, R.id.allLayout, "method 'setActivityRoleClick'");
    view2131230820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setActivityRoleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tendDayLayout, "method 'setActivityRoleClick'");
    view2131232653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setActivityRoleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.monthLayout, "method 'setActivityRoleClick'");
    view2131231913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setActivityRoleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yearLayout, "method 'setActivityRoleClick'");
    view2131233073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setActivityRoleClick(v);
      }
    });
    // The order is fixed as all, ten-day, month, year. Index i of `timeIconVs` lines up with index
    // i of `timeLayoutVs`.
    target.timeIconVs = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.allIcon, "field 'timeIconVs'"), 
        Utils.findRequiredView(source, R.id.tenDayIcon, "field 'timeIconVs'"), 
        Utils.findRequiredView(source, R.id.monthIcon, "field 'timeIconVs'"), 
        Utils.findRequiredView(source, R.id.yearIcon, "field 'timeIconVs'"));
    // These are the same four layouts given listeners above, looked up again to fill the array.
    target.timeLayoutVs = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.allLayout, "field 'timeLayoutVs'"), 
        Utils.findRequiredView(source, R.id.tendDayLayout, "field 'timeLayoutVs'"), 
        Utils.findRequiredView(source, R.id.monthLayout, "field 'timeLayoutVs'"), 
        Utils.findRequiredView(source, R.id.yearLayout, "field 'timeLayoutVs'"));
  }

  /**
   * Callers must not use the activity's bound fields after this runs, because every one of them
   * becomes null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, since `target` was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the views.
    target.chatApplyV = null;
    target.blacklistLayout = null;
    target.selfSeeIcon = null;
    target.allSeeIcon = null;
    target.fansSeeIcon = null;
    target.attentionSeeIcon = null;
    target.eachotherSeeIcon = null;
    target.timeIconVs = null;
    target.timeLayoutVs = null;

    // The listeners are removed because each anonymous listener holds `target`. Without this, the
    // views would keep the activity reachable.
    view2131231000.setOnClickListener(null);
    view2131231000 = null;
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
    view2131232925.setOnClickListener(null);
    view2131232925 = null;
    view2131232484.setOnClickListener(null);
    view2131232484 = null;
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
    view2131231350.setOnClickListener(null);
    view2131231350 = null;
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
    view2131231298.setOnClickListener(null);
    view2131231298 = null;
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    view2131232653.setOnClickListener(null);
    view2131232653 = null;
    view2131231913.setOnClickListener(null);
    view2131231913 = null;
    view2131233073.setOnClickListener(null);
    view2131233073 = null;
  }
}
