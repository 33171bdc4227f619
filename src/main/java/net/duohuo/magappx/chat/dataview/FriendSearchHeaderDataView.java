/*
 * Builds the contacts header: a search entry that opens user search, plus the follow, fans and
 * group entries handled by a nested FriendOptionDataView. bindView passes each OptionData straight
 * to that nested view, which writes the labels.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.OptionData;

public class FriendSearchHeaderDataView extends DataView<OptionData> {

	@BindView(R.id.friend_fans_tv)
	TextView friendFansTv;
	@BindView(R.id.friend_search)
	@ClickAlpha
	LinearLayout friendSearch;
	@BindView(R.id.friend_fans)
	LinearLayout friendFans;

	@BindView(R.id.data_view_option)
	LinearLayout dataViewOption;

	private FriendOptionDataView optionDataView;

	public FriendSearchHeaderDataView(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.dataview_search_header, null);
		setView(view);

		// The nested view gets the data_view_option subtree of this layout, so both objects work
		// on the same views and only this header is inflated.
		optionDataView = new FriendOptionDataView(context, view.findViewById(R.id.data_view_option));
		getRootView().setVisibility(View.VISIBLE);
	}

	@Override
	public void bindView(OptionData o) {
			optionDataView.setData(o);
	}

	@OnClick(R.id.friend_search)
	void onclick() {
		UrlSchemeProxy.usersearch(context).go();
	}
}
