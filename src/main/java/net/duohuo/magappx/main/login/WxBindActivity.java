/*
 * Runs WeChat authorization through the UMeng share SDK as soon as it opens. On success it binds
 * the account by posting the returned access token and openid to the server, with a progress
 * message shown throughout. Each outcome ends in finish, which hides the progress first: failed or
 * cancelled authorization, a request error, or any result. The screen is opened under the scheme
 * name "wxBind".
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

@SchemeName("wxBind")
public class WxBindActivity extends MagBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showProgress("授权中");
		wxOauth();
	}


	public void wxOauth() {
		UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
			@Override
			public void onStart(SHARE_MEDIA platform) {
				//授权开始的回调
			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
				// A non-empty uid counts as success; the token and openid are read from the same
				// map and passed on even if they are missing.
				if (data!=null&&!TextUtils.isEmpty(data.get("uid"))) {
					String token = data.get("access_token");
					String openId = data.get("openid");
					bindWx(token, openId);
				}else {
					showToast("微信授权失败,请重新授权");
					finish();
				}
			}

			@Override
			public void onError(SHARE_MEDIA platform, int action, Throwable t) {
				showToast("微信授权失败,请重新授权");
				finish();
			}

			@Override
			public void onCancel(SHARE_MEDIA platform, int action) {
				finish();
			}
		});
	}

	private void bindWx(String token, String openId) {
		Net request=Net.url("https://app.example/mag/user/v1/user/bindWx");
		request.param("access_token", token);
		request.param("openid", openId);
		// The result is not checked: success and failure both just close the screen.
		request.post(new Task<Result>(){
			@Override
			public void onError() {
				super.onError();
				finish();
			}
			@Override
			public void onResult(Result result) {
				finish();
			}
		});
	}

	@Override
	public void finish() {
		// Overridden so that every exit path hides the progress shown in onCreate.
		hideProgress();
		super.finish();
	}
}
