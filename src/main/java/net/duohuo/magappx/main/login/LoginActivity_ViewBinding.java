/*
 * Binds LoginActivity's layout views and handlers. The constructor finds each view by id under
 * source, stores it in a target field, a private ...ViewBound field or both, and attaches focus,
 * text or click listeners that forward to methods on the target. unbind undoes this: it nulls the
 * target's view fields, detaches every listener it attached and drops its own references. The null
 * target then marks the binding as cleared, and a second call throws IllegalStateException. The
 * name and password fields share one onTextChanged handler, and wx_login and weixin_login both
 * call onWxLogin. to_privacy and to_apply each have a wx_ twin that calls the same method.
 */
package net.duohuo.magappx.main.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.DhCheckBox;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set null at the end of unbind; that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Views that got a listener are kept here only so unbind can detach it. For method-only views
   * such as navi_back these fields are the sole reference.
   */
  private View nameViewBound;
  /**
   * The watcher instance is kept because removeTextChangedListener needs the exact object that was
   * added.
   */
  private TextWatcher nameTextWatcher;
  private View nameClearViewBound;
  private View passwordViewBound;
  private TextWatcher passwordTextWatcher;
  private View passwordShowOrHideViewBound;
  private View loginViewBound;
  private View qqLoginViewBound;
  private View wxLoginViewBound;
  private View phoneLoginViewBound;
  private View forgetViewBound;
  private View weixinLoginViewBound;
  private View naviBackViewBound;
  private View toPrivacyViewBound;
  private View wxToPrivacyViewBound;
  private View toApplyViewBound;
  private View wxToApplyViewBound;
  private View otherLoginViewBound;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The name field gets both a focus listener and a text watcher, and unbind must remove both.
    view = Utils.findRequiredView(source, R.id.name, "field 'nameV', method 'onNameFocusChange', and method 'onTextChanged'");
    target.nameV = Utils.castView(view, R.id.name, "field 'nameV'", EditText.class);
    nameViewBound = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onNameFocusChange(v, hasFocus);
      }
    });
    // Only onTextChanged forwards; the before and after callbacks are empty. The handler takes no
    // arguments, so the same call follows edits to the name and password fields alike.
    nameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(nameTextWatcher);
    view = Utils.findRequiredView(source, R.id.name_clear, "field 'nameClearV' and method 'onClear'");
    target.nameClearV = Utils.castView(view, R.id.name_clear, "field 'nameClearV'", ImageView.class);
    nameClearViewBound = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks on any debounced view until a
    // posted re-enable runs on the main thread. This keeps a quick double tap from running a
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClear(v);
      }
    });
    // The password field is wired the same way as the name field, but its focus changes go to
    // onpswdFocusChange.
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordV', method 'onpswdFocusChange', and method 'onTextChanged'");
    target.passwordV = Utils.castView(view, R.id.password, "field 'passwordV'", EditText.class);
    passwordViewBound = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onpswdFocusChange(v, hasFocus);
      }
    });
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    view = Utils.findRequiredView(source, R.id.password_show_or_hide, "field 'passwordShowOrHide' and method 'setPasswordShowOrHide'");
    target.passwordShowOrHide = Utils.castView(view, R.id.password_show_or_hide, "field 'passwordShowOrHide'", ImageView.class);
    passwordShowOrHideViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setPasswordShowOrHide(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'loginV' and method 'onLogin'");
    // loginV is stored as a plain View, so no cast check is done for it, unlike the name and phone
    // fields.
    target.loginV = view;
    loginViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogin(v);
      }
    });
    // Views with no listener are fetched with findRequiredViewAsType and get no ViewBound field,
    // since unbind has nothing to detach from them.
    target.loginIcon = Utils.findRequiredViewAsType(source, R.id.login_icon, "field 'loginIcon'", ImageView.class);
    target.loginText = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'loginText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qq_login, "field 'qqLoginV' and method 'onQQLogin'");
    target.qqLoginV = view;
    qqLoginViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQQLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login, "field 'wxLoginV' and method 'onWxLogin'");
    target.wxLoginV = view;
    wxLoginViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWxLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_login, "field 'phoneLoginV' and method 'toPhoneLogin'");
    target.phoneLoginV = Utils.castView(view, R.id.phone_login, "field 'phoneLoginV'", TextView.class);
    phoneLoginViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPhoneLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget, "field 'forgetV' and method 'toForget'");
    target.forgetV = Utils.castView(view, R.id.forget, "field 'forgetV'", TextView.class);
    forgetViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toForget(v);
      }
    });
    // These four are stored as plain View with no listener.
    target.nameLineV = Utils.findRequiredView(source, R.id.nameline, "field 'nameLineV'");
    target.pswdlineV = Utils.findRequiredView(source, R.id.pswdline, "field 'pswdlineV'");
    target.accoutLayout = Utils.findRequiredView(source, R.id.accout_layout, "field 'accoutLayout'");
    target.weixinlayout = Utils.findRequiredView(source, R.id.weixin_layout, "field 'weixinlayout'");
    // A second view that routes to onWxLogin; both it and wx_login call the same handler.
    view = Utils.findRequiredView(source, R.id.weixin_login, "field 'weixinLoginV' and method 'onWxLogin'");
    target.weixinLoginV = view;
    weixinLoginViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWxLogin(v);
      }
    });
    // Two check boxes are bound, one for the account layout and one whose id carries a wxfirst
    // suffix.
    target.dhCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'dhCheckBox'", DhCheckBox.class);
    target.dhCheckBoxWxFirst = Utils.findRequiredViewAsType(source, R.id.iv_check_wxfirst, "field 'dhCheckBoxWxFirst'", DhCheckBox.class);
    target.imagebg = Utils.findRequiredViewAsType(source, R.id.imagebg, "field 'imagebg'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", PLVideoTextureView.class);
    // Method-only binding: the target gets no field for navi_back, only the click handler.
    view = Utils.findRequiredView(source, R.id.navi_back, "method 'naviBack'");
    naviBackViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.naviBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_privacy, "method 'toPrivacy'");
    toPrivacyViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPrivacy();
      }
    });
    // Same handler as to_privacy, bound from a separate view.
    view = Utils.findRequiredView(source, R.id.wx_to_privacy, "method 'toPrivacy'");
    wxToPrivacyViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_apply, "method 'toAgree'");
    toApplyViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAgree();
      }
    });
    // Same handler as to_apply, bound from a separate view.
    view = Utils.findRequiredView(source, R.id.wx_to_apply, "method 'toAgree'");
    wxToApplyViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAgree();
      }
    });
    // The last binding; otherlogin is also method-only.
    view = Utils.findRequiredView(source, R.id.otherlogin, "method 'otherLogin'");
    otherLoginViewBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.otherLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the second call fails fast instead of touching
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only fields this binding assigned are cleared; the method-only views never had target
    // fields.
    target.nameV = null;
    target.nameClearV = null;
    target.passwordV = null;
    target.passwordShowOrHide = null;
    target.loginV = null;
    target.loginIcon = null;
    target.loginText = null;
    target.qqLoginV = null;
    target.wxLoginV = null;
    target.phoneLoginV = null;
    target.forgetV = null;
    target.nameLineV = null;
    target.pswdlineV = null;
    target.accoutLayout = null;
    target.weixinlayout = null;
    target.weixinLoginV = null;
    target.dhCheckBox = null;
    target.dhCheckBoxWxFirst = null;
    target.imagebg = null;
    target.videoView = null;

    // The text watcher is removed by the stored instance before the reference is dropped. Passing
    // null clears the focus listener.
    nameViewBound.setOnFocusChangeListener(null);
    ((TextView) nameViewBound).removeTextChangedListener(nameTextWatcher);
    nameTextWatcher = null;
    nameViewBound = null;
    nameClearViewBound.setOnClickListener(null);
    nameClearViewBound = null;
    passwordViewBound.setOnFocusChangeListener(null);
    ((TextView) passwordViewBound).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordViewBound = null;
    passwordShowOrHideViewBound.setOnClickListener(null);
    passwordShowOrHideViewBound = null;
    loginViewBound.setOnClickListener(null);
    loginViewBound = null;
    qqLoginViewBound.setOnClickListener(null);
    qqLoginViewBound = null;
    wxLoginViewBound.setOnClickListener(null);
    wxLoginViewBound = null;
    phoneLoginViewBound.setOnClickListener(null);
    phoneLoginViewBound = null;
    forgetViewBound.setOnClickListener(null);
    forgetViewBound = null;
    weixinLoginViewBound.setOnClickListener(null);
    weixinLoginViewBound = null;
    naviBackViewBound.setOnClickListener(null);
    naviBackViewBound = null;
    toPrivacyViewBound.setOnClickListener(null);
    toPrivacyViewBound = null;
    wxToPrivacyViewBound.setOnClickListener(null);
    wxToPrivacyViewBound = null;
    toApplyViewBound.setOnClickListener(null);
    toApplyViewBound = null;
    wxToApplyViewBound.setOnClickListener(null);
    wxToApplyViewBound = null;
    otherLoginViewBound.setOnClickListener(null);
    otherLoginViewBound = null;

    // Cleared last, so if any earlier step throws, target stays set and the binding is not marked
    // as cleared.
    this.target = null;
  }
}
