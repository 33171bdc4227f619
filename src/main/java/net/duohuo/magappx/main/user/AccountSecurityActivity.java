/*
 * Shows the user's name, a masked phone number and QQ and WeChat binding states from
 * UserPreference, with rows leading to password change, phone binding and third-party binding.
 * onCreate builds the screen once, and onResume rebuilds the body so that changes made on other
 * screens show on return. Binding runs an OAuth round through UMShareAPI and then a UserApi
 * request. On success it updates the label and commits the flag to UserPreference. A "change_pwd"
 * event on the bus closes the screen. That listener is registered in onCreate and removed in
 * onDestroy under the same name-and-key pair.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

@SchemeName("securitySetting")
public class AccountSecurityActivity extends MagBaseActivity {

    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.phone)
    TextView phoneV;
    @BindView(R.id.change_password_layout)
    @ClickAlpha
    View changePwdLayoutV;

    @BindView(R.id.qqstatue)
    TextView qqStatueV;
    @BindView(R.id.wxstatue)
    TextView wxstatueV;

    /**
     * Set by the proxy's inject; onCreate dereferences it right after super.onCreate, so injection
     * has to have run by then.
     */
    @Inject
    EventBus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        setDataNavi();
        setDataBody();
        // The key is the class's simple name, and onDestroy unregisters with exactly this event
        // name and key, so the two must stay in step.
        bus.registerListener("change_pwd", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                finish();
                return super.doInUI(event);
            }
        });
    }

    /**
     * Reads UserPreference on every call, so calling it again (as onResume does) picks up the
     * latest name, phone and binding flags.
     */
    private void setDataBody(){
        UserPreference userPreference = Ioc.get(UserPreference.class);
        nameV.setText(userPreference.getName());
        String phone = Ioc.get(UserPreference.class).getPhone();
        if(phone != null && !TextUtils.isEmpty(phone)){
            // mask the middle part of the phone number
            String before = "";
            String after = "";
            String central = "";
            int length = phone.length();
            // Eleven-character numbers keep the first three and last four characters, e.g.
            // "12345678901" becomes "123****8901".
            if (length == 11) {
                before = phone.substring(0, 3);
                after = phone.substring(7, 11);
                phoneV.setText(before + "****" + after);
            } else {
                // Other lengths star out the middle half, rounded up. For length 8,
                // interceptLength is 4, start is 2 and end is 6, so "abcdefgh" becomes "ab****gh".
                int interceptLength = (phone.length() + 1) / 2;
                int start = (phone.length() - interceptLength) / 2;
                int end = (phone.length() - interceptLength) / 2 + interceptLength;
                // This fails only for a one-character number, where end equals the length 1. Then
                // before, central and after stay empty and the label is set to an empty string.
                if (start < phone.length() && end < phone.length()) {
                    before = phone.substring(0, start);
                    after = phone.substring(end, phone.length());
                    for (int i = 0; i < interceptLength; i++) {
                        central = central + "*";
                    }
                }
                phoneV.setText(before + central + after);
            }
        }else {
            phoneV.setText("未知");
        }
        // Unbound shows the unbound text. Bound shows the stored QQ name, or the generic bound
        // text when that name is empty. The WeChat line below follows the same rule.
        qqStatueV.setText(userPreference.hasBindQQ ? TextUtils.isEmpty(userPreference.qqname) ?"已绑定":userPreference.qqname : "未绑定");
        wxstatueV.setText(userPreference.hasBindWX ? TextUtils.isEmpty(userPreference.wxname) ?"已绑定":userPreference.wxname : "未绑定");
    }

    private void setDataNavi(){
        setTitle("账号安全");
    }

    @OnClick(R.id.change_password_layout)
    public void changPwdLayoutClick(View v) {
        // fromWhere("change") tags the password screen's launch with where it was opened from.
        UrlSchemeProxy.change_pwd(this).fromWhere("change").go();
    }

    @OnClick(R.id.change_phone_layout)
    void changePhoneClick(){
        UrlSchemeProxy.phoneToBind(this).go();
    }

    //绑定QQ
    @OnClick(R.id.bindqqLayout)
    public void bindQQ() {
        // Success is judged by a non-empty "uid" entry in the auth map, while the values passed on
        // to bindQQ are the "openid" and "access_token" entries.
        UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {}

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> stringStringMap) {
                if (stringStringMap == null || TextUtils.isEmpty(stringStringMap.get("uid"))) {
                    showToast("QQ授权失败,请重新授权");
                    return;
                }
                String access_token = stringStringMap.get("access_token");
                String openId = stringStringMap.get("openid");
                new UserApi(getActivity()).bindQQ(openId, access_token, new Task<Result>() {

                    @Override
                    public void onResult(Result result) {
                        // Only a successful result changes anything; on failure the label and
                        // preference stay as they were, and no message is shown.
                        if (result.success()) {
                            qqStatueV.setText("已绑定");
                            UserPreference userPreference = Ioc.get(UserPreference.class);
                            userPreference.hasBindQQ = true;
                            // Committing the flag keeps the state after the next setDataBody. That
                            // later call then shows the QQ name if one is stored, rather than the
                            // generic text set here.
                            userPreference.commit();
                        }
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                showToast("QQ授权失败,请重新授权");
            }

            // Cancelling the QQ authorization is silent, unlike the WeChat flow, which shows a
            // toast.
            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    @OnClick(R.id.bindwxlayout)
    public void bindWx() {
        UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> stringStringMap) {
                // Unlike the QQ flow, WeChat success is judged by a non-empty "openid", which is
                // the same value then sent to bindWx.
                if (stringStringMap == null || TextUtils.isEmpty(stringStringMap.get("openid"))) {
                    showToast("微信授权失败,请重新授权");
                    return;
                }
                String access_token = stringStringMap.get("access_token");
                String openId = stringStringMap.get("openid");
                new UserApi(getActivity()).bindWx(openId, access_token, new Task<Result>() {

                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            wxstatueV.setText("已绑定");
                            UserPreference userPreference = Ioc.get(UserPreference.class);
                            userPreference.hasBindWX = true;
                            userPreference.commit();
                        }
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                showToast("微信授权失败,请重新授权");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                showToast("取消");
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // On first launch this runs right after onCreate's own setDataBody, so the body is filled
        // twice.
        setDataBody();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Guards against bus never having been injected, so destroy does not throw.
        if(bus!=null){
            bus.unregisterListener("change_pwd", getClass().getSimpleName());
        }
    }
}
