/*
 * Builds a full-screen popup menu for the chat screen, with entries for notification settings, QR
 * scanning, chat rooms and group creation. The constructor inflates the layout, wires every entry
 * to onClick and then configures the window in setPopuWindow. Each entry closes the popup after
 * starting its action. Two helper methods show tip dialogs about group creation, and
 * setSetupLayoutVisible hides or shows the group entry.
 */
package net.duohuo.magappx.chat.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zxing.activity.CaptureActivity;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.main.login.UserApi;

public class ChatPopupView extends PopupWindow implements View.OnClickListener {
	private View view;
	private LinearLayout messageSettingLayout;
	private LinearLayout scanLayout;
	private LinearLayout helpLayout;
	private LinearLayout setgroupLayout;
	private LinearLayout layoutPopu;
	private Context context;

	public ChatPopupView(Context context) {
		this.context = context;
		view = LayoutInflater.from(context).inflate(
				R.layout.chat_popview, null);
		this.setContentView(view);
		messageSettingLayout = (LinearLayout) view.findViewById(R.id.messagesetting);
		scanLayout = (LinearLayout) view.findViewById(R.id.short_scan_layout);
		helpLayout = (LinearLayout) view.findViewById(R.id.short_help_layout);
		setgroupLayout = (LinearLayout) view.findViewById(R.id.setgroup_layout);
		layoutPopu = (LinearLayout) view.findViewById(R.id.layout_pop);
		messageSettingLayout.setOnClickListener(this);
		scanLayout.setOnClickListener(this);
		helpLayout.setOnClickListener(this);
		setgroupLayout.setOnClickListener(this);

		// Runs after the views are looked up, because it needs the inflated content view and
		// layoutPopu.
		setPopuWindow();
	}

	private void setPopuWindow() {

		// Being focusable lets the popup receive key events, such as back, while it is shown.
		this.setFocusable(true);

		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// Turning clipping off lets the full-screen window extend under the status bar.
		this.setClippingEnabled(false);
		View tbView = this.getContentView().findViewById(R.id.blank_for_statue);
		try {
			android.view.ViewGroup.LayoutParams paramsTb = tbView.getLayoutParams();
			int statueHeight = IUtil.getStatusHeight();

			// The spacer is resized only when the status bar height falls between 18dp and 50dp,
			// and it then becomes 48dp plus the status height. At density 3, a 72px status bar
			// lies between 54px and 150px, so the spacer becomes 144 + 72 = 216px. Otherwise the
			// layout's own height stays.
			if (statueHeight < IUtil.dip2px(context, 50)
					&& statueHeight > IUtil.dip2px(context, 18)) {
				paramsTb.height = IUtil.dip2px(context, 48) + statueHeight;
				tbView.setLayoutParams(paramsTb);
			}
		} catch (Exception e) {

		}

		this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				int height = layoutPopu.getLeft();
				int height1 = layoutPopu.getBottom();
				int y = (int) event.getY();
				int x = (int) event.getX();
				// When the finger lifts, x is compared with layoutPopu's left edge and y with its
				// bottom edge. The popup dismisses when x is left of that edge or y differs from
				// the bottom. Returning true consumes every touch on the root view.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (x < height || y > height1 || y < height1) {
						ChatPopupView.this.dismiss();
					}
				}
				return true;
			}
		});

	}
	@Override
	public void onClick(View view) {
		SiteConfig siteConfig =Ioc.get(SiteConfig.class);
		switch (view.getId()) {
			case R.id.messagesetting:
				// The cast requires an Activity context. Notification settings open only after
				// login, while the popup closes right away.
				UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
					@Override
					public void onLogin() {
						UrlSchemeProxy.infoNotification(context).go();
					}
				});
				this.dismiss();
				break;
			case R.id.short_scan_layout:
				Intent scanIntent = new Intent(context, CaptureActivity.class);
				// The "deal" extra is passed as the string "true", not as a boolean.
				scanIntent.putExtra("deal", "true");
				context.startActivity(scanIntent);
				this.dismiss();
				break;
			case R.id.short_help_layout:
				UrlSchemeProxy.chatRoomlist(context).go();
				this.dismiss();
				break;
			case R.id.setgroup_layout:
				// No progress is shown, and the popup closes before the response arrives. Group
				// creation opens only on success, with the server's createMax and groupsCount
				// forwarded as strings.
				final Net net = Net.url(API.Chat.checkCreateGroup);
				net.showProgress(false);
				net.get(new Task<Result>() {
					@Override
					public void onResult(Result result) {
						if (result.success()) {
							UrlSchemeProxy.groupChatCreate(context).createMax(result.getData().getString("createMax"))
									.groupsCount(result.getData().getString("groupsCount")).go();
						}
					}
				});
				this.dismiss();
				break;
			default:

				break;
		}

	}
	public void completeInfo() {
		IDialog dialog= IocContainer.getShare().get(IDialog.class);
		// The callback ignores which button was pressed.
		dialog.showDialog(context, "提示", "请先完善个人资料后创建群组", "取消", "去完善", new DialogCallBack() {
			@Override
			public void onClick(int which) {
			}
		});
	}

	public void showTipLimit() {
		IDialog dialog= IocContainer.getShare().get(IDialog.class);
		// The first button text is empty, and the callback ignores which button was pressed.
		dialog.showDialog(context, "提示", "你所在的用户组不能创建群组", "", "确定", new DialogCallBack() {
			@Override
			public void onClick(int which) {
			}
		});
	}
	public void setSetupLayoutVisible(boolean show){
		// GONE also removes the entry's space from the menu layout.
		setgroupLayout.setVisibility(show?View.VISIBLE:View.GONE);
	}
}
