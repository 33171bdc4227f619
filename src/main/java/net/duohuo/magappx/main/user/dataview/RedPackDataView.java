/*
 * Shows one option in a red-pack choice list and returns the chosen option to the calling
 * activity. bindView shows the check image only on the row whose position equals the static
 * selection. A tap records that position, puts the option's value and position into the activity's
 * intent, sets RESULT_OK and finishes the activity.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.user.model.RedPackItem;

public class RedPackDataView extends DataView<RedPackItem> {

	@BindView(R.id.img)
	ImageView imgV;
	@BindView(net.duohuo.core.R.id.text)
	TextView textV;

	/**
	 * Static, so all instances share it; -1 means nothing is selected. Because it is never reset
	 * here, a later list opens with the last tapped position already marked.
	 */
	static public int selection = -1;

	public RedPackDataView(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.red_pack_dataview_item, null);
		setView(view);
	}

	@Override
	public void bindView(RedPackItem data) {
		textV.setText(data.getText());
		// INVISIBLE rather than GONE keeps the row the same size whether or not it is marked.
		imgV.setVisibility(selection == this.getPosition() ? View.VISIBLE : View.INVISIBLE);
	}

	@OnClick(R.id.layout)
	public void onClick() {
		if (getData() != null) {
			selection = getPosition();
			Activity activity = (Activity) getContext();
			// The activity's own launching intent is reused as the result intent, so any extras it
			// already holds go back too.
			Intent data = activity.getIntent();
			// getVal must parse as an int, for example "5" gives 5; a value that is not a number
			// throws NumberFormatException before the result is set.
			data.putExtra("click_number", Integer.parseInt(getData().getVal()));
			data.putExtra("position", getPosition());
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
		}
	}
}
