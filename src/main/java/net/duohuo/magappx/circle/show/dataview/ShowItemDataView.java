/*
 * Renders one post in a scrolling feed and handles every tap on it: author header, text or
 * long-post cover, pictures, location, goods card, applaud avatars and the last five comments. The
 * constructor inflates the layout once, creates the header, name and picture-box sub-views, and
 * pre-creates the applaud avatar slots. bindView then fills everything from a ShowItem, delegating
 * to bindApplaud and bindComments. Click handlers change the bound item (read-all flag, applaud
 * state, comment list) and call notifyChange. Replies go through CommonCommentActivity via its
 * static commentCallBack, which each reply path overwrites before starting the activity.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tongdun.android.shell.FMAgent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.ShareDynamicPopWindow;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Applaud;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.net.NetParams;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * @Description 帖子item
 */
public class ShowItemDataView extends DataView<ShowItem> implements View.OnClickListener{
	@BindView(R.id.share_icon_red) ImageView shareIconRedV;
	@BindView(R.id.zan) ImageView zanPic;
	@BindView(R.id.time) TextView time;
	@BindView(R.id.applauds) LinearLayout applaudboxs;
	@BindView(R.id.applauds_count) TextView applaudsCount;

	@BindView(R.id.circle_name) TextView circleNameV;

	@BindView(R.id.comment_box) LinearLayout commentBox;
	@BindView(R.id.comment) TextView commentV;//回复
	@BindView(R.id.first_comment) TextView firstComment;
	@BindView(R.id.second_comment) TextView secondComment;
	@BindView(R.id.third_comment) TextView thirdComment;
	@BindView(R.id.forth_comment) TextView forthComment;
	@BindView(R.id.fifth_comment) TextView fifthComment;
	@BindView(R.id.comment_more) TextView commentMore;


	@BindView(R.id.content) TextView contentV;
	@BindView(R.id.content_more) TextView contentMoreV;

	@BindView(R.id.topic_participation_cover) FrescoImageView topicPartivipationCover;
	@BindView(R.id.location_name) TextView locationName;
	@BindView(R.id.location_box) LinearLayout locationBox;

	//长贴
	@BindView(R.id.longcontent) TextView longcontentV;
	//长贴 end
	@BindView(R.id.line) View lineV;
	@BindView(R.id.covepic) FrescoImageView covepicV;
	@BindView(R.id.headView) LinearLayout headView;

	//长贴
	@BindView(R.id.ll_box) View llBoxV;
	@BindView(R.id.view_long) ViewGroup viewLongV;
	@BindView(R.id.video_play) ImageView videoPlayV;
	//长贴 end
	@BindView(R.id.share_icon_red) ImageView shareIcon;

	@BindView(R.id.view_share) View viewShare;

	/**
	 * Same object as the bound item, kept by bindView; zanClick reads the applaud state from it.
	 */
	ShowItem showItemV;

	/**
	 * Five comment rows, filled in order by the constructor; bindComments indexes them 0..4.
	 */
	TextView[] textVS = new TextView[5];//记录评论行的控件
	@BindView(R.id.item_view) @ClickAlpha LinearLayout itemV;

	/**
	 * Pre-inflated avatar containers, one per slot counted in applaudMaxCount; bindApplaud only
	 * toggles and reloads them and never adds or removes any.
	 */
	List<ViewGroup> viewGroups = new ArrayList<>();//记录点赞显示的人员

	/**
	 * How many applaud avatars fit on one row; computed once in the constructor from the display
	 * width.
	 */
	int applaudMaxCount = 0;
	/**
	 * Content width used for the long-post cover: display width minus 20dp of margins.
	 */
	int width;

	@BindView(R.id.goods_content_box) View goodsContentBoxV;
	@BindView(R.id.goods_pic) FrescoImageView goodsPicV;
	@BindView(R.id.goods_title) TextView goodsTitlev;
	@BindView(R.id.goods_price) TextView goodsPriceV;
	@BindView(R.id.goods_like_num) TextView goodsLikeNumV;
	@BindView(R.id.purchase) View purchaseV;
	@BindView(R.id.connectView) LinearLayout connectView;

	HeadDataView headDataView;
	UserNameDataView nameDataView;
	ShowPicBoxDataView showPicBoxDataView;

	/**
	 * The sub data views are built on the inflated view before setView. The comment rows are
	 * collected only after setView, the point from which this constructor starts reading the
	 * annotated view fields.
	 */
	public ShowItemDataView(Context context) {
		super(context);
		activity = (Activity) context;
		View view = LayoutInflater.from(context).inflate(R.layout.show_list_item,null);
		headDataView = new HeadDataView(context,view.findViewById(R.id.head_box));
		nameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));
		showPicBoxDataView = new ShowPicBoxDataView(context, view.findViewById(R.id.pic_box_show));
		// The picture box gets the same 20dp-narrower width as the cover image below.
		showPicBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 20));
		setView(view);//layout文件
		netParams = new NetParams(context);
		textVS[0]=firstComment;//记录有多少个评论行
		textVS[1]=secondComment;
		textVS[2]=thirdComment;
		textVS[3]=forthComment;
		textVS[4]=fifthComment;

		//评论行处理链接点击
		for(int i = 0; i < textVS.length; i++){
			// Each comment row gets the span-aware touch listener, so taps on links inside the
			// comment go to the link and taps elsewhere fall through to the row's reply click.
			textVS[i].setOnTouchListener(new LinkMovementMethodOverride());
		}

		width = IUtil.getDisplayWidth() -IUtil.dip2px(getContext(), 20);
		//==================================================================================长贴设置
		ViewGroup.LayoutParams  lp2 = covepicV.getLayoutParams();
		lp2.width = width;
		// Cover height keeps the 496:244 ratio with integer division, e.g. width 1060 gives
		// 1060*244/496 = 521.
		lp2.height =(lp2.width*244)/496;//按照原图设置 2.033
		covepicV.setLayoutParams(lp2);
		covepicV.setWidthAndHeight(width , (lp2.width*244)/496);

		// Animated covers get an overlay once loaded; see GifControllerListener.
		covepicV.setControllerListener(new GifControllerListener(covepicV));

		//================================================================================长贴设置end
		applaudMaxCount = (IUtil.getDisplayWidth() - IUtil.dip2px(getContext(), 20) - IUtil.dip2px(getContext(),45)) / IUtil.dip2px(getContext(),30);//计算显示多少个头像
		for(int i=0;i<applaudMaxCount;i++){//初始化添加头像到viewgroup上
			ViewGroup vg = (ViewGroup)ViewGroup.inflate(getContext(), R.layout.show_user_head_tagv, null);
			FrescoImageView iv  =(FrescoImageView) vg.findViewById(R.id.head);
			iv.setCircle(ContextCompat.getColor(context, R.color.white));
			viewGroups.add(vg);
			// Inserting at childCount-1 places every avatar before the layout's existing last
			// child, so that child stays at the end of the row.
			applaudboxs.addView(vg, applaudboxs.getChildCount()-1);
		}
	}

	/**
	 * Used only by the top-level reply path in commentClick to add shared request parameters.
	 */
	NetParams netParams;
	/**
	 * Binds the whole item; a null item leaves the previous contents on screen. Type "2" selects
	 * the long-post layout (cover image plus digest text); any other type uses the short layout
	 * with the expandable text and picture grid.
	 */
	@SuppressLint("SetTextI18n")
	@Override
	public void bindView(final ShowItem item) {
		if(item == null) {
			return;
		}
		circleNameV.setVisibility(TextUtils.isEmpty(item.getCircle_name()) ? View.GONE : View.VISIBLE);
		circleNameV.setText(item.getCircle_name());
		//头像和名字的时间的显示
		lineV.setVisibility("true".equals(get("isShowLine"))? View.VISIBLE : View.GONE);
		shareInfos = item.getSharedata();
		showItemV = item;

		headDataView.setData(item.getUser());
		nameDataView.setData(item.getUser());

		if("2".equals(item.getType())){//长帖子
			contentV.setVisibility(View.GONE);
			contentMoreV.setVisibility(View.GONE);
			covepicV.setVisibility(View.VISIBLE);
			showPicBoxDataView.getRootView().setVisibility(View.GONE);
			// Long-post text is the content decorated with digest, top and red-packet flags, then
			// linkified with underlines removed.
			longcontentV.setText(TextFaceUtil.parseTopicDigestAndTop(item.getContent(),null,item.getDigest(),item.getTop(),SafeJsonUtil.getInteger(item.getRed_packet(), "has_red_packet")));
			longcontentV.setVisibility(TextUtils.isEmpty(item.getContent())?View.GONE:View.VISIBLE);
			TextFaceUtil.addLinks(longcontentV);
			TextFaceUtil.stripUnderlines(longcontentV);
			List<Pic> pics = item.getPics();
			// Only the first picture is used as the cover; with no pictures the whole long-post
			// block is hidden. The play icon appears when the item has a video URL.
			if (pics != null && pics.size() > 0) {
				viewLongV.setVisibility(View.VISIBLE);
				PicSetUitl.picWithRadius(covepicV);
				if (TextUtils.isEmpty(item.getVideoUrl())) {
					videoPlayV.setVisibility(View.GONE);
				} else {
					videoPlayV.setVisibility(View.VISIBLE);
				}
				covepicV.setVisibility(View.VISIBLE);
				covepicV.loadView(pics.get(0).getUrl(), R.color.image_def);
			} else {
				viewLongV.setVisibility(View.GONE);
				covepicV.setVisibility(View.GONE);
			}
		} else {//短帖子
			viewLongV.setVisibility(View.GONE);
			longcontentV.setVisibility(View.GONE);
			covepicV.setVisibility(View.GONE);
			videoPlayV.setVisibility(View.GONE);
			showPicBoxDataView.getRootView().setVisibility(View.VISIBLE);
			// Short posts install the link-aware touch listener on the body text, matching the
			// comment rows.
			contentV.setOnTouchListener(new LinkMovementMethodOverride());
			contentV.setText(item.getContentSpannable());
			contentV.setVisibility(TextUtils.isEmpty(item.getContent())?View.GONE:View.VISIBLE);
			topicPartivipationCover.loadView(item.getTopic_activity_cover(),R.color.white);
			topicPartivipationCover.setVisibility(TextUtils.isEmpty(item.getTopic_activity_cover())?View.GONE:View.VISIBLE);
			// Posted so it runs after the TextView has been laid out; before that getLayout() is
			// null and the overflow check cannot be made, in which case the more label is hidden.
			contentV.post(new Runnable() {
				@Override
				public void run() {
					if(contentV.getLayout()!=null) {
						// An ellipsis on the last visible line means the text was cut by the line
						// limit. The label and limit then follow isReadAll: 100 lines when
						// expanded, 6 with end ellipsis when collapsed.
						if (contentV.getLayout().getEllipsisCount(contentV.getLineCount() - 1) > 0 ) {
							contentMoreV.setVisibility(View.VISIBLE);
							if (item.isReadAll()) {
								contentV.setMaxLines(100);
								contentMoreV.setText("收起");
							} else {
								contentV.setMaxLines(6);
								contentV.setEllipsize(TextUtils.TruncateAt.END);
								contentMoreV.setText("全文");
							}
						} else if (contentV.getLayout().getLineCount() > 6) {
							contentMoreV.setVisibility(View.VISIBLE);
							if (item.isReadAll()) {
								contentV.setMaxLines(100);
								contentMoreV.setText("收起");
							} else {
								contentV.setMaxLines(6);
								contentMoreV.setText("全文");
							}
						} else {
							contentMoreV.setVisibility(View.GONE);
						}
					} else {
						contentMoreV.setVisibility(View.GONE);
					}
				}
			});
			String videoUrl = item.getVideoUrl();
			// With a video, every picture is given the video URL as its thumbnail before the
			// picture box is bound; itemClick later uses that field to tell video posts from
			// picture posts.
			if(!TextUtils.isEmpty(videoUrl)){//存在视频则将每张图片的视频缩略图设置为该视频地址
				List<Pic> pics = item.getPics();
				if(pics != null && pics.size() > 0){
					for(int i=0;i<pics.size();i++){
						pics.get(i).setVideoThumbnail(videoUrl);
					}
				}
			}
			showPicBoxDataView.setData(item.getPics());
			showPicBoxDataView.setContentId(item.getId());
			showPicBoxDataView.setTitle(item.getContent());
		}

		// Creation time, plus the author's certification text after a middle dot when the user
		// shows cert info and the text is non-empty.
		if (item.getUser()!=null && SafeJsonUtil.getBoolean(item.getUser().getShowCertInfo()) && !TextUtils.isEmpty(item.getUser().getCertDes())) {
			time.setText(item.getCreateTimeStr() + " · " + item.getUser().getCertDes());
		} else {
			time.setText(item.getCreateTimeStr());
		}
		commentV.setText("回复" + (item.getUser() != null ? item.getUser().getName() : ""));

		TextFaceUtil.addLinks(contentV);
		TextFaceUtil.stripUnderlines(contentV);
		zanPic.setImageResource(item.isApplaud() ? R.drawable.share_list_praise_f : R.drawable.share_list_praise_n);

		boolean hasRedPacket = SafeJsonUtil.getBoolean(item.getRed_packet(),"has_red_packet");
		shareIcon.setVisibility(hasRedPacket?View.VISIBLE:View.GONE);
		locationName.setText(item.getLocation());
		locationBox.setVisibility(TextUtils.isEmpty(item.getLocation())?View.GONE:View.VISIBLE);

		bindApplaud(item);

		bindComments(item);

		// The goods card appears only when goods_info parses to a non-empty JSON object; its
		// fields are read by key and a tap opens its linkurl.
		final JSONObject goodsJo = SafeJsonUtil.parseJSONObject(item.getGoods_info());
		if(goodsJo != null && goodsJo.size() > 0){
			goodsContentBoxV.setVisibility(View.VISIBLE);
			goodsPicV.loadView(SafeJsonUtil.getString(goodsJo, "cover"), R.color.image_def);
			goodsTitlev.setText(SafeJsonUtil.getString(goodsJo,"title"));
			goodsPriceV.setText(SafeJsonUtil.getString(goodsJo,"price"));
			goodsLikeNumV.setText(SafeJsonUtil.getString(goodsJo,"click_str"));
			goodsContentBoxV.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					UrlScheme.toUrl(context, SafeJsonUtil.getString(goodsJo, "linkurl"));
				}
			});
		} else {
			goodsContentBoxV.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.circle_name)
	public void circleNameClick(){
		// Opens the circle link carried by the bound item.
		UrlScheme.toUrl(context, getData().getCircle_link());
	}

	@OnClick(R.id.location_box)
	public void locationBoxClick(){
		Intent intent = new Intent(context,ChatMapActivity.class);
		// Coordinates are stored as strings on the item and converted with SafeJsonUtil before
		// being handed to the map screen in watching mode.
		intent.putExtra("latitude", SafeJsonUtil.getDouble(getData().getLat()));
		intent.putExtra("longitude",SafeJsonUtil.getDouble(getData().getLng()));
		intent.putExtra("title",getData().getLocation());
		intent.putExtra("isWatching",true);
		context.startActivity(intent);
	}

	/**
	 * Shared click handler for comment rows; the tapped row's tag holds the Comment set by
	 * bindComments. After login it opens the comment editor addressed to that comment's author.
	 */
	TextView.OnClickListener clickListener = new TextView.OnClickListener(){
		@Override
		public void onClick(final View view) {
			final Comment origincomment = (Comment) view.getTag();
			UserApi.afterLogin((Activity)ShowItemDataView.this.context, new UserApi.LoginCallBack() {
				@Override
				public void onLogin() {
					final UserPreference user = Ioc.get(UserPreference.class);
					Intent intent = new Intent(Ioc.getCurrentActivity(),CommonCommentActivity.class);
					intent.putExtra("toUserName",origincomment.getName());
					intent.putExtra("toUserId",origincomment.getUserId());
					intent.putExtra("uploadType","1");
					// Replaces the editor's static callback so the result comes back to this row's
					// item. Media type 1 sends picture ids; type 2 with a Pic sends the video id
					// and its thumbnail id as pics.
					CommonCommentActivity.commentCallBack  = new CommonCommentActivity.CommentCallBack() {
						@Override
						public void onCommentSuccess(final String content, final String pics,final String users,final int mediatype,final RichContent.Pic pic) {
							Net net = Net.url("https://app.host.example/mag/circle/v2/show/contentAddComment");
							net.param("content", content);
							net.param("content_id", ShowItemDataView.this.getData().getId());
							if(mediatype == 1) {
								net.param("pics", pics);
							}
							if(mediatype == 2 && pic != null){
								net.param("video",pic.videoAid);
								net.param("pics",pic.thumbAid);
							}

							if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
								net.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
							}
							if (!TextUtils.isEmpty(users)) {
								net.param("users",users);
							}
							// Replying to a comment whose author name equals the current user's
							// name sends no comment_id, so the post goes up as a top-level
							// comment.
							if(!origincomment.getName().equals(user.getName())){//如果相等则是自己评论 则不修改评论类型和评论id
								net.param("comment_id",origincomment.getId());
							}
							// Unlike commentClick, the new comment is added to the local list only
							// after the server reports success; the saved draft and saved at-user
							// list are then reset.
							net.post(new Task<Result>() {
								@Override
								public void onResult(Result result) {
									if (result.success()) {
										CacheUtils.putString(ShowItemDataView.this.context, CacheUtils.commentKey, "");
										CacheUtils.putString(ShowItemDataView.this.context, CacheUtils.commentAtUsers, new JSONArray().toJSONString());
										UserPreference user = Ioc.get(UserPreference.class);
										List<Comment> list = getData().getCommentList();
										Comment comment = new Comment();
										comment.setName(user.getName());
										comment.setUserId(user.getUserId());
										StringBuilder sb = new StringBuilder(content);
										if (mediatype == 2 && pic != null) {
											sb.append("［视频］");
										} else if (mediatype == 1 && !TextUtils.isEmpty(pics)) {
											sb.append("［图片］");
										}
										comment.setContent(sb.toString());
										if(!origincomment.getName().equals(user.getName())){//如果相等则是自己评论 这个名字和咱们回复的不同 则添加回复人员
											comment.setReplyName(origincomment.getName());
											comment.setReplyId(origincomment.getUserId());
										}

										// Appending then testing size > 5 keeps the "more" link in
										// step with the five visible rows; e.g. five comments plus
										// this one gives 6, so it shows.
										list.add(comment);
										ShowItemDataView.this.getData().setCommentTotalCount(ShowItemDataView.this.getData().getCommentTotalCount() + 1);
										ShowItemDataView.this.getData().setHasMoreComment(list.size() > 5);
										ShowItemDataView.this.notifyChange();
									}
								}
							});
						}
	                };
					intent.putExtra("picupload","open");
					Ioc.getCurrentActivity().startActivity(intent);
					Ioc.getCurrentActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);	
				}
			});
		}
	};

	/**
	 * Shows the applaud row only when there is at least one applaud. Avatars beyond
	 * applaudMaxCount are not drawn; the total still shows in the count text.
	 */
	public void bindApplaud(ShowItem item){
		List<Applaud> applauds = item.getApplauds();
		boolean hasApplauds = applauds!=null && applauds.size()>0;
		applaudboxs.setVisibility(hasApplauds?View.VISIBLE:View.GONE);
		if(hasApplauds) {
			// Slots below applauds.size() get avatar and cert badge (badge hidden when no cert
			// URL); the rest are hidden so reused slots do not keep old faces.
			for (int i = 0; i < applaudMaxCount; i++) {
				if (i < applauds.size()) {
					viewGroups.get(i).findViewById(R.id.head_box).setVisibility(View.VISIBLE);
					FrescoImageView iv = (FrescoImageView) viewGroups.get(i).findViewById(R.id.head);
					FrescoImageView tag = (FrescoImageView) viewGroups.get(i).findViewById(R.id.head_tag);
					iv.setVisibility(View.VISIBLE);
					tag.setVisibility(View.VISIBLE);
					iv.loadView(applauds.get(i).getHead(), R.drawable.default_avatar, true);
					if(TextUtils.isEmpty(applauds.get(i).getCertPicUrl())) {
						tag.setVisibility(View.GONE);
					}else {
						tag.setVisibility(View.VISIBLE);
						tag.loadView(applauds.get(i).getCertPicUrl(), R.color.image_def);
					}
				} else {
					viewGroups.get(i).findViewById(R.id.head_box).setVisibility(View.GONE);
					FrescoImageView iv = (FrescoImageView) viewGroups.get(i).findViewById(R.id.head);
					FrescoImageView tag = (FrescoImageView) viewGroups.get(i).findViewById(R.id.head_tag);
					iv.setVisibility(View.GONE);
					tag.setVisibility(View.GONE);
				}
			}
			applaudsCount.setText(item.getApplaudCount() + "赞");
		}
	}

	boolean showApplaoud;
	/**
	 * Shows the newest five comments, bottom-aligned in the five rows, and the "view all N" link
	 * driven by hasMoreComment.
	 */
	public void bindComments(ShowItem item){
		List<Comment> cl = item.getCommentList();
		//初始化评论显示
		boolean hasComments =  cl!=null && cl.size()>0;
		commentBox.setVisibility((hasComments || showApplaoud)?View.VISIBLE:View.GONE);
		for(int i=0;i<5;i++){//设置评论初始行数5行
			this.textVS[i].setVisibility(View.GONE);
		}
		if(cl != null) {//A到G有7条评论，显示C开始的5条
			// The last five indices map to rows 5-size+i. Seven comments: i=2..6 fill rows 0..4.
			// Three comments: i starts at -2, negatives are skipped, and i=0..2 fill rows 2..4.
			for (int i = cl.size() - 5; i < cl.size(); i++) {
				if(i >= 0) {
					this.textVS[5 - cl.size() + i].setText(cl.get(i).getContentForListSpannable(context));
					this.textVS[5 - cl.size() + i].setVisibility(View.VISIBLE);
					this.textVS[5 - cl.size() + i].setTag(cl.get(i));
					this.textVS[5 - cl.size() + i].setOnClickListener(clickListener);
					TextFaceUtil.addLinks(this.textVS[5 - cl.size() + i]);
					TextFaceUtil.stripUnderlines(this.textVS[5 - cl.size() + i]);
				}
			}
		}

		// This second assignment is the one that takes effect: the box shows only when the list
		// holds at least one comment.
		commentBox.setVisibility((cl!=null && cl.size()>0)?View.VISIBLE:View.GONE);//是否显示评论
		commentMore.setText("查看全部"+item.getCommentTotalCount()+"条评论");
		commentMore.setVisibility(item.isHasMoreComment()?View.VISIBLE:View.GONE);

	}

	@Override
	@OnClick({R.id.comment_more,R.id.content_more})
	public void onClick(View v) {
		// content_more flips the item's read-all flag before notifyChange; bindView's posted
		// layout check turns that flag into the line limit. comment_more opens the post detail at
		// its comment section.
		switch (v.getId()) {
			case R.id.content_more:
				getData().setReadAll(!getData().isReadAll());
				notifyChange();
				break;
			case R.id.comment_more:
				if (getData() == null) {
					return;
				}
				UrlSchemeProxy.showView(context).
						id(getData().getId()).
						jumpToComment("jump").
						go();
				break;
			default:
				break;
		}
	}

	@OnClick(R.id.comment)
	public void commentClick(){//回复文字的点击
		// Top-level reply. After login it opens the comment editor with picture upload enabled,
		// and the callback adds the new comment to this item.
		UserApi.afterLogin((Activity)context, new UserApi.LoginCallBack() {
			@Override
			public void onLogin() {
				Intent intent = new Intent(Ioc.getCurrentActivity(),CommonCommentActivity.class);
                intent.putExtra("uploadType","1");
                CommonCommentActivity.commentCallBack  = new CommonCommentActivity.CommentCallBack() {
					@Override
					public void onCommentSuccess(final String content, final String pics,final String users,final int mediatype ,final RichContent.Pic pic) {
						UserPreference user = Ioc.get(UserPreference.class);
						List<Comment> list = getData().getCommentList();
						Comment comment = new Comment();
						comment.setName(user.getName());
						StringBuilder sb = new StringBuilder(content);
						if(mediatype == 2 && pic != null) {//视频
							sb.append("［视频］");
						} else if(mediatype == 1 && !TextUtils.isEmpty(pics)) {//图片
							sb.append("［图片］");
						}
						comment.setContent(sb.toString());
						comment.setUserId(user.getUserId());
						// Here the comment is added and the view refreshed before the request is
						// sent, and the result only resets the saved draft and at-users on
						// success; the list is not rolled back on failure.
						list.add(comment);
						ShowItemDataView.this.getData().setCommentTotalCount(ShowItemDataView.this.getData().getCommentTotalCount() + 1);
						ShowItemDataView.this.getData().setHasMoreComment(list.size() > 5);
						ShowItemDataView.this.notifyChange();
						Net net = Net.url("https://app.host.example/mag/circle/v2/show/contentAddComment");
						net.param("content", content);
						net.param("content_id", ShowItemDataView.this.getData().getId());
						net.param("pics", pics);
						if(mediatype == 2 && pic != null){
							net.param("video",pic.videoAid);
							net.param("pics",pic.thumbAid);
						}
						if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
							net.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
						}
						if (!TextUtils.isEmpty(users)) {
							net.param("users",users);
						}
						// Only this path passes the request through NetParams before posting.
						netParams.setNetParams(net);
						net.post(new Task<Result>() {
							@Override
							public void onResult(Result result) {
								if (result.success()) {
									CacheUtils.putString(ShowItemDataView.this.context, CacheUtils.commentKey, "");
									CacheUtils.putString(ShowItemDataView.this.context, CacheUtils.commentAtUsers, new JSONArray().toJSONString());
								}
							}
						});
					}
                };
                intent.putExtra("picupload","open");
                Ioc.getCurrentActivity().startActivity(intent);
                Ioc.getCurrentActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
			}
		});
	}

	List<ShowItem.ShareInfo> shareInfos;
	Activity activity;
	@OnClick(R.id.view_share)
	public void setShare(View view) {
		// Needs share data and an activity; only the first share entry is used. The share sheet
		// also gets the post id and the red-packet data.
		if (shareInfos!=null && !shareInfos.isEmpty() && activity != null) {
            Share share=new Share();
        	share.platforms= "ALL";
        	share.pic=shareInfos.get(0).getPicurl();
        	share.type=0;
        	share.url=shareInfos.get(0).getLinkurl();
        	share.description=shareInfos.get(0).getDes();
        	share.title=shareInfos.get(0).getTitle();
            share.shareType = share.shareChat;
            share.typeText="";
			// Chat shares link back to this post through the app's own scheme.
			share.toChatUrl = UrlScheme.appcode +"://showView?id="+getData().getId();
        	ShareConfig config =  ShareConfig.newBuilder(activity)
					.setShare(share)
					.setType(1)
					.setTypeValue(getData().getId() + "")
					.setRedPacket(getData().getRed_packet())
					.appendPlatItems(ShareConfig.plats)
					.build();
			new ShareDynamicPopWindow(activity, config).show(activity);
		}
	}

	@OnClick(R.id.zan)
	public void zanClick() {
		UserApi.afterLogin((Activity)context, new UserApi.LoginCallBack() {
			@Override
			public void onLogin() {
				// The current state picks the endpoint: already applauded calls cancel, otherwise
				// add. No progress dialog is shown.
				boolean isCancel = showItemV.isApplaud();
				Net net = Net.url(isCancel ? "https://app.host.example/mag/circle/v1/show/contentCancelApplaud" : "https://app.host.example/mag/circle/v1/show/contentAddApplaud");
				net.param("content_id", getData().getId());
				net.showProgress(false);
				net.post(new Task<Result>() {
					@Override
					public void onResult(Result result) {
						if (!result.success()) {
							return;
						}
						// State is read again on success to adjust the count and the local applaud
						// list; e.g. count 4 and not applauded becomes 5 with the filled icon and
						// the flag set.
						boolean isCancel = showItemV.isApplaud();
						getData().setApplaudCount(showItemV.getApplaudCount() + (isCancel ? -1 : 1) );
						if(isCancel){
							getData().cancelMyApplaud();
							zanPic.setImageResource(R.drawable.share_list_praise_n);
							getData().setApplaud(false);
						} else {
							getData().addMyApplaud();
							zanPic.setImageResource(R.drawable.share_list_praise_f);
							getData().setApplaud(true);
						}
						notifyChange();
					}
				});
			}
		});
	}

	@OnClick({R.id.item_view,R.id.headView,R.id.view_long})
	public void itemClick() {
		if (getData() == null) {
			return;
		}
		// The browse record uses the post text; with no text it falls back to a video or picture
		// label, decided by the first picture's video thumbnail, or an empty string.
		String record = getData().getContent();
		if (TextUtils.isEmpty(record)) {
			// A null picture list counts as no pictures.
			if (getData().getPics() != null && getData().getPics().size() > 0) {
				if (!TextUtils.isEmpty(getData().getPics().get(0).getVideoThumbnail())) {
					record = "［视频］";
				} else {
					record = "［图片］";
				}
			} else {
				record = "";
			}
		}
		BrowseRecords.browseRecords(record, UrlScheme.appcode +"://showView?id=" + getData().getId());
		UrlSchemeProxy.showView(context)
				.id(getData().getId())
				.go();
	}

	@OnClick(R.id.applauds)
	public void applaudsClick() {
		ShowItem item = getData();
		if (item == null) {
			return;
		}
		// Opens the list of applauding members for this post, passing the post id as circle_id.
		UrlSchemeProxy.praiseMember(context).circle_id(item.getId()).go();
	}

	public void showToast(String str) {
		Ioc.get(IDialog.class).showToastShort(context, str);
	}

	/**
	 * Makes ClickableSpans in a TextView tappable without making the text scrollable. A touch over
	 * a span is consumed on both down and up, and the span fires on up.
	 */
	public class LinkMovementMethodOverride implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			TextView widget = (TextView) v;
			CharSequence text = widget.getText();
			if (text instanceof Spanned) {
				Spanned buffer = (Spanned) text;

				int action = event.getAction();

				if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
					int x = (int) event.getX();
					int y = (int) event.getY();

					// Touch coordinates are shifted into text space by removing padding and adding
					// scroll, then mapped to a line and a character offset.
					x -= widget.getTotalPaddingLeft();
					y -= widget.getTotalPaddingTop();

					x += widget.getScrollX();
					y += widget.getScrollY();

					Layout layout = widget.getLayout();
					int line = layout.getLineForVertical(y);
					int off = layout.getOffsetForHorizontal(line, x);

					ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

					// Consuming the down event over a link keeps the view's own click listener
					// from also running for the same tap.
					if (link.length != 0) {
						if (action == MotionEvent.ACTION_UP) {
							link[0].onClick(widget);
						}
						return true;
					}
				}
			}
			// Touches outside any link, non-Spanned text and other actions are left to the view's
			// normal handling, such as the reply click on comment rows.
			return false;
		}

	}

	@OnClick(R.id.purchase)
	public void purchaseClick() {
	}

	/**
	 * Fresco listener for the long-post cover; of its callbacks only onFinalImageSet does
	 * anything.
	 */
	class GifControllerListener implements ControllerListener {
		SimpleDraweeView draweeView;
		public GifControllerListener(SimpleDraweeView draweeView) {
			this.draweeView = draweeView;
		}
		@Override
		public void onSubmit(String id, Object callerContext) {
			//开始请求图片
		}

		@Override
		public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
			//图片,最终图片设置
			if (anim != null) {

				// A non-null Animatable means the loaded image is animated, so a GIF badge is
				// overlaid on the cover.
				draweeView.getHierarchy().setControllerOverlay(context.getResources().getDrawable(R.drawable.gif));

			}
		}

		@Override
		public void onIntermediateImageSet(String id, Object imageInfo) {
			//gif图动画,动画设置
		}

		@Override
		public void onIntermediateImageFailed(String id, Throwable throwable) {
			//gif图动画,动画失败
		}

		@Override
		public void onFailure(String id, Throwable throwable) {
			//请求图片失败
		}

		@Override
		public void onRelease(String id) {
			//释放
		}
	}
}
