/*
 * Shows one make-friends card with a round avatar, a title, a description and a charm line, and
 * opens the card's link when the greet view is tapped. The constructor inflates the layout and
 * sets up the avatar. bindView fills the views from the bean, and onGreet reads the bean that was
 * bound last.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.user.model.MakeFriendBoxBean;

public class MakeFriendBoxDataView extends DataView<MakeFriendBoxBean> {
	@BindView(R.id.charm_vlaue)
	TextView charmV;
	@BindView(net.duohuo.core.R.id.title)
	TextView titleV;
	@BindView(R.id.open_making_friends)
	TextView desV;
	@BindView(R.id.head)
	FrescoImageView headV;

	public MakeFriendBoxDataView(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.include_making_friends, null);
		setView(view);
		// headV is only usable once setView has run, so the round shape is set after it, once, and
		// applies to every later loadView.
		headV.asCircle();
	}

	@Override
	public void bindView(MakeFriendBoxBean bean) {
		headV.loadView(bean.getHead(), R.color.image_def);
		titleV.setText(bean.getTitle());
		desV.setText(bean.getDes());
		// The charm number follows a fixed label and two spaces; for example, a charm of 120 ends
		// the text with "  120".
		charmV.setText("魅力值  " + bean.getCharm());
	}

	@OnClick(R.id.greet)
	public void onGreet(View view) {
		// getData() is whatever bean was bound last, so a reused view always opens the link of the
		// item it currently shows.
		UrlScheme.toUrl(getContext(), getData().getLink());
	}
}
