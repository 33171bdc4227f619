/*
 * First step of phone registration, or of binding a phone when type is "type_bind_phone". The same
 * screen swaps its title, tips and text rows on isBind. getCode checks the agreement box (when
 * registering) and the phone, asks for an SMS code, and on success opens ValidatePhoneCodeActivity
 * with the phone, dialling code and code URL. A code that comes back goes to onCode. onCode either
 * forwards all sign-up extras to RegisterActivity, or signs in through UserApi by WeChat, QQ or
 * account and password, as chosen by qqWx. The country picker opens only when the site lists
 * several countries or global coding is open.
 */
package net.duohuo.magappx.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.DhCheckBox;
import net.duohuo.magappx.main.IndexTabActivity;

/**
 * Phone step of registering, and of binding a phone to an account or a QQ/WeChat sign-in that
 * has none: asks an SMS code for the phone, checks it in ValidatePhoneCodeActivity, then either
 * goes on to RegisterActivity (type "register", "wx_register", "qq_register") or signs in with the
 * phone bound (type "type_bind_phone").
 */
public class RegisterPhoneActivity extends MagBaseActivity {

    EditText phoneV;
    View phoneLineV;
    View phoneClearV;
    DhCheckBox dhCheckBox;
    View layoutV;
    TextView countryV;
    TextView regionV;
    LinearLayout registerTextLine;
    LinearLayout bindTextLine;
    TextView tipsV;
    TextView titleV;
    TextView loginV;
    View phonetipsV;

    String type;
    /**
     * Picks the bind sign-in in onCode: "wx", "qq", or any other value for account and password.
     */
    String qqWx;
    String openid;
    String accessToken;
    String account;
    String password;
    String accountType;
    String name;
    String heardUrl;

    JSONArray country;
    boolean isCodeGetting = false;
    /**
     * Also sent to ValidatePhoneCodeActivity as its "url" extra.
     */
    String codeUrl = "http://app.example/mag/user/v1/user/registerPhoneCode";

    /**
     * Two request codes are told apart in onActivityResult: 18 for the code check and 5 for the
     * country picker.
     */
    private static final int get_code = 18;
    private static final int country_choice = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent it = getIntent();
        // A launch without a type registers. Other types such as "wx_register" or "qq_register"
        // pass through unchanged to RegisterActivity.
        type = it.hasExtra("type") ? it.getStringExtra("type") : "register";
        qqWx = it.getStringExtra("qqWx");
        openid = it.getStringExtra("openid");
        accessToken = it.getStringExtra("accessToken");
        account = it.getStringExtra("account");
        password = it.getStringExtra("password");
        accountType = it.getStringExtra("accountType");
        name = it.getStringExtra("name");
        heardUrl = it.getStringExtra("heardUrl");
        setContentView(R.layout.register_phone_activity);
        boolean bind = isBind();
        titleV.setText(bind ? "绑定手机号" : "手机号注册");
        tipsV.setText(bind ? "为了您的账号安全，请绑定手机号" : "请输入手机号，获取验证码");
        registerTextLine.setVisibility(bind ? View.GONE : View.VISIBLE);
        bindTextLine.setVisibility(bind ? View.VISIBLE : View.GONE);
        country = JSON.parseArray(Ioc.get(SiteConfig.class).countryCode);
        if (country != null && country.size() > 0) {
            countryV.setText(country.getJSONObject(0).getString("country"));
            regionV.setText(country.getJSONObject(0).getString("code"));
        }
        boolean choice = (country != null && country.size() > 1) || Ioc.get(SiteConfig.class).global_coding_open_status == 1;
        layoutV.setVisibility(choice ? View.VISIBLE : View.GONE);
        // The phone tip shows only when the country row is hidden, so one of the two is visible.
        phonetipsV.setVisibility(choice ? View.GONE : View.VISIBLE);
        onTextChanged();
    }

    boolean isBind() {
        return "type_bind_phone".equals(type);
    }

    public void choiceCountry() {
        if ((country != null && country.size() > 1) || Ioc.get(SiteConfig.class).global_coding_open_status == 1) {
            startActivityForResult(new Intent(this, CountryChoiceActivity.class), country_choice);
        }
    }

    public void getCode(View v) {
        // Binding skips the agreement check. Registering needs the box ticked before any request
        // is made.
        if (!isBind() && !dhCheckBox.isChecked()) {
            showToast("请先阅读并同意用户协议和隐私政策");
            return;
        }
        final String phone = phoneV.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        final String countryCode = regionV.getText().toString();
        // The flag is set only after the input passes its checks, so a refused tap never locks the
        // button.
        if (isCodeGetting) return;
        isCodeGetting = true;
        Net net = Net.url(codeUrl);
        net.param("country_code", countryCode);
        net.param("phone", phone);
        net.post(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                isCodeGetting = false;
            }

            @Override
            public void onResult(Result r) {
                // Freed on every reply, success or not, so no countdown locks the button on this
                // screen.
                isCodeGetting = false;
                if (r.success()) {
                    Intent intent = new Intent(getActivity(), ValidatePhoneCodeActivity.class);
                    intent.putExtra("phone", phone);
                    // Here the dialling code travels as "code". On return, "code" means the
                    // verified SMS code.
                    intent.putExtra("code", countryCode);
                    intent.putExtra("url", codeUrl);
                    startActivityForResult(intent, get_code);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result ends here for both request codes.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == country_choice) {
            String c = data.getStringExtra("country");
            String region = data.getStringExtra("region");
            if (!TextUtils.isEmpty(c) && !TextUtils.isEmpty(region)) {
                countryV.setText(c);
                regionV.setText(region);
            }
        } else if (requestCode == get_code && !TextUtils.isEmpty(data.getStringExtra("code"))) {
            onCode(phoneV.getText().toString(), data.getStringExtra("code"));
        }
    }

    void onCode(String phone, String code) {
        // Registering does not sign in here. RegisterActivity gets the phone, the code and any
        // third-party data, and this screen closes so back skips it.
        if (!isBind()) {
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("phone", phone);
            intent.putExtra("code", code);
            intent.putExtra("openid", openid);
            intent.putExtra("accessToken", accessToken);
            intent.putExtra("name", name);
            intent.putExtra("heardUrl", heardUrl);
            // accountType is added only when present, so RegisterActivity sees no extra rather
            // than a null one.
            if (accountType != null) intent.putExtra("accountType", accountType);
            startActivity(intent);
            finish();
            return;
        }
        UserApi.LoginCallBack callBack = new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Ioc.get(EventBus.class).fireEvent("loginSuccess");
                Ioc.get(ActivityManager.class).popUntil(IndexTabActivity.class);
                finish();
            }
        };
        UserApi api = new UserApi(getActivity());
        // Example: qqWx "wx" binds through wxLogin with openid and accessToken. A null qqWx falls
        // through to account and password.
        if ("wx".equals(qqWx)) {
            api.wxLogin(openid, accessToken, phone, code, accountType, name, heardUrl, callBack);
        } else if ("qq".equals(qqWx)) {
            api.qqLogin(openid, accessToken, phone, code, accountType, name, heardUrl, callBack);
        } else {
            api.loginAndBindPhone(account, password, phone, code, accountType, callBack);
        }
    }

    public void onFocusChange(View view, boolean focus) {
        phoneLineV.setBackgroundColor(ContextCompat.getColor(getActivity(), focus ? R.color.grey_dark : R.color.hint_color));
    }

    public void onTextChanged() {
        boolean empty = TextUtils.isEmpty(phoneV.getText().toString());
        phoneClearV.setVisibility(empty ? View.GONE : View.VISIBLE);
        // This only colours the action text; getCode checks the phone itself.
        loginV.setTextColor(ContextCompat.getColor(getActivity(), empty ? R.color.grey_light : R.color.grey_dark));
    }

    public void onClear(View view) {
        phoneV.setText("");
    }

    public void onClick(View v) {
        if (v.getId() == R.id.to_apply) {
            UrlScheme.toUrl(getActivity(), "http://app.example/mag/user/v1/user/userAgreement");
        } else if (v.getId() == R.id.phone_login) {
            Intent intent = new Intent(this, PhoneLoginActivity.class);
            // Switching to phone login carries accountType over and closes this screen.
            if (accountType != null) intent.putExtra("accountType", accountType);
            startActivity(intent);
            finish();
        }
    }

    public void toPrivacy() {
        UrlScheme.toUrl(getActivity(), API.User.privacy);
    }
}
