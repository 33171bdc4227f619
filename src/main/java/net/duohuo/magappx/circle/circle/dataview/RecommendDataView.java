/*
 * Shows one recommended item as a list row: icon, name, short description and a check box, with
 * the row hidden when the item is already joined. The constructor inflates the row layout and
 * hands it to setView, and bindView fills the bound fields for each item.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.RecommendItem;

public class RecommendDataView extends DataView<RecommendItem> {
	@BindView(R.id.item_view)
	View layoutV;
	
	@BindView(net.duohuo.core.R.id.icon)
	FrescoImageView iconV;
	@BindView(R.id.name)
	TextView nameV;
	@BindView(R.id.des)
	TextView desV;
	@BindView(R.id.select)
    CheckBox selectV;
	/**
	 * Holds the last item passed to bindView; each call overwrites it.
	 */
	RecommendItem recommendItemV;
	ArrayList<String> list = new ArrayList<String>();

	public RecommendDataView(Context context) {
		super(context);
		setView(LayoutInflater.from(context).inflate(R.layout.recommend_data_item, null));
	}
	
	@Override
	public void bindView(RecommendItem recommendItem) {
		recommendItemV = recommendItem;
		iconV.loadView(recommendItem.getIconTburl(), R.color.image_def);
		
		nameV.setText(recommendItem.getName());
		desV.setText(recommendItem.getSimpleDes());
		// Joined items end up unchecked and hidden, and all others checked and shown, so every row
		// that is visible starts out selected.
		if(recommendItem.isjoined()){
		    selectV.setChecked(false);
		    // The other branch sets the view back to visible, so a reused view does not keep
		    // GONE after showing a joined item.
		    layoutV.setVisibility(View.GONE);
		}else{
		    selectV.setChecked(true);
		    layoutV.setVisibility(View.VISIBLE);
		}

	}
}
