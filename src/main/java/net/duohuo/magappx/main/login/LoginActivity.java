/*
 * Runs the sign-in screen: a username/password form plus WeChat, QQ and SMS entry points, all of
 * which require the agreement checkbox to be ticked. onCreate chooses the layout from
 * SiteConfig.global_clw and TabConfig. With global_clw 1, a WeChat-first panel shows and the
 * account form waits off-screen to the right until animal slides it in; otherwise the form shows
 * at once. Every successful path ends by firing the "loginSuccess" event, which onLoginSuccess
 * receives before closing the screen. The static loginCall callback is told about a login or a
 * cancel and is reset to null in finish().
 */
package net.duohuo.magappx.main.login;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.nineoldandroids.view.ViewHelper;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.OnEvent;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.LoginVideoHelper;
import net.duohuo.magappx.common.view.DhCheckBox;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.util.Utils;

@SchemeName("login")
public class LoginActivity extends MagBaseActivity {

	static final String[] PERMISSIONS = new String[] {
			"android.permission.READ_PHONE_STATE"
	};

	@BindView(R.id.imagebg)
	ImageView imagebg;
	@Inject
	SiteConfig config;
	@BindView(R.id.videoView)
	PLVideoTextureView videoView;
	@Inject
	EventBus bus;
	@BindView(R.id.name)
	EditText nameV;
	@BindView(R.id.name_clear)
	@ClickAlpha
	ImageView nameClearV;
	@BindView(R.id.nameline)
	View nameLineV;
	@BindView(R.id.password)
	EditText passwordV;
	@BindView(R.id.pswdline)
	View pswdlineV;
	@BindView(R.id.login)
	@ClickAlpha
	View loginV;
	@BindView(R.id.forget)
	@ClickAlpha
	TextView forgetV;

	@BindView(R.id.login_icon)
	ImageView loginIcon;
	@BindView(R.id.login_text)
	TextView loginText;

	@BindView(R.id.weixin_login)
	@ClickAlpha
	View weixinLoginV;

	@BindView(R.id.wx_login)
	@ClickAlpha
	View wxLoginV;

	@BindView(R.id.qq_login)
	@ClickAlpha
	View qqLoginV;


	@BindView(R.id.iv_check)
	DhCheckBox dhCheckBox;

	@BindView(R.id.iv_check_wxfirst)
	DhCheckBox dhCheckBoxWxFirst;

	@BindView(R.id.phone_login)
	@ClickAlpha
	TextView phoneLoginV;

	@Inject
	UserPreference preference;

	@BindView(R.id.password_show_or_hide)
	@ClickAlpha
	ImageView passwordShowOrHide;

	/**
	 * Account type forwarded to every login, phone-login and register request; it is
	 * "loginAccount" when the launching intent carries no value.
	 */
	@Extra(def = "loginAccount")
	String accountType;

	/**
	 * Spinner on loginIcon; its loading state also stops a second password login from being sent
	 * while one is in flight.
	 */
	LoadingIcon loadingIcon;

	UserApi userLogin;


	@BindView(R.id.accout_layout)
	View accoutLayout;

	@BindView(R.id.weixin_layout)
	View weixinlayout;

	TabConfig tabConfig;

	/**
	 * Both dark-mode flags default to true and are recomputed in onCreate only when TabConfig has
	 * a config. They select white text and icons for a dark background and drive setStatusBar.
	 */
	boolean accoutLoginDarkMode = true;
	boolean weixinLoginDarkMode = true;

	boolean isAtWeixin = true;

	/**
	 * Main-thread handler used by onLoginSuccess for its delayed finish.
	 */
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hasNavigatorBar(false);
		setContentView(R.layout.activity_login);
		// Any value other than 1 means there is no WeChat-first panel. The video and image
		// backgrounds move into bglayout1 so they sit behind the account form, which is shown at
		// once while the WeChat layout is hidden.
		if (config.global_clw != 1) {
			ViewGroup parentGroup = (ViewGroup) videoView.getParent();
			parentGroup.removeView(videoView);
			isAtWeixin = false;
			((ViewGroup) findViewById(R.id.bglayout1)).addView(videoView);
			parentGroup = (ViewGroup) imagebg.getParent();
			parentGroup.removeView(imagebg);
			((ViewGroup) findViewById(R.id.bglayout1)).addView(imagebg);
			accoutLayout.setVisibility(View.VISIBLE);
			weixinlayout.setVisibility(View.GONE);
		} else {
			// In WeChat-first mode the form gets an opaque white background because it slides over
			// the WeChat panel.
			accoutLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
			// After 500 ms the form is pushed one display width to the right, off-screen, and made
			// visible; animal(true) later slides it from that offset back to 0.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					ViewHelper.setTranslationX(accoutLayout, IUtil.getDisplayWidth());
					accoutLayout.setVisibility(View.VISIBLE);
				}
			}, 500);
		}
		// An empty listener still makes the layout clickable, so taps on blank areas of the form
		// are consumed instead of reaching the WeChat panel underneath.
		accoutLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		tabConfig = TabConfig.getInstance();

		if (tabConfig != null && tabConfig.getConfig() != null) {
			// Example: picType 2 with global_clw 1 gives a dark WeChat panel but a light account
			// form, because account dark mode also needs global_clw 2.
			weixinLoginDarkMode = tabConfig.getConfig().getPicType() == 2;
			accoutLoginDarkMode = tabConfig.getConfig().getPicType() == 2 && config.global_clw == 2;
			// middleType 2 shows a configured title text in its configured color, 3 shows the
			// bundled logo, and other values leave both hidden.
			if (tabConfig.getConfig().getMiddleType() == 2) {
				TextView textview = (TextView) findViewById(R.id.wxtitle);
				textview.setText(tabConfig.getConfig().getMiddleText());
				textview.setTextColor(Color.parseColor(tabConfig.getConfig().getMiddleTextColor()));
				textview.setVisibility(View.VISIBLE);
			}
			if (tabConfig.getConfig().getMiddleType() == 3) {
				ImageView imageView = (ImageView) findViewById(R.id.logo);
				imageView.setVisibility(View.VISIBLE);
				imageView.setImageResource(R.drawable.bg_middle_logo);
			}
			// Config type 3 plays the bundled login video, which LoginVideoHelper copies out first
			// so that loginbgVideoPath exists. Type 2 shows the static image background instead.
			if (tabConfig.getConfig().getType() == 3) {
				LoginVideoHelper.copyVideo();
				videoView.setVisibility(View.VISIBLE);
				setVideo(LoginVideoHelper.loginbgVideoPath);
			}
			if (tabConfig.getConfig().getType() == 2) {
				imagebg.setVisibility(View.VISIBLE);
			}
		}


		dhCheckBox.setCheckBg(R.drawable.check_agree_f, R.drawable.check_agree_n);
		dhCheckBoxWxFirst.setCheckBg(R.drawable.check_agree_f, R.drawable.check_agree_n);

		// Both boxes start unticked unless this preference is set. onLoginSuccess sets it after
		// the first successful login, so returning users find them pre-ticked.
		if (Ioc.get(AppPreference.class).needCheckAgreeAndPrivac) {
			dhCheckBoxWxFirst.setChecked(true);
			dhCheckBox.setChecked(true);
		}

		// There is one checkbox per panel, and the two mirror each other. Ticking either one
		// therefore satisfies every login handler, which all read only dhCheckBox.
		dhCheckBox.setOnCheckChangeListener(new DhCheckBox.OnCheckChangeListener() {
			@Override
			public void onChange(View view, boolean isCheck) {
				dhCheckBoxWxFirst.setChecked(isCheck);
			}
		});
		dhCheckBoxWxFirst.setOnCheckChangeListener(new DhCheckBox.OnCheckChangeListener() {
			@Override
			public void onChange(View view, boolean isCheck) {
				dhCheckBox.setChecked(isCheck);
			}
		});

		// Styles the status bar for the panel shown first: mode 1 for the WeChat panel, 2 for the
		// account form.
		if (config.global_clw == 1) {
			setStatusBar(1);
		} else {
			setStatusBar(2);
		}

		setSwipeBackEnable(false);

		loadingIcon = new LoadingIcon(loginIcon);

		// The navigation bar's action text becomes the register button.
		final TextView registerWrapper = (TextView) findViewById(R.id.navi_action_text);
		registerWrapper.setVisibility(View.VISIBLE);
		registerWrapper.setText("注册");
		registerWrapper.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SiteConfig config = Ioc.get(SiteConfig.class);
				// Registration opens only when registAble is exactly "1". Any other value,
				// including null, shows the site's unregistAbleTips message.
				if ("1".equals(config.registAble)) {
					UrlSchemeProxy.registerPhone(getActivity()).type("register").accountType(accountType).go();
				} else {
					showToast(config.unregistAbleTips);
				}
			}
		});


		//状态栏占位高度
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			View blank1 = findViewById(R.id.blank_for_statue1);
			blank1.setVisibility(View.VISIBLE);
			View blank2 = findViewById(R.id.blank_for_statue2);
			blank2.setVisibility(View.VISIBLE);
			try {
				// setLayoutParams is called on each placeholder only when the status bar height
				// lies strictly between 18dp and 50dp. Any exception while measuring is ignored.
				ViewGroup.LayoutParams linearParams1 = blank1.getLayoutParams();
				linearParams1.height = IUtil.getStatusHeight();
				if (linearParams1.height < IUtil.dip2px(getActivity(), 50) && linearParams1.height > IUtil.dip2px(getActivity(),
						18)) {
					blank1.setLayoutParams(linearParams1);
				}

				ViewGroup.LayoutParams linearParams2 = blank2.getLayoutParams();
				linearParams2.height = IUtil.getStatusHeight();
				if (linearParams2.height < IUtil.dip2px(getActivity(), 50) && linearParams2.height > IUtil.dip2px(getActivity(),
						18)) {
					blank2.setLayoutParams(linearParams2);
				}
			} catch (Exception e) {
			}
		}


		// navi_back2 always closes the screen after reporting a cancel, whereas navi_back on the
		// account form goes through naviBack.
		findViewById(R.id.navi_back2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (loginCall != null) {
					loginCall.onLoginCanceled();
				}
				finish();
			}
		});


		// Recolors the account form for a dark background: white text, half-transparent white
		// hints and underlines, and white-style buttons and icons.
		if (accoutLoginDarkMode) {
			ImageView backImage = (ImageView) findViewById(R.id.icon_navi_back);
			backImage.setImageResource(R.drawable.navi_icon__white_back);
			registerWrapper.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

			TextView accountTitle = (TextView) findViewById(R.id.account_title);
			accountTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

			nameV.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.white_50));
			nameV.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
			passwordV.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.white_50));
			passwordV.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

			phoneLoginV.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
			forgetV.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
			TextView elseLogin = (TextView) findViewById(R.id.elselogin);
			elseLogin.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

			TextView toApply = (TextView) findViewById(R.id.to_apply);
			TextView toprivacyView = (TextView) findViewById(R.id.to_privacy);
			toApply.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
			toprivacyView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

			TextView text1 = (TextView) findViewById(R.id.text1);
			TextView text2 = (TextView) findViewById(net.duohuo.core.R.id.text2);
			text1.setTextColor(ContextCompat.getColor(getActivity(), R.color.white_50));
			text2.setTextColor(ContextCompat.getColor(getActivity(), R.color.white_50));
			loginV.setBackgroundResource(R.drawable.btn_circle_while_48);

			nameClearV.setImageResource(R.drawable.icon_clear);
			nameLineV.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white_50));
			pswdlineV.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white_50));

			passwordShowOrHide.setImageResource(R.drawable.white_form_btn_hide_f);
		}

		// Applies the same recoloring to the WeChat-first panel; here the WeChat button turns
		// white with a black icon and a dark grey label.
		if (weixinLoginDarkMode) {
			ImageView backImage = (ImageView) findViewById(R.id.back_image);
			backImage.setImageResource(R.drawable.navi_icon__white_back);

			RelativeLayout weiXinButton = (RelativeLayout) findViewById(R.id.weixin_login);
			weiXinButton.setBackgroundResource(R.drawable.btn_circle_while_48);

			ImageView weiXinIcon = (ImageView) findViewById(R.id.wx_login_icon);
			weiXinIcon.setImageResource(R.drawable.btn_icon_wechat_black);

			TextView weiXinText = (TextView) findViewById(R.id.wx_login_text);
			weiXinText.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_dark));
			TextView elseLogin = (TextView) findViewById(R.id.otherlogin);
			elseLogin.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

			TextView toApply = (TextView) findViewById(R.id.wx_to_apply);
			TextView toprivacyView = (TextView) findViewById(R.id.wx_to_privacy);
			toApply.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
			toprivacyView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

			TextView text1 = (TextView) findViewById(R.id.wx_text1);
			TextView text2 = (TextView) findViewById(R.id.wx_text2);
			text1.setTextColor(ContextCompat.getColor(getActivity(), R.color.white_50));
			text2.setTextColor(ContextCompat.getColor(getActivity(), R.color.white_50));

		}

		// Sets the clear button and login label for the current field contents. The prefill below
		// updates them again through the text-change binding.
		onTextChanged();


		// The prefill prefers the cached "hostAccount" name over the name UserPreference saved
		// after the last password login. The cursor then moves to the end of that text.
		String name = CacheUtils.getString(this, "hostAccount");
		if (!TextUtils.isEmpty(name)) {
			nameV.setText(name);
		} else if (!TextUtils.isEmpty(preference.name)) {
			nameV.setText(preference.name);
		}

		nameV.setSelection(nameV.length());

		initView();

		bus.clearEvents("loginSuccess");
	}


	/**
	 * Slides the account form horizontally over 300 ms and switches the status bar to match the
	 * panel that will be showing. With showOtherLogin true the value runs from 1.0 to 0.0, so
	 * translationX goes from the form's full measured width to 0 and the form covers the screen.
	 * With false the value runs from 0.0 to 1.0 and the form moves off to the right again.
	 */
	public void animal(boolean showOtherLogin) {
		setStatusBar(showOtherLogin ? 2 : 1);
		ValueAnimator valueAnimator = ValueAnimator.ofFloat(showOtherLogin ? 1.0f : 0.0f, !showOtherLogin ? 1.0f :
				0.0f);
		valueAnimator.setDuration(300);
		valueAnimator.setStartDelay(0);
		valueAnimator.setRepeatCount(0);
		valueAnimator.setRepeatMode(ValueAnimator.RESTART);
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				Float value = (Float) animation.getAnimatedValue();
				// A hardware layer is requested on every frame, but manageLayer calls setLayerType
				// only when the type actually changes, so only the first frame switches it.
				manageLayer(accoutLayout, true);
				ViewHelper.setTranslationX(accoutLayout, accoutLayout.getMeasuredWidth() * value);
				accoutLayout.setVisibility(View.VISIBLE);
			}
		});
		valueAnimator.start();
	}

	/**
	 * Picks the player type from the path, then starts playback. Examples: "bg.flv" gives 3;
	 * "live.m3u8?t=1" does not end in ".m3u8" but contains it, giving 1; a null path or any other
	 * name keeps 2.
	 */
	public void setVideo(String videoPath) {
		int videoType = 2;
		if (videoPath != null) {
			if (videoPath.endsWith(".m3u8")) {
				videoType = 1;
			} else if (videoPath.endsWith(".mp4")) {
				videoType = 2;
			} else if (videoPath.endsWith(".flv")) {
				videoType = 3;
			} else {
				if (videoPath.indexOf(".m3u8") != -1) {
					videoType = 1;
				} else {
					videoType = 2;
				}
			}
		}
		AVOptions options = Utils.createAVOptions(videoType);
		videoView.setAVOptions(options);
		videoView.setDisplayAspectRatio(2);
		// Looping restarts the video when it ends, and zero volume on both channels keeps it
		// silent.
		videoView.setLooping(true);

		videoView.setVideoPath(videoPath);
		videoView.setVolume(0.0f, 0.0f);
		videoView.start();
	}


	/**
	 * HONEYCOMB is API 11, the first level with View layer types; below it manageLayer returns
	 * early.
	 */
	private static final boolean API_11 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;


	@TargetApi(11)
	private void manageLayer(View v, boolean enableHardware) {
		if (!API_11) {
			return;
		}

		int layerType = enableHardware ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_NONE;
		if (layerType != v.getLayerType()) {
			v.setLayerType(layerType, null);
		}
	}

	/**
	 * Does nothing below API 23. Mode 1 follows the WeChat panel's flag and mode 2 the account
	 * form's; other values keep useDarkMode true. When useDarkMode is true the light-status-bar
	 * flag is added, so icons are drawn dark for a light background. Both branches keep the
	 * fullscreen, stable layout flags so content stays drawn under the status bar.
	 */
	private void setStatusBar(int mode) {
		if (Build.VERSION.SDK_INT < 23) {
			return;
		}
		boolean useDarkMode = true;
		if (mode == 1) {
			useDarkMode = !weixinLoginDarkMode;
		} else if (mode == 2) {
			useDarkMode = !accoutLoginDarkMode;
		}
		if (useDarkMode) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		} else {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		}
	}

	/**
	 * 初始化配置信息
	 */
	private void initView() {
		// Each login option keeps its layout visibility when its flag is empty; "1" shows it and
		// any other value hides it.
		SiteConfig config = Ioc.get(SiteConfig.class);
		// 微信
		if (!TextUtils.isEmpty(config.wxLoginAble)) {
			wxLoginV.setVisibility("1".equals(config.wxLoginAble) ? View.VISIBLE : View.GONE);
		}
		// qq
		if (!TextUtils.isEmpty(config.qqLoginAble)) {
			qqLoginV.setVisibility("1".equals(config.qqLoginAble) ? View.VISIBLE : View.GONE);
		}

		// 短信登陆
		if (!TextUtils.isEmpty(config.smsLoginAble)) {
			phoneLoginV.setVisibility("1".equals(config.smsLoginAble) ? View.VISIBLE : View.GONE);
		}
	}

	@OnClick(R.id.name_clear)
	public void onClear(View v) {
		nameV.setText("");
	}

	/**
	 * Counts failed password logins for this screen instance; nothing resets it.
	 */
	int loginCount = 0;

	@OnClick(R.id.login)
	public void onLogin(final View v) {
		// The checks run in this order: agreement, request already in flight, empty name, empty
		// password. Only when all of them pass is the keyboard hidden and the spinner started.
		if (!dhCheckBox.isChecked()) {
			IUtil.hideSoftInput(v);
			showToast(getResources().getString(R.string.agree_privacy_tips));
			return;
		}
		if (loadingIcon.isLoading()) {
			return;
		}
		final String name = nameV.getText().toString();
		if (TextUtils.isEmpty(name)) {
			showToast("请输入用户名");
			return;
		}
		final String password = passwordV.getText().toString();
		if (TextUtils.isEmpty(password)) {
			showToast("请输入密码");
			return;
		}
		IUtil.hideSoftInput(passwordV);
		loadingIcon.loading();
		userLogin = new UserApi(getActivity());
		userLogin.login(name, password, accountType, new UserApi.LoginCallBack() {
			@Override
			public void onLoginFail() {
				super.onLoginFail();
				loadingIcon.stopLoading();
				loginCount++;
				// The hint dialog appears on exactly the third failure, not on later ones, and its
				// positive button opens phone login.
				if (loginCount == 3) {
					Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "密码输入错误可以找回密码,绑定手机号的账户也可以短信快捷登录",
							"再试试", "找回密码", new DialogCallBack() {

								@Override
								public void onClick(int pos) {
									if (pos == DialogInterface.BUTTON_POSITIVE) {
										toPhoneLogin();
									}
								}
							});
				}
			}

			@Override
			public void onLogin() {
				if (loginCall != null) {
					loginCall.onLogin();
				}
				loadingIcon.stopLoading();
				// Only the name is kept for the next prefill; the stored password is cleared.
				preference.name = name;
				preference.pswd = "";
				preference.commit();
				// The "loginSuccess" event reaches onLoginSuccess, which closes this screen.
				Ioc.get(EventBus.class).fireEvent("loginSuccess");
			}
		});
	}


	/**
	 * Handles every successful login. With a loginCall set, it also queues a finish 100 ms later.
	 * It then marks the agreement as accepted so both checkboxes start ticked next time, and
	 * closes the screen. The social login paths call it directly with a null event, so the event
	 * must not be read here.
	 */
	@OnEvent(name = "loginSuccess")
	public boolean onLoginSuccess(Event event) {
		if (loginCall != null) {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					finish();
				}
			}, 100);
		}
		AppPreference appPreference = Ioc.get(AppPreference.class);
		if (!appPreference.needCheckAgreeAndPrivac) {
			appPreference.needCheckAgreeAndPrivac = true;
			appPreference.commit();
		}
		finish();
		return true;
	}

	/**
	 * Also reached from the failed-login dialog; it passes the current accountType to the SMS
	 * login screen.
	 */
	@OnClick(R.id.phone_login)
	public void toPhoneLogin() {
		Intent intent = new Intent(this, PhoneLoginActivity.class);
		intent.putExtra("accountType", accountType);
		startActivity(intent);
	}

	@OnClick(R.id.forget)
	public void toForget(View v) {
		UrlSchemeProxy.change_pwd(this).fromWhere("forget").go();
	}

	@OnClick(R.id.qq_login)
	public void onQQLogin(View view) {
		// Applies the same agreement check as the password login.
		if (!dhCheckBox.isChecked()) {
			IUtil.hideSoftInput(view);
			showToast(getResources().getString(R.string.agree_privacy_tips));
			return;
		}
		final UMShareAPI mShareAPI = UMShareAPI.get(getActivity());
		mShareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.QQ, new UMAuthListener() {
			@Override
			public void onStart(SHARE_MEDIA platform) {
			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int
					action, Map<String, String> data) {
				// Authorization counts only when the platform returns a non-empty openid; anything
				// else shows the failure toast.
				if (data != null && !TextUtils.isEmpty(data.get("openid"))) {
					String accessToken = data.get("access_token");
					// 用户id
					String openId = data.get("openid");
					// 用户昵称
					String nick = data.get("name");
					// 用户头像链接
					String headImg = data.get("profile_image_url");
					// The openid, token, nickname and avatar URL come from the platform's data
					// map; the two empty strings are passed as they stand.
					new UserApi(getActivity()).qqLogin(openId, accessToken, "", "", accountType, nick,
							headImg, new UserApi.LoginCallBack() {
								@Override
								public void onLogin() {
									if (loginCall != null) {
										loginCall.onLogin();
									}
									onLoginSuccess(null);
									Ioc.get(EventBus.class).fireEvent("loginSuccess");
								}
							});
					// The platform authorization is removed right after the request is sent,
					// without waiting for the server's reply.
					deleteAuthorize(mShareAPI, SHARE_MEDIA.QQ);
				} else {
					showToast("QQ授权失败,请重新授权");
				}
			}

			@Override
			public void onError(SHARE_MEDIA platform, int action,
								Throwable t) {
				showToast("QQ授权失败,请重新授权");
			}

			@Override
			public void onCancel(SHARE_MEDIA platform, int action) {
				showToast("取消");
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}


	/**
	 * Bound to both WeChat buttons, wx_login and weixin_login. It follows the same steps as
	 * onQQLogin, using SHARE_MEDIA.WEIXIN.
	 */
	@OnClick({R.id.wx_login, R.id.weixin_login})
	public void onWxLogin(View view) {
		if (!dhCheckBox.isChecked()) {
			IUtil.hideSoftInput(view);
			showToast(getResources().getString(R.string.agree_privacy_tips));
			return;
		}
		final UMShareAPI mShareAPI = UMShareAPI.get(getActivity());
		mShareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
			@Override
			public void onStart(SHARE_MEDIA platform) {
			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int
					action, Map<String, String> data) {
				if (data != null && !TextUtils.isEmpty(data.get("openid"))) {
					String accessToken = data.get("access_token");
					// 微信id
					String openId = data.get("openid");
					// 用户昵称
					String nick = data.get("name");
					// 用户头像链接
					String headImg = data.get("profile_image_url");
					new UserApi(getActivity()).wxLogin(openId, accessToken, "", "", accountType, nick,
							headImg, new UserApi.LoginCallBack() {
								@Override
								public void onLogin() {
									if (loginCall != null) {
										loginCall.onLogin();
									}
									onLoginSuccess(null);
									Ioc.get(EventBus.class).fireEvent("loginSuccess");
								}
							});
					deleteAuthorize(mShareAPI, SHARE_MEDIA.WEIXIN);
				} else {
					showToast("微信授权失败,请重新授权");
				}
			}

			@Override
			public void onError(SHARE_MEDIA platform, int action, Throwable t) {
				showToast("微信授权失败,请重新授权");
			}

			@Override
			public void onCancel(SHARE_MEDIA platform, int action) {
				showToast("取消");
			}
		});
	}

	/*删除授权*/
	public void deleteAuthorize(UMShareAPI umShareAPI, SHARE_MEDIA platform) {
		// Removes the authorization only when the platform reports one; every outcome of the
		// removal is ignored.
		if (umShareAPI.isAuthorize(this, platform)) {
			umShareAPI.deleteOauth(this, platform, new UMAuthListener() {
				@Override
				public void onStart(SHARE_MEDIA platform) {
				}

				@Override
				public void onComplete(SHARE_MEDIA platform, int
						action, Map<String, String> data) {
				}

				@Override
				public void onError(SHARE_MEDIA platform, int
						action, Throwable t) {
				}

				@Override
				public void onCancel(SHARE_MEDIA platform, int action) {
				}
			});
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1010 with RESULT_OK is handled like a password login success: loginCall is
		// notified, preferences are committed and "loginSuccess" is fired. All other results are
		// ignored.
		if (requestCode == 1010) {
			if (resultCode == RESULT_OK) {
				if (loginCall != null) {
					loginCall.onLogin();
				}
				preference.commit();
				Ioc.get(EventBus.class).fireEvent("loginSuccess");
			}
		}
	}

	/**
	 * 监听输入变化
	 */
	@OnTextChanged({R.id.name, R.id.password})
	public void onTextChanged() {
		// The clear button shows only when the name is non-empty, and the login label stays light
		// grey until both fields have text.
		nameClearV.setVisibility(TextUtils.isEmpty(nameV.getText().toString()) ? View.GONE : View.VISIBLE);
		loginText.setTextColor(ContextCompat.getColor(getActivity(), TextUtils.isEmpty(nameV.getText().toString()) || TextUtils.isEmpty
				(passwordV.getText().toString()) ? R.color.grey_light : R.color.grey_dark));
	}


	/**
	 * 监听用户名输入框焦点变化
	 */
	@OnFocusChange(R.id.name)
	public void onNameFocusChange(View v, boolean hasFocus) {
		// The underline color depends on focus and theme. A focused field gives white in dark mode
		// or grey_dark in light mode; an unfocused one gives white_50 or hint_color.
		nameLineV.setBackgroundColor(ContextCompat.getColor(getActivity(),
				!hasFocus ? (accoutLoginDarkMode ? R.color.white_50 : R.color.hint_color) : (accoutLoginDarkMode ? R.color.white : R.color.grey_dark)));
	}

	/**
	 * 监听密码输入框焦点变化
	 */
	@OnFocusChange(R.id.password)
	public void onpswdFocusChange(View v, boolean hasFocus) {
		pswdlineV.setBackgroundColor(ContextCompat.getColor(getActivity(),
				!hasFocus ? (accoutLoginDarkMode ? R.color.white_50 : R.color.hint_color) : (accoutLoginDarkMode ? R.color.white : R.color.grey_dark)));
	}


	/**
	 * True while the password is masked; it flips after each toggle.
	 */
	boolean isPswd = true;

	@OnClick(R.id.password_show_or_hide)
	public void setPasswordShowOrHide(View v) {
		// Switching from masked to shown uses HideReturnsTransformationMethod to reveal the text.
		// The icon uses the white variant when the form is in dark mode.
		if (isPswd) {
			passwordV.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			passwordShowOrHide.setImageResource(accoutLoginDarkMode ? R.drawable.white_form_btn_hide_f : R.drawable.form_btn_hide_f);
		} else {
			passwordV.setTransformationMethod(PasswordTransformationMethod.getInstance());
			passwordShowOrHide.setImageResource(accoutLoginDarkMode ? R.drawable.white_form_btn_hide_b : R.drawable.form_btn_hide_b);
		}
		isPswd = !isPswd;
		// 光标置于最后
		passwordV.setSelection(passwordV.length());
	}


	/**
	 * In WeChat-first mode the back arrow slides the form back off-screen instead of closing;
	 * otherwise it reports a cancel and finishes.
	 */
	@OnClick(R.id.navi_back)
	public void naviBack() {
		if (config.global_clw == 1) {
			animal(false);
		} else {
			if (loginCall != null) {
				loginCall.onLoginCanceled();
			}
			finish();
		}
	}

	/**
	 * Every exit goes through here, so the static loginCall is reset to null whenever the screen
	 * closes.
	 */
	@Override
	public void finish() {
		super.finish();
		loginCall = null;
	}


	@OnClick({R.id.to_privacy, R.id.wx_to_privacy})
	public void toPrivacy() {
		UrlScheme.toUrl(getActivity(), API.User.privacy);
	}

	@OnClick({R.id.to_apply, R.id.wx_to_apply})
	public void toAgree() {
		UrlScheme.toUrl(getActivity(), "http://app.example/mag/user/v1/user/userAgreement");
	}

	@OnClick(R.id.otherlogin)
	public void otherLogin() {
		animal(true);
	}

	/**
	 * Static and shared by all instances. It receives onLogin on success and onLoginCanceled on
	 * back, and finish() resets it to null.
	 */
	public static UserApi.LoginCallBack loginCall;

	/**
	 * Stops the video player whether or not a video was started.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (videoView != null) {
			videoView.stopPlayback();
		}
	}
}
