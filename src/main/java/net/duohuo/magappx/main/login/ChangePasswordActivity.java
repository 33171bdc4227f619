/*
 * Lets a user reset their password with an SMS code. Tapping the code button requests a code for
 * the entered phone and then runs a one-minute countdown, and submit sends the phone, code and new
 * password together. The isCodeGetting flag blocks new code requests from the moment one is sent
 * until it fails or the countdown ends. In change mode the phone comes from the stored user
 * preference and the field is locked; otherwise the user types it. The timer is the only state
 * that needs cleanup, and it is cancelled in onDestroy.
 */
package net.duohuo.magappx.main.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Sets a new password after an SMS code check. fromWhere "change" is the signed-in user changing
 * it (the phone is the bound one), "forget" a user who forgot it. Success posts "change_pwd".
 */
public class ChangePasswordActivity extends MagBaseActivity {

    EditText phoneV;
    EditText codeV;
    TextView codeGetV;
    EditText passwordV;

    String fromWhere;
    boolean isCodeGetting = false;
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromWhere = getIntent().getStringExtra("fromWhere");
        setContentView(R.layout.change_password_activity);
        phoneV = (EditText) findViewById(R.id.phone);
        codeV = (EditText) findViewById(R.id.code);
        codeGetV = (TextView) findViewById(R.id.code_get);
        passwordV = (EditText) findViewById(R.id.password);
        // Any fromWhere other than "change", including a missing extra, is treated as the forgot
        // case.
        boolean change = "change".equals(fromWhere);
        setTitle(change ? "修改密码" : "找回密码");
        if (change) {
            String phone = Ioc.get(UserPreference.class).getPhone();
            // With no bound phone stored, the field stays editable, so change mode then works like
            // the forgot flow.
            if (!TextUtils.isEmpty(phone)) {
                phoneV.setText(phone);
                phoneV.setEnabled(false);
            }
        }
        codeGetV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeGet();
            }
        });
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    void codeGet() {
        String phone = phoneV.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        // Checked after the empty-phone check, so a blank field still gets its toast even during a
        // countdown.
        if (isCodeGetting) return;
        isCodeGetting = true;
        Net net = Net.url("http://app.example/mag/user/v1/user/findPasswordCode");
        net.param("phone", phone);
        net.post(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                // Errors and unsuccessful results both release the flag so the user can ask again
                // at once; only a success holds it for the countdown.
                isCodeGetting = false;
            }

            @Override
            public void onResult(Result r) {
                if (!r.success()) {
                    isCodeGetting = false;
                    return;
                }
                // Runs 60000 ms in 1000 ms ticks and shows the whole seconds left, e.g. 42500 ms
                // left shows "42s"; onFinish restores the label and unlocks requests.
                timer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long left) {
                        codeGetV.setText(left / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        isCodeGetting = false;
                        codeGetV.setText("获取验证码");
                    }
                }.start();
            }
        });
    }

    void submit() {
        String phone = phoneV.getText().toString();
        String code = codeV.getText().toString();
        String password = passwordV.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        // Checks run in field order and stop at the first problem, so a 5-character password such
        // as "abcde" is rejected before any request is sent.
        if (password.length() < 6) {
            showToast("密码不能少于6位");
            return;
        }
        Net net = Net.url("https://app.example/mag/user/v1/user/findPassword");
        net.param("phone", phone);
        net.param("code", code);
        net.param("password", password);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result r) {
                if (r.success()) {
                    showToast("密码修改成功");
                    // Listeners registered for "change_pwd" are told before the screen closes.
                    Ioc.get(EventBus.class).fireEvent("change_pwd");
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks from touching the button after the screen is gone; timer stays null when
        // no code was ever sent successfully.
        if (timer != null) timer.cancel();
    }
}
