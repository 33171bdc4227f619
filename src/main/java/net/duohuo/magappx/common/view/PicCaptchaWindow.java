/*
 * Pops up a bottom-anchored picture-captcha form over an activity: it loads a captcha image, takes
 * the typed code and posts it to the server for checking. The next button is dimmed and
 * unclickable while the input is empty, and tapping the image reloads it. A successful check fires
 * the "pic_captcha_success" event on the app event bus and closes the window, while a rejection
 * shows the error view.
 */
package net.duohuo.magappx.common.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class PicCaptchaWindow extends PopupWindow {

	Activity mActivity;

	LoadingIcon loadingIcon;

	@BindView(R.id.next)
	TextView nextV;

	@BindView(R.id.edit)
	TextView editV;

	@BindView(R.id.piccode)
	FrescoImageView piccodeV;

	@BindView(R.id.error)
	View errorV;

	@BindView(R.id.loading)
	View loadingV;

	public PicCaptchaWindow(Activity mActivity) {
		super(LayoutInflater.from(mActivity).inflate(R.layout.layout_pic_captcha, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
		this.mActivity = mActivity;
		ButterKnife.bind(this, getContentView());
		loadingIcon = new LoadingIcon(loadingV);
		setFocusable(true);
		setBackgroundDrawable(new BitmapDrawable());
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// Runs once here so the next button starts dimmed and disabled before any text is typed.
		onCaptchaChange();
		// The current-time query parameter makes every request URL unique, so the image loader
		// fetches a new captcha rather than a cached one; onRefreshPic uses the same scheme.
		FrescoResizeUtil.loadPic(piccodeV, "http://app.example/captcha?time=" + System.currentTimeMillis());
	}

	public void show() {
		// A finishing activity is not used as an anchor, so the window is simply not shown.
		if (mActivity.isFinishing()) {
			return;
		}
		showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		ObjectAnimator.ofFloat(getContentView().findViewById(R.id.layout), "alpha", 0.0f, 1.0f).setDuration(200).start();
		// Waits the same 200 ms as the fade-in before raising the keyboard for the input.
		editV.postDelayed(new Runnable() {
			@Override
			public void run() {
				IUtil.showSoftInput(editV);
			}
		}, 200);
	}

	@OnTextChanged(R.id.edit)
	public void onCaptchaChange() {
		nextV.setClickable(!TextUtils.isEmpty(editV.getText().toString()));
		ViewHelper.setAlpha(nextV, TextUtils.isEmpty(editV.getText().toString())?0.8f:1.0f);
	}

	@OnClick(R.id.piccode)
	public void onRefreshPic() {
		FrescoResizeUtil.loadPic(piccodeV, "http://app.example/captcha?time=" + System.currentTimeMillis());
	}

	@OnClick(R.id.next)
	public void onNext() {
		// While a check is in flight further taps are ignored, so one code is never posted twice
		// at once.
		if (loadingIcon.isLoading()) {
			return;
		}
		if (TextUtils.isEmpty(editV.getText().toString())) {
			Ioc.get(IDialog.class).showToastShort(mActivity, "请填写验证码");
			return;
		}
		loadingIcon.loading();
		Net request = Net.url("http://app.example/mag/user/v1/User/verifyPicSecurityCode");
		request.param("security_code", editV.getText().toString());
		request.showProgress(false);
		request.post(new Task<Result>() {

			@Override
			public void onResult(Result res) {
				loadingIcon.stopLoading();
				if (res.success()) {
					errorV.setVisibility(View.GONE);
					Ioc.get(IDialog.class).showToastShort(mActivity, "验证成功");
					Ioc.get(EventBus.class).fireEvent("pic_captcha_success");
					dismiss();
				} else {
					errorV.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onError() {
				super.onError();
				// Stopping the indicator on failure is what lets the next tap through the loading
				// guard again.
				loadingIcon.stopLoading();
			}
		});
	}
}
