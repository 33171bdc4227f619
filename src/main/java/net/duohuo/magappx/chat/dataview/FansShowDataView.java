/*
 * Shows one follower row with its avatar, an optional certification badge and the name, and opens
 * that user's home page on tap. The constructor inflates dataview_fans_show and passes it to
 * setView. It also lets a UserNameDataView bind the name into the same inflated view. bindView
 * fills the images and hands the whole FansData on to that helper.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.FansData;
import net.duohuo.magappx.common.dataview.UserNameDataView;

public class FansShowDataView extends DataView<FansData> {


	@BindView(R.id.friend_fans_avatar)
	FrescoImageView friendFansAvatar;
	@BindView(R.id.head_tag)
	FrescoImageView headTag;
	@BindView(R.id.fans_item)
	LinearLayout fansItem;

	UserNameDataView userNameDataView;


	public FansShowDataView(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.dataview_fans_show, null);
		setView(view);
		userNameDataView = new UserNameDataView(context, view);
	}

	@Override
	public void bindView(FansData fansData) {
		// The avatar comes from getData() while the rest of the method uses the parameter, so the
		// item must already be stored when bindView runs.
		friendFansAvatar.loadView(getData().getHead(), R.drawable.default_avatar, true);

		// TextUtils.isEmpty treats null and "" alike, so either one hides the badge with GONE and
		// it takes no space.
		if(TextUtils.isEmpty(fansData.getCertPicUrl())){
			headTag.setVisibility(View.GONE);
		}else{
			headTag.setVisibility(View.VISIBLE);
			headTag.loadView(fansData.getCertPicUrl(), R.color.image_def);
		}

		userNameDataView.setData(fansData);
	}

	@OnClick(R.id.fans_item)
	void onClick() {
		UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
	}
}
