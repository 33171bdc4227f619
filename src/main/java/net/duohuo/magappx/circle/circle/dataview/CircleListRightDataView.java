/*
 * Renders one circle entry in the right list and handles taps on the row and on its join and leave
 * icons. A shared catObj extra drives both parts through its isChoose flag. In browsing mode,
 * tapping the row opens the circle link and the icons toggle membership. In picking mode, the
 * icons are hidden and a tap either starts a post or returns the chosen circle to the calling
 * activity. Membership changes go through addClick, which requires login and confirms leaving, and
 * then isAdd, which posts the request and flips the local joined flag.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.PostHelper;
import net.duohuo.magappx.circle.circle.model.CircleListRightItem;
import net.duohuo.magappx.main.login.UserApi;

public class CircleListRightDataView extends DataView<CircleListRightItem> {

	@BindView(net.duohuo.core.R.id.title)
	TextView title;
	@BindView(net.duohuo.magapp.R.id.item_view)
	View itemView;
	@BindView(R.id.icon)
	FrescoImageView head;
	@BindView(net.duohuo.magapp.R.id.name)
	TextView name;
	@BindView(net.duohuo.magapp.R.id.des)
	TextView des;
	@BindView(net.duohuo.magapp.R.id.list_line)
	View listLine;
	@BindView(net.duohuo.magapp.R.id.msg_dot)
	View msgDot;
	@BindView(R.id.add)
	ImageView addView;
	@BindView(net.duohuo.magapp.R.id.exit)
	ImageView exitView;
	@BindView(net.duohuo.magapp.R.id.default_view)
	View defaultView;
	@BindView(net.duohuo.magapp.R.id.default_text)
	TextView defaultText;
	public CircleListRightDataView(Context context) {
		super(context);
		setView(View.inflate(context, net.duohuo.magapp.R.layout.listview_right_item, null));
	}

	@Override
	public void bindView(CircleListRightItem rightItem) {
		// Reset to hidden on every bind. Only the "-1" category can show the default view, and
		// only for an item marked as default.
		defaultView.setVisibility(View.GONE);
		if (rightItem.getCatid().equals("-1")) {
			defaultView.setVisibility(rightItem.isDefault()?View.VISIBLE:View.GONE);
		}
		// A non-empty title makes this row a section header: the header text shows while the
		// circle row and its divider hide.
		if (TextUtils.isEmpty(rightItem.getTitle())) {
			title.setVisibility(View.GONE);
			itemView.setVisibility(View.VISIBLE);
			listLine.setVisibility(View.VISIBLE);

		} else {
			title.setVisibility(View.VISIBLE);
			itemView.setVisibility(View.GONE);
			listLine.setVisibility(View.GONE);
			title.setText(rightItem.getTitle());
		}
		msgDot.setVisibility(View.GONE);
		head.loadView(rightItem.getIconUrl(),net.duohuo.magapp.R.color.image_def);
		name.setText(rightItem.getName());
		des.setText(rightItem.getDes());

		JSONObject catObj = (JSONObject) get("catObj");
		// catObj must contain isChoose, since the Boolean is unboxed here. When choosing, both
		// icons hide; otherwise exactly one shows, and it is the exit icon for a joined circle.
		if (!catObj.getBoolean("isChoose")) {
			addView.setVisibility(rightItem.joined ? View.GONE
					: View.VISIBLE);
			exitView.setVisibility(rightItem.joined ? View.VISIBLE
					: View.GONE);
		} else {
			addView.setVisibility(View.GONE);
			exitView.setVisibility(View.GONE);
		}

	}


	@OnClick(net.duohuo.magapp.R.id.item_view)
	public void itemViewClick(){
		JSONObject catObj = (JSONObject) get("catObj");
		Boolean isChoose = catObj.getBoolean("isChoose");
		boolean isDirectPost = SafeJsonUtil.getBoolean(catObj,"isDirectPost");
		// In picker mode with isDirectPost, the link's parameters decide the target. No fid goes
		// to toShow with circleId, and a fid goes to toDiscuzz with both values.
		if(isChoose){
			if(isDirectPost){
				Bundle bundle = UrlScheme.getParamMap(getData().getLink());
				if(TextUtils.isEmpty(bundle.getString("fid", ""))){
					PostHelper postHelper=new PostHelper((Activity)context,null);
					postHelper.toShow(bundle.getString("circleId", ""),getData().getName(),-1,-1,false);

				} else {
					PostHelper postHelper=new PostHelper((Activity)context,null);
					postHelper.toDiscuzz(bundle.getString("fid", "") , bundle.getString("circleId", ""),getData().getName(),-1,-1,false);

				}
			}else{
				// Picker mode: hand the chosen circle back to the caller
				Bundle bundle = UrlScheme.getParamMap(getData().getLink());
				Intent intent = new Intent();
				intent.putExtra("circleId", bundle.getString("circleId", ""));
				intent.putExtra("fid", bundle.getString("fid", ""));
				intent.putExtra("title", getData().getName());
				((Activity) getContext()).setResult(Activity.RESULT_OK, intent);
				((Activity) getContext()).finish();
			}
			

		}else{
			// In browsing mode the link opens only when one is set.
			if (!TextUtils.isEmpty(getData().getLink())) {
				UrlScheme.toUrl(getContext(), getData().getLink());
			}
		}
	}
	

	/**
	 * Both icons share this handler; the joined flag, not which icon was tapped, decides whether
	 * to leave or join.
	 */
	@OnClick({R.id.add,net.duohuo.magapp.R.id.exit })
	public void addClick() {
		UserApi.afterLogin((Activity) getContext(),
				new UserApi.LoginCallBack() {

					@Override
					public void onLogin() {
						// Leaving asks for confirmation and acts only on the positive button;
						// joining goes ahead at once.
						if (getData().joined) {
							IocContainer
									.getShare()
									.get(IDialog.class)
									.showDialog(
											getContext(),
											"",
											"确定要退出？",
											"取消",
											"确定",
											new DialogCallBack() {
												@Override
												public void onClick(
														int which) {

													if (which == DialogInterface.BUTTON_POSITIVE) {
														isAdd();

													}
												}
											});
						} else {
							isAdd();

						}

					}

				});

	}

	public void isAdd() {
		// The endpoint is chosen before the flip below, so a joined circle gets the cancel
		// request.
		final Net net = Net.url(getData().joined ? "http://app.example/mag/circle/v1/show/circleCancleAttention"
				: "http://app.example/mag/circle/v1/show/circleAttention");
		net.param("circle_id", getData().getId());
		net.post(new Task<Result>() {

					@Override
					public void onResult(Result mResult) {
						// circle_tree_change fires on every reply, successful or not, and carries
						// no arguments.
						EventBus event = Ioc
								.get(EventBus.class);
						event.fireEvent(
								"circle_tree_change");

					}
				});
		// Flip the local state right away without waiting for the response
		getData().joined = !getData().joined;
		notifyChange();

	}
}
