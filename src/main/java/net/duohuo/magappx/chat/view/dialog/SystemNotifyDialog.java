/*
 * Shows a bottom sheet of three actions for system notifications: clear them, open notification
 * settings, or cancel. Clearing asks for confirmation through the IDialog service. On a positive
 * answer it deletes all SystemNotifyDbBean rows through db and calls the OnClearListener from
 * setOnClearListener. Every path ends with the sheet dismissed.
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
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.SystemNotifyDbBean;

public class SystemNotifyDialog extends Dialog{
	private Activity context;
	private OnClearListener listener;
	/**
	 * Supplied by the constructor, and also assignable by the matching proxy through Ioc.
	 */
	@Inject
	DhDB db;
	
	public SystemNotifyDialog(Activity context, DhDB db) {
		super(context);
		this.context = context;
		this.db = db;
		init();
	}
	
	// 初始化
	private void init() {
		// The order is title feature, then content, then binding: Android refuses feature requests
		// after content is set, and ButterKnife needs the inflated views.
		Window window = getWindow();
		window.requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.system_notify_dialog);
		ButterKnife.bind(this, window.getDecorView());
		window.getDecorView().setPadding(0,0, 0, 0); // 消除边距
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.windowAnimations = R.style.AnimBottom;  //添加动画
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.gravity = Gravity.BOTTOM;  //设置重力
		window.setAttributes(wl);
	}
	
	@OnClick({R.id.panel_cancel,R.id.panel_clearNotify,R.id.panel_setting})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.panel_clearNotify:
				IUtil.touchAlpha(view);
				// The sheet stays open while the confirmation shows and is dismissed from its
				// callback; the delete and the listener call happen only for BUTTON_POSITIVE.
				Ioc.get(IDialog.class).showDialog(context,"提示", "确定清空系统通知？", new DialogCallBack() {
					@Override
					public void onClick(int which) {
						if (which == DialogInterface.BUTTON_POSITIVE){
							db.deleteAll(SystemNotifyDbBean.class);
							listener.OnClearSuccess();
						}
                        SystemNotifyDialog.this.dismiss();
					}
				});
				break;
			case R.id.panel_cancel:
				IUtil.touchAlpha(view);
				dismiss();
				break;
			case R.id.panel_setting:
				IUtil.touchAlpha(view);
				// Navigation to the notification settings is started through UrlSchemeProxy before
				// the sheet is dismissed.
				UrlSchemeProxy.infoNotification(context).go();
				dismiss();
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
