/*
 * Renders one InfoItem into a list row that offers three presentations: a video card, box1 with a
 * single thumbnail, and box2 holding a big picture, a three-picture strip or plain text. The
 * constructor sizes the thumbnails and video cover from the screen width and the cached font-size
 * index. bindView chooses a presentation from the item type, pic type and picture count, then
 * fills the tag, title and text views of the visible box. A click on any box opens the link, saves
 * browse and read records, marks the item read and re-renders it shortly after.
 */
package net.duohuo.magappx.info.dataview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.ReadRecordUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.util.TimerUtils;
import net.duohuo.magappx.info.model.InfoItem;

public class InfoDataView extends DataView<InfoItem> {

	@BindView(R.id.pic1)
	FrescoImageView pic1V;

	@BindView(R.id.title1)
	TextView title1V;

	@BindView(R.id.time1)
	TextView time1V;

	@BindView(R.id.click1)
	TextView click1V;

	@BindView(R.id.tag1)
	FrescoImageView tag1V;

	@BindView(R.id.tag2)
	FrescoImageView tag2V;

	@BindView(R.id.box1)
	LinearLayout box1V;

	@BindView(R.id.title2)
	TextView title2V;
	@BindView(R.id.picboxs)
	LinearLayout picboxs;

	@BindView(R.id.time2)
	TextView time2V;

	@BindView(R.id.click2)
	TextView click2V;

	@BindView(R.id.box2)
	LinearLayout box2V;

	@BindView(R.id.pic2)
	FrescoImageView pic2V;

	@BindView(R.id.pic3)
	FrescoImageView pic3V;
	
	@BindView(R.id.picBig)
	FrescoImageView picBigV;
	
	@BindView(R.id.pic)
	FrescoImageView picV;
	
	@BindView(R.id.pic_left)
	FrescoImageView picLeftV;

	@BindView(R.id.info_layout)
	View infoLayoutV;

	@BindView(R.id.video_cover)
	FrescoImageView videoCoverV;
	@BindView(R.id.video_box)
	View videoBoxV;
	@BindView(R.id.video_from)
	TextView videoFromV;
	@BindView(R.id.video_time)
	TextView videoTimeV;
	@BindView(R.id.video_title)
	TextView videoTitleV;
	@BindView(R.id.video_publish_time)
	TextView videoPublistTimeV;
	@BindView(R.id.video_label)
	FrescoImageView videoLabelV;
	/**
	 * The three strip thumbnails in display order; index i shows picture i of the item.
	 */
	FrescoImageView[] picVs;

	public InfoDataView(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.info_list_item, null);
		setView(view);
		// Thumbnails take a third of the screen width less 30dp, at a 4:3 ratio. Example: a 1080
		// px screen at density 3 gives 990, so width 330 and height 247.
		int allwidth = IUtil.getDisplayWidth() - IUtil.dip2px(context, 30);
		int width = allwidth / 3;
		int height = (int) (width / 4f * 3);
		
		layoutPic(picV, width, height);
		layoutPic(picLeftV, width, height);
		layoutPic(pic1V, width, height);
		layoutPic(pic2V, width, height);
		layoutPic(pic3V, width, height);

		// The font index comes from the cache and defaults to the TabConfig font size minus one.
		// Above 1, box1 grows 10% per step; at index 2 a height of 247 becomes 296.
		if (CacheUtils.getInt(context, CacheUtils.fontCurrentIndex, TabConfig.getInstance().getFont_size() - 1) > 1) {
			ViewGroup.LayoutParams lp = box1V.getLayoutParams();
			lp.height = (int) (height * (1.0f + 0.1f * (CacheUtils.getInt(context, CacheUtils.fontCurrentIndex, TabConfig.getInstance().getFont_size() - 1))));
			box1V.setLayoutParams(lp);
		}

		picVs = new FrescoImageView[]{pic1V, pic2V, pic3V};
		for (int i = 0; i < picVs.length; i++) {
			picVs[i].setWidthAndHeight(width, height);
			picVs[i].setControllerListener(new GifsControllerListener(picVs[i], context));
		}
		
		picBigV.setControllerListener(new GifsControllerListener(picBigV, context));
		
		picV.setWidthAndHeight(width, height);
		picV.setControllerListener(new GifsControllerListener(picV, context));
		
		picLeftV.setWidthAndHeight(width, height);
		picLeftV.setControllerListener(new GifsControllerListener(picLeftV, context));

		// The video cover spans the screen less 20dp at 16:9. Example: 1080 - 60 = 1020 wide, 1020
		// * 9 / 16 = 573 tall.
		int videoWidth = IUtil.getDisplayWidth() - IUtil.dip2px(context, 20);
		int videoHeight = videoWidth * 9 / 16;
		layoutPic(videoCoverV, videoWidth, videoHeight);
		videoCoverV.setWidthAndHeight(videoWidth, videoHeight);
	}
	
	/**
	 * Expects the view to carry layout params from its layout file, then overwrites both
	 * dimensions.
	 */
	public void layoutPic(FrescoImageView imageView, int width, int height){
		ViewGroup.LayoutParams lp = imageView.getLayoutParams();
		lp.width = width;
		lp.height = height;
		imageView.setLayoutParams(lp);
	}

	@Override
	public void bindView(InfoItem data) {
		if (data == null) {
			// Rows are reused, so a non-null item must make the layout visible again after an
			// earlier null bind hid it.
			infoLayoutV.setVisibility(View.GONE);
			return;
		} else {
			infoLayoutV.setVisibility(View.VISIBLE);
		}

		List<Pic> pics = data.getPicList();
		boolean hasPics = pics != null && pics.size() > 0;
		// 有视频
		boolean videoVis = ("9".equals(data.getType()) || "10".equals(data.getType()));
		videoBoxV.setVisibility(videoVis ? View.VISIBLE : View.GONE);
		// 没有视频再显示两个类型
		box1V.setVisibility(videoVis ? View.GONE : View.VISIBLE);
		box2V.setVisibility(videoVis ? View.GONE : View.VISIBLE);
		if (videoVis) {
			PicSetUitl.picWithRadius(videoCoverV);
			// The cover uses the full-size URL of the first picture, or an empty string when there
			// are none.
			videoCoverV.loadView(hasPics ? API.fixUrl(pics.get(0).getUrl()) : "", R.color.image_def);
			videoFromV.setText(data.getFrom());
			videoTimeV.setText(TimerUtils.getTime(data.getDuration()));
			// A duration of zero hides the time label.
			videoTimeV.setVisibility(data.getDuration() == 0 ? View.GONE : View.VISIBLE);
			videoTitleV.setText(data.getTitle());
			videoPublistTimeV.setText(data.getPublishTime());
			videoLabelV.setVisibility(!TextUtils.isEmpty(data.getLabel()) ? View.VISIBLE : View.GONE);
			// The label is loaded even when empty; the visibility set just above decides whether
			// it shows.
			FrescoResizeUtil.loadPic(videoLabelV, API.fixUrl(data.getLabel()));
		} else {
			if (hasPics) {
				// Pic type 3 shows one big picture in box2 at the first picture's aspect ratio.
				// Example: width 1020 and a 800x600 picture give 1020 * 600 / 800 = 765. A picture
				// with no known size falls back to half the width, 510.
				if (data.getPicType() == 3) {
					int allwidth = IUtil.getDisplayWidth() - IUtil.dip2px(context, 20);
					int height = allwidth / 2;
					if (pics.get(0).getWidth() != 0 && pics.get(0).getHeight() != 0) {
						height = allwidth * pics.get(0).getHeight() / pics.get(0).getWidth();
					}
					layoutPic(picBigV, allwidth, height);
					picBigV.setWidthAndHeight(allwidth, height);
					PicSetUitl.picWithRadius(picBigV);
					picBigV.loadView(API.fixUrl(pics.get(0).getUrl()), R.color.image_def);
					setVisibleOrGONE(true,false,false);
				}else if(data.getPicType() != 3 && pics.size() < 3){
					if ("1".equals(data.getCoverSet())) {
						PicSetUitl.picWithRadius(picLeftV);
						picLeftV.loadView(API.fixUrl(pics.get(0).getUrlSmall()), R.color.image_def);
						picLeftV.setVisibility(View.VISIBLE);
						picV.setVisibility(View.GONE);
					} else {
						PicSetUitl.picWithRadius(picV);
						picV.loadView(API.fixUrl(pics.get(0).getUrlSmall()), R.color.image_def);
						picLeftV.setVisibility(View.GONE);
						picV.setVisibility(View.VISIBLE);
					}
					setVisibleOrGONE(false,true, false);
				} else if (pics.size() >= 3) {
					for (int i = 0; i < picVs.length; i++) {
						if (i < pics.size()) {
							PicSetUitl.picWithRadius(picVs[i]);
							picVs[i].loadView(API.fixUrl(pics.get(i).getUrlSmall()), R.color.image_def);
						}
					}
					setVisibleOrGONE(false,false,true);
				}else{
					setVisibleOrGONE(false,false, false);
				}
			} else {
				// With no pictures the item shows as text only in box2, because setVisibleOrGONE
				// keeps box2 visible whenever showSingle is false.
				setVisibleOrGONE(false,false, false);
			}
			boolean hasTag = !TextUtils.isEmpty(data.getLabel());
			boolean hasTitle = !TextUtils.isEmpty(data.getTitle());
			// The text goes into whichever box setVisibleOrGONE left visible.
			if (box1V.getVisibility() == View.VISIBLE) {
				tag1V.setVisibility(hasTag ? View.VISIBLE : View.GONE);
				if (hasTag) {
					FrescoResizeUtil.loadPic(tag1V, API.fixUrl(data.getLabel()));
				}
				// A read item gets the light colour and its plain title; an unread one gets the
				// dark colour with topic links parsed.
				if (hasTitle) {
					title1V.setTextColor(ContextCompat.getColor(context, data.isReadContent() ? R.color.grey_light : R.color.grey_dark));
					title1V.setText(data.isReadContent() ? data.getTitle() : TextFaceUtil.parseTopicLink(data.getTitle()));
				}
				time1V.setText(data.getFrom());
				click1V.setText(data.getClickCount());
			} else {
				tag2V.setVisibility(hasTag ? View.VISIBLE : View.GONE);
				if (hasTag) {
					FrescoResizeUtil.loadPic(tag2V, API.fixUrl(data.getLabel()));
				}
				if (hasTitle) {
					title2V.setTextColor(ContextCompat.getColor(context, data.isReadContent() ? R.color.grey_light : R.color.grey_dark));
					// In box2, read titles are parsed for notice links instead of being shown
					// plain as in box1.
					title2V.setText(data.isReadContent() ? TextFaceUtil.parseNoticeLink(data.getTitle()) : TextFaceUtil.parseTopicLink(data.getTitle()));
				}
				title2V.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
				// box2 puts the publish time in click2V and the source in time2V, whereas box1
				// shows the source and the click count.
				click2V.setText(data.getPublishTime());
				time2V.setText(data.getFrom());
			}
		}
	}
	/**
	 * showBig shows the big picture, showSingle the single thumbnail in box1, and showThree the
	 * three-picture strip. box2 is visible unless only showSingle is set, so exactly one of box1
	 * and box2 shows.
	 */
	private void setVisibleOrGONE(boolean showBig,boolean showSingle, boolean showThree) {
		picBigV.setVisibility(showBig ? View.VISIBLE : View.GONE);
		picboxs.setVisibility(showThree ? View.VISIBLE : View.GONE);
		box2V.setVisibility(showBig ||showThree || !showSingle ? View.VISIBLE : View.GONE);
		box1V.setVisibility(showSingle ? View.VISIBLE : View.GONE);
	}

	@OnClick({R.id.video_box,R.id.box1,R.id.box2})
	public void infoItemClick(View v) {
		UrlScheme.toUrl(context, getData().getLink());
		// 添加浏览记录
		BrowseRecords.browseRecords(getData().getTitle(), getData().getLink());
		// 保存已读记录
		ReadRecordUtil.saveReadRecord(getData().getId(), "info_item");
		// Marking the item read in memory makes the next bind use the read colours and title
		// parsing.
		getData().setReadContent(true);
		// The re-render through notifyChange is posted on the root view to run 500 ms after the
		// click, not immediately.
		getRootView().postDelayed(new Runnable() {
            @Override
            public void run() {
				//通知界面更新
				notifyChange();
            }
        }, 500);

	}

}
