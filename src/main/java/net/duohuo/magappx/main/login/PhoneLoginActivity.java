/*
 * Phone-number login screen. The user enters a phone number and, when the site config lists
 * several country codes or turns global coding on, picks a code through CountryChoiceActivity.
 * Tapping login runs getCode, which posts the country code and phone to request a verification
 * code. On success it opens ValidatePhoneCodeActivity for a result, and the code returned is
 * passed to phoneLogin, which logs in through UserApi. A successful login fires "loginSuccess",
 * pops activities back to IndexTabActivity and finishes. A "pic_captcha_success" listener,
 * registered in onResume and removed in onStop, reruns getCode, while isCodeGetting and the
 * loading icon each keep a second request from starting while one is running.
 */
package net.duohuo.magappx.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.IndexTabActivity;

public class PhoneLoginActivity extends MagBaseActivity  {

    @BindView(R.id.phone)
    EditText phoneV;
    @BindView(R.id.phoneline)
    View phoneLineV;
    @BindView(R.id.phone_clear)
    View phoneClearV;
    @BindView(R.id.country)
    TextView countryV;
    @BindView(R.id.region)
    TextView regionV;
    @BindView(R.id.layout)
    View layoutV;
    @BindView(R.id.login)
    @ClickAlpha
    View loginV;
    @BindView(R.id.login_icon)
    ImageView loginIcon;
    @BindView(R.id.login_text)
    TextView loginText;
    @BindView(R.id.phonetips)
    View phonetipsV;

    /**
     * Wraps loginIcon once onCreate runs; phoneLogin uses its loading state as a busy flag.
     */
    LoadingIcon loadingIcon;

    @Inject
    EventBus bus;
    /**
     * Passed unchanged to loginByPhone; it is null when the launching intent carries neither extra
     * key.
     */
    @Extra
    String accountType;

    /**
     * Parsed from SiteConfig.countryCode; each entry is read for its "country" and "code" strings.
     */
    JSONArray country;

    /**
     * Request codes that onActivityResult uses to tell the verification result from the
     * country-picker result.
     */
    private static final int get_code = 18;
    private static final int country_choice = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_by_phone_activity);
        findViewById(R.id.navi_back_text).setVisibility(View.INVISIBLE);
        loadingIcon = new LoadingIcon(loginIcon);
        // JSON.parseArray yields null for empty config, which every later use of country checks
        // for.
        country = JSON.parseArray(Ioc.get(SiteConfig.class).countryCode);
        // The picker shows for more than one entry or a status of 1. For example, a single entry
        // with status 0 hides the picker and shows the phone tips, and getCode then sends that
        // entry's code.
        if ((country != null && country.size() > 1) || Ioc.get(SiteConfig.class).global_coding_open_status == 1) {
            layoutV.setVisibility(View.VISIBLE);
            phonetipsV.setVisibility(View.GONE);
            // If global coding is on while the country list is null or empty, the first entry is
            // absent and the fields keep their defaults.
            if (country != null && country.size() > 0) {
                countryV.setText(country.getJSONObject(0).getString("country").toString());
                regionV.setText(country.getJSONObject(0).getString("code").toString());
            }
        } else {
            layoutV.setVisibility(View.GONE);
            phonetipsV.setVisibility(View.VISIBLE);
        }
        bus.clearEvents("pic_captcha_success");
    }

    @OnClick(R.id.layout)
    public void choiceCountry() {
        // Same test as in onCreate, so the picker opens only when layoutV was made visible.
        if ((country != null && country.size() > 1) || Ioc.get(SiteConfig.class).global_coding_open_status == 1) {
            Intent intent = new Intent();
            intent.setClass(this, CountryChoiceActivity.class);
            startActivityForResult(intent, country_choice);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and data is then read without a null check.
        if (resultCode == RESULT_OK) {
            if (requestCode == country_choice) {
                String country = data.getStringExtra("country");
                String region = data.getStringExtra("region");
                // Both values must be non-empty, otherwise the previous selection stays on screen.
                if (!TextUtils.isEmpty(country) && !TextUtils.isEmpty(region)) {
                    countryV.setText(country);
                    regionV.setText(region);
                }
            } else if (requestCode == get_code) {
                if (!TextUtils.isEmpty(data.getStringExtra("code"))) {
                    phoneLogin(data.getStringExtra("code"));
                }
            }
        }
    }

    private void phoneLogin(String code) {
        // Returns while a login is in flight, so a repeated code result cannot start a second
        // login.
        if (loadingIcon.isLoading())
            return;
        String phone = phoneV.getText().toString();
        // The field is read again here because the user may have cleared it while the verification
        // screen was open.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        loadingIcon.loading();
        new UserApi(getActivity()).loginByPhone(phone, code, accountType, new UserApi.LoginCallBack() {

            @Override
            public void onLoginFail() {
                super.onLoginFail();
                loadingIcon.stopLoading();
            }

            @Override
            public void onLogin() {
                loadingIcon.stopLoading();
                // Order: stop the spinner, announce the login, clear the stack down to
                // IndexTabActivity, then close this screen.
                Ioc.get(EventBus.class).fireEvent("loginSuccess");
                Ioc.get(ActivityManager.class).popUntil(IndexTabActivity.class);
                finish();
            }
        });
    }

    /**
     * Set when a code request starts and reset on error and after every response, successful or
     * not.
     */
    boolean isCodeGetting = false;

    /**
     * Bound to the login view. The country code is checked before the phone, so an empty region
     * shows its toast first.
     */
    @OnClick(R.id.login)
    public void getCode() {
        String countryCode = "";
        // With no country list, or an empty one, the code stays empty and is still sent as
        // country_code.
        if (country != null && country.size() > 0) {
            if (country.size() > 1) {
                // With several entries the code shown in regionV is used, which the user may have
                // changed through the picker.
                countryCode = regionV.getText().toString();
                if (TextUtils.isEmpty(countryCode)) {
                    showToast("请输入区号");
                    return;
                }
            } else {
                // With one entry its code is used directly; an empty list has no entry to read here.
                countryCode = country.getJSONObject(0).getString("code").toString();
                if (TextUtils.isEmpty(countryCode)) {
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

        String url = "https://app.sample.example/mag/user/v1/user/registerPhoneCode";
        codeGet(url, countryCode, phone);
    }


    private void codeGet(final String url, final String countryCode, final String phone) {
        // Drops the call while a request is pending, which also covers a captcha event arriving
        // during a tap.
        if (isCodeGetting)
            return;
        isCodeGetting = true;
        Net net = Net.url(url);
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
                // A non-success response opens nothing here, but the flag below is still reset so
                // the user can retry.
                if (r.success()) {
                    // The phone, country code and request url go to the verification screen, whose
                    // result returns as get_code.
                    Intent intent = new Intent(getActivity(), ValidatePhoneCodeActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("code", countryCode);
                    intent.putExtra("url", url);
                    startActivityForResult(intent, get_code);
                }
                isCodeGetting = false;
            }
        });
    }

    @OnFocusChange(R.id.phone)
    public void onFocusChange(View view, boolean focus) {
        // The underline turns darker while the phone field has focus and uses the hint color
        // otherwise.
        phoneLineV.setBackgroundColor(ContextCompat.getColor(getActivity(), focus ? R.color.grey_dark : R.color.hint_color));
    }

    @OnTextChanged(R.id.phone)
    public void onTextChanged() {
        // Clear-button visibility and login text color both follow whether the phone field is
        // empty; typing the first digit shows the button and darkens the text.
        phoneClearV.setVisibility(TextUtils.isEmpty(phoneV.getText().toString()) ? View.GONE : View.VISIBLE);
        loginText.setTextColor(ContextCompat.getColor(getActivity(), TextUtils.isEmpty(phoneV.getText().toString()) ? R.color.grey_light : R.color.grey_dark));
    }

    @OnClick(R.id.phone_clear)
    public void onClear(View view) {
        // setText fires the phone watcher, so onTextChanged then hides the clear button.
        phoneV.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is keyed by the simple class name, the same key onStop uses to remove it,
        // so one registration is active per visible period.
        bus.registerListener("pic_captcha_success", this.getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                getCode();
                return super.doInUI(event);
            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
        bus.unregisterListener("pic_captcha_success", this.getClass().getSimpleName());
    }

}
