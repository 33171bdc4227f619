/*
 * Shows or hides a placeholder for a list with no comments: a null data item hides the whole box,
 * while any non-null item shows it with a fixed prompt text and the no-comment image.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

/**
 * 圈子动态 empty
 */
public class ShowDetailSecondEmptyDataView extends DataView {

	@BindView(R.id.second_empty)
	View emptyBoxV;

	@BindView(R.id.second_empty_text)
	TextView emptyTextV;

	@BindView(R.id.second_empty_image)
	ImageView emptyImageV;

	public ShowDetailSecondEmptyDataView(Context context) {
		super(context);
		// Inflated with no parent, so the layout root's own layout attributes are not applied at
		// inflation time.
		setView(LayoutInflater.from(context).inflate(R.layout.show_detail_empty, null));
	}

	@Override
	public void bindView(Object data) {
		if (data == null) {
			emptyBoxV.setVisibility(View.GONE);
		} else {
			emptyBoxV.setVisibility(View.VISIBLE);
			emptyTextV.setText("暂无评论，快抢沙发");
			emptyImageV.setImageResource(R.drawable.exception_no_comment);
		}
	}
}
