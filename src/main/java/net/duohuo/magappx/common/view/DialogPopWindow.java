/*
 * A bottom popup dialog filled from a JSON object. When error_type is "normal" it shows the
 * message with a single confirm button that only closes the popup. Any other value shows a cancel
 * button and a confirm button whose text and link come from "confirm_btn"; confirming opens that
 * link through UrlScheme. ButterKnife binds the views and click handlers in the constructor, and
 * setData sets type, which confirmClick then reads.
 */
package net.duohuo.magappx.common.view;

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

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;

/**
 * 自定义弹窗
 */

public class DialogPopWindow extends PopupWindow {

	@BindView(R.id.confirm) TextView confirmV;
	@BindView(R.id.cancel)TextView cancelV;
	@BindView(net.duohuo.core.R.id.content)TextView contentV;
	@BindView(net.duohuo.core.R.id.title)TextView titleV;

	/**
	 * Defaults to 0, so confirm only closes the popup until setData chooses otherwise.
	 */
	private int type;//0是单个按钮，1是确认和取消两个按钮

	private Activity mActivity;

	public DialogPopWindow(Activity activity) {
		super(LayoutInflater.from(activity).inflate(R.layout.pop_dialog_layout, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
		mActivity = activity;
		ButterKnife.bind(this, getContentView());
		setFocusable(true);
		this.setBackgroundDrawable(new BitmapDrawable());
		// Resizes the popup when the soft keyboard opens.
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	@OnClick(R.id.cancel)
	public void cacelClick() {
		dismiss();
	}

	public void show() {
		// Does not attach the popup to a missing or finishing activity.
		if (mActivity == null || mActivity.isFinishing()) return;
		this.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	@OnClick(R.id.confirm)
	public void confirmClick(View v) {
		if (mActivity == null)
			return;
		if (type == 0) {
			dismiss();
		} else {
			// The link comes from the tag set by setPositiveNegative; an empty or missing link
			// returns without closing the popup.
			String link = (String) v.getTag();
			if(TextUtils.isEmpty(link)){
				return;
			} else {
				UrlScheme.toUrl(mActivity,link);
			}
			dismiss();
		}
	}

	public void setData(JSONObject data) {
		// A missing error_type also goes to the two-button branch, which reads "confirm_btn";
		// without that object, obj is null and reading its fields throws.
		String type = data.getString("error_type");
		if("normal".equals(type)){
			setPositive(data.getString("msg"));
			this.type = 0;
		} else {
			setPositiveNegative(data.getString("msg"),data.getJSONObject("confirm_btn"));
			this.type = 1;
		}
	}

	private void setPositiveNegative(String content,JSONObject obj) {
		setPositiveNegative(content, obj.getString("name"), obj.getString("link"));
	}

	/**
	 * Hides cancel and sets only the message; the confirm button keeps its layout text.
	 */
	public void setPositive(String content) {
		cancelV.setVisibility(View.GONE);
		contentV.setText(content);
	}

	/**
	 * The link is stored as the confirm button's tag so confirmClick can read it from the clicked
	 * view.
	 */
	private void setPositiveNegative(String content, String text, String tag) {
		cancelV.setVisibility(View.VISIBLE);
		contentV.setText(content);
		confirmV.setText(text);
		confirmV.setTag(tag);
	}

}
