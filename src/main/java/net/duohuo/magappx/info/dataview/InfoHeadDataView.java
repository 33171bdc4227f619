/*
 * Shows a paged banner of pictures fetched for a place, cycling through them automatically.
 * bindView hides the whole block when the item is null, otherwise sizes the pager, requests the
 * list, drops entries without pictures and builds one image view per entry into topImages, which
 * the inner adapter serves to the ViewPager. A Handler posts a delayed message to step to the next
 * page every 3000 ms, and a page listener pauses that cycle while the user drags and restarts it
 * afterwards. Tapping an image opens the link of the PicItem stored in its tag.
 */
package net.duohuo.magappx.info.dataview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.PicItem;
import net.duohuo.magappx.common.view.PageDotView;
import net.duohuo.magappx.info.model.InfoHeadItem;

/**
 * 文件描述：轮播图
 */
public class InfoHeadDataView extends DataView<InfoHeadItem>  implements View.OnClickListener{

	@BindView(R.id.pic_slide_item)
	View picSlideItemV;

	@BindView(R.id.viewpager)
	ViewPager viewPager;

	@BindView(R.id.dot1s)
	PageDotView dot1V;

	@BindView(R.id.dot2s)
	PageDotView dot2V;

	@BindView(net.duohuo.core.R.id.title)
	TextView titleV;

	@BindView(R.id.style1)
	View style1V;


	/**
	 * Set when a user drag starts (scroll state 1) and cleared when that drag ends, so the timer
	 * is restarted only after user scrolls and not after automatic page steps.
	 */
	private boolean isDragging;

	/**
	 * The only message code the handler acts on; it triggers one automatic page step.
	 */
	private static final int IMG = 0;
	private Boolean isTitleShow;
	LayoutInflater inflater;
	public InfoHeadDataView(final Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
		setView(inflater.inflate(R.layout.pic_slide_layout, null));
	}

	private ArrayList<FrescoImageView> topImages = new ArrayList<>();
	private HorizontalPagerAdapter adapter = new HorizontalPagerAdapter();
	/**
	 * Each IMG message moves to the next page and schedules the following one, so one message
	 * keeps the cycle running until its callbacks are removed.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == IMG) {
				// Wraps around with modulo; with 3 images on page 2 the result is (2+1)%3 = 0.
				int index = (viewPager.getCurrentItem() + 1) % topImages.size();
				if (index == 0) {
					// Jumping back to the first page is done without animation; every other step
					// scrolls smoothly.
					viewPager.setCurrentItem(index, false);
				} else {
					viewPager.setCurrentItem(index);
				}
				handler.sendEmptyMessageDelayed(IMG, 3000);
			}
		}
	};

	private List<PicItem> picItems;

	@Override
	public void bindView(InfoHeadItem item) { 


		// A null item hides the banner and skips the request entirely.
		boolean hideSlide = (item == null);
		picSlideItemV.setVisibility(hideSlide ? View.GONE : View.VISIBLE);

		if (hideSlide)
			return;

		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();

		isTitleShow=true;
		
		style1V.setVisibility(isTitleShow ? View.VISIBLE : View.GONE);
		dot1V.setVisibility(!isTitleShow ? View.VISIBLE : View.GONE);
		// Keeps a 32:14 aspect ratio; a 1080-pixel-wide display gives 1080/32*14 = 472.5,
		// truncated to 472.
		int height = (int) (IUtil.getDisplayWidth() / 32.0f * 14.0f);
		
		p.height = height;
		viewPager.setLayoutParams(p);


		Net net = Net.url("http://app.sample-host.example/mag/operative/v1/ad/listNotEndByPlace");
		net.param("place", item.getPlace());
		net.showProgress(false);
		net.get(new Task<Result>() {
			@Override
			public void onResult(Result result) {
				// A failed request hides the banner instead of leaving stale pictures visible.
				boolean hide = !result.success();
				picSlideItemV.setVisibility(!hide ? View.VISIBLE : View.GONE);
				if (hide)
					return;	
				picItems = JSON.parseArray(result.getList().toJSONString(), PicItem.class);
				// Items with no pictures have nothing to show and are left out.
				for (int i = 0; picItems != null && i < picItems.size(); i++) {
					if(picItems.get(i).getPicArr()==null || picItems.get(i).getPicArr().size()==0){
						// Decrementing i after removal makes the next pass look at the element
						// that shifted into this index.
						picItems.remove(i--);
					}
				}
				// After filtering, an empty list also hides the banner.
				hide = picItems == null || picItems.size() == 0;
				picSlideItemV.setVisibility(!hide ? View.VISIBLE : View.GONE);
				if (hide)
					return;	
				// The image list is rebuilt on every successful load so its positions match
				// picItems one to one.
				topImages.clear();
				// The first entry's title comes from getShowTitle, while page changes later use
				// getTitle.
				titleV.setText(picItems.get(0).getShowTitle());

				for (int i=0;i<picItems.size();i++) {
					final FrescoImageView info = new FrescoImageView(context);
					topImages.add(info);
					info.loadView(picItems.get(i).getPicArr().get(0).getUrl(), R.color.image_def);

					info.setOnClickListener(InfoHeadDataView.this);
					// onClick reads this tag back to find the link to open.
					info.setTag(picItems.get(i));
				}
				for (int i = picItems.size(); i < topImages.size(); i--,i++) {
					topImages.remove(i);
				}
				viewPager.setAdapter(adapter);
				// A single picture is not auto-advanced; earlier messages are cleared first so
				// repeated binds do not run several timers at once.
				if (picItems.size() > 1) {
					handler.removeCallbacksAndMessages(null);
					handler.sendEmptyMessageDelayed(IMG, 3000);
				}
				dot1V.removeAllViews();
				dot2V.removeAllViews();
				// isTitleShow was set true above, so this places the dots in dot2V inside the
				// title area.
				if (isTitleShow) {
					dot2V.setDotSize(IUtil.dip2px(context, 1));
					dot2V.setCheckBg(R.drawable.dot_selected,R.drawable.dot_normal);
					dot2V.bindPgeView(viewPager, picItems.size());
				} else {
					dot1V.setDotSize(IUtil.dip2px(context, 1));
					dot1V.setCheckBg(R.drawable.dot_selected,R.drawable.dot_normal);
					dot1V.bindPgeView(viewPager, picItems.size());

				}
			}
		});
		addListener();
	}

	private void addListener() { 
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int index) {
				// Page changes can arrive before the first list has loaded, when picItems is still
				// null.
				if (picItems == null) {
					return;
				}
				if (index < picItems.size()){
					titleV.setText(picItems.get(index).getTitle());
				}
			}
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// The states are ViewPager's idle (0), dragging (1) and settling (2).
				switch (state) {
					case 0:
						if (isDragging) {
							isDragging = false;
							if (handler != null) {
								handler.removeCallbacksAndMessages(null);
								handler.sendEmptyMessageDelayed(IMG, 3000);
							}
						}
						break;
					// A touch drag cancels the pending auto step so the page does not move under
					// the user's finger.
					case 1:
						if (handler != null) {
							handler.removeCallbacksAndMessages(null);
						}
						isDragging = true;
						break;
					// A drag that ends in settling restarts the 3000 ms wait from that moment, as
					// an idle end does in case 0.
					case 2:
						if (isDragging) {
							isDragging = false;
							if (handler != null) {
								handler.removeCallbacksAndMessages(null);
								handler.sendEmptyMessageDelayed(IMG, 3000);
							}
						}
						break;
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		PicItem item = (PicItem) v.getTag();
		UrlScheme.toUrl(context, item.getLink());
	}

	/**
	 * Serves the prebuilt image views from topImages by position, using each view itself as the
	 * page key.
	 */
	class HorizontalPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return topImages == null ? 0 : topImages.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView view = topImages.get(position);
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Pages are identified by identity, since instantiateItem returns the view it added.
			return view == object;
		}

	}

	/**
	 * Stops the auto-advance cycle; it resumes only when a new list loads with more than one item
	 * or a user drag ends.
	 */
	public void removeAllMsg() {
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}

}
