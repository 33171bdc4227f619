/*
 * Renders the header of a circle's show list from a ShowListHeadModel: the circle's icon, name,
 * info, cover and description, three recommended topics, and a row of recommended posts with like
 * toggles. bindView fills all of it and ends by applying the description open state. Outside the
 * home screen, that state is kept through CacheUtils under the OPEN and MODIFYTIME keys and is
 * reset to open whenever the circle's modify time changes. Click handlers open links through
 * UrlScheme, start the info and hot-list activities, and post join and like requests after
 * UserApi.afterLogin.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.controller.ControllerListener;

import java.util.List;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.ShowHotListActivity;
import net.duohuo.magappx.circle.show.ShowInfoActivity;
import net.duohuo.magappx.circle.show.model.ShowCircleInfo;
import net.duohuo.magappx.circle.show.model.ShowListHeadModel;
import net.duohuo.magappx.circle.show.model.ShowRecomment;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ShowListHeadDataView extends DataView<ShowListHeadModel> {

	@Nullable
	@BindView(net.duohuo.core.R.id.icon)
	FrescoImageView iconV;
	@BindView(net.duohuo.core.R.id.info)
	TextView infoV;
	@BindView(net.duohuo.core.R.id.add)
	ImageView addV;
	@BindView(R.id.create_time)
	TextView createTimeV;
	@BindView(R.id.open)
	ImageView openV;
	@BindView(R.id.pic)
	FrescoImageView picV;
	@BindView(R.id.des)
	TextView desV;

	@BindView(R.id.topic_top_line)
	View topicTopLineV;
	@BindView(R.id.topic_more)
	@ClickAlpha
	View topicMoreV;
	
	@BindViews({R.id.topic1,R.id.topic2,R.id.topic3})
	TextView[] topicsV;
	@BindViews({R.id.topic1_img,R.id.topic2_img,R.id.topic3_img})
	FrescoImageView[] topicsImgV;
	
	@BindView(R.id.show_box)
	@ClickAlpha
	View showBoxV;
	@BindView(R.id.topic_box)
	LinearLayout topicBox;
	@BindView(R.id.recomments)
	LinearLayout recommentsLine;
	@BindView(R.id.layout)
	LinearLayout layout;
	@BindView(R.id.view_line)
	View viewLine;
	
	
	/**
	 * Holds only the most recently built recommended item, since bindView overwrites it in each
	 * loop pass.
	 */
	private RecommentBox box;
	LayoutInflater inflater;
	UserPreference preference;
	/**
	 * Set through setHome. When true, bindView skips the cached open state entirely.
	 */
	private boolean isHome;
	/**
	 * Drives openState. It starts true and is changed by the cache in bindView or by the open
	 * button.
	 */
	boolean isShowDes = true;
	private final static String MODIFYTIME = "modify_time";
	private final static String OPEN = "open_des";
	
	public ShowListHeadDataView(Context context) {
		super(context);
		LayoutInflater.from(context);
		inflater = LayoutInflater.from(context);
		setView(inflater.inflate(R.layout.show_list_circle_head, null));
		// Cover width is the display width less 20dp, and the height keeps a 600:276 ratio. For
		// example, a width of 1060 gives 1060/600*276 = 487.6, truncated to 487.
		int width = IUtil.getDisplayWidth() - IUtil.dip2px(context, 20);
		layoutPic(picV, width, (int) (width / 600f * 276f));
		preference = Ioc.get(UserPreference.class);
	}
	
	
	public void hideShowBox() {
		showBoxV.setVisibility(View.GONE);
	}
	

	/**
	 * Only the height is changed, and the cast requires the image's parent to be a LinearLayout.
	 */
	public void layoutPic(FrescoImageView smallImages, int imageWidth,
			int imageHeight) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) smallImages
				.getLayoutParams();
		lp.height = imageHeight;
		picV.setLayoutParams(lp);
	}
	
	@Override
	public void bindView(ShowListHeadModel data) {
		// A null model or circle returns before any view is touched, so whatever was bound earlier
		// stays on screen.
		if(data == null) {
			return;
		}
		ShowCircleInfo circle = data.getCircle();
		if(circle == null) {
			return;
		}
		
		iconV.loadView(circle.getIcon(),R.color.image_def);
		infoV.setText(circle.getName());
		
		addV.setVisibility(circle.isJoined()?View.GONE:View.VISIBLE);
		createTimeV.setText(circle.getInfo());
		picV.loadView(circle.getCoverPicPath(),R.color.image_def);
		desV.setText(circle.getDes());
		
		List<IconName> topicRecommend = data.getTopicRecommend();
		// Fewer than three topics hides the whole topic block. With more than three, only the
		// first three are shown, because topicsV has exactly three slots.
		if(topicRecommend == null || topicRecommend.size() < 3) {
			topicTopLineV.setVisibility(View.GONE);
			topicBox.setVisibility(View.GONE);
		}else {
			topicTopLineV.setVisibility(View.VISIBLE);
			topicBox.setVisibility(View.VISIBLE);
			for (int i = 0; i < topicsV.length; i++) {
				TextView topicV = topicsV[i];
				topicV.setText(TextFaceUtil.parseNoticeLink(topicRecommend.get(i).getName()));
				topicsImgV[i].loadView(topicRecommend.get(i).getIconPath(), R.color.image_def);
				topicV.setOnClickListener(click);
				// The topic link is stored as the view's tag so the shared click listener can read
				// it back as a String.
				topicV.setTag(topicRecommend.get(i).getLink());
			}
		}
		
		// Clearing first keeps a rebind, such as one after notifyChange, from appending a second
		// copy of every item.
		recommentsLine.removeAllViews();
		List<ShowRecomment> list = data.getRecomments();
		if (list != null && list.size() > 0) {
			recommentsLine.setVisibility(View.VISIBLE);
			viewLine.setVisibility(View.VISIBLE);
			layout.setVisibility(View.VISIBLE);
		} else {
			recommentsLine.setVisibility(View.GONE);
			viewLine.setVisibility(View.GONE);
			layout.setVisibility(View.GONE);
		}
		for (int i = 0; list != null && i < list.size(); i++) {
			ShowRecomment recomment = list.get(i);
			// Each item gets a freshly inflated layout, so per-item state such as the play icon
			// and the tag set by the image listener starts from the layout defaults.
			View recommentView = inflater.inflate(R.layout.show_list_head_recomment_item, null);
			box = new RecommentBox(recommentView);
			box.nameV.setText(recomment.user.getName());
			box.picV.asCircle(IUtil.dip2px(context, 5));
			box.picV.setWidthAndHeight(IUtil.dip2px(context, 160), IUtil.dip2px(context, 160));
			box.picV.loadView(recomment.pic_tburl, R.color.image_def);
			recommentsLine.addView(recommentView);
			box.picV.setTag(recomment.link);
			boolean hasVideo = !TextUtils.isEmpty(recomment.videoUrl);
			box.iconPlay.setVisibility(hasVideo?View.VISIBLE:View.GONE);
			box.picV.setOnClickListener(click);
			//初始化赞
			box.zanV.setTag(recomment);
			box.zanV.setImageResource(recomment.is_applaud ? R.drawable.recommend_zan_f : R.drawable.recommend_zan_n);
			box.zanV.setOnClickListener(zanClick);
		}
		
		// On the home screen, isShowDes keeps its current value: true by default, or whatever the
		// open button last set.
		if(!isHome) {
			String modifyTime = data.getCircle().getModifyTime();
			String modeTimeCache = CacheUtils.getString(context, MODIFYTIME);
			String openCache = CacheUtils.getString(context, OPEN);
			// Boolean.parseBoolean gives true only for "true" in any letter case, and false for
			// any other text.
			if(!TextUtils.isEmpty(openCache)) {
				isShowDes = Boolean.parseBoolean(openCache);
			}
			// When no modify time is cached yet, the current one is stored, and only the cached
			// open flag (or the default true) applies.
			if(TextUtils.isEmpty(modeTimeCache)) {
				CacheUtils.putString(context, MODIFYTIME, modifyTime);
			} else {
				// a changed circle reopens the description
				if(!modifyTime.equals(modeTimeCache)) {
					CacheUtils.putString(context, MODIFYTIME, modifyTime);
					CacheUtils.putString(context, OPEN, "true");
				}
				// After a changed modify time this reads back "true". Otherwise it reads the last
				// value stored by the open button.
				isShowDes = Boolean.parseBoolean(CacheUtils.getString(context, OPEN));
			}
		}
		openState();
	}
	
	/**
	 * 描述
	 */
	public void openState() {
		// The cover picture and the description are shown or hidden together. The arrow points up
		// while they are open.
		picV.setVisibility(isShowDes ? View.VISIBLE : View.GONE);
		desV.setVisibility(isShowDes ? View.VISIBLE : View.GONE);
		openV.setImageResource(isShowDes ? R.drawable.form_icon_more_up : R.drawable.form_icon_more_down);
	}
	
	/**
	 * Must be called before bindView for the cache logic to be skipped.
	 */
	public void setHome(boolean isHome) {
		this.isHome = isHome;
	}
	
	static class RecommentBox {
		@BindView(R.id.pic)
		FrescoImageView picV;
		@BindView(R.id.name)
		TextView nameV;
		@BindView(R.id.zan)
		ImageView zanV;
		@BindView(R.id.play)
		ImageView playV;
		@BindView(R.id.icon_play)
		ImageView iconPlay;
		@BindView(R.id.tag)
		TextView tag;

		RecommentBox(View rootView) {
			// The fields are null until this bind runs, so it has to come before the listener is
			// attached to picV.
			ButterKnife.bind(this, rootView);
			picV.setControllerListener(new ControllerListener() {
				@Override
				public void onSubmit(String id, Object callerContext) {
				}

				@Override
				public void onFinalImageSet(String id, Object imageInfo,
						Animatable animatable) {
					// A non-null animatable means the loaded image is animated. The tag is only
					// ever made visible here, never hidden again.
					if (animatable != null) {
						tag.setVisibility(View.VISIBLE);
					}
				}

				@Override
				public void onIntermediateImageSet(String id, Object imageInfo) {
				}

				@Override
				public void onIntermediateImageFailed(String id,
						Throwable throwable) {
				}

				@Override
				public void onFailure(String id, Throwable throwable) {
				}

				@Override
				public void onRelease(String id) {

				}
			});
		}
	}
	

	/**
	 * Shared by topic texts and recommended pictures. Each view's tag must be a String link, or
	 * the cast throws ClassCastException.
	 */
	View.OnClickListener click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			String link = (String) v.getTag();
			UrlScheme.toUrl(context, link);
		}
	};

	/**
	 * 点赞
	 */
	View.OnClickListener zanClick = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			// The context must be an Activity for this cast. The toggle runs only once login has
			// succeeded.
			UserApi.afterLogin((Activity)context, new UserApi.LoginCallBack() {
				@Override
				public void onLogin() {
					final ShowRecomment item = (ShowRecomment) v.getTag();
					// The model and the icon are flipped before the request is sent, and onResult
					// does nothing with the response. The new state picks the endpoint: liked
					// means add, unliked means cancel.
					item.is_applaud = !item.is_applaud;
					((ImageView)v).setImageResource(item.is_applaud ? R.drawable.recommend_zan_f : R.drawable.recommend_zan_n);
					String zan_url = null;
					if(!item.is_applaud) {
						zan_url = "https://app.demo-site.example/mag/circle/v1/show/contentCancelApplaud";
					}else {
						zan_url = "https://app.demo-site.example/mag/circle/v1/show/contentAddApplaud";
					}
					Net n = Net.url(zan_url);
					n.param("content_id", item.id);
					n.showProgress(false);
					n.post(new Task<Result>() {
						@Override
						public void onResult(Result result) {
						}
					});
				}
			});
		}
	};

	@OnClick({net.duohuo.core.R.id.add, R.id.open})
	public void onClick(View v) {
		int id = v.getId();
		if (id == net.duohuo.core.R.id.add) {
			// The URL is chosen from the current joined flag, leaving the flag unchanged.
			// notifyChange runs right after posting, before any response, and the event fires once
			// the result arrives.
			UserApi.afterLogin((Activity)context, new UserApi.LoginCallBack() {
				@Override
				public void onLogin() {
					String addUrl = null;
					boolean isAdd = getData().getCircle().isJoined();
					if(isAdd) {
						addUrl = "https://app.demo-site.example/mag/circle/v1/show/circleCancleAttention";
					}else {
						addUrl = "https://app.demo-site.example/mag/circle/v1/show/circleAttention";
					}
					
					Net netClick = Net.url(addUrl);
					netClick.param("circle_id", getData().getCircle().getId());
					netClick.post(new Task<Result>() {
						@Override
						public void onResult(Result result) {
							Ioc.get(EventBus.class).fireEvent("circle_join_change");
						}
					});
					notifyChange();
				}
			});
		} else if (id == R.id.open) {
			// The new state is stored as the text "true" or "false" under OPEN, which bindView
			// reads back on the next bind outside home.
			isShowDes = !isShowDes;
			CacheUtils.putString(context, OPEN, ""+isShowDes);
			openState();
		}
	}
	
	/**
	 * 圈子简介
	 */
	@OnClick(R.id.show_box)
	public void showBoxClick(View showBoxView) {
		// getData() must be non-null here, otherwise getCircle throws before the null check.
		ShowCircleInfo circle = getData().getCircle();
		if(circle != null) {
		Share shareCard = circle.getCardShare();
		Intent intent = new Intent();
		intent.setClass(context, ShowInfoActivity.class);
		JSONObject json = new JSONObject();
		// Storing the Share and reading it back with getJSONObject converts it to a fastjson
		// JSONObject, whose toString yields the JSON text passed as an extra.
		json.put("shareCard", shareCard);
		JSONObject detailJson = new JSONObject();
		intent.putExtra("shareCardData", json.getJSONObject("shareCard").toString());
		intent.putExtra("circle_id",""+circle.getId());
		intent.putExtra("type_share","4");
		context.startActivity(intent);
		}
	}
	
	/**
	 * 话题列表
	 */
	@OnClick(R.id.topic_more) 
	public void topicMoreClick(View view) {
		// Returns early while the view is GONE.
		if(topicMoreV.getVisibility() == View.GONE) {
			return;
		}
		// Opens the full topic list for this circle, passing isAllTopic as the text "true".
		UrlSchemeProxy.showAllTopics(context).circleId(getData().getCircle().getId()).isAllTopic("true").go();
	}
	
	@OnClick(net.duohuo.core.R.id.add)
	public void addClick(View view) {
		// Unlike the add branch in onClick, this flips joined only after a successful result, then
		// notifyChange rebinds so the add button hides or shows.
		UserApi.afterLogin((Activity)context, new UserApi.LoginCallBack() {
			
			@Override
			public void onLogin() {
				String addUrl = null;
				boolean isAdd = getData().getCircle().isJoined();
				if(isAdd) {
					addUrl = "https://app.demo-site.example/mag/circle/v1/show/circleCancleAttention";
				}else {
					addUrl = "https://app.demo-site.example/mag/circle/v1/show/circleAttention";
				}

				Net netClick = Net.url(addUrl);
				netClick.param("circle_id", getData().getCircle().getId());
				netClick.post(new Task<Result>() {
					@Override
					public void onResult(Result result) {
						if(result.success()) {
							getData().getCircle().setJoined(!getData().getCircle().isJoined());
							notifyChange();
						}
					}
				});
			}
		});
		
	}
	
	/**
	 * 热门
	 */
	@OnClick(R.id.to_hot)
	public void toHot() {
		Intent intent = new Intent(context,ShowHotListActivity.class);
		// The circle id is passed as a String extra under "circleId".
		intent.putExtra("circleId", ""+getData().getCircle().getId());
		context.startActivity(intent);
	}
}
