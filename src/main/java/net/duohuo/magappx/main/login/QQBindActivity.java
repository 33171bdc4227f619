/*
 * Links a QQ account to the current user. On creation it shows a progress dialog and starts QQ
 * authorization through UMShareAPI. When authorization returns a uid, the access token and openid
 * are posted to the bind endpoint. A failed or cancelled authorization, a network error and any
 * server response all end in finish, which hides the progress first.
 */
package net.duohuo.magappx.main.login;

import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.common.base.MagBaseActivity;

@SchemeName("qqBind")
public class QQBindActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Authorization starts as soon as the screen is created.
        showProgress("授权中");
        qqOauth();
    }

    public void qqOauth() {
        UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The uid serves only as the success check; the values posted are access_token and
                // openid, which come back null if missing.
                if (data == null || TextUtils.isEmpty(data.get("uid"))) {
                    showToast("QQ授权失败,请重新授权");
                    finish();
                } else {
                    String accessToken = data.get("access_token");
                    String openid = data.get("openid");
                    bindQQ(accessToken, openid);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                showToast("QQ授权失败,请重新授权");
                finish();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                // A cancelled authorization closes the screen without a toast.
                finish();
            }
        });
    }

    private void bindQQ(String access_token, String openid) {
        Net net = Net.url("https://app.sample.example/mag/user/v1/user/bindQQ");
        net.param("access_token", access_token);
        net.param("openid", openid);
        // The response content is not checked; success and failure both close the screen.
        net.post(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                finish();
            }

            @Override
            public void onResult(Result r) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        hideProgress();
        super.finish();
    }
}
