/*
 * Draws one category row in the left list and highlights the row whose id matches the selected
 * catid held in the shared catObj extra.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.CircleListLeftItem;

public class CircleListLeftDataView extends DataView<CircleListLeftItem> {

	@BindView(net.duohuo.core.R.id.title)
	TextView title;
	@BindView(R.id.leftItem)
	View leftItemLayoutV;
	@BindView(R.id.list_line)
	View listLine;

	public CircleListLeftDataView(Context context) {
		super(context);
		setView(View.inflate(context, R.layout.listview_left_item, null));

	}

	@Override
	public void bindView(CircleListLeftItem listItem) {
		// catObj must be set on this view. A catid of "3" matches an item with id 3, because the
		// id is turned into text by "" + getId().
		String catId = ((JSONObject) get("catObj")).getString("catid");
		// With an empty catid, this bind leaves the background, divider and text colour unchanged
		// and updates only the name.
		if (!TextUtils.isEmpty(catId)) {
			leftItemLayoutV
					.setBackgroundResource((catId.equals("" + listItem.getId()) ? R.color.white
							: R.color.grey_bg));
			listLine.setVisibility((catId.equals("" + listItem.getId()) ? View.VISIBLE
					: View.INVISIBLE));
			title.setTextColor(catId.equals("" + listItem.getId()) ?
					getContext().getResources().getColor(
							R.color.grey_dark) : getContext().getResources()
							.getColor(R.color.qianhei));
		}
		title.setText(listItem.getName());
	}
}
