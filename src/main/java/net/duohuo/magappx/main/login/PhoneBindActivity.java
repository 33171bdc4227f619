/*
 * Binds a phone number to the sign-in named by the "type", "key" and "value" extras, and then
 * signs the user in. codeGet posts the phone and the dialling code shown in regionV to ask for an
 * SMS code. On success it disables the button for a 60-second countdown; isCodeGetting stays true
 * across both the request and the countdown, so taps in between do nothing. onLogin posts type,
 * the key=value pair, the dialling code, the phone and the code, and hands the reply to UserApi,
 * whose success callback fires "loginSuccess" and closes this screen. The country row appears when
 * the site lists more than one country or has global coding open.
 */
package net.duohuo.magappx.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.eventbus.EventBus;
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

/**
 * Binds a phone to a sign-in that the server names by type and key=value: the user gets an SMS
 * code here, and the bind request signs the account in.
 */
public class PhoneBindActivity extends MagBaseActivity {

    EditText phoneV;
    ImageView phoneClearV;
    EditText codeV;
    ImageView codeClearV;
    TextView codeGetV;
    ImageView loginIcon;
    TextView loginText;
    RelativeLayout loginV;
    TextView countryV;
    TextView regionV;
    View layoutV;

    /**
     * These come from the intent. An empty key leaves the key=value pair out of the bind request.
     */
    String type;
    String key;
    String value;

    /**
     * The site's country list, parsed once in onCreate, or null when there is none. Its first
     * entry seeds the default country and code.
     */
    JSONArray country;
    LoadingIcon loadingIcon;
    CountDownTimer timer;
    boolean isCodeGetting = false;

    /**
     * Request code of the country picker, matched in onActivityResult.
     */
    private static final int country_choice = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        key = getIntent().getStringExtra("key");
        value = getIntent().getStringExtra("value");
        setContentView(R.layout.phone_bind_activity);
        setTitle("绑定手机号");
        // The icon's loading state also guards onLogin against a second bind request while one is
        // running.
        loadingIcon = new LoadingIcon(loginIcon);
        country = JSON.parseArray(Ioc.get(SiteConfig.class).countryCode);
        // Same test as choiceCountry, so the row is hidden exactly when choiceCountry would not
        // open the picker.
        boolean choice = (country != null && country.size() > 1) || Ioc.get(SiteConfig.class).global_coding_open_status == 1;
        layoutV.setVisibility(choice ? View.VISIBLE : View.GONE);
        // With no list, the country and code views keep their layout text, and that code is what
        // gets posted.
        if (country != null && country.size() > 0) {
            countryV.setText(country.getJSONObject(0).getString("country"));
            regionV.setText(country.getJSONObject(0).getString("code"));
        }
        // Run once so the clear buttons and the button colour match the empty fields at start.
        onTextChanged();
    }

    public void choiceCountry() {
        if ((country != null && country.size() > 1) || Ioc.get(SiteConfig.class).global_coding_open_status == 1) {
            startActivityForResult(new Intent(this, CountryChoiceActivity.class), country_choice);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == country_choice && resultCode == RESULT_OK && data != null) {
            String c = data.getStringExtra("country");
            String region = data.getStringExtra("region");
            // A result that lacks either part leaves the current choice untouched.
            if (!TextUtils.isEmpty(c) && !TextUtils.isEmpty(region)) {
                countryV.setText(c);
                regionV.setText(region);
            }
        }
    }

    public void onTextChanged() {
        phoneClearV.setVisibility(TextUtils.isEmpty(phoneV.getText()) ? View.GONE : View.VISIBLE);
        codeClearV.setVisibility(TextUtils.isEmpty(codeV.getText()) ? View.GONE : View.VISIBLE);
        // This only colours the button; onLogin checks both fields again itself.
        boolean ready = !TextUtils.isEmpty(phoneV.getText()) && !TextUtils.isEmpty(codeV.getText());
        loginText.setTextColor(ContextCompat.getColor(getActivity(), ready ? R.color.grey_dark : R.color.grey_light));
    }

    public void onClear(View v) {
        // Any view other than the code's clear button clears the phone field.
        if (v.getId() == R.id.code_clear) {
            codeV.setText("");
        } else {
            phoneV.setText("");
        }
    }

    public void codeGet() {
        String phone = phoneV.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        // The guard is checked after the empty-phone toast, so a missing number is still reported
        // during a request or countdown.
        if (isCodeGetting) return;
        isCodeGetting = true;
        Net net = Net.url("http://app.example/mag/user/v1/user/registerPhoneCode");
        net.param("country_code", regionV.getText().toString());
        net.param("phone", phone);
        net.post(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                isCodeGetting = false;
            }

            @Override
            public void onResult(Result r) {
                // A refused reply frees the button at once. An accepted one keeps it locked until
                // the countdown finishes.
                if (!r.success()) {
                    isCodeGetting = false;
                    return;
                }
                codeGetV.setEnabled(false);
                // 60000 ms in 1000 ms ticks. The milliseconds left are cut to whole seconds, e.g.
                // 59400 shows "59s".
                timer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long left) {
                        codeGetV.setText(left / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        isCodeGetting = false;
                        codeGetV.setEnabled(true);
                        codeGetV.setText("获取验证码");
                    }
                }.start();
            }
        });
    }

    public void onLogin(View v) {
        if (loadingIcon.isLoading()) return;
        String phone = phoneV.getText().toString();
        String code = codeV.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        // Started before posting. The bind Task's error path and both UserApi callbacks stop it.
        loadingIcon.loading();
        final UserApi api = new UserApi(getActivity());
        api.setLoginSuccessCallBack(new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                loadingIcon.stopLoading();
                Ioc.get(EventBus.class).fireEvent("loginSuccess");
                Ioc.get(ActivityManager.class).popUntil(IndexTabActivity.class);
                finish();
            }

            @Override
            public void onLoginFail() {
                super.onLoginFail();
                loadingIcon.stopLoading();
            }
        });
        Net net = Net.url("http://app.example/mag/user/v1/user/bindPhone");
        net.param("type", type);
        // key is the parameter's name and value its value; both come from the launching intent.
        if (!TextUtils.isEmpty(key)) net.param(key, value);
        net.param("country_code", regionV.getText().toString());
        net.param("phone", phone);
        net.param("code", code);
        net.post(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                loadingIcon.stopLoading();
            }

            @Override
            public void onResult(Result result) {
                // The reply goes to UserApi. loadingIcon is stopped by the callbacks set above,
                // not here.
                api.handlerLoginResult(result);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a running countdown from touching the views of a destroyed screen.
        if (timer != null) timer.cancel();
    }
}
