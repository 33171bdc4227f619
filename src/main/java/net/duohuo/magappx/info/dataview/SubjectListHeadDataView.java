/*
 * Shows a header with a full-width picture and a summary text that folds to four lines. The
 * constructor inflates the layout and sizes the picture from the display width; bindView loads the
 * picture and prefixes the summary with a grey label. After layout, the arrow is shown only when
 * the text runs past four lines, and tapping it switches between the folded and full text.
 */
package net.duohuo.magappx.info.dataview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

public class SubjectListHeadDataView  extends DataView<JSONObject>{
	@BindView(R.id.pic)  FrescoImageView picV;
	@BindView(R.id.des) TextView desV;
	@BindView(R.id.more) ImageView moreV;
	@BindColor(R.color.grey_dark)int grey_dark;
	public SubjectListHeadDataView(Context context) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		View subjectHeadview = inflater.inflate(R.layout.item_subjectlist_headview,null);
		setView(subjectHeadview);

		ViewGroup.LayoutParams params = picV.getLayoutParams();
		params.width = IUtil.getDisplayWidth();
		// Keeps a 640:280 ratio; a 1080-pixel-wide display gives 1080*280/640 = 472.
		params.height = (params.width * 280) / 640;
		picV.setWidthAndHeight(params.width, params.height);
		picV.setLayoutParams(params);
	}
	
	@Override
	public void bindView(JSONObject json) { 
		picV.loadView(json.getString("pic_url"), R.color.image_def);
		// With no summary only the picture is bound, and desV and the arrow keep their earlier
		// state.
		if(TextUtils.isEmpty(json.getString("des"))){ 
			return;
		} 
		Spannable sp = new SpannableString("摘 要 | " + json.getString("des"));
		// Characters 0 to 5 cover the label prefix and its separator, so only that prefix is
		// greyed.
		sp.setSpan(new ForegroundColorSpan(grey_dark), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
		desV.setText(sp);
		// The line count is only known after the text is laid out, so the check runs on a later
		// pass of the view's queue.
		desV.post(new Runnable() {
			@Override
			public void run() {
				int lineCount = desV.getLineCount();
				if (lineCount > 4) {
					moreV.setVisibility(View.VISIBLE);
				}else{
					moreV.setVisibility(View.GONE);
				}
			} 
		});
	}
	
	private boolean isAll = false;
	/**
	 * isAll tracks the expanded state; 100 lines serves as the unfolded limit and the arrow image
	 * flips to match.
	 */
	@OnClick(R.id.more) public void moreClick(){
		isAll = !isAll;
		desV.setMaxLines(isAll ? 100 : 4); 
		moreV.setImageResource(isAll ? R.drawable.arrow_small_up : R.drawable.arrow_small_down);
	}
}
