/*
 * Renders one circle post as a feed list row and handles its taps. The constructor inflates the
 * row once, sizes the cover image and creates a fixed row of applaud avatar slots. bindView then
 * fills every widget from a ShowItem and hands off to bindApplaud and bindComments; type "2" gets
 * a cover layout, any other type gets a picture grid. Applaud, comment and reply actions first
 * pass through UserApi.afterLogin and send a Net request. They then change the ShowItem returned
 * by getData() in place and call notifyChange, so the row is bound again with the new state.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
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

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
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
import net.duohuo.magappx.circle.show.view.CircleItemPopWin;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.PicBoxDataView;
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
 * Holds one bound ShowItem; every click handler reads it through getData() and changes it in place
 * instead of keeping its own copy of post state.
 */
public class ShowItemDataViewOld extends DataView<ShowItem> implements View.OnClickListener {


    @BindView(R.id.circle_name)
    TextView circleNameV;

    @BindView(R.id.ll_box)
    View llBoxV;
    @BindView(R.id.goods_content_box)
    View goodsContentBoxV;
    @BindView(R.id.goods_pic)
    FrescoImageView goodsPicV;
    @BindView(R.id.goods_title)
    TextView goodsTitlev;
    @BindView(R.id.goods_price)
    TextView goodsPriceV;
    @BindView(R.id.goods_like_num)
    TextView goodsLikeNumV;
    @BindView(R.id.purchase)
    View purchaseV;


    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.view_long)
    View viewLongV;
    @BindView(R.id.longcontent)
    TextView longcontentV;

    @BindView(R.id.covepic)
    FrescoImageView covepicV;

    @BindView(R.id.video_play)
    ImageView videoPlayV;

    @BindView(R.id.topic_participation_cover)
    FrescoImageView topicPartivipationCover;


    @BindView(R.id.content_more)
    TextView contentMoreV;


    /**
     * 赞box
     */
    @BindView(R.id.applauds)
    LinearLayout applaudboxs;

    @BindView(R.id.applauds_count)
    TextView applaudsCount;


    @BindView(net.duohuo.core.R.id.content)
    TextView contentV;

    @BindView(R.id.cert_des)
    TextView certDesV;


    @BindView(R.id.first_comment)
    TextView firstComment;
    @BindView(R.id.second_comment)
    TextView secondComment;

    @BindView(R.id.third_comment)
    TextView thirdComment;
    @BindView(R.id.forth_comment)
    TextView forthComment;
    @BindView(R.id.fifth_comment)
    TextView fifthComment;
    @BindView(R.id.commentboxtop)
    View commentBoxTopV;

    @BindView(R.id.comment_box)
    LinearLayout commentBox;

    @BindView(R.id.comment_more)
    TextView commentMore;

    @BindView(R.id.comment_line)
    View commentLineV;


    @BindView(net.duohuo.core.R.id.time)
    TextView time;

    @BindView(R.id.location_name)
    TextView locationName;

    @BindView(R.id.location_box)
    LinearLayout locationBox;


    HeadDataView headDataView;

    UserNameDataView nameDataView;


    /**
     * The five comment slots in top-to-bottom order, filled in the constructor; bindComments
     * addresses them by index and puts the newest comment in index 4.
     */
    TextView[] textVS = new TextView[5];


    /**
     * Avatar containers created once in the constructor, one per applaudMaxCount; bindApplaud
     * reuses them by index and only toggles visibility, so the row never holds more than this many
     * heads.
     */
    List<ViewGroup> viewGroups = new ArrayList<ViewGroup>();
    /**
     * How many 32dp avatars fit across the applaud row, fixed at construction and used as the loop
     * bound both when creating and when binding the avatars.
     */
    int applaudMaxCount = 0;


    PicBoxDataView picBoxDataView;
    /**
     * Built once per row; applied only to the comment request sent from the overflow popup.
     */
    NetParams netParams;
    /**
     * Cover width in pixels, the display width less 20dp; also the base for the cover height.
     */
    int width;


    public ShowItemDataViewOld(Context context) {
        super(context);
        // The context must be an Activity, or this cast throws ClassCastException; later calls
        // also cast context to Activity for UserApi.afterLogin.
        activity = (Activity)context;
        View view = LayoutInflater.from(context).inflate(R.layout.old_show_list_item, null);
        headDataView = new HeadDataView(context, view.findViewById(R.id.head_box));
        nameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));
        picBoxDataView = new PicBoxDataView(context, view.findViewById(R.id.pic_box));
        // The picture grid is given the display width minus 110dp to lay out its thumbnails.
        picBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 110));

        setView(view);
        netParams = new NetParams(context);
        // The bound comment views are gathered in display order so bindComments can fill them by
        // computed index rather than by name.
        textVS[0] = firstComment;
        textVS[1] = secondComment;
        textVS[2] = thirdComment;
        textVS[3] = forthComment;
        textVS[4] = fifthComment;
        for (int i = 0; i < textVS.length; i++) {
            // Each comment slot gets the span-aware touch listener, so a link inside a comment
            // opens its own target while a tap elsewhere falls through to the reply listener set
            // in bindComments.
            textVS[i].setOnTouchListener(new LinkMovementMethodOverride());
        }
        ViewGroup.LayoutParams params =  covepicV.getLayoutParams();

        // At 1080px wide and 3px per dp, this is 1080 - 60 = 1020.
        width = IUtil.getDisplayWidth()-IUtil.dip2px(getContext(), 20);
        params.width =width;
        // Height keeps a 244:496 ratio; with width 1020 this is 1020*244/496 = 248880/496, which
        // integer division turns into 501.
        params.height= params.width*244/496;
        covepicV.setLayoutParams(params);
        // The same pixel size goes to the image view's own sizing call as well as to its layout
        // params.
        covepicV.setWidthAndHeight(params.width, params.height);
        // The listener adds a gif marker overlay once an animated image finishes loading into the
        // cover.
        covepicV.setControllerListener(new GifControllerListener(covepicV));
        // Row width less 83dp and 33dp of fixed space, divided by 32dp per head; at 3px per dp and
        // 1080px wide: (1080 - 249 - 99) / 96 = 732 / 96 = 7 heads.
        applaudMaxCount = (IUtil.getDisplayWidth() - IUtil.dip2px(getContext(), 83) - IUtil.dip2px(getContext(), 33)) / IUtil.dip2px(getContext(), 32);
        for (int i = 0; i < applaudMaxCount; i++) {
            ViewGroup viewGroup = (ViewGroup)ViewGroup.inflate(getContext(), R.layout.show_user_head_tagv, null);
            viewGroups.add(viewGroup);
            // Each head is inserted just before the box's current last child, so the heads keep
            // their creation order and that final child always stays at the end.
            applaudboxs.addView(viewGroup, applaudboxs.getChildCount() - 1);
        }

    }


    Activity activity;

    /**
     * Runs on every bind, including after notifyChange, so each branch hides whatever the other
     * branch may have shown on a recycled row.
     */
    @Override
    public void bindView(final ShowItem item) {
        headDataView.setData(item.getUser());
        nameDataView.setData(item.getUser());
        circleNameV.setText(item.getCircle_name());
        // The circle label is hidden when the post carries no circle name.
        circleNameV.setVisibility(TextUtils.isEmpty(item.getCircle_name()) ? View.GONE : View.VISIBLE);
        // Type "2" uses the cover layout: styled long text plus one large image. The short text,
        // the "more" toggle and the picture grid are hidden.
        if ("2".equals(item.getType())) {
            contentV.setVisibility(View.GONE);
            viewLongV.setVisibility(View.VISIBLE);
            contentMoreV.setVisibility(View.GONE);
            covepicV.setVisibility(View.VISIBLE);
            picBoxDataView.getRootView().setVisibility(View.GONE);
            // The has_red_packet integer is read from the post's red packet JSON and passed with
            // the digest and top flags so the text builder can mark them.
            longcontentV.setText(TextFaceUtil.parseTopicDigestAndTop(item.getContent(), null, item.getDigest(), item.getTop(), SafeJsonUtil.getInteger(item.getRed_packet(), "has_red_packet")));
            longcontentV.setVisibility(TextUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);

            TextFaceUtil.addLinks(longcontentV);
            TextFaceUtil.stripUnderlines(longcontentV);
            List<Pic> pics = item.getPics();
            //帖子图片集
            if (pics != null && pics.size() > 0) {
                // Only the first picture is shown as the cover; the play icon appears only when
                // the post has a non-empty video URL.
                PicSetUitl.picWithRadius(covepicV);

                if (TextUtils.isEmpty(item.getVideoUrl())) {
                    videoPlayV.setVisibility(View.GONE);
                } else {
                    videoPlayV.setVisibility(View.VISIBLE);
                }
                covepicV.setVisibility(View.VISIBLE);
                covepicV.loadView(pics.get(0).getUrl(), R.color.image_def);


            } else {
                // With no pictures, the cover is hidden even though it was made visible at the
                // start of this branch.
                covepicV.setVisibility(View.GONE);
            }
        } else {

            // Any other type uses the picture grid and the collapsible short text, so every
            // cover-layout view is hidden here.
            viewLongV.setVisibility(View.GONE);
            longcontentV.setVisibility(View.GONE);
            covepicV.setVisibility(View.GONE);
            videoPlayV.setVisibility(View.GONE);
            picBoxDataView.getRootView().setVisibility(View.VISIBLE);
            // The touch listener is set again on every bind, so links in the rebound spannable
            // content stay clickable.
            contentV.setOnTouchListener(new LinkMovementMethodOverride());
            contentV.setText(item.getContentSpannable());
            contentV.setVisibility(TextUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);
            // The activity cover is hidden when its URL is empty; the white placeholder applies
            // while a real URL loads.
            topicPartivipationCover.loadView(item.getTopic_activity_cover(), R.color.white);
            topicPartivipationCover.setVisibility(TextUtils.isEmpty(item.getTopic_activity_cover()) ? View.GONE : View.VISIBLE);


            // Line counts and ellipsis only exist after the TextView has laid out the new text, so
            // the check is posted to run after layout instead of running inline.
            contentV.post(new Runnable() {
                @Override
                public void run() {
                    if (contentV.getLayout() != null) {
                        // A non-zero ellipsis count on the last visible line means the text was
                        // cut by the line limit, so the expand/collapse toggle is needed.
                        int ellipsisCount = contentV.getLayout().getEllipsisCount(contentV.getLineCount() - 1);
                        if (ellipsisCount > 0) {
                            contentMoreV.setVisibility(View.VISIBLE);
                            if (item.isReadAll()) {
                                // 100 lines stands in for "show everything" in the expanded state;
                                // readAll is flipped by the content_more tap.
                                contentV.setMaxLines(100);
                                contentMoreV.setText("收起");
                            } else {
                                contentV.setMaxLines(6);
                                contentMoreV.setText("全文");
                            }
                        } else {
                            // With no ellipsis, more than six laid-out lines means the text is
                            // shown expanded (for example after readAll raised the limit to 100),
                            // so the toggle stays visible to collapse it.
                            if (contentV.getLayout().getLineCount() > 6) {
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
                        }

                    } else {
                        // If layout is still null when the runnable runs, the toggle is hidden
                        // rather than guessed.
                        contentMoreV.setVisibility(View.GONE);
                    }
                }
            });


            String videoUrl = item.getVideoUrl();
            // For a video post, every picture gets the video URL as its video thumbnail value;
            // itemClick later reads the first picture's value to choose the video label.
            if (!TextUtils.isEmpty(videoUrl)) {

                List<Pic> pics = item.getPics();
                if (pics != null && pics.size() > 0) {
                    for (int i = 0; i < pics.size(); i++) {
                        pics.get(i).setVideoThumbnail(videoUrl);
                    }
                }
            }
            // The content id is passed along with the pictures so the grid knows which post they
            // belong to.
            picBoxDataView.setData(item.getPics());
            picBoxDataView.setContentId(item.getId());
        }
        // Runs for both layouts; in the type "2" layout contentV is hidden, so this only affects
        // what it shows if it becomes visible later.
        TextFaceUtil.addLinks(contentV);
        TextFaceUtil.stripUnderlines(contentV);
        // The certification line needs all three: a user, showCertInfo parsed as true, and a
        // non-empty description.
        if (item.getUser() != null && SafeJsonUtil.getBoolean(item.getUser().getShowCertInfo()) && !TextUtils.isEmpty(item.getUser().getCertDes())) {

            certDesV.setVisibility(View.VISIBLE);
            certDesV.setText(item.getUser().getCertDes());

        } else {
            certDesV.setVisibility(View.GONE);
        }
        time.setText(item.getCreateTimeStr());
        // Applauds are bound before comments because bindComments reuses the applaud list to
        // decide the shared divider and box visibility.
        bindApplaud(item);
        //位置信息
        locationName.setText(item.getLocation());
        locationBox.setVisibility(TextUtils.isEmpty(item.getLocation()) ? View.GONE : View.VISIBLE);
        bindComments(item);

        // goods_info is parsed from a JSON string; a null or empty object hides the goods card.
        final JSONObject goodsJo = SafeJsonUtil.parseJSONObject(item.getGoods_info());
        if (goodsJo != null && goodsJo.size() > 0) {
            goodsContentBoxV.setVisibility(View.VISIBLE);
            goodsPicV.loadView(SafeJsonUtil.getString(goodsJo, "cover"), R.color.image_def);
            goodsTitlev.setText(SafeJsonUtil.getString(goodsJo, "title"));
            goodsPriceV.setText(SafeJsonUtil.getString(goodsJo, "price"));
            goodsLikeNumV.setText(SafeJsonUtil.getString(goodsJo, "click_str"));
            goodsContentBoxV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click reads linkurl from the JSON captured at bind time, so it opens the
                    // link for the item that was bound when the listener was set.
                    UrlScheme.toUrl(context, SafeJsonUtil.getString(goodsJo, "linkurl"));
                }
            });
        } else {
            goodsContentBoxV.setVisibility(View.GONE);
        }

    }


    private float downX;
    private float downY;

    /**
     * Handles the overflow menu, the text expand toggle and the "all comments" link; ButterKnife
     * wires the three ids to this method.
     */
    @Override
    @OnClick({R.id.content_more, R.id.comment_more, R.id.more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more:

                // The popup gets the negation of the current applaud flag, so it offers applaud
                // when the user has not applauded and cancel when they have.
                final CircleItemPopWin win = new CircleItemPopWin(context, !getData().isApplaud());
                win.setOnClickCallback(new CircleItemPopWin.OnClickCallback() {
                    @Override
                    public void praiseCallback(final boolean isPraise) {

                        UserApi.afterLogin((Activity)context, new UserApi.LoginCallBack() {
                            @Override
                            public void onLogin() {
                                // isPraise chooses between the add-applaud and cancel-applaud
                                // endpoints; both take only content_id.
                                String url = isPraise ? "http://app.farmapp.example/mag/circle/v1/show/contentAddApplaud" : "http://app.farmapp.example/mag/circle/v1/show/contentCancelApplaud";
                                Net post = Net.url(url);
                                post.param("content_id", getData().getId());
                                post.showProgress(false);
                                post.post(new Task<Result>() {
                                    @Override
                                    public void onResult(Result result) {
                                        // On failure the flag goes back to the opposite of the
                                        // attempted action; count and list are left unchanged and
                                        // the row is not rebound.
                                        if (!result.success()) {
                                            getData().setApplaud(!isPraise);
                                            return;
                                        }
                                        // On success the count moves by one, for example 4 becomes
                                        // 5 when applauding or 3 when cancelling, and the user's
                                        // own avatar entry is added or removed to match.
                                        getData().setApplaudCount(getData().getApplaudCount() + (isPraise ? 1 : -1));
                                        if (isPraise) {
                                            getData().addMyApplaud();
                                        } else {
                                            getData().cancelMyApplaud();
                                        }
                                        notifyChange();
                                    }
                                });
                                // The flag is set right after the request is issued, before its
                                // result is handled, so the popup reflects the new state at once
                                // and the failure branch above can undo it.
                                getData().setApplaud(isPraise);

                            }
                        });


                    }

                    @Override
                    public void commentCallback() {
                        UserApi.afterLogin((Activity)context, new UserApi.LoginCallBack() {
                            @Override
                            public void onLogin() {
                                // CommonCommentActivity.commentCallBack is a static field; it is
                                // assigned just before the activity starts, and the next launch
                                // from any row replaces it.
                                final Intent intent = new Intent(Ioc.getCurrentActivity(), CommonCommentActivity.class);
                                intent.putExtra("uploadType", "1");
                                CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() {
                                    @Override
                                    public void onCommentSuccess(final String text, final String pics, final String userIds, final int mType, final RichContent.Pic videoInfo) {

                                        // In this path the comment is appended locally and the row
                                        // rebound before the request is sent, so it appears at
                                        // once whether or not the server accepts it.
                                        UserPreference userPreference = Ioc.get(UserPreference.class);
                                        List<Comment> comments = getData().getCommentList();
                                        Comment comment = new Comment();
                                        comment.setName(userPreference.getName());
                                        StringBuilder senStringBuilder = new StringBuilder(text);
                                        // The local copy gets a video or image label appended to
                                        // the text. The video label wins when a video is attached,
                                        // and the image label needs a non-empty pics string.
                                        if (mType == 2 && videoInfo != null) {
                                            senStringBuilder.append("［视频］");
                                        } else if (mType == 1 && !TextUtils.isEmpty(pics)) {
                                            senStringBuilder.append("［图片］");
                                        }
                                        comment.setContent(senStringBuilder.toString());

                                        comment.setUserId(userPreference.getUserId());
                                        comments.add(comment);
                                        getData().setCommentTotalCount(getData().getCommentTotalCount() + 1);
                                        // Only five comment slots exist, so more than five local
                                        // comments turns on the "view all" link.
                                        getData().setHasMoreComment(comments.size() > 5);
                                        notifyChange();


                                        Net post = Net.url("http://app.farmapp.example/mag/circle/v2/show/contentAddComment");
                                        post.param("content", text);
                                        post.param("content_id", getData().getId());
                                        // mType 1 sends the picture ids; mType 2 with video info
                                        // sends the video id and uses its thumbnail id as pics.
                                        if (mType == 1) {
                                            post.param("pics", pics);
                                        }
                                        if (mType == 2 && videoInfo != null) {
                                            post.param("video", videoInfo.videoAid);
                                            post.param("pics", videoInfo.thumbAid);

                                        }

                                        // The auth value from FMAgent.onEvent is added only when
                                        // the android_partner_key string resource is non-empty.
                                        if(!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))){
                                            post.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
                                        }
                                        if(!TextUtils.isEmpty(userIds)){
                                            post.param("users", userIds);
                                        }


                                        // NetParams adds its own parameters to the request before
                                        // it is posted.
                                        netParams.setNetParams(post);
                                        post.post(new Task<Result>() {
                                            @Override
                                            public void onResult(Result result) {
                                                if (result.success()) {
                                                    // A successful post clears the cached comment draft
                                                    // and resets the cached mentioned users to an empty
                                                    // JSON array.
                                                    CacheUtils.putString(context, CacheUtils.commentKey, "");
                                                    CacheUtils.putString(context, CacheUtils.commentAtUsers, new JSONArray().toJSONString());
                                                }
                                            }
                                        });

                                    }
                                };
                                // picupload "open" is passed to the comment screen together with
                                // uploadType "1".
                                intent.putExtra("picupload", "open");
                                Ioc.getCurrentActivity().startActivity(intent);
                                Ioc.getCurrentActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                            }
                        });
                    }
                });
                win.show(v);

                break;
            case R.id.content_more:
                // Flips the expanded state and rebinds; the posted layout check in bindView then
                // applies the 100-line or 6-line limit.
                getData().setReadAll(!getData().isReadAll());
                notifyChange();

                break;
            case R.id.comment_more:

                // Guards the tap that can arrive before any item has been bound.
                if (getData() == null) {
                    return;
                }
                UrlSchemeProxy.showView(context)
                        .id(getData().getId())
                        .jumpToComment("jump")
                        .go();

                break;

        }

    }


    /**
     * Watches cover image loads; only the final-image event is acted on, and every other callback
     * is left empty.
     */
    class GifControllerListener implements ControllerListener {
        SimpleDraweeView draweeView;

        public GifControllerListener(SimpleDraweeView draweeView) {
            this.draweeView = draweeView;
        }

        @Override
        public void onSubmit(String id, Object callerContext) {
        }

        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
            // A non-null Animatable means the loaded image is animated, and only then is the gif
            // overlay placed over the cover.
            if (anim != null) {
                draweeView.getHierarchy().setControllerOverlay(context.getResources().getDrawable(R.drawable.gif));
            }

        }

        @Override
        public void onIntermediateImageSet(String id, Object imageInfo) {
        }

        @Override
        public void onIntermediateImageFailed(String id, Throwable throwable) {
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
        }

        @Override
        public void onRelease(String id) {
        }
    }

    /**
     * 绑定赞数据
     *
     * @param item
     */
    public void bindApplaud(final ShowItem item) {

        List<Applaud> applauds = item.getApplauds();
        boolean hasApplaud = applauds != null && applauds.size() > 0;
        applaudboxs.setVisibility(hasApplaud ? View.VISIBLE : View.GONE);
        if (hasApplaud) {
            // Slots below the applaud count are shown and filled, and the rest are hidden. With 3
            // applauds and 7 slots, slots 0-2 show heads and 3-6 hide; applauds beyond the slot
            // count are not drawn.
            for (int i = 0; i < applaudMaxCount; i++) {
                if (i < applauds.size()) {
                    viewGroups.get(i).findViewById(R.id.head_box).setVisibility(View.VISIBLE);

                    FrescoImageView head = (FrescoImageView)viewGroups.get(i).findViewById(R.id.head);
                    FrescoImageView tag = (FrescoImageView)viewGroups.get(i).findViewById(R.id.head_tag);
                    head.setVisibility(View.VISIBLE);
                    tag.setVisibility(View.VISIBLE);

                    head.loadView(applauds.get(i).getHead(), R.drawable.default_avatar, true);
                    // The certification badge is shown only when the applauder has a certification
                    // picture URL.
                    if (TextUtils.isEmpty(applauds.get(i).getCertPicUrl())) {
                        tag.setVisibility(View.GONE);
                    } else {
                        tag.setVisibility(View.VISIBLE);
                        tag.loadView(applauds.get(i).getCertPicUrl(), R.color.image_def);
                    }
                } else {
                    viewGroups.get(i).findViewById(R.id.head_box).setVisibility(View.GONE);
                    FrescoImageView head = (FrescoImageView)viewGroups.get(i).findViewById(R.id.head);
                    FrescoImageView tag = (FrescoImageView)viewGroups.get(i).findViewById(R.id.head_tag);

                    head.setVisibility(View.GONE);
                    tag.setVisibility(View.GONE);
                }
            }
            // The label uses the item's total applaud count, not the number of heads drawn.
            applaudsCount.setText(item.getApplaudCount() + "赞");
        }
    }


    /**
     * 绑定评论数据
     *
     * @param item
     */
    public void bindComments(final ShowItem item) {

        List<Applaud> applauds = item.getApplauds();
        boolean hasApplaud = applauds != null && applauds.size() > 0;

        List<Comment> comments = item.getCommentList();
        boolean hasComment = comments != null && comments.size() > 0;
        // The divider between applauds and comments needs both; the surrounding boxes need only
        // one of them.
        commentLineV.setVisibility(hasComment && hasApplaud ? View.VISIBLE : View.GONE);
        commentBox.setVisibility(hasComment || hasApplaud ? View.VISIBLE : View.GONE);
        commentBoxTopV.setVisibility(hasComment || hasApplaud ? View.VISIBLE : View.GONE);
        llBoxV.setVisibility(hasComment || hasApplaud ? View.VISIBLE : View.GONE);

        for (int i = 0; i < 5; i++) {
            // All slots are hidden first, so a shorter list on a reused row leaves no stale
            // comments visible.
            textVS[i].setVisibility(View.GONE);
        }
        // show the last five comments, newest in the last slot
        if (comments != null) {
            // Slot index is i + 5 - size. With 7 comments, i runs 2..6 into slots 0..4. With 3
            // comments, i runs -2..2, negatives are skipped, and the three fill slots 2..4,
            // leaving slots 0 and 1 hidden.
            for (int i = comments.size() - 5; i < comments.size(); i++) {
                if (i >= 0) {
                    textVS[i + 5 - comments.size()].setText(comments.get(i).getContentForListSpannable(context));

                    textVS[i + 5 - comments.size()].setVisibility(View.VISIBLE);
                    textVS[i + 5 - comments.size()].setTag(comments.get(i));
                    // The comment is stored as the view's tag so the shared clickListener knows
                    // which comment is being replied to.
                    textVS[i + 5 - comments.size()].setOnClickListener(clickListener);
                    TextFaceUtil.addLinks(textVS[i + 5 - comments.size()]);
                    TextFaceUtil.stripUnderlines(textVS[i + 5 - comments.size()]);
                }

            }
        }

        // This replaces the earlier either-or visibility of commentBox, so in the end it shows
        // only when there are comments.
        commentBox.setVisibility(comments != null && comments.size() > 0 ? View.VISIBLE : View.GONE);
        commentMore.setText("查看全部" + item.getCommentTotalCount() + "条评论");
        // The "view all" link depends on the item's hasMoreComment flag, which the comment
        // callbacks set when the local list passes five.
        commentMore.setVisibility(item.isHasMoreComment() ? View.VISIBLE : View.GONE);
    }

    /**
     * Shared reply handler for all comment slots; it opens the comment screen addressed to the
     * tapped comment's author.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag set in bindComments is the Comment shown in the tapped slot.
            final Comment originComment = (Comment)v.getTag();

            UserApi.afterLogin((Activity)context, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    final UserPreference userPreference = Ioc.get(UserPreference.class);
                    final Intent intent = new Intent(Ioc.getCurrentActivity(), CommonCommentActivity.class);
                    // The reply target's name and id are passed so the comment screen can address
                    // the reply.
                    intent.putExtra("toUserName", originComment.getName());
                    intent.putExtra("toUserId", originComment.getUserId());
                    intent.putExtra("uploadType", "1");

                    // Replaces the static callback, like the overflow popup path; only the latest
                    // launch's callback is kept.
                    CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() {
                        @Override
                        public void onCommentSuccess(final String text, final String pics, final String userIds, final int mType, final RichContent.Pic videoInfo) {
                            Net post = Net.url("http://app.farmapp.example/mag/circle/v2/show/contentAddComment");

                            post.param("content", text);
                            post.param("content_id", getData().getId());
                            if (mType == 1) {
                                post.param("pics", pics);
                            }
                            if (mType == 2 && videoInfo != null) {
                                post.param("video", videoInfo.videoAid);
                                post.param("pics", videoInfo.thumbAid);

                            }

                            if(!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))){
                                post.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
                            }
                            if(!TextUtils.isEmpty(userIds)){
                                post.param("users", userIds);
                            }

                            // comment_id is sent only when the tapped comment's author name
                            // differs from the current user's name, so replying to one's own
                            // comment posts a plain comment.
                            if (!originComment.getName().equals(userPreference.getName())) {
                                post.param("comment_id", originComment.getId());
                            }

                            post.post(new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                    // Unlike the popup path, the local list changes only after the
                                    // server reports success.
                                    if (result.success()) {
                                        CacheUtils.putString(context, CacheUtils.commentKey, "");
                                        CacheUtils.putString(context, CacheUtils.commentAtUsers, new JSONArray().toJSONString());
                                        UserPreference userPreference = Ioc.get(UserPreference.class);
                                        List<Comment> comments = getData().getCommentList();
                                        Comment comment = new Comment();
                                        comment.setName(userPreference.getName());
                                        comment.setUserId(userPreference.getUserId());
                                        StringBuilder senStringBuilder = new StringBuilder(text);
                                        if (mType == 2 && videoInfo != null) {
                                            senStringBuilder.append("［视频］");
                                        } else if (mType == 1 && !TextUtils.isEmpty(pics)) {
                                            senStringBuilder.append("［图片］");
                                        }
                                        comment.setContent(senStringBuilder.toString());
                                        // The reply name and id are set under the same name check
                                        // used for comment_id, so the local copy matches what was
                                        // sent.
                                        if (!originComment.getName().equals(userPreference.getName())) {
                                            comment.setReplyName(originComment.getName());
                                            comment.setReplyId(originComment.getUserId());
                                        }

                                        comments.add(comment);
                                        getData().setCommentTotalCount(getData().getCommentTotalCount() + 1);
                                        // More than five local comments turns on the "view all"
                                        // link, the same rule as in the popup path.
                                        getData().setHasMoreComment(comments.size() > 5);
                                        notifyChange();
                                    }
                                }
                            });

                        }
                    };

                    intent.putExtra("picupload", "open");
                    Ioc.getCurrentActivity().startActivity(intent);

                    Ioc.getCurrentActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                }
            });
        }
    };


    /**
     * Opens the post detail and first logs a browse record for it.
     */
    @OnClick({R.id.llbox, R.id.ll_box})
    public void itemClick() {
        if (getData() == null) {
            return;
        }
        // An empty text body falls back to a label: video if the first picture has a video
        // thumbnail value, image if there are pictures, otherwise an empty title.
        String title = getData().getContent();
        if (TextUtils.isEmpty(title)) {
            if (getData().getPics() != null && getData().getPics().size() > 0) {
                if (!TextUtils.isEmpty(getData().getPics().get(0).getVideoThumbnail())) {
                    title = "［视频］";
                } else {
                    title = "［图片］";
                }
            } else {
                title = "";
            }
        }
        // The record stores the title with a showView link built from the app's scheme and the
        // post id.
        BrowseRecords.browseRecords(title, UrlScheme.appcode + "://showView?id=" + getData().getId());
        UrlSchemeProxy.showView(context).id(getData().getId()).go();
    }


    @OnClick(R.id.applauds)
    public void applaudsClick() {
        ShowItem item = getData();
        if (item == null) {
            return;
        }

        // Opens the applaud member list, passing the post id as circle_id.
        UrlSchemeProxy.praiseMember(context).circle_id(item.getId()).go();
    }

    @OnClick(R.id.location_box)
    public void locationBoxClick() {

        // Latitude and longitude are parsed with SafeJsonUtil.getDouble; isWatching opens the map
        // to view this location.
        Intent intent = new Intent(context, ChatMapActivity.class);
        intent.putExtra("latitude", SafeJsonUtil.getDouble(getData().getLat()));
        intent.putExtra("longitude", SafeJsonUtil.getDouble(getData().getLng()));
        intent.putExtra("title", getData().getLocation());
        intent.putExtra("isWatching", true);
        context.startActivity(intent);
    }

    @OnClick(R.id.circle_name)
    public void circleNameClick() {

        // Opens whatever circle_link the post carries through the app's URL scheme handler.
        UrlScheme.toUrl(context, getData().getCircle_link());
    }


    /**
     * Lets a TextView open a tapped link while taps outside links still reach the view's ordinary
     * click listener.
     */
    public class LinkMovementMethodOverride implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView widget = (TextView)v;
            CharSequence text = widget.getText();
            if (text instanceof Spanned) {
                Spanned buffer = (Spanned)text;

                int action = event.getAction();

                // Both down and up over a link are consumed, so the view's own click never fires
                // for a link tap; other actions are ignored.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int)event.getX();
                    int y = (int)event.getY();

                    // Touch coordinates are shifted by padding and scroll into the layout's
                    // coordinate space before the text offset is looked up.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    // The line under the touch and the character offset within it give the span
                    // lookup position.
                    int off = layout.getOffsetForHorizontal(line, x);

                    ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                    if (link.length != 0) {
                        // The link fires only on up; down is just consumed so the up arrives here.
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        }
                        return true;
                    }
                }

            }
            // Not a link or not spanned text: returning false lets normal click handling continue.
            return false;
        }
    }

}
