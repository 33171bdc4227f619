/*
 * Lets a user who arrived with a third-party openid and accessToken sign in with an account name
 * and password, then attach that identity to the account. A login post either succeeds and goes to
 * loginSuccess, or reports code 1004, which switches the form to a phone step. In that step
 * ongetCode requests a code, ValidatePhoneCodeActivity returns it through onActivityResult, and
 * onLoginBind validates it and calls loginAndBindPhone before loginSuccess. loginSuccess stores
 * the login through UserApi, binds QQ or Wx according to qqWx, then fires "loginSuccess" and pops
 * back to LoginActivity. The configured country list decides whether a region picker is shown.
 */
package net.duohuo.magappx.main.login;

import android.app.Activity;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class LoginAndBindActivity extends MagBaseActivity {

    @Extra
    String openid;

    @Extra
    String accessToken;

    /**
     * Only the exact value "qq" selects bindQQ in loginSuccess; the default and every other value
     * select bindWx.
     */
    @Extra(def = "qqWx")
    String qqWx;

    @BindView(R.id.name)
    EditText nameV;

    @BindView(R.id.name_clear)
    @ClickAlpha
    View nameClearV;

    @BindView(R.id.nameline)
    View namelineV;

    @BindView(R.id.password)
    EditText passwordV;

    @BindView(R.id.password_show_or_hide)
    @ClickAlpha
    ImageView passwordShowOrHide;

    @BindView(R.id.pswdline)
    View pswdlineV;

    @BindView(R.id.phone)
    EditText phoneV;

    @BindView(R.id.phone_clear)
    @ClickAlpha
    ImageView phoneClearV;

    /**
     * Bound but not used here; onLogin shows the same view through findViewById(R.id.phonelayout).
     */
    @BindView(R.id.phonelayout)
    View phonelayoutV;

    @BindView(R.id.phoneline)
    View phonelineV;

    @BindView(R.id.login)
    @ClickAlpha
    View loginV;

    @BindView(R.id.login_bind)
    @ClickAlpha
    TextView loginBindV;

    @BindView(R.id.layout)
    View layoutV;

    @BindView(R.id.country)
    TextView countryV;

    @BindView(R.id.region)
    TextView regionV;

    @BindView(R.id.phonetips)
    View phonetipsV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_wx_bind_account);
        findViewById(R.id.navi_back_text).setVisibility(View.INVISIBLE);
        // The picker row is shown when more than one country is configured or
        // global_coding_open_status is 1. For example, one entry with status 0 hides the row and
        // shows phonetipsV instead.
        country = JSON.parseArray(Ioc.get(SiteConfig.class).countryCode);
        if((country!=null && country.size()>1) || Ioc.get(SiteConfig.class).global_coding_open_status==1){
            layoutV.setVisibility(View.VISIBLE);
            phonetipsV.setVisibility(View.GONE);
            // Checked again because the outer test can pass on the status flag alone while the
            // list is null or empty; the first entry fills the country name and its "code" value.
            if(country!=null && country.size()>0){
                countryV.setText(country.getJSONObject(0).getString("country").toString());
                regionV.setText(country.getJSONObject(0).getString("code").toString());
            }
        }else{
            layoutV.setVisibility(View.GONE);
            phonetipsV.setVisibility(View.VISIBLE);
        }
        // Puts the caret after any text already in the name field.
        nameV.setSelection(nameV.length());
    }

    /**
     * Checked by codeGet before it sends a request, and set back to false when that request
     * returns or fails.
     */
    boolean isCodeGetting = false;

    /**
     * Parsed list of configured countries; each entry is read by its "country" and "code" keys,
     * and the list size decides how ongetCode picks the region.
     */
    JSONArray country;

    @OnClick(R.id.layout)
    public void choiceCountry() {
        Intent intent = new Intent();
        intent.setClass(this,CountryChoiceActivity.class);
        startActivityForResult(intent,country_choice);
    }

    /**
     * Request code for CountryChoiceActivity, told apart from get_code in onActivityResult.
     */
    private static final int country_choice = 9;

    /**
     * Request code for ValidatePhoneCodeActivity, whose result carries the entered verification
     * code.
     */
    private static final int get_code = 8;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Results other than RESULT_OK, such as a cancel, leave the form unchanged.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode==country_choice){
                String country = data.getStringExtra("country");
                String region = data.getStringExtra("region");
                countryV.setText(country);
                regionV.setText(region);
            }else if(requestCode==get_code){
                // An empty or missing code is dropped here, so onLoginBind is only reached with a
                // non-empty code.
                if(!TextUtils.isEmpty(data.getStringExtra("code"))){
                    onLoginBind(data.getStringExtra("code"));
                }
            }
        }
    }

    /**
     * 登陆
     */
    @OnClick(R.id.login)
    public void onLogin(View view){
        // Both fields must be non-empty; the first empty one shows its prompt and nothing is
        // posted.
        String name = nameV.getText().toString();
        if(TextUtils.isEmpty(name)){
            showToast("请输入用户名");
            return;
        }
        String pswd = passwordV.getText().toString();
        if(TextUtils.isEmpty(pswd)){
            showToast("请输入密码");
            return;
        }
        Net net = Net.url("https://app.example/mag/user/v1/user/login");
        net.param("account", name);
        net.param("password", pswd);
        net.post(new Task<Result>() {

            @Override
            public Object buildResult(Result result) {
                // buildResult runs on the raw result before onResult, and rewrites code 1004 into
                // the "need_bind_phone" marker that onResult checks for.
                if("1004".equals(result.code())){//需要绑定手机
                    result.json().put("code","need_bind_phone");
                }
                return result;
            }

            @Override
            public void onResult(Result t) {
                String code = t.code();
                if("1006".equals(code)){//用户不存在
                    showToast("用户不存在");
                }else if("need_bind_phone".equals(code)){
                    showToast("当前用户不存在手机号请先绑定手机号");
                    // Switches the form to the phone step: the account and password block and the
                    // login button are hidden, and the phone row, its underline and the bind
                    // button are shown.
                    findViewById(R.id.accout_pswd).setVisibility(View.GONE);
                    findViewById(R.id.phonelayout).setVisibility(View.VISIBLE);
                    phonelineV.setVisibility(View.VISIBLE);
                    findViewById(R.id.login).setVisibility(View.GONE);
                    findViewById(R.id.login_bind).setVisibility(View.VISIBLE);
                }else{
                    // Any other code goes by the success flag: success logs in and binds, failure
                    // shows the server message.
                    if (t.success()) {
                        loginSuccess(t);
                    } else {
                        showToast(t.msg());
                    }
                }
            }
        });
    }

    /**
     * Hands the result to UserApi.loginSuccess, then binds the third-party identity. Only when the
     * bind task reports back are the "loginSuccess" event fired and the activities above
     * LoginActivity popped.
     */
    private void loginSuccess(final Result t) {
        final Task<Object> task = new Task<Object>() {
            @Override
            public void onResult(Object data) {
                Ioc.get(EventBus.class).fireEvent("loginSuccess");
                Ioc.get(ActivityManager.class).popUntil(LoginActivity.class);
            }
        };
        UserApi userApi = new UserApi(getActivity());
        userApi.loginSuccess(t);
        if (qqWx.equals("qq")) {
            userApi.bindQQ(openid, accessToken, task);
        } else {
            userApi.bindWx(openid,accessToken, task);
        }
    }

    /**
     * Called from onActivityResult with the code from ValidatePhoneCodeActivity. The phone is read
     * again from the field, and the name and password are kept as finals so the nested callbacks
     * can send them.
     */
    public void onLoginBind(final String code){
        final String phone = phoneV.getText().toString();
        if(TextUtils.isEmpty(phone)){
            showToast("请输入手机号");
            return;
        }

        if(TextUtils.isEmpty(code)){
            showToast("请输入验证码");
            return;
        }
        final String name = nameV.getText().toString();
        final String pswd = passwordV.getText().toString();
        Net net = Net.url("https://app.example/mag/user/v1/user/registerPhoneCodeValidate");
        net.param("phone", phone);
        net.param("code", code);
        net.post(new Task<Result>() {
            @Override
            public void onResult(final Result t) {
                // 1005 means the phone already belongs to another account, so nothing is bound.
                if("1005".equals(t.code())){//手机号已绑定其他账号
                    showToast("手机号已绑定其他账号");
                }else{
                    if(t.success()){
                        // After validation succeeds the account is logged in and bound to the
                        // phone, with an empty string as the fifth argument. The validation
                        // result, not the earlier login result, is what reaches loginSuccess.
                        new UserApi(getActivity()).loginAndBindPhone(name, pswd, phone, code,"",new UserApi.LoginCallBack() {
                            @Override
                            public void onLogin() {
                                loginSuccess(t);
                            }
                        });
                    }else{
                        // Every other failure shows the same fixed message, and the server's own
                        // message is not shown.
                        showToast("登录失败");
                    }
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.login_bind)
    public void ongetCode(View view){
        // The region depends on the list size. With more than one country it comes from regionV
        // and must not be empty. With exactly one it is that entry's "code". With no list it stays
        // "".
        String region = "";
        if(country!=null){
            if(country.size()>1){
                region = regionV.getText().toString();
                if(TextUtils.isEmpty(region)){
                    showToast("请输入区号");
                    return;
                }
            }else if(country.size()==1){
                // An empty array is treated like a missing list and sends the region empty.
                region = country.getJSONObject(0).getString("code").toString();
                if(TextUtils.isEmpty(region)){
                    showToast("请检查后台配置");
                    return;
                }
            }
        }
        String phone = phoneV.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        // The same URL travels on to ValidatePhoneCodeActivity as its "url" extra.
        codeGet("https://app.example/mag/user/v1/User/changePswdPhoneCode", region, phone);
    }

    /**
     * Posts country_code and phone. On success it opens ValidatePhoneCodeActivity with the phone,
     * the region under the key "code" and the URL, using request code get_code so the entered code
     * comes back through onActivityResult.
     */
    private void codeGet(final String url, final String region, final String phone) {
        if (isCodeGetting)
            return;
        Net net = Net.url(url);
        net.param("country_code", region);
        net.param("phone", phone);
        net.post(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                isCodeGetting = false;
            }

            @Override
            public void onResult(Result t) {
                if (t.success()) {
                    Intent intent = new Intent(getActivity(), ValidatePhoneCodeActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("code", region);
                    intent.putExtra("url",url);
                    startActivityForResult(intent,get_code);
                }
                // Reset whatever the outcome, and onError resets it too, so a failed request does
                // not block the next one.
                isCodeGetting = false;
            }
        });
    }

    /**
     * 账号名输入模块
     */
    //焦点变化
    @OnFocusChange(R.id.name)
    public void onNameFocusChange(View view, boolean hasFocus) {
        // The underline is grey_dark while the field has focus and hint_color otherwise; the
        // password and phone fields use the same pattern.
        namelineV.setBackgroundColor(ContextCompat.getColor(getActivity(), hasFocus ? R.color.grey_dark : R.color.hint_color));
    }

    //文本变化
    @OnTextChanged(R.id.name)
    public void onTextChanged() {
        // The clear button is shown only while the name is non-empty.
        nameClearV.setVisibility(TextUtils.isEmpty(nameV.getText().toString()) ? View.GONE : View.VISIBLE);
    }

    //清除文本
    @OnClick(R.id.name_clear)
    public void onClear(View view) {
        // Setting the text to "" also runs the bound text watcher, which hides the clear button
        // again.
        nameV.setText("");
    }

    /**
     * 密码模块
     */
    //焦点变化
    @OnFocusChange(R.id.password)
    public void onPswdFocusChange(View view, boolean hasFocus) {
        pswdlineV.setBackgroundColor(ContextCompat.getColor(getActivity(), hasFocus ? R.color.grey_dark : R.color.hint_color));
    }

    /**
     * 显示/隐藏密码
     */
    boolean isPswd = true;

    @OnClick(R.id.password_show_or_hide)
    public void setPasswordShowOrHide(View view) {
        // Masked becomes plain text with the form_btn_hide_f icon, and plain becomes masked with
        // form_btn_hide_b.
        if (isPswd) {
            passwordV.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordShowOrHide.setImageResource(R.drawable.form_btn_hide_f);
        } else {
            passwordV.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordShowOrHide.setImageResource(R.drawable.form_btn_hide_b);
        }
        // XOR with true flips the flag, keeping it in step with the mode just applied.
        isPswd ^= true;
        // Puts the caret back at the end of the text after the mode switch.
        passwordV.setSelection(passwordV.length());
    }

    /**
     * 手机号模块
     */
    //焦点变化
    @OnFocusChange(R.id.phone)
    public void onPhoneFocusChange(View view, boolean hasFocus) {
        phonelineV.setBackgroundColor(ContextCompat.getColor(getActivity(), hasFocus ? R.color.grey_dark : R.color.hint_color));
    }

    //文本变化
    @OnTextChanged(R.id.phone)
    public void onPhoneTextChanged() {
        // The phone clear button follows the same rule as the name one: visible only while there
        // is text.
        phoneClearV.setVisibility(TextUtils.isEmpty(phoneV.getText().toString()) ? View.GONE : View.VISIBLE);
    }

    //清除文本
    @OnClick(R.id.phone_clear)
    public void onphoneClear(View view) {
        phoneV.setText("");
    }

}
