/*
 * Shows one group row with its avatar and name, records the name against the group id, and on tap
 * opens either a chat or a group info check. onclick reads the stored GroupListBean. An empty
 * group id leads to the info page keyed by the bean's id, and any other value starts ChatView.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupListBean;
import net.duohuo.magappx.openimui.chat.ChatView;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

public class GroupListDataView extends DataView<GroupListBean> {
	@BindView(R.id.group_avatar)
	SimpleDraweeView groupAvatar;
	@BindView(R.id.group_name)
	TextView groupName;

	@BindView(R.id.group_list_layout)
	LinearLayout groupListLayout;


	@OnClick(R.id.group_list_layout)
	void onclick() {
		// TextUtils.isEmpty treats null and "" alike, so both take the info path.
		if (TextUtils.isEmpty(getData().getGroupId())) {
			UrlSchemeProxy.groupInfoCheck(context).id(getData().getId()).go();
		} else {
			Intent intent = new Intent(context, ChatView.class);
			intent.putExtra("id", getData().getGroupId());
			intent.putExtra("group", true);
			intent.putExtra("name", getData().getGroupName());
			context.startActivity(intent);
		}
	}

	public GroupListDataView(Context context) {
		super(context);
		setView(LayoutInflater.from(context).inflate(R.layout.dataview_group_list, null));
	}


	@Override
	public void bindView(GroupListBean groupListBean) {
		groupAvatar.setImageURI(groupListBean.getPic_tburl());
		groupName.setText(groupListBean.getGroupName());

		// Every bind writes the name under the group id in SharedPreferencesUtil, so the stored
		// name follows the latest list data.
		Ioc.get(SharedPreferencesUtil.class).setGroupName(groupListBean.getGroupId(), groupListBean.getGroupName());
	}
}
