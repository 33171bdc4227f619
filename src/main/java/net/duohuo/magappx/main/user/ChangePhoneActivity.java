/*
 * Lets the user bind or replace the account's phone number with an SMS code. codeGet asks the
 * server to send a code for a country code and phone. On success, codeTime runs a 60-second
 * countdown on the button. onChangePhone posts the phone and code, then saves the phone in
 * UserPreference and finishes. The isCodeGetting flag, shared by both paths, blocks new code
 * requests until the countdown resets it. While the screen is resumed, a pic_captcha_success bus
 * event re-runs codeGet.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.FormUtil;
import net.duohuo.magappx.main.login.CountryChoiceActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

@SchemeName("phoneToBind")
public class ChangePhoneActivity extends MagBaseActivity {

    /**
     * Request code for the country picker; onActivityResult reads the extras only when this code
     * returns with RESULT_OK.
     */
    private static final int country_choice = 7;
    @BindView(R.id.phone)
    EditText phoneV;   //输入手机号
    @BindView(R.id.phone_clear)
    ImageView phoneClearV;
    @BindView(R.id.code)
    EditText codeV;
    @BindView(R.id.code_clear)
    ImageView codeClearV;
    @BindView(R.id.code_get)
    TextView codeGetV;
    @BindView(R.id.change_phone_icon)
    ImageView changePhoneIcon;
    @BindView(R.id.change_phone_text)
    TextView changePhoneText;
    LoadingIcon loadingIcon;
    @BindView(R.id.change_phone)
    RelativeLayout changePhone;
    @BindView(R.id.country)
    TextView countryV;
    @BindView(R.id.region)
    TextView regionV;
    @BindView(R.id.layout)
    View layoutV;
    /**
     * Country list parsed from SiteConfig, where each entry holds country and code strings. It is
     * null when the config parses to nothing, and codeGet branches on its size.
     */
    JSONArray country;
    /**
     * Filled by the proxy from the code extra; a non-empty value switches the title and button to
     * the bind wording.
     */
    @Extra
    String code;

    @Inject
    EventBus bus;
    /**
     * True from a successful code request until the countdown's final UI update; while it is true,
     * codeGet sends nothing.
     */
    boolean isCodeGetting = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        loadingIcon = new LoadingIcon(changePhoneIcon);
        setTitle("更换手机号");
        if(!TextUtils.isEmpty(code)) {
            setTitle("绑定手机");
            changePhoneText.setText("绑定");
        }
        // Called once by hand so the clear icons and button alpha match the empty fields before
        // any typing.
        onTextChanged();

        country = JSON.parseArray(Ioc.get(SiteConfig.class).countryCode);
        // Hides the picker row when there is nothing to choose, meaning zero or one entry. With
        // exactly one entry, its values are still filled in below.
        if(country == null || country.size() <= 1){
            layoutV.setVisibility(View.GONE);
        }

        // The first entry is the default; an empty array leaves both fields unset.
        if(country != null && country.size() > 0) {
            countryV.setText(country.getJSONObject(0).getString("country").toString());
            regionV.setText(country.getJSONObject(0).getString("code").toString());
        }
        // Drops queued pic_captcha_success events before onResume registers the listener that
        // reacts to them.
        bus.clearEvents("pic_captcha_success");
    }

    @OnClick(R.id.choice_country)
    public void choiceCountry() {
        Intent intent = new Intent();
        intent.setClass(ChangePhoneActivity.this, CountryChoiceActivity.class);
        startActivityForResult(intent, country_choice);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == country_choice) {
                // The picker returns the name under country and the dialing code under region.
                // data is used without a null check, so a RESULT_OK reply must carry an Intent.
                String country = data.getStringExtra("country");
                String code = data.getStringExtra("region");
                countryV.setText(country);
                regionV.setText(code);
            }
        }
    }

    @OnClick(R.id.change_phone)
    public void onChangePhone(View v) {
        // A tap while the bind request is in flight is ignored; the same loadingIcon is handed to
        // net.loading below.
        if (loadingIcon.isLoading()) {
            return;
        }

        final String phone = phoneV.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }

        // This local shadows the code field, so the value sent is what the user typed, not the
        // launch extra.
        String code = codeV.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }

        Net net = Net.url("https://app.site.example/mag/user/v1/User/bindPhone");
        net.param("phone", phone);
        net.param("code", code);
        net.loading(loadingIcon);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result obj) {
                if (obj.success()) {
                    UserPreference userPreference = Ioc.get(UserPreference.class);
                    userPreference.setPhone(phone);
                    // Reads the launch extra directly. Only for this exact value is RESULT_OK with
                    // the new phone set for the caller.
                    if("1004".equals(getIntent().getStringExtra("code"))) {
                        Intent intent = new Intent();
                        intent.putExtra("phone", phone);
                        getActivity().setResult(RESULT_OK, intent);
                    }
                    // Runs only on success, so the stored phone changes only after a confirmed
                    // bind. A failed result leaves the screen open.
                    userPreference.commit();
                    showToast("绑定手机号成功");
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.code_get)
    public void codeGet() {
        String region = "";
        // With several countries the picked region is sent; with one, the configured code is used
        // and an empty one means a config problem. When country is null or empty the region stays
        // "".
        if(country != null && country.size() > 0) {
            if(country.size() > 1) {
                region = regionV.getText().toString();
                if (TextUtils.isEmpty(region)) {
                    showToast("请输入区号");
                    return;
                }
            }else {
                region = country.getJSONObject(0).getString("code").toString();
                if (TextUtils.isEmpty(region)) {
                    showToast("请检查后台配置");
                    return;
                }
            }
        }

        if (TextUtils.isEmpty(phoneV.getText().toString())) {
            showToast("请输入手机号");
            return;
        }
        // Checked after the field checks, so their toasts still show during a countdown while the
        // request is skipped.
        if (isCodeGetting) {
            return;
        }

        Net net = Net.url("https://app.site.example/mag/user/v1/User/bindPhoneCode");
        net.param("country_code", region);
        net.param("phone", phoneV.getText().toString());
        net.post(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                // A network failure clears the flag so the button works again.
                isCodeGetting = false;
            }

            @Override
            public void onResult(Result obj) {
                if (obj.success()) {
                    codeTime();
                    ChangePhoneActivity.this.isCodeGetting = true;
                    codeGetV.setBackgroundResource(isCodeGetting ? R.drawable.light_round : R.drawable.btn_round_link_n);
                }
            }
        });
    }

    /**
     * Counts down on a worker thread, posting 60, 59, … 1 to the UI with state 1 and sleeping one
     * second after each. The label reads 60s first and 1s about 59 seconds later.
     */
    public void codeTime() {
        ThreadWorker.execute(new net.duohuo.core.thread.Task(getActivity()) {
            @Override
            public void doInBackground() {
                super.doInBackground();
                int i = 0;
                while (true) {
                    // i runs from 0 to 59. At i = 0 the loop posts 60 - 0 = 60, at i = 59 it posts
                    // 1, and i = 60 ends the loop.
                    if (i == 60) {
                        break;
                    }
                    transfer(60 - i, 1);
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    i++;
                }
            }

            @Override
            public void doInUI(Object transfer, Integer state) {
                super.doInUI(transfer, state);
                // State 1 is the per-second tick. Any other state restores the label, clears
                // isCodeGetting and picks the btn_round_link_n background, which lets codeGet send
                // again.
                if (state == 1) {
                    codeGetV.setText(transfer.toString() + "s后重新获取");
                } else {
                    codeGetV.setText("获取验证码");
                    ChangePhoneActivity.this.isCodeGetting = false;
                    codeGetV.setBackgroundResource(isCodeGetting ? R.drawable.light_round : R.drawable.btn_round_link_n);
                }
            }
        });


    }

    @OnTextChanged({R.id.phone, R.id.code})
    public void onTextChanged() {
        phoneClearV.setVisibility(TextUtils.isEmpty(phoneV.getText().toString()) ? View.GONE : View.VISIBLE);
        codeClearV.setVisibility(TextUtils.isEmpty(codeV.getText().toString()) ? View.GONE : View.VISIBLE);
        // The button text is fully opaque only when FormUtil reports both fields filled; otherwise
        // it is dimmed to 0.6. onChangePhone still validates on its own.
        ViewHelper.setAlpha(changePhoneText, FormUtil.isNotEmpyt(phoneV, codeV) ? 1 : 0.6f);
    }

    @OnClick({R.id.phone_clear, R.id.code_clear})
    public void onClear(View v) {
        // Assumes each clear icon shares a parent with its EditText, and that the EditText is
        // child 1 of that parent. Reordering the layout would clear or mis-cast the wrong view.
        ViewGroup layout = (ViewGroup) v.getParent();
        EditText editText = (EditText) layout.getChildAt(1);
        editText.setText("");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registered under the class's simple name so onStop removes exactly this listener. Each
        // success event re-runs codeGet, which re-reads region and phone from the fields.
        bus.registerListener("pic_captcha_success", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                codeGet();
                return super.doInUI(event);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregisterListener("pic_captcha_success", getClass().getSimpleName());
    }
}
