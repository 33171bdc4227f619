/*
 * Renders one InfoItem into an inflated list row. The row has a picture strip handed to a separate
 * pic data view, a label image, a title, and publish-time and source texts. Each part is hidden or
 * blanked when its data is empty. A click on the row box opens the item's link through UrlScheme.
 */
package net.duohuo.magappx.info.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.BCInfoPicDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.info.model.InfoItem;

public class BCInfoDataView extends DataView<InfoItem> {

	@BindView(R.id.bancheng_pic_box)
	View picBoxV;
	BCInfoPicDataView picBoxDataView;

	@BindView(R.id.tag)
	FrescoImageView tagV;
	@BindView(net.duohuo.core.R.id.title)
	TextView titleV;

	@BindView(R.id.from)
	TextView fromV;
	@BindView(R.id.click)
	TextView clickV;
	@BindView(R.id.box)
	LinearLayout boxV;
	
	public BCInfoDataView(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.bancheng_info_list_item, null);
		setView(view);
		// picBoxDataView works on the same bancheng_pic_box view that picBoxV is bound to, so
		// hiding picBoxV also hides the strip it fills.
		picBoxDataView = new BCInfoPicDataView(context, view.findViewById(R.id.bancheng_pic_box));
	}

	@Override
	public void bindView(InfoItem data) {
		// A null item hides the whole row box and returns early, so the other views keep whatever
		// the previous bind left in them.
		if (data == null) {
			boxV.setVisibility(View.GONE);
			return;
		}

		List<Pic> pics = data.getPicList();
		boolean hasPics = pics != null && pics.size() > 0;
		picBoxV.setVisibility(hasPics ? View.VISIBLE : View.GONE);
		// Pic type and data are pushed only when there are pictures; otherwise the strip keeps its
		// old content but stays hidden.
		if (hasPics) {
			picBoxDataView.setPicType(data.getPicType());
			picBoxDataView.setData(pics);
		}

		boolean hasLabel = dealString(data.getLabel());
		tagV.setVisibility(hasLabel ? View.VISIBLE : View.GONE);
		if (hasLabel) {
			FrescoResizeUtil.loadPic(tagV, API.fixUrl(data.getLabel()));
		}

		boolean hasTitle = dealString(data.getTitle());
		titleV.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
		if (hasTitle) {
			titleV.setText(data.getTitle());
		}

		// When publish time or source is empty, clickV and fromV are cleared.
		boolean hasTime = dealString(data.getPublishTime());
		clickV.setText(hasTime ? data.getPublishTime() : "");

		boolean hasFrom = dealString(data.getFrom());
		fromV.setText(hasFrom ? data.getFrom() : "");
	}

	/**
	 * Returns true only for a non-null, non-empty string; a string of spaces counts as present.
	 */
	public boolean dealString(String str) {
		try {
			if (TextUtils.isEmpty(str)) {
				return false;
			} else {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
	}

	@OnClick(R.id.box)
	public void infoItemClick(View v) {
		// Uses the item from the most recent bind and passes its link to UrlScheme unchanged.
		UrlScheme.toUrl(context, getData().getLink());
	}

}
