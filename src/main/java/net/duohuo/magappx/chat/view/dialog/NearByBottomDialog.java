/*
 * Shows a full-width bottom sheet with three gender filter choices and a cancel button, and
 * reports the choice through the onSexChosen callback. The constructor builds the window through
 * init, and ButterKnife wires the four buttons to onClick. onClick maps the tapped button to a
 * number, hands it to the callback registered by getSex, then dismisses the sheet. Cancel only
 * dismisses, so the callback hears nothing in that case.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

public class NearByBottomDialog extends Dialog{
	private Activity context;
	@BindView(R.id.dialog_only_girl)
	TextView dialogOnlyGirl;
	@BindView(R.id.dialog_only_boy)
	TextView dialogOnlyBoy;
	@BindView(R.id.dialog_all)
	TextView dialogAll;
	@BindView(R.id.dialog_cancel)
	TextView dialogCancel;
	@BindView(R.id.pop_layout)
	LinearLayout popLayout;

	public NearByBottomDialog(Activity context) {
		super(context);
		this.context = context;
		init();
	}	

	// 初始化
	private void init() {
		// The title feature is requested before setContentView because Android rejects feature
		// requests once content has been added; binding follows the layout so the annotated views
		// exist when ButterKnife looks them up.
		Window window = getWindow();
		window.requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.near_by_bottom_dialog);
		ButterKnife.bind(this, window.getDecorView());
		window.getDecorView().setPadding(0,0, 0, 0); // 消除边距
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.windowAnimations = R.style.AnimBottom;  //添加动画
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.gravity = Gravity.BOTTOM;  //设置重力
		window.setAttributes(wl);
	}
	@OnClick({R.id.dialog_only_girl, R.id.dialog_only_boy, R.id.dialog_all, R.id.dialog_cancel})
	public void onClick(View view) {
		// Each choice button maps to a fixed number: only-girl passes 2, only-boy 1, all 0.
		// touchAlpha runs on the tapped view first, and dismiss follows the callback.
		switch (view.getId()) {
			case R.id.dialog_only_girl:
				IUtil.touchAlpha(view);
				onSexChosen.setSex(2);
				dismiss();
				break;
			case R.id.dialog_only_boy:
				IUtil.touchAlpha(view);
				onSexChosen.setSex(1);
				dismiss();
				break;
			case R.id.dialog_all:
				IUtil.touchAlpha(view);
				onSexChosen.setSex(0);
				dismiss();
				break;
			case R.id.dialog_cancel:
				IUtil.touchAlpha(view);
				dismiss();
				break;
		}
	}

	/**
	 * Receiver registered through getSex; it is read only when one of the three choice buttons is
	 * tapped.
	 */
	private onSexChosen onSexChosen;
	public	void getSex(onSexChosen onSexChosen){
		this.onSexChosen = onSexChosen;
	}

	public interface onSexChosen{
		void setSex(int SEX);
	}
}
