/*
 * Binds one feed post (ShowItem) into a reusable list row. The row shows the author, either a
 * long-post cover or a text body with a picture grid, applaud avatars, up to five of the latest
 * comments, a location and an optional goods card. The constructor inflates the row, wraps
 * sub-views in HeadDataView, UserNameDataView and PicBoxDataView, and prebuilds as many applaud
 * avatar slots as fit the screen. bindValue then fills everything from the current item, and the
 * click handlers read that same item later. Applaud and comment actions require login and post to
 * the server, then change the shared item and call notifyDataSetChanged so the row is bound again
 * from the updated model.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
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
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.DataPageRecycleAdapter;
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
 * The adapter reuses one holder for many posts, so each bind sets the visibility of every optional
 * part it touches. Leaving a view untouched would show content left over from the previously bound
 * post.
 */
public class ShowFriendsViewHolder extends DataPageRecycleAdapter.MagViewHolder<ShowItem> {


    @BindView(R.id.head_box)
    View headBoxV;
    HeadDataView headDataView;
    @BindView(R.id.name_box)
    View nameBoxV;
    UserNameDataView nameDataView;

    /**
     * Post bound most recently, assigned first thing in bindValue. The click handlers and their
     * network callbacks read this field when they run.
     */
    ShowItem item;

    @BindView(R.id.circle_name)
    TextView circleNameV;


    @BindView(R.id.content_more)
    TextView contentMoreV;


    @BindView(R.id.applauds)
    LinearLayout applaudboxs;

    @BindView(R.id.applauds_count)
    TextView applaudsCount;

    @BindView(R.id.more)
    ImageView more;
    @BindView(net.duohuo.core.R.id.time)
    TextView time;

    @BindView(R.id.purchase)
    View purchaseV;


    @BindView(R.id.location_name)
    TextView locationName;

    @BindView(R.id.location_box)
    LinearLayout locationBox;



    @BindView(R.id.comment_line)
    View commentLineV;
    @BindView(R.id.comment_more)
    TextView commentMore;
    @BindView(R.id.commentboxtop)
    View commentBoxTopV;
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
    @BindView(R.id.comment_box)
    LinearLayout commentBox;
    @BindView(R.id.covepic)
    FrescoImageView covepicV;
    @BindView(R.id.longcontent)
    TextView longcontentV;
    @BindView(R.id.view_long)
    View viewLongV;
    @BindView(R.id.video_play)
    ImageView videoPlayV;
    @BindView(R.id.cert_des)
    TextView certDesV;
    @BindView(R.id.topic_participation_cover)
    FrescoImageView topicPartivipationCover;

    @BindView(R.id.goods_pic)
    FrescoImageView goodsPicV;
    @BindView(R.id.goods_title)
    TextView goodsTitlev;
    @BindView(R.id.goods_price)
    TextView goodsPriceV;
    @BindView(R.id.goods_like_num)
    TextView goodsLikeNumV;
    @BindView(R.id.goods_content_box)
    View goodsContentBoxV;
    @BindView(R.id.ll_box)
    View llBoxV;

    /**
     * Five comment slots in screen order, filled from the first to fifth comment views in the
     * constructor. bindComments writes the newest comments into the last slots.
     */
    TextView[] textVS = new TextView[5];

    /**
     * Avatar containers built in the constructor, one per applaudMaxCount. Container i shows the
     * applaud at index i of the post's applaud list.
     */
    List<ViewGroup> viewGroups = new ArrayList<>();

    PicBoxDataView picBoxDataView;
    @BindView(R.id.pic_box)
    View picBoxV;
    @BindView(net.duohuo.core.R.id.content)
    TextView contentV;

    /**
     * Number of 32dp avatar slots that fit on one row. It is computed once from the screen width,
     * so it never changes while the holder is reused.
     */
    int applaudMaxCount = 0;

    /**
     * Adds its parameters only to the comment request posted from the popup menu, not to the reply
     * request in clickListener.
     */
    NetParams netParams;


    /**
     * Everything done here depends only on the activity and screen width, so it runs once per
     * holder and not on every bind.
     */
    public ShowFriendsViewHolder(final Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.old_show_list_item, null));
        this.activity = activity;
        headDataView = new HeadDataView(activity, headBoxV);
        nameDataView = new UserNameDataView(activity, nameBoxV);
        picBoxDataView = new PicBoxDataView(activity, picBoxV);
        // The picture grid is as wide as the screen minus 110dp.
        picBoxDataView.width(IUtil.getDisplayWidth()- IUtil.dip2px(activity,110));
        netParams = new NetParams(activity);

        textVS[0] = firstComment;
        textVS[1] = secondComment;
        textVS[2] = thirdComment;
        textVS[3] = forthComment;
        textVS[4] = fifthComment;

        // Each comment slot gets the span-dispatching touch listener. Taps on links inside a
        // comment are handled by the link, and taps elsewhere fall through to the slot's click
        // listener set in bindComments.
        for (int i = 0; i < textVS.length; i++) {
            textVS[i].setOnTouchListener(new LinkMovementMethodOverride());
        }

        ViewGroup.LayoutParams params1 = covepicV.getLayoutParams();
        // The long-post cover spans the screen minus 20dp, and its height keeps a 496:244 ratio.
        // Multiplying before dividing keeps integer precision: a width of 1020 gives 1020*244/496
        // = 501.
        width = IUtil.getDisplayWidth() - IUtil.dip2px(activity,20);
        params1.width = width;
        params1.height = params1.width * 244/496;
        covepicV.setLayoutParams(params1);
        covepicV.setWidthAndHeight(params1.width, params1.height);

        // Adds a GIF badge over the cover once Fresco knows the loaded image is animated.
        covepicV.setControllerListener(new GifControllerListener(covepicV));


        // After 83dp and 33dp are reserved, integer division counts whole 32dp slots. For example,
        // on a 1080px screen at density 3 this is (1080 - 249 - 99) / 96 = 732 / 96 = 7 slots.
        applaudMaxCount = (IUtil.getDisplayWidth() - IUtil.dip2px(activity, 83) - IUtil.dip2px(activity, 33)) /   IUtil.dip2px(activity, 32);

        for (int i = 0; i < applaudMaxCount; i++) {
            ViewGroup imageViewContainer = (ViewGroup) ViewGroup.inflate(activity, R
                    .layout.show_user_head_tagv, null);
            viewGroups.add(imageViewContainer);

            // Each container goes in just before the box's current last child, so the child the
            // layout declares last stays after all the avatar slots.
            applaudboxs.addView(imageViewContainer, applaudboxs.getChildCount() - 1);

        }
    }


    /**
     * Type "2" posts render as a long post: the text goes through longcontentV with digest, top
     * and red-packet markers, and only the first picture is shown as a cover. Every other type
     * shows the spannable body, the topic cover and the full picture grid. Each branch hides the
     * views the other branch uses.
     */
    @Override
    public void bindValue(final ShowItem item, int position) {
        this.item = item;
        headDataView.setData(item.getUser());
        nameDataView.setData(item.getUser());
        circleNameV.setText(item.getCircle_name());
        circleNameV.setVisibility(TextUtils.isEmpty(item.getCircle_name())?View.GONE:View.VISIBLE);
        if("2".equals(item.getType())){
            contentV.setVisibility(View.GONE);

            viewLongV.setVisibility(View.VISIBLE);
            contentMoreV.setVisibility(View.GONE);
            covepicV.setVisibility(View.VISIBLE);
            picBoxDataView.getRootView().setVisibility(View.GONE);

            // The red-packet flag is read as the integer under "has_red_packet" in the post's
            // red_packet JSON and passed on with the digest and top values.
            longcontentV.setText(TextFaceUtil.parseTopicDigestAndTop(item.getContent(), null,item.getDigest(),item.getTop(),SafeJsonUtil.getInteger(item.getRed_packet(),"has_red_packet")));
            longcontentV.setVisibility(TextUtils.isEmpty(item.getContent())? View.GONE : View.VISIBLE);
            List<Pic> picsJa = item.getPics();

            // A null or empty picture list hides the cover. Otherwise only the first picture is
            // loaded, and the play icon appears only when the post has a video URL.
            if (picsJa != null && picsJa.size() > 0) {

                PicSetUitl.picWithRadius(covepicV);
                if (TextUtils.isEmpty(item.getVideoUrl())) {
                    videoPlayV.setVisibility(View.GONE);
                } else {
                    videoPlayV.setVisibility(View.VISIBLE);
                }
                covepicV.setVisibility(View.VISIBLE);

                covepicV.loadView(picsJa.get(0).getUrl(), R.color.image_def);
            }else {
                covepicV.setVisibility(View.GONE);

            }
        }else{
            viewLongV.setVisibility(View.GONE);
            longcontentV.setVisibility(View.GONE);
            covepicV.setVisibility(View.GONE);
            videoPlayV.setVisibility(View.GONE);

            picBoxDataView.getRootView().setVisibility(View.VISIBLE);
            // This branch replaces the plain text with the spannable body, so it installs the link
            // touch listener on the body as well.
            contentV.setOnTouchListener(new LinkMovementMethodOverride());

            contentV.setText(item.getContentSpannable());

            contentV.setVisibility(TextUtils.isEmpty(item.getContent())? View.GONE : View.VISIBLE);
            topicPartivipationCover.loadView(item.getTopic_activity_cover(), R.color.white);
            topicPartivipationCover.setVisibility(TextUtils.isEmpty(item.getTopic_activity_cover())? View.GONE : View.VISIBLE);

            // The layout exists only after the TextView has been measured, so the check is posted
            // to run after the next layout pass. The toggle appears when the last line is
            // ellipsized or the text spans more than 6 lines; readAll then picks 100 or 6 as the
            // line limit. For example, a 9-line body that is not read-all gets maxLines 6 and the
            // "expand" label. A null layout hides the toggle.
            contentV.post(new Runnable() {
                @Override
                public void run() {
                    if (contentV.getLayout() != null) {
                        int lineCount = contentV.getLayout().getEllipsisCount(contentV.getLineCount() - 1);
                        if (lineCount > 0) {
                            contentMoreV.setVisibility(View.VISIBLE);
                            if (item.isReadAll()) {
                                contentV.setMaxLines(100);
                                contentMoreV.setText("收起");
                            } else {
                                contentV.setMaxLines(6);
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

            // When the post has a video, its URL is stored as the video thumbnail on every
            // picture. itemClick later treats the post as a video when the first picture carries
            // this value.
            String videoUrl = item.getVideoUrl();
            if (!TextUtils.isEmpty(videoUrl)) {
                List<Pic> pics = item.getPics();
                if (pics != null && pics.size() > 0) {
                    for (int j = 0; j < pics.size(); j++) {
                        pics.get(j).setVideoThumbnail(videoUrl);
                    }
                }
            }

            picBoxDataView.setData(item.getPics());
            picBoxDataView.setContentId(item.getId());

        }

        // Runs for both branches, so link spans are added and underlines removed on the body even
        // when the body view is hidden.
        TextFaceUtil.addLinks(contentV); //此处给text添加点击事件
        TextFaceUtil.stripUnderlines(contentV);

        // The certification text appears only when the user exists, the user's show-cert flag
        // parses as true and the description is non-empty.
        if (item.getUser() != null && SafeJsonUtil.getBoolean(item.getUser().getShowCertInfo()) && !TextUtils.isEmpty(item.getUser().getCertDes())) {
            certDesV.setVisibility(View.VISIBLE);
            certDesV.setText(item.getUser().getCertDes());
        } else {
            certDesV.setVisibility(View.GONE);
        }

        time.setText(item.getCreateTimeStr());

        bindApplaud(item);

        locationName.setText(item.getLocation());
        locationBox.setVisibility(TextUtils.isEmpty(item.getLocation()) ? View.GONE : View.VISIBLE);

        bindComments(item);

        // A parse that yields null or an empty object hides the goods card. Otherwise the card
        // shows the cover, title, price and click text, and a tap opens the goods "linkurl"
        // through UrlScheme.
        final JSONObject goodsJo = SafeJsonUtil.parseJSONObject(item.getGoods_info());

        if(goodsJo != null && goodsJo.size() > 0){
            goodsContentBoxV.setVisibility(View.VISIBLE);
            goodsPicV.loadView(SafeJsonUtil.getString(goodsJo,"cover"), R.color.image_def);
            goodsTitlev.setText(SafeJsonUtil.getString(goodsJo,"title"));
            goodsPriceV.setText(SafeJsonUtil.getString(goodsJo,"price"));
            goodsLikeNumV.setText(SafeJsonUtil.getString(goodsJo,"click_str"));
            goodsContentBoxV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlScheme.toUrl(activity, SafeJsonUtil.getString(goodsJo,"linkurl"));
                }
            });
        }else {
            goodsContentBoxV.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the circle the post belongs to through its link scheme.
     */
    @OnClick(R.id.circle_name)
    public void circleNameClick() {
        UrlScheme.toUrl(activity, item.getCircle_link());
    }

    /**
     * Opens the map screen in watch mode. Latitude and longitude are parsed from the post's stored
     * values with SafeJsonUtil.getDouble, and the location text is used as the title.
     */
    @OnClick(R.id.location_box)
    public void locationBoxClick() {
        Intent intent = new Intent(activity, ChatMapActivity.class);

        intent.putExtra("latitude", SafeJsonUtil.getDouble(item.getLat()));
        intent.putExtra("longitude",SafeJsonUtil.getDouble(item.getLng()));
        intent.putExtra("title", item.getLocation());
        intent.putExtra("isWatching", true);

        activity.startActivity(intent);
    }

    /**
     * One handler serves three ids. "more" opens the applaud/comment popup, "content_more" toggles
     * full text, and "comment_more" opens the post detail scrolled to its comments.
     */
    @OnClick({R.id.more,R.id.content_more,R.id.comment_more})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.more:
                // The second argument is the negation of the current applaud flag, so it tells the
                // popup whether the user has not yet applauded.
                CircleItemPopWin circleItemPopWin = new CircleItemPopWin(activity, !item.isApplaud());
                circleItemPopWin.setOnClickCallback(new CircleItemPopWin.OnClickCallback() {
                    @Override
                    public void praiseCallback(final boolean isPraise) {
                        // The request runs only after a login check. The flag is set right after
                        // the request is posted, so an applaud shows before the server replies.
                        UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
                            @Override
                            public void onLogin() {
                                // The add or cancel endpoint is chosen by isPraise, and content_id
                                // identifies the post.
                                Net request = Net.url(!isPraise ? "http://app.example/mag/circle/v1/show/contentCancelApplaud" : "http://app.example/mag/circle/v1/show/contentAddApplaud");
                                request.param("content_id", item.getId());

                                request.showProgress(false);
                                request.post(new Task<Result>() {
                                    @Override
                                    public void onResult(Result result) {
                                        // On failure only the flag is reverted. The count and the
                                        // applaud list have not been touched yet, because they
                                        // change only on success below.
                                        if (!result.success()) {
                                            item.setApplaud(!isPraise);
                                            return;
                                        }
                                        //赞或取消
                                        item.setApplaudCount(item.getApplaudCount() + (isPraise ? 1 : -1));
                                        // After the count moves by one, the current user's own
                                        // entry is added to or removed from the item's applauds,
                                        // so bindApplaud shows or drops their avatar on the
                                        // rebind.
                                        if (isPraise) {
                                            item.addMyApplaud();
                                        } else {
                                            item.cancelMyApplaud();
                                        }
                                        // Rebinds every visible row; this row picks up the new
                                        // count, avatars and flag from the shared item.
                                        getAdapter().notifyDataSetChanged();
                                    }
                                });
                                // This runs as soon as the request is posted; a refused request
                                // sets it back.
                                item.setApplaud(isPraise);
                            }
                        });
                    }

                    @Override
                    public void commentCallback() {
                        UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
                            @Override
                            public void onLogin() {
                                // The editor reports back through a static callback field on
                                // CommonCommentActivity. The callback must be assigned before the
                                // activity starts, and each new assignment replaces the previous
                                // one.
                                final Intent intent = new Intent(Ioc.getCurrentActivity(), CommonCommentActivity.class);
                                intent.putExtra("uploadType", "1");
                                CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() {
                                    @Override
                                    public void onCommentSuccess(final String content, final String pics, String at_users, final int mediatype, final RichContent.Pic pic) {

                                        UserPreference userPreference = Ioc.get(UserPreference.class);

                                        // In this path the comment is added to the local list
                                        // before the request is sent, so the row shows it whether
                                        // or not the server accepts it.
                                        List<Comment> appCommentItemList = item.getCommentList();


                                        final Comment appCommentItem = new Comment();

                                        appCommentItem.setName(userPreference.getName());
                                        StringBuilder builder = new StringBuilder(content);
                                        // The media marker is appended only to the local copy. The
                                        // server receives the raw text plus separate pics or video
                                        // parameters.
                                        if (mediatype == 2 && pic != null) {
                                            builder.append("［视频］");
                                        }else if(mediatype == 1 && !TextUtils.isEmpty(pics)){
                                            builder.append("［图片］");
                                        }
                                        appCommentItem.setContent(builder.toString());

                                        appCommentItem.setUserId(userPreference.getUserId());

                                        appCommentItemList.add(appCommentItem);
                                        item.setCommentTotalCount(item.getCommentTotalCount()+1);
                                        // The "view all" link appears once the local list holds
                                        // more than five comments. For example, 5 existing
                                        // comments plus this one makes 6, so the link is shown.
                                        item.setHasMoreComment(appCommentItemList.size() > 5);
                                        getAdapter().notifyDataSetChanged();
                                        Net request = Net.url("http://app.example/mag/circle/v2/show/contentAddComment");
                                        request.param("content", content);
                                        request.param("content_id", item.getId());
                                        if(mediatype == 1){
                                            request.param("pics", pics);
                                        }
                                        if(mediatype == 2 && pic != null){
                                            request.param("video",pic.videoAid);
                                            request.param("pics",pic.thumbAid);
                                        }
                                        // The auth token from FMAgent is sent only when the
                                        // partner key string resource is non-empty.
                                        if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
                                            request.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
                                        }
                                        if (!TextUtils.isEmpty(at_users)) {
                                            request.param("users", at_users);
                                        }
                                        netParams.setNetParams(request);
                                        request.post(new Task<Result>() {
                                            @Override
                                            public void onResult(Result result) {
                                                if (result.success()) {
                                                    // Only a successful post resets the cached draft
                                                    // text and the cached list of @-mentioned users.
                                                    CacheUtils.putString(activity, CacheUtils.commentKey, "");
                                                    CacheUtils.putString(activity, CacheUtils.commentAtUsers, new JSONArray().toJSONString());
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
                });

                circleItemPopWin.show(v);
                break;
            case R.id.content_more:
                // Flips the flag and rebinds. The posted layout check in bindValue then applies
                // 100 or 6 lines and the matching label.
                item.setReadAll(!item.isReadAll());
                //更新全部 列表
                getAdapter().notifyDataSetChanged();
                break;
            case R.id.comment_more:
            if (item == null) {
                return;
            }

            // Opens the post by id with the jump-to-comment option, so the detail screen opens at
            // its comments.
            UrlSchemeProxy urlSchemeProxy = UrlSchemeProxy.showView(activity).id(item.getId()).jumpToComment("jump");

            urlSchemeProxy.go();
            }
    }

    /**
     * Assigned in the constructor. The click handlers, network callbacks and the GIF listener use
     * it as their context.
     */
    Activity activity;
    /**
     * Both the row and its image area open the post. Before that, a browse record is saved with a
     * short text and a scheme link built from the app code and the post id.
     */
    @OnClick({R.id.item_root,R.id.item_img_root})
    public void itemClick() {

        if (item == null) {
            return;
        }

        String content = item.getContent();
        // When a post has no text, the browse record uses an image or video marker instead. A
        // video is detected by the first picture having a video thumbnail. A null picture list
        // counts as no pictures.
        if (TextUtils.isEmpty(content)) {
            //判断是否图片
            if (item.getPics() != null && item.getPics().size() > 0) {
                // The first picture decides between the two markers: an empty video thumbnail
                // means a picture post, and any value set in bindValue means a video post.
                if (TextUtils.isEmpty(item.getPics().get(0).getVideoThumbnail())) {
                    content = "［图片］";
                }else{
                    //视频
                    content = "［视频］";
                }
            } else {
                content = "";
            }
        }

        // The record stores the text, or the marker or empty text chosen above, with a showView
        // link for this post id.
        BrowseRecords.browseRecords(content, UrlScheme.appcode + "://showView?id=" + item.getId());

        UrlSchemeProxy urlSchemeProxy = UrlSchemeProxy.showView(activity).id(item.getId());
        urlSchemeProxy.go();

    }

    @OnClick(R.id.applauds)
    public void applaudsClick() {
        if (item == null) {
            return;
        }
        // Opens the list of users who applauded this post, passing the post id as circle_id.
        UrlSchemeProxy urlSchemeProxy = UrlSchemeProxy.praiseMember(activity).circle_id(item.getId());
        urlSchemeProxy.go();

    }

    /**
     * Fills the prebuilt slots. Slot i shows applaud i while i is below the list size, and the
     * remaining slots are hidden. With 3 applauds and 7 slots, slots 0 to 2 show and slots 3 to 6
     * are gone. Applauds beyond applaudMaxCount are not shown. When there are none, the whole box
     * is hidden and the count text is not updated.
     */
    public void bindApplaud(ShowItem item) {

        List<Applaud> applauds = item.getApplauds();

        boolean hasApplaud = applauds != null && applauds.size() > 0;

        applaudboxs.setVisibility(hasApplaud ? View.VISIBLE : View.GONE);

        if (hasApplaud) {

            for (int i = 0; i < applaudMaxCount; i++) {
                if (i < applauds.size()) {
                    viewGroups.get(i).findViewById(R.id.head_box).setVisibility(View.VISIBLE);

                    FrescoImageView head = (FrescoImageView) viewGroups.get(i).findViewById(R
                            .id.head);
                    FrescoImageView headTag = (FrescoImageView) viewGroups.get(i).findViewById(R
                            .id.head_tag);
                    head.setVisibility(View.VISIBLE);
                    headTag.setVisibility(View.VISIBLE);
                    head.loadView(applauds.get(i).getHead(), R.drawable
                            .default_avatar,true);
                    // The certification badge over an avatar appears only when that applaud has a
                    // cert picture URL.
                    if(TextUtils.isEmpty(applauds.get(i).getCertPicUrl())){
                        headTag.setVisibility(View.GONE);
                    }else{
                        headTag.setVisibility(View.VISIBLE);
                        headTag.loadView(applauds.get(i).getCertPicUrl(), R.color.image_def);
                    }

                } else {
                    viewGroups.get(i).findViewById(R.id.head_box).setVisibility(View.GONE);

                    FrescoImageView head = (FrescoImageView) viewGroups.get(i).findViewById(R
                            .id.head);
                    FrescoImageView headTag = (FrescoImageView) viewGroups.get(i).findViewById(R
                            .id.head_tag);
                    head.setVisibility(View.GONE);
                    headTag.setVisibility(View.GONE);
                }
            }
            // The count comes from the item's applaud count, not the list size, so it can exceed
            // the number of visible avatars.
            applaudsCount.setText(item.getApplaudCount() + "赞");

        }
    }

    /**
     * The divider line appears only when a post has both applauds and comments. The outer boxes
     * appear when it has either. All five slots are hidden first, so unused slots from an earlier
     * bind do not linger.
     */
    public void bindComments(ShowItem item) {
        List<Applaud> applauds = item.getApplauds();

        boolean hasApplauds = applauds != null && applauds.size() > 0;
        List<Comment> appCommentItemList = item.getCommentList();

        boolean hasComment = appCommentItemList != null && appCommentItemList.size() > 0;

        commentLineV.setVisibility(hasComment && hasApplauds ? View.VISIBLE : View.GONE);
        commentBox.setVisibility(hasComment || hasApplauds ? View.VISIBLE : View.GONE);


        commentBoxTopV.setVisibility(hasComment || hasApplauds ? View.VISIBLE : View.GONE);
        llBoxV.setVisibility(hasComment || hasApplauds ? View.VISIBLE : View.GONE);

        for (int i = 0; i < 5; i++) {
            textVS[i].setVisibility(View.GONE);
        }

        if (appCommentItemList != null) {
            // show only the last five comments, filling the slots from the end
            for (int i = appCommentItemList.size() - 5; i < appCommentItemList.size(); i++) {
                if (i < 0) {
                    continue;
                }
                textVS[i + 5 - appCommentItemList.size()].setText(appCommentItemList.get(i).getContentForListSpannable(activity));
                textVS[i + 5 - appCommentItemList.size()].setVisibility(View.VISIBLE);
                // The Comment is kept as the tag so the shared clickListener knows which comment
                // was tapped.
                textVS[i + 5 - appCommentItemList.size()].setTag(appCommentItemList.get(i));
                textVS[i + 5 - appCommentItemList.size()].setOnClickListener(clickListener);
                TextFaceUtil.addLinks(textVS[i + 5 - appCommentItemList.size()]); //此处给text添加点击事件
                TextFaceUtil.stripUnderlines(textVS[i + 5 - appCommentItemList.size()]);
            }
        }
        // This visibility for the comment box depends on comments alone and replaces the value set
        // above from applauds or comments.
        commentBox.setVisibility(appCommentItemList != null && appCommentItemList.size() > 0 ? View.VISIBLE : View.GONE);
        commentMore.setText("查看全部" + item.getCommentTotalCount() + "条评论");
        // Shown only when the item reports more comments, which the comment paths set once the
        // local list exceeds five.
        commentMore.setVisibility(!item.isHasMoreComment()?View.GONE:View.VISIBLE);
    }

    /**
     * Replies to the tapped comment, whose author is passed to the editor as the reply target.
     * Unlike the popup path, the local list gains the new comment only after the server accepts
     * it.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(final View v) {
            final Comment origincomment = (Comment) v.getTag();
            UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    final UserPreference user = Ioc.get(UserPreference.class);

                    final Intent intent = new Intent(Ioc.getCurrentActivity(), CommonCommentActivity.class);
                    intent.putExtra("toUserName", origincomment.getName());
                    intent.putExtra("toUserId", origincomment.getUserId());
                    intent.putExtra("uploadType", "1");

                    CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() {
                        @Override
                        public void onCommentSuccess(final String content, final String pics, String at_users, final int mediatype, final RichContent.Pic pic) {
                            Net request = Net.url("http://app.example/mag/circle/v2/show/contentAddComment");
                            request.param("content", content);
                            request.param("content_id", item.getId());
                            if(mediatype == 1){
                                request.param("pics", pics);
                            }
                            if(mediatype == 2 && pic != null){
                                request.param("video",pic.videoAid);
                                request.param("pics",pic.thumbAid);
                            }
                            if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
                                request.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
                            }
                            if (!TextUtils.isEmpty(at_users)) {
                                request.param("users", at_users);
                            }
                            // comment_id is sent only when the tapped comment's author name
                            // differs from the current user's. A reply to one's own comment is
                            // posted without a comment target.
                            if (!origincomment.getName().equals(user.getName())) {
                                request.param("comment_id", origincomment.getId());
                            }
                            request.post(new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                    if (result.success()) {
                                        CacheUtils.putString(activity, CacheUtils.commentKey, "");
                                        CacheUtils.putString(activity, CacheUtils.commentAtUsers, new JSONArray().toJSONString());
                                        //当前用户等于当前用户被回复的人，表示自己对自己进行咪评论
                                        UserPreference userPreference = Ioc.get(UserPreference.class);

                                        List<Comment> appCommentItemList = item.getCommentList();


                                        final Comment appCommentItem = new Comment();

                                        appCommentItem.setName(userPreference.getName());
                                        appCommentItem.setUserId(userPreference.getUserId());
                                        StringBuilder builder = new StringBuilder(content);
                                        if (mediatype == 2 && pic != null) {
                                            builder.append("［视频］");
                                        }else if(mediatype == 1 && !TextUtils.isEmpty(pics)){
                                            builder.append("［图片］");
                                        }
                                        appCommentItem.setContent(builder.toString());
                                        // Uses the same name check as the request: a reply target
                                        // is recorded only when replying to someone else.
                                        if(!origincomment.getName().equals(userPreference.getName())){
                                            appCommentItem.setReplyName(origincomment.getName());
                                            appCommentItem.setReplyId(origincomment.getUserId());
                                        }

                                        appCommentItemList.add(appCommentItem);
                                        item.setCommentTotalCount(item.getCommentTotalCount()+1);
                                        // Uses the same more-than-five rule as the popup comment
                                        // path, so the "view all" link follows the local list
                                        // size.
                                        item.setHasMoreComment(appCommentItemList.size() > 5);
                                        getAdapter().notifyDataSetChanged();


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
    };    int width;

    /**
     * Only onFinalImageSet acts. The other callbacks are required by ControllerListener and are
     * left empty.
     */
    class GifControllerListener implements ControllerListener{

        SimpleDraweeView draweeView;

        public GifControllerListener(SimpleDraweeView draweeView) {
            this.draweeView = draweeView;
        }

        @Override
        public void onSubmit(String id, Object callerContext) {

        }

        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) { //We do the detection of GIFs in the onFinalImageSet callback because before this callback, we don’t know the image format. When we do know it, we set the overlay drawable if the image is a GIF.
            // Fresco passes a non-null Animatable only for an animated image, so only animated
            // covers get the GIF overlay.
            if (animatable != null) {
                draweeView.getHierarchy().setControllerOverlay(activity.getResources().getDrawable(R.drawable.gif));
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
     * Finds the ClickableSpan under a touch by hand. The touch point is moved into text
     * coordinates by subtracting the total padding and adding the scroll; the layout then maps y
     * to a line and x to a character offset. ACTION_DOWN on a span returns true to claim the
     * gesture, and the span's onClick runs on ACTION_UP. Touches off a span return false, so the
     * view's normal click handling still runs.
     */
    public class LinkMovementMethodOverride implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView widget = (TextView) v;
            CharSequence text = widget.getText();
            if (text instanceof Spanned) {
                Spanned buffer = (Spanned) text;

                int action = event.getAction();

                if (action == MotionEvent.ACTION_UP
                        || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    // For example, a tap 40px below the top padding lands on whichever line covers
                    // y = 40. getOffsetForHorizontal then returns the character nearest x on that
                    // line, and only spans covering that offset count.
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    ClickableSpan[] link = buffer.getSpans(off, off,ClickableSpan.class);

                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        }
                        return true;
                    }
                }
            }

            return false;
        }
    }

}
