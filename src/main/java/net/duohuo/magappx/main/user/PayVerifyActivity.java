/*
 * Sends a verification code to the signed-in user's stored phone as soon as the screen opens, then
 * opens ValidatePhoneCodeActivity to read the code the user types. The entered code goes out on
 * the EventBus as "payVerify" and the screen reports RESULT_OK. A failed send, a network error or
 * a cancelled entry just finishes the screen, so no "payVerify" event is fired.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.ValidatePhoneCodeActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Phone check of a wallet payment: sends an SMS code to the user's bound phone, takes the code in
 * ValidatePhoneCodeActivity and hands it to the payment through "payVerify".
 */
public class PayVerifyActivity extends MagBaseActivity {

    /**
     * The same address is also handed to ValidatePhoneCodeActivity as its "url" extra.
     */
    static final String codeUrl = "https://app.shop-service.example/core/pay/pay/sendPhoneCode";
    /**
     * Request code that onActivityResult matches to recognise the code screen's reply.
     */
    private static final int get_code = 18;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once and captured by the callback, so the number sent to the server and the one
        // passed to the code screen are the same.
        final String phone = Ioc.get(UserPreference.class).getPhone();
        Net net = Net.url(codeUrl);
        net.param("phone", phone);
        net.post(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                finish();
            }

            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    finish();
                    return;
                }
                Intent intent = new Intent(getActivity(), ValidatePhoneCodeActivity.class);
                intent.putExtra("phone", phone);
                // The "code" extra here is a fixed "86"; the reply uses the same key for the code
                // the user entered.
                intent.putExtra("code", "86");
                intent.putExtra("url", codeUrl);
                startActivityForResult(intent, get_code);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four checks must pass: this request, RESULT_OK, a result Intent and a non-empty
        // "code" extra. Otherwise the screen closes with no event and its default result.
        if (requestCode == get_code && resultCode == RESULT_OK && data != null && !TextUtils.isEmpty(data.getStringExtra("code"))) {
            Ioc.get(EventBus.class).fireEvent("payVerify", data.getStringExtra("code"));
            setResult(RESULT_OK);
        }
        finish();
    }
}
