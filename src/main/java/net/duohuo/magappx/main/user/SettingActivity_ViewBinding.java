/*
 * Attaches SettingActivity's view fields and click handlers to the views inside a given root view.
 * The constructor looks up each required id under source and stores the view in the target, cast
 * where the field needs a TextView, ToggleButton or FrescoImageView. For clickable rows it
 * installs a DebouncingOnClickListener that forwards to a target method. Every view that got a
 * listener is also kept in a private field here, because unbind needs those references to detach
 * the listeners after the target's own fields are nulled. Construct once per bound activity and
 * call unbind at most once, since a second call throws.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * T lets the same binding serve SettingActivity or a subclass; the fields it writes must be
 * non-private in the target for these direct assignments to compile.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these private fields holds one view that received a click listener, including views
   * the target keeps no field for, so that unbind can clear that listener.
   */
  private View view2131231116;

  private View view2131230885;

  private View view2131231840;

  private View view2131231044;

  private View view2131230951;

  private View view2131232261;

  private View view2131231113;

  private View view2131232494;

  private View view2131230726;

  private View view2131231209;

  private View view2131232253;

  private View view2131232925;

  private View view2131232907;

  private View view2131230730;

  private View view2131231631;

  /**
   * Lookups run in a fixed order, and a missing required view stops binding with an exception,
   * leaving fields assigned before it already set; the description strings only name the field and
   * method in that error.
   */
  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cacheSizeV = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSizeV'", TextView.class);
    target.versionV = Utils.findRequiredViewAsType(source, R.id.version, "field 'versionV'", TextView.class);
    // The same view is both stored in the target field and captured here, so the handler and
    // unbind refer to the identical instance.
    view = Utils.findRequiredView(source, R.id.clear_cache, "field 'clearCacheV' and method 'clearCacheClick'");
    target.clearCacheV = view;
    view2131231116 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // released on a later frame, so a quick double tap runs clearCacheClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler is passed the clicked view; handlers declared without a parameter get
        // nothing.
        target.clearCacheClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_layout, "field 'avatarLayoutV' and method 'avatarLayoutClick'");
    target.avatarLayoutV = view;
    view2131230885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatarLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "field 'logoutV' and method 'logoutClick'");
    target.logoutV = view;
    view2131231840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoutClick();
      }
    });
    // A required view with no click handler, so nothing is kept here for unbind to detach.
    target.loginLayoutV = Utils.findRequiredView(source, R.id.login_layout, "field 'loginLayoutV'");
    view = Utils.findRequiredView(source, R.id.chat_record_item, "field 'chatRecordV' and method 'clearChatrecordClick'");
    target.chatRecordV = view;
    view2131231044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearChatrecordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.browse_records, "field 'browseRecordsView' and method 'browseRecordsClick'");
    target.browseRecordsView = view;
    view2131230951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.browseRecordsClick();
      }
    });
    // The view is fetched untyped and then cast, so the listener below goes on the same instance
    // the ToggleButton field points to; castView fails if the layout element is not a
    // ToggleButton.
    view = Utils.findRequiredView(source, R.id.protect_eye, "field 'protectEyeV' and method 'protectEyeClick'");
    target.protectEyeV = Utils.castView(view, R.id.protect_eye, "field 'protectEyeV'", ToggleButton.class);
    view2131232261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protectEyeClick();
      }
    });
    // headV and lineV are plain lookups with no listener; headV must be a FrescoImageView in the
    // layout.
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
    view = Utils.findRequiredView(source, R.id.clean_exit, "field 'cleanExitV' and method 'cleanExitClick'");
    target.cleanExitV = Utils.castView(view, R.id.clean_exit, "field 'cleanExitV'", TextView.class);
    view2131231113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanExitClick();
      }
    });
    // From here on the views only carry click handlers: the target has no field for them, so these
    // private fields are the only references kept.
    view = Utils.findRequiredView(source, R.id.setting_font, "method 'settingFontClick'");
    view2131232494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingFontClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_layout, "method 'aboutLayoutClick'");
    view2131230726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cooperation_layout, "method 'cooperationLayoutClick'");
    view2131231209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cooperationLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_settinglayout, "method 'privacySettingLayoutClick'");
    view2131232253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // These remaining handlers receive the clicked view as their argument.
        target.privacySettingLayoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_privacy_layout, "method 'userPrivacyLayoutClick'");
    view2131232925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userPrivacyLayoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agree_layout, "method 'userAgreeLayoutClick'");
    view2131232907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userAgreeLayoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_securitylayout, "method 'accountSecurityLayoutClick'");
    view2131230730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountSecurityLayoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_alertlayout, "method 'infoAlertLayoutClick'");
    view2131231631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoAlertLayoutClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it clears the target's fields, detaches each listener and drops the
   * target, which also marks this binding as used.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of touching views
    // that were let go.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cacheSizeV = null;
    target.versionV = null;
    target.clearCacheV = null;
    target.avatarLayoutV = null;
    target.logoutV = null;
    target.loginLayoutV = null;
    target.chatRecordV = null;
    target.browseRecordsView = null;
    target.protectEyeV = null;
    target.headV = null;
    target.lineV = null;
    target.cleanExitV = null;

    // Listeners are removed from the kept views so the anonymous listeners, which hold the target,
    // no longer reach it through the view tree.
    view2131231116.setOnClickListener(null);
    view2131231116 = null;
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
    view2131231840.setOnClickListener(null);
    view2131231840 = null;
    view2131231044.setOnClickListener(null);
    view2131231044 = null;
    view2131230951.setOnClickListener(null);
    view2131230951 = null;
    view2131232261.setOnClickListener(null);
    view2131232261 = null;
    view2131231113.setOnClickListener(null);
    view2131231113 = null;
    view2131232494.setOnClickListener(null);
    view2131232494 = null;
    view2131230726.setOnClickListener(null);
    view2131230726 = null;
    view2131231209.setOnClickListener(null);
    view2131231209 = null;
    view2131232253.setOnClickListener(null);
    view2131232253 = null;
    view2131232925.setOnClickListener(null);
    view2131232925 = null;
    view2131232907.setOnClickListener(null);
    view2131232907 = null;
    view2131230730.setOnClickListener(null);
    view2131230730 = null;
    view2131231631.setOnClickListener(null);
    view2131231631 = null;

    // Nulling target last is what makes a later unbind call fail the check above.
    this.target = null;
  }
}
