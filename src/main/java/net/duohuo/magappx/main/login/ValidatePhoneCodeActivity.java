/*
 * Screen where the user enters a verification code sent to a phone number; the code goes back to
 * the caller as the activity result. On creation it shows the number, starts a 60-second countdown
 * and watches the code input. When the input completes, it returns the code under "code" with
 * RESULT_OK. A resend can be triggered by a tap on the tips text or by a "pic_captcha_success" bus
 * event heard between onResume and onStop. It runs only while isCodeGetting is false: it posts the
 * country code and phone to url, then restarts the countdown on success.
 */
package net.duohuo.magappx.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.VerificationCodeView;

public class ValidatePhoneCodeActivity extends MagBaseActivity {

	@BindView(R.id.phone)
	TextView phoneV;
	/**
	 * Despite its name, code is sent as country_code and shown after "+" in front of the phone,
	 * e.g. code "86" and phone "5551234" give "+86 5551234".
	 */
	@Extra
	String code;
	@Extra
	String phone;
	@Extra
	String url;
	@Inject
	EventBus bus;

	@BindView(R.id.timer)
	TextView timerV;

	@BindView(R.id.tips)
	TextView tipsV;

	@BindView(R.id.codeview)
	VerificationCodeView codeView;

	/**
	 * True while a countdown runs; codeGet returns early while it is set, and only resetState
	 * clears it.
	 */
	boolean isCodeGetting = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.validate_phonecode_activity);
		findViewById(R.id.navi_back_text).setVisibility(View.INVISIBLE);
		phoneV.setText("+" + this.code + " " + this.phone);
		codeTime();
		// Set at once so a resend is blocked while the first countdown runs.
		isCodeGetting = true;
		codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
			@Override
			public void onTextChange(View view, String content) {

			}

			@Override
			public void onComplete(View view, String content) {
				Intent intent = new Intent();
				// This "code" is the code the user typed, not the country code passed in under the
				// same extra name.
				intent.putExtra("code", content);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		// Clears pic_captcha_success on the bus before onResume registers a listener for it.
		bus.clearEvents("pic_captcha_success");
	}

	private void codeGet() {
		if (isCodeGetting) {
			return;
		}
		Net request = Net.url(url);
		request.param("country_code", code);
		request.param("phone", phone);
		// On an error or an unsuccessful result, resetState makes the tips text tappable again; on
		// success the countdown restarts.
		request.post(new Task<Result>() {
			@Override
			public void onError() {
				super.onError();
				resetState();
			}

			@Override
			public void onResult(Result result) {
				if (result.success()) {
					codeTime();
					isCodeGetting = true;
				} else {
					resetState();
				}
			}
		});
	}

	public void codeTime() {
		// Works in the background at one step per second: transfer(60 - i, 1) passes 60, 59, … 1
		// with step 1 on its way to doInUI.
		ThreadWorker.execute(new net.duohuo.core.thread.Task(getActivity()) {
			@Override
			public void doInBackground() {
				super.doInBackground();
				for (int i = 0; i < 60; i++) {
					transfer(60 - i, 1);
					try {
						// An interrupted sleep is ignored, so the loop keeps counting.
						Thread.sleep(1000);
					} catch (Exception e) {

					}
				}
			}

			@Override
			public void doInUI(Object objct, final Integer step) {
				super.doInUI(objct, step);
				// Step 1 shows the seconds left next to the wait text; any other step puts the
				// tips back into the resend state.
				if (step == 1) {
					timerV.setText(objct + "s");
					timerV.setVisibility(View.VISIBLE);
					tipsV.setTextColor(ContextCompat.getColor(ValidatePhoneCodeActivity.this.getActivity(), R.color.grey_dark));
					tipsV.setText("后重发");
				} else {
					resetState();
				}
			}
		});
	}

	/**
	 * Hides the timer and turns the tips red and clickable so reSend can be tapped.
	 */
	public void resetState() {
		isCodeGetting = false;
		timerV.setVisibility(View.GONE);
		tipsV.setText("重新发送");
		tipsV.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
		tipsV.setClickable(true);
	}

	//重新发送验证码
	@OnClick(R.id.tips)
	public void reSend() {
		codeGet();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The listener is keyed by the simple class name, the same key onStop uses to remove it.
		bus.registerListener("pic_captcha_success", getClass().getSimpleName(), new OnEventListener() {
			@Override
			public boolean doInUI(Event event) {
				// codeGet ignores the event while a countdown is running.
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
