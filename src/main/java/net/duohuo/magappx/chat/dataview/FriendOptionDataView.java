/*
 * Drives three contact entries: follows, fans and group chats, inside a view handed in by its
 * owner. The constructor shows that root and registers this object as the click listener of all
 * three entries. bindView writes each label with its count from OptionData. onClick reads the same
 * stored data to open the matching list for the logged-in user.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.OptionData;
import net.duohuo.magappx.chat.util.DimenUtils;
import net.duohuo.magappx.main.login.model.UserPreference;

public class FriendOptionDataView extends DataView<OptionData> implements View.OnClickListener {
	@BindView(R.id.friend_follow_tv)
	TextView friendFollowTv;
	@BindView(R.id.friend_fans)
	@ClickAlpha
	LinearLayout friendFans;
	@BindView(R.id.friend_follow)
	LinearLayout friendFollow;
	@BindView(R.id.friend_fans_tv)
	TextView friendFansTv;
	@BindView(R.id.friend_group_tv)
	TextView friendGroupTv;
	@BindView(R.id.friend_group)
	@ClickAlpha
	LinearLayout friendGroup;

	@BindString(R.string.contact_follow)
	String contactFollow;

	@BindString(R.string.contact_fans)
	String contactFans;
	@BindString(R.string.contact_group)
	String contactGroup;


	/**
	 * Takes an existing root instead of inflating one, so the bound fields come from the caller's
	 * layout. super must set those fields before the listeners below are attached.
	 */
	public FriendOptionDataView(Context context, View root) {
		super(context, root);
		getRootView().setVisibility(View.VISIBLE);

		friendFans.setOnClickListener(this);
		friendGroup.setOnClickListener(this);
		friendFollow.setOnClickListener(this);
	}

	@Override
	public void bindView(OptionData optionData) {

		// Each label is the string resource followed by the count in brackets: with 12 follows it
		// reads as contact_follow's text followed by (12).
		friendFollowTv.setText(contactFollow + "(" + optionData.getFollow() + ")");
		friendFansTv.setText(contactFans + "(" + optionData.getFans() + ")");
		friendGroupTv.setText(contactGroup + "(" + optionData.getGroup() + ")");
	}


	private void resizeIcon() {
		int size = DimenUtils.dip2px(context, 40);

		Drawable followDraw = context.getResources().getDrawable(R.drawable.list_head_followers);
		followDraw.setBounds(0, 0, size, size);
		friendFollowTv.setCompoundDrawables(followDraw,null,null,null);


		Drawable fansDraw = context.getResources().getDrawable(R.drawable.message_icon_fans);
		fansDraw.setBounds(0, 0, size, size);
		friendFansTv.setCompoundDrawables(fansDraw,null,null,null);


		Drawable groupDraw = context.getResources().getDrawable(R.drawable.list_head_group);
		groupDraw.setBounds(0, 0, size, size);
		friendGroupTv.setCompoundDrawables(groupDraw,null,null,null);

	}


	@Override
	public void onClick(View v) {
		// Ids other than the three entries fall through and do nothing. Follow and fans both pass
		// the stored count and the user id from UserPreference, and differ only in the target list
		// and action_name. Group chats take no arguments.
		switch (v.getId()) {
			case R.id.friend_follow:
				/*关注列表*/
				UrlSchemeProxy.followlist(context)
					.fans_count(getData().getFollow())
					.user_id(Ioc.get(UserPreference.class).getUserId())
					.action_name("follow").go();
				break;
				/*粉丝*/
			case R.id.friend_fans:
				UrlSchemeProxy.fanslist(context)
					.fans_count(getData().getFans())
					.user_id(Ioc.get(UserPreference.class).getUserId())
					.action_name("fans").go();

				break;
				/*群聊*/
			case R.id.friend_group:
				UrlSchemeProxy.groupChatlist(context).go();
				break;
		}
	}
}
