/*
 * Shows a bottom sheet with one button that clears stored push records after the user confirms.
 * Tapping the button opens a confirmation through the IDialog service. A positive answer deletes
 * every PushRecordBean row through db and calls the OnClearListener set by setOnClearListener. The
 * sheet closes after the confirmation's callback, whichever answer it reports.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.PushRecordBean;

public class PushRecordDialog extends Dialog {
	private Activity context;
	private OnClearListener listener;
	/**
	 * Passed into the constructor, and also marked for injection so the matching proxy can assign
	 * it from Ioc.
	 */
	@Inject
	DhDB db;
	
	public PushRecordDialog(Activity context, DhDB db) {
		super(context);
		this.context = context;
		this.db = db;
		init();
	}
	
	// 初始化
	private void init() {
		// The title feature must be requested before setContentView, as Android requires, and
		// ButterKnife binds only after the layout exists.
		Window window = getWindow();
		window.requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pushrecord_dialog);
		ButterKnife.bind(this, window.getDecorView());
		window.getDecorView().setPadding(0, 0, 0, 0); // 消除边距
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.windowAnimations = R.style.AnimBottom;  //添加动画
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.gravity = Gravity.BOTTOM;  //设置重力
		window.setAttributes(wl);
	}

    @OnClick(R.id.panel_clearNotify)
    public void onClick(final View view) {
        switch (view.getId()) {
			case R.id.panel_clearNotify:
				IUtil.touchAlpha(view);

				Ioc.get(IDialog.class).showDialog(context,"提示", "确定清空推送记录？", new DialogCallBack() {
					@Override
					public void onClick(int which) {
						// Only the positive button clears the records; the listener is told after
						// deleteAll returns.
						if (which == DialogInterface.BUTTON_POSITIVE){
						db.deleteAll(PushRecordBean.class);
						listener.OnClearSuccess();
					    }
                        PushRecordDialog.this.dismiss();

					}
				});
				break;
        }
    }
	
	public void setOnClearListener(OnClearListener listener){
		this.listener = listener;
	}
	
	public interface OnClearListener{
		void OnClearSuccess();
	}
}
