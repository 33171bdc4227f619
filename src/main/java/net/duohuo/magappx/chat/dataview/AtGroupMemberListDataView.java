/*
 * Renders one group member in a pick list and hands the chosen member back to the calling screen.
 * bindView fills the avatar, the name with an owner or manager suffix and the level badge. For VIP
 * members it also sets a colored bold name and a row of group icons. Tapping the row puts the name
 * and user id into the result and closes the activity.
 */
package net.duohuo.magappx.chat.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class AtGroupMemberListDataView extends DataView<GroupMemberBean> {

	@BindView(R.id.friend_fans_avatar)
	SimpleDraweeView friendFansAvatar;

	@BindView(R.id.user_name)
	TextView friendFansName;

	@BindView(R.id.fans_item)
	LinearLayout fansItem;

	Activity activity;

	@BindView(R.id.level)
	SimpleDraweeView levelV;

	@BindView(R.id.ll_member_group)
	LinearLayout llMemberGroup;

	private int leftMargin;
	private int memberHeight;

	public AtGroupMemberListDataView(Context context) {
		super(context);
		// The cast requires an Activity, because onclick ends it with a result; any other context
		// throws ClassCastException here.
		activity = (Activity) context;
		setView(LayoutInflater.from(context).inflate(
				R.layout.dataview_fans_show, null));

		// The icon spacing and fixed icon height are converted from 5 and 13 dp once, so every
		// bind reuses them.
		leftMargin = IUtil.dip2px(context, 5);
		memberHeight = IUtil.dip2px(context, 13);
	}

	@OnClick(R.id.fans_item)
	void onclick() {
		if (getData() != null) {
			Intent intent = new Intent();
			// Html.fromHtml strips markup from the stored name, so the caller gets plain text;
			// both extras are sent as strings.
			intent.putExtra("name", "" + Html.fromHtml(getData().getName()).toString());
			intent.putExtra("userid", "" + getData().getUserId());
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}

	@Override
	public void bindView(GroupMemberBean data) {
		friendFansAvatar.setImageURI(data.getHead());
		if(data.is_master()){
			friendFansName.setText(Html.fromHtml(data.getName()+" (群主)"));
		}
		// This is checked after the owner case, so a member flagged as both gets the manager
		// suffix, because this setText runs last.
		if(data.is_manager()){
			friendFansName.setText(Html.fromHtml(data.getName()+" (管理员)"));
		}
		if(!data.is_master()&&!data.is_manager()){
			friendFansName.setText(Html.fromHtml(data.getName()));
		}

		FrescoResizeUtil.loadPic(levelV,data.getLevel());
		//vip
		if(data.getIsVip()){
			friendFansName.setTextColor(SafeJsonUtil.parseColor(data.getVipNameColor()));
			friendFansName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			if(data.getMemberGroupIco()==null||data.getMemberGroupIco().size()<=0){
				llMemberGroup.setVisibility(View.GONE);
			}else{
				llMemberGroup.setVisibility(View.VISIBLE);
				// Existing children are reused before new ones are added. With 1 child and 3
				// icons, child 0 is reloaded and two views are appended. With 3 children and 2
				// icons, the loop below hides child 2.
				for (int i=0;i<data.getMemberGroupIco().size();i++){
					String picUrl= data.getMemberGroupIco().get(i);
					if(!TextUtils.isEmpty(picUrl)){
						if(i<llMemberGroup.getChildCount()){
							SimpleDraweeView child = (SimpleDraweeView) llMemberGroup.getChildAt(i);
							child.setVisibility(View.VISIBLE);
							FrescoResizeUtil.loadPic(child, picUrl);
						}else{
							SimpleDraweeView imageView = new SimpleDraweeView(context);
							LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, memberHeight);
							layoutParams.leftMargin = leftMargin;
							FrescoResizeUtil.loadPic(imageView, picUrl);
							llMemberGroup.addView(imageView,layoutParams);
						}
					}
				}
				for (int i=data.getMemberGroupIco().size();i<llMemberGroup.getChildCount();i++){
					llMemberGroup.getChildAt(i).setVisibility(View.GONE);
				}
			}
		}else{
			llMemberGroup.setVisibility(View.GONE);
			// Non-VIP binds reset the color and weight, which a reused view may still carry from a
			// VIP member.
			friendFansName.setTextColor(ContextCompat.getColor(context,R.color.grey_dark));
			friendFansName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}
	}
}
