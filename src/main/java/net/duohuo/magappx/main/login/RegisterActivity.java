/*
 * Registration form that collects a nickname, password, sex and invite code, adds identity values
 * that arrived as Intent extras, and submits them through UserApi.register. onCreate shapes the
 * form from SiteConfig: it sets the button label and decides whether the invite box shows and
 * whether a code is required. onRegister checks the inputs and builds the parameter map. On
 * success it either opens UserMoreInfoActivity or fires "loginSuccess" and returns to
 * IndexTabActivity, then finishes. The remaining handlers keep the underlines, clear buttons,
 * button alpha and password masking in step with the fields.
 */
package net.duohuo.magappx.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.nineoldandroids.view.ViewHelper;

import java.util.HashMap;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.DhCheckBox;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.UserMoreInfoActivity;

public class RegisterActivity extends MagBaseActivity {


    @BindView(R.id.name)
    EditText nameV;

    @BindView(R.id.name_clear)
    @ClickAlpha
    View nameClearV;

    @BindView(R.id.nameline)
    View namelineV;

    @BindView(R.id.password)
    EditText passwordV;

    @BindView(R.id.pswdline)
    View pswdlineV;

    @BindView(R.id.password_show_or_hide)
    ImageView passwordShowOrHide;


    @BindView(R.id.register)
    @ClickAlpha
    TextView registerV;

    @BindView(R.id.invite_box)
    View inviteBoxV;

    @BindView(R.id.invite_tip)
    TextView inviteTipV;

    @BindView(R.id.invite_code)
    EditText inviteCodeV;

    @BindView(R.id.inviteline)
    View invitelineV;

    @BindView(R.id.invite_code_clear)
    View inviteClearV;

    /**
     * Identity values filled in from the launching Intent; onRegister passes them unchanged as
     * request parameters.
     */
    @Extra
    String openid;

    @Extra(def = "")
    String name;
    @Extra(def = "")
    String heardUrl;
    @Extra
    String accessToken;


    @Extra
    String phone;
    @Extra
    String code;
    @Extra(def = "register")
    String type;
    /**
     * Passed to UserApi.register as its own argument and forwarded to UserMoreInfoActivity, not
     * placed in the parameter map.
     */
    @Extra(def = "loginAccount")
    String accountType;
    @Extra(def = "")
    String security_code;

    @BindView(R.id.sex_man)
    DhCheckBox sexMan;

    @BindView(R.id.sex_woman)
    DhCheckBox sexWoman;

    /**
     * Set only when invite registration is open; otherwise it stays false and onRegister skips the
     * invite check.
     */
    private boolean inviteCodeRequired;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_register_activity);
        final SiteConfig config = Ioc.get(SiteConfig.class);
        // The proxy leaves name null when no extra is present, and the next lines call setText and
        // length on it.
        if (name == null) {
            name = "";
        }
        this.findViewById(R.id.navi_back_text).setVisibility(View.INVISIBLE);
        nameV.setText(name);
        nameV.setSelection(name.length());
        // When isOpenMoreData is 1, success leads on to the more-info screen, so the label reads
        // "next step"; otherwise it reads "done".
        registerV.setText(config.isOpenMoreData == 1 ? "下一步" : "完成");
        // Called directly so the button alpha and the clear button match a prefilled name from the
        // start.
        this.onTextChanged();
        sexMan.setCheckBg(R.drawable.shape_login_checked, R.drawable.shape_login_unchecked);
        // Man starts checked, so the request sends sex 1 unless the user picks woman.
        sexMan.setChecked(true);
        // Each box sets the other to the opposite of its own state, so the two behave as a single
        // choice.
        sexMan.setOnCheckChangeListener(new DhCheckBox.OnCheckChangeListener() {
            @Override
            public void onChange(View v, boolean isChecked) {
                RegisterActivity.this.sexWoman.setChecked(!isChecked);
            }
        });

        sexWoman.setCheckBg(R.drawable.shape_login_checked, R.drawable.shape_login_unchecked);
        sexWoman.setOnCheckChangeListener(new DhCheckBox.OnCheckChangeListener() {
            @Override
            public void onChange(View v, boolean isChecked) {
                RegisterActivity.this.sexMan.setChecked(!isChecked);
            }
        });
        if (SafeJsonUtil.getBoolean(config.open_invite_register)) {
            inviteBoxV.setVisibility(View.VISIBLE);
            // The tip line is hidden when the configured tip text is empty. The text is still
            // assigned either way.
            inviteTipV.setVisibility(TextUtils.isEmpty(config.global_invite_register_tip) ? View.GONE : View.VISIBLE);
            inviteTipV.setText(config.global_invite_register_tip);
            inviteCodeRequired = SafeJsonUtil.getBoolean(config.register_invite_code_required);
            inviteCodeV.setHint(inviteCodeRequired ? "请输入邀请码(必填)" : "请输入邀请码(选填)");
        } else {
            inviteBoxV.setVisibility(View.GONE);
            inviteTipV.setVisibility(View.GONE);
        }
    }

    /**
     * True while the password is masked; setPasswordShowOrHide flips it on each tap.
     */
    boolean isPswd = true;

    @OnClick(R.id.register)
    public void onRegister(View v) {
        // This local shadows the name field. The typed text becomes the nickname and is forwarded
        // on success.
        final String name = nameV.getText().toString();
        if (TextUtils.isEmpty(name)) {
            this.showToast("请输入用户名");
            return;
        }
        // Runs only when the config marks the code as required; an optional empty code is still
        // sent.
        if (inviteCodeRequired && TextUtils.isEmpty(inviteCodeV.getText())) {
            this.showToast("请输入邀请码");
            return;
        }
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("type", type);
        maps.put("nickname", name);
        maps.put("head", heardUrl);
        maps.put("openid", openid);
        maps.put("access_token", accessToken);
        maps.put("phone", phone);
        maps.put("code", code);
        // Sex is encoded as 1 when the man box is checked and 2 otherwise.
        maps.put("sex", sexMan.isChecked() ? 1 : 2);
        maps.put("security_code", security_code);
        maps.put("password", passwordV.getText().toString());
        // Unlike password, this puts the field's Editable itself into the map rather than a
        // String.
        maps.put("invitecode", inviteCodeV.getText());

        UserApi userApi = new UserApi(getActivity());
        userApi.register(maps,accountType,new UserApi.LoginCallBack() {

            @Override
            public void onLoginFail() {
                super.onLoginFail();
            }

            @Override
            public void onLogin() {

                // SiteConfig is fetched again here, at callback time, instead of reusing the
                // onCreate local.
                if(Ioc.get(SiteConfig.class).isOpenMoreData==1){
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), UserMoreInfoActivity.class);
                    intent.putExtra("name", name);
                    // The password forwarded here comes from UserPreference.pswd, not from
                    // passwordV.
                    intent.putExtra("pswd", Ioc.get(UserPreference.class).pswd);
                    intent.putExtra("accountType", accountType);
                    startActivity(intent);
                }else {
                    Ioc.get(EventBus.class).fireEvent("loginSuccess");
                    // Pops the activity stack back to IndexTabActivity after the event is fired.
                    Ioc.get(ActivityManager.class).popUntil(IndexTabActivity.class);
                }
                // Runs in both branches, so this screen never stays on the stack after a
                // successful registration.
                RegisterActivity.this.finish();
            }
        });
    }

    @OnFocusChange(R.id.name)
    public void onNameFocusChange(View target, boolean has) {
        // The underline is dark grey while the field has focus and the hint colour otherwise; the
        // password and invite handlers follow the same pattern.
        namelineV.setBackgroundColor(ContextCompat.getColor(getActivity(), has? R.color.grey_dark : R.color.hint_color));
    }

    @OnTextChanged(R.id.name)
    public void onTextChanged() {
        // Empty input only dims the button to 0.6 alpha. It stays clickable, which is why
        // onRegister checks for an empty name itself.
        ViewHelper.setAlpha(registerV, TextUtils.isEmpty(nameV.getText().toString()) ? 0.6f : 1f);
        nameClearV.setVisibility(TextUtils.isEmpty(nameV.getText().toString()) ? View.GONE : View.VISIBLE);
    }



    @OnClick(R.id.name_clear)
    public void onClear(View v) {
        // Clearing triggers the name text watcher, which hides this clear button and dims the
        // register button again.
        nameV.setText("");
    }

    @OnFocusChange(R.id.password)
    public void onPswdFocusChange(View target, boolean has) {
        pswdlineV.setBackgroundColor(ContextCompat.getColor(getActivity(), has? R.color.grey_dark : R.color.hint_color));
    }

    @OnFocusChange(R.id.invite_code)
    public void onInviteFocusChange(View target, boolean has) {
        invitelineV.setBackgroundColor(ContextCompat.getColor(getActivity(), has? R.color.grey_dark : R.color.hint_color));
    }

    @OnTextChanged(R.id.name)
    public void onInviteChanged() {
        nameClearV.setVisibility(TextUtils.isEmpty(nameV.getText().toString()) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.invite_code_clear)
    public void inviteCodeClear(View v) {
        inviteCodeV.setText("");
    }

    @OnClick(R.id.password_show_or_hide)
    public void setPasswordShowOrHide(View v) {//切换密码明文

        // While masked, a tap reveals the text and shows the form_btn_hide_f icon; otherwise it
        // masks the text again with form_btn_hide_b.
        if (isPswd) {
            passwordV.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordShowOrHide.setImageResource(R.drawable.form_btn_hide_f);
        } else {
            passwordV.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordShowOrHide.setImageResource(R.drawable.form_btn_hide_b);
        }
        isPswd = !isPswd;
        // Puts the cursor back at the end of the text after the masking changes.
        passwordV.setSelection(passwordV.length());
    }
}
