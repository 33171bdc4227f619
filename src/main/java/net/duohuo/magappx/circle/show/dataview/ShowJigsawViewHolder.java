/*
 * Binds one show post (a ShowItem) into a reused list row: author header, text or long-form cover,
 * picture grid, applaud avatars, the last five comments, a goods card and a location line. The
 * adapter calls bindValue for each position, which stores the item in a field and then calls
 * bindApplaud and bindComments. Every click handler reads that field, so it acts on whatever post
 * the row was last bound to. The constructor sizes the cover and pre-inflates avatar slots from
 * the screen width. Comment, applaud and read-all changes update the ShowItem in place and then
 * call notifyDataSetChanged, so the row rebuilds itself through bindValue.
 */
package net.duohuo.magappx.circle.show.dataview;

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
import net.duohuo.magappx.DataPageRecycleAdapter;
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
 * Rows are recycled, so bindValue sets the visibility of each optional part in both branches
 * instead of relying on what the layout inflated with.
 */
public class ShowJigsawViewHolder extends DataPageRecycleAdapter.MagViewHolder<ShowItem> {

    @BindView(R.id.connectView)
    LinearLayout connectView;
    /**
     * 布局 内容
     */
    @BindView(R.id.item_view)
    @ClickAlpha
    LinearLayout itemV;

    /**
     * 头部dataview
     */
    @BindView(R.id.head_box)
    View headBoxV;
    /**
     * 人名称
     */
    @BindView(R.id.name_box)
    View nameBoxV;

    /**
     * 文字内容
     */
    @BindView(net.duohuo.core.R.id.content)
    TextView contentV;

    /**
     * 图片组控件
     */
    @BindView(R.id.pic_box_show)
    View picBoxV;

    /**
     * 长内容控件
     */
    @BindView(R.id.view_long)
    ViewGroup viewLongV;


    /**
     * 时间控件
     */
    @BindView(net.duohuo.core.R.id.time)
    TextView time;


    /**
     * 评论控件
     */
    @BindView(R.id.comment)
    TextView commentV;

    /**
     * 长内容
     */
    @BindView(R.id.longcontent)
    TextView longcontentV;


    @BindView(R.id.zan)
    ImageView zanPic;

    @BindView(R.id.video_play)
    ImageView videoPlayV;


    @BindView(R.id.applauds)
    LinearLayout applaudboxs;

    @BindView(R.id.applauds_count)
    TextView applaudsCount;

    @BindView(R.id.line)
    View lineV;

    @BindView(R.id.content_more)
    TextView contentMoreV;

    @BindView(R.id.comment_box)
    LinearLayout commentBox;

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
    @BindView(R.id.comment_more)
    TextView commentMore;

    @BindView(R.id.circle_name)
    TextView circleNameV;

    @BindView(R.id.location_box)
    LinearLayout locationBox;
    @BindView(R.id.location_name)
    TextView locationName;


    /**
     * 视频、图片封面
     */
    @BindView(R.id.covepic)
    FrescoImageView covepicV;

    @BindView(R.id.view_share)
    View viewShare;

    @BindView(R.id.share_icon_red)
    ImageView shareIconRedV;

    @BindView(R.id.purchase)
    View purchaseV;

    @BindView(R.id.headView)
    LinearLayout headView;

    /**
     * 话题参与者图片
     */
    @BindView(R.id.topic_participation_cover)
    FrescoImageView topicPartivipationCover;

    /**
     * 小店商品
     */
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

    @BindView(R.id.ll_box)
    View llBoxV;

    /**
     * Holds the five comment rows in display order, filled in the constructor; bindComments
     * indexes it from 0 to 4 and assumes exactly five entries.
     */
    TextView[] textVS = new TextView[5];
    /**
     * Avatar slots inflated once in the constructor, one per applaudMaxCount; bindApplaud only
     * shows, hides and reloads them, so no views are inflated during binding.
     */
    List<ViewGroup> viewGroups = new ArrayList<>();

    /**
     * Share entries of the last bound post; setShare uses only the first one.
     */
    List<ShowItem.ShareInfo> shareInfos;

    /**
     * Last bound post, assigned even when bindValue receives null, which is why several click
     * handlers check it for null first.
     */
    ShowItem item;

    /**
     * Set by casting the constructor's context, so the holder must be created with an Activity or
     * the cast throws.
     */
    Activity activity;

    HeadDataView headDataView;
    UserNameDataView nameDataView;
    ShowPicBoxDataView showPicBoxDataView;


    /**
     * Used only when posting a top-level comment from commentClick, to add its parameters to the
     * request.
     */
    NetParams netParams;

    private float downX;
    private float downY;
    private boolean showApplaoud;
    int width;


    /**
     * Dispatches taps on ClickableSpans inside a TextView without a movement method. Touches that
     * hit a link are consumed, and touches elsewhere return false so the row's own click handling
     * still runs.
     */
    public class LinkMovementMethodOverride implements View.OnTouchListener {


        /**
         * 处理点击事件，屏蔽掉父控件的点击事件
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView widget = (TextView) v;
            Object text = widget.getText();
            if (text instanceof Spanned) {
                Spanned buffer = (Spanned) text;
                int action = event.getAction();
                // DOWN is consumed too when it lands on a link, so the parent never begins a click
                // for it; only UP fires the span. Any other action falls through and returns
                // false.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // Maps the touch into text-layout coordinates: remove padding, add scroll. For
                    // example, a tap at x=50 with 10px left padding and no scroll becomes x=40.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();
                    x += widget.getScrollX();
                    y += widget.getScrollY();
                    Layout layout = widget.getLayout();
                    // Finds the line under y and then the character offset under x; getSpans(off,
                    // off) returns every span that covers that one character.
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);
                    ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
                    if (links.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            // When spans overlap, only the first one returned is clicked.
                            links[0].onClick(widget);
                        }
                        //touch事件都被link类处理之
                        return true;
                    }
                }
            }
            return false;
        }
    }

    public ShowJigsawViewHolder(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.show_list_item, null));
        activity = (Activity) context;

        headDataView = new HeadDataView(context, headBoxV);
        nameDataView = new UserNameDataView(context, nameBoxV);
        showPicBoxDataView = new ShowPicBoxDataView(context, picBoxV);
        // Picture grid width is the screen width minus 20dp of horizontal margin.
        showPicBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 20));

        netParams = new NetParams(context);

        textVS[0] = firstComment;
        textVS[1] = secondComment;
        textVS[2] = thirdComment;
        textVS[3] = forthComment;
        textVS[4] = fifthComment;

        for (int h = 0; h < textVS.length; h++) {
            textVS[h].setOnTouchListener(new LinkMovementMethodOverride());
        }
        // Cover width matches the picture grid. Its height keeps a 244:496 ratio with integer
        // division, so a 1060px width gives 1060*244/496 = 521px.
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(activity, 20));
        ViewGroup.LayoutParams layoutParams = covepicV.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = layoutParams.width * 244 / 496;
        covepicV.setLayoutParams(layoutParams);
        covepicV.setWidthAndHeight(width, layoutParams.width * 244 / 496);
        // Adds the GIF badge when the cover turns out to be animated.
        covepicV.setControllerListener(new GifControllerListener(covepicV));


        // Counts the 30dp avatars that fit after 20dp of margins and another 45dp are reserved. On
        // a 1080px screen at density 3 this is (1080-60-135)/90 = 9 slots, with integer division
        // dropping the remainder.
        applaudMaxCount = (IUtil.getDisplayWidth() - IUtil.dip2px(activity, 20) - IUtil.dip2px(activity, 45)) / IUtil.dip2px(activity, 30);

        for (int i = 0; i < applaudMaxCount; i++) {
            ViewGroup viewGroup = (ViewGroup) ViewGroup.inflate(activity, R.layout.show_user_head_tagv, null);
            ((FrescoImageView) viewGroup.findViewById(R.id.head)).setCircle(ContextCompat.getColor(context, R.color.white));
            viewGroups.add(viewGroup);
            // Inserts each slot before the layout's last child, so that child stays at the end of
            // the row.
            applaudboxs.addView(viewGroup, applaudboxs.getChildCount() - 1);
        }
    }

    /**
     * Only onFinalImageSet does anything: when the loaded image has an Animatable, a GIF drawable
     * is set as the overlay. The animation itself is not started here.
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
        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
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
     * The initializer runs before the constructor body, so the value computed in the constructor
     * is not reset to 0.
     */
    int applaudMaxCount = 0;

    /**
     * Called by the adapter for each position. It picks between the long-form layout (type "2")
     * and the text-plus-gallery layout, then fills the shared parts and the applaud, comment and
     * goods sections.
     */
    @Override
    public void bindValue(ShowItem data, int position) {
        // Assigned before the null check, so a null bind leaves the click handlers seeing null
        // rather than the previous post.
        item = data;
        if (data == null) {
            return;
        }

        if (TextUtils.isEmpty(data.getCircle_name())) {
            circleNameV.setVisibility(View.GONE);
        } else {
            circleNameV.setVisibility(View.VISIBLE);
        }

        circleNameV.setText(data.getCircle_name());

        // Adapter-level string extra; the divider shows only for the exact value "true".
        String isShowLine = getAdapter().get("isShowLine");
        if ("true".equals(isShowLine)) {
            lineV.setVisibility(View.VISIBLE);
        } else {
            lineV.setVisibility(View.GONE);
        }

        shareInfos = data.getSharedata();


        headDataView.setData(data.getUser());
        nameDataView.setData(data.getUser());
        // Only type "2" takes the long-form branch; any other value, including null, uses the
        // text-and-gallery branch.
        if ("2".equals(data.getType())) { // 展示内容方式 {1 文字和图集  2 长文}
            contentV.setVisibility(View.GONE);
            contentMoreV.setVisibility(View.GONE);
            covepicV.setVisibility(View.VISIBLE);
            showPicBoxDataView.getRootView().setVisibility(View.GONE);
            // The long-form text is decorated with the post's digest, top and red-packet flags
            // before it is shown.
            longcontentV.setText(TextFaceUtil.parseTopicDigestAndTop(item.getContent(), null, item.getDigest(), item.getTop(), SafeJsonUtil.getInteger(item.getRed_packet(), "has_red_packet")));
            if (TextUtils.isEmpty(item.getContent())) {
                longcontentV.setVisibility(View.GONE);
            } else {
                longcontentV.setVisibility(View.VISIBLE);
            }
            // Only the first picture is used, as the cover; the play icon appears when the post
            // also has a video URL.
            final List<Pic> datas = item.getPics();
            if (datas != null && datas.size() > 0) {
                viewLongV.setVisibility(View.VISIBLE);
                PicSetUitl.picWithRadius(covepicV);
                if (TextUtils.isEmpty(item.getVideoUrl())) {
                    videoPlayV.setVisibility(View.GONE);
                } else {
                    videoPlayV.setVisibility(View.VISIBLE);
                }
                covepicV.setVisibility(View.VISIBLE);
                covepicV.loadView(datas.get(0).getUrl(), R.color.image_def);
            } else {
                viewLongV.setVisibility(View.GONE);
                covepicV.setVisibility(View.GONE);
            }

        } else {
            viewLongV.setVisibility(View.GONE);
            longcontentV.setVisibility(View.GONE);
            covepicV.setVisibility(View.GONE);
            videoPlayV.setVisibility(View.GONE);
            showPicBoxDataView.getRootView().setVisibility(View.VISIBLE);

            // Lets links in the text respond to taps while other taps fall through to the row.
            contentV.setOnTouchListener(new LinkMovementMethodOverride());
            contentV.setText(data.getContentSpannable());
            if (TextUtils.isEmpty(data.getContent())) {
                contentV.setVisibility(View.GONE);
            } else {
                contentV.setVisibility(View.VISIBLE);
            }


            topicPartivipationCover.loadView(item.getTopic_activity_cover(), R.color.white);
            topicPartivipationCover.setVisibility(TextUtils.isEmpty(item.getTopic_activity_cover()) ? View.GONE : View.VISIBLE);

            // Posted so it runs after layout, when getLayout and the ellipsis counts exist. The
            // last line is ellipsized when the current maxLines cut the text; otherwise more than
            // six lines means the text is long. For example, once expanded to 100 lines nothing is
            // ellipsized but the line count is over 6, so the second branch keeps the toggle
            // showing "收起".
            contentV.post(new Runnable() {
                @Override
                public void run() {
                    if (contentV.getLayout() != null) {
                        if (contentV.getLayout().getEllipsisCount(contentV.getLineCount() - 1) > 0) {
                            contentMoreV.setVisibility(View.VISIBLE);
                            if (data.isReadAll()) {
                                // 100 lines is the expanded state; collapsing goes back to 6 lines
                                // with an end ellipsis.
                                contentV.setMaxLines(100);
                                contentMoreV.setText("收起");
                            } else {
                                contentV.setMaxLines(6);
                                contentV.setEllipsize(TextUtils.TruncateAt.END);
                                contentMoreV.setText("全文");
                            }
                        } else if (contentV.getLayout().getLineCount() > 6) {
                            contentMoreV.setVisibility(View.VISIBLE);
                            if (data.isReadAll()) {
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


            // Copies the video URL onto every picture model in place, so the picture grid and
            // itemClick can tell that the first picture is a video frame.
            String videoTbumbnail = data.getVideoUrl();
            if (!TextUtils.isEmpty(videoTbumbnail)) {
                List<Pic> pics = data.getPics();
                if (pics != null && pics.size() > 0) {
                    for (int index = 0; index < pics.size(); index++) {
                        pics.get(index).setVideoThumbnail(videoTbumbnail);
                    }
                }

            }

            // The post id and text are passed along with the pictures, so the grid can use them
            // when a picture is opened.
            showPicBoxDataView.setData(data.getPics());
            showPicBoxDataView.setContentId(item.getId());
            showPicBoxDataView.setTitle(data.getContent());

        }

        // The certification text is appended after " · " only when there is a user, the show-cert
        // flag is true and the description is non-empty.
        if (data.getUser() != null && SafeJsonUtil.getBoolean(data.getUser().getShowCertInfo()) && !TextUtils.isEmpty(data.getUser().getCertDes())) {
            time.setText(data.getCreateTimeStr() + " · " + data.getUser().getCertDes());
        } else {
            time.setText(data.getCreateTimeStr());
        }
        commentV.setText("回复" + (data.getUser() != null ? data.getUser().getName() : ""));;
        // Runs for both layouts after the text is set, turning links in contentV into clickable
        // spans without underlines.
        TextFaceUtil.addLinks(contentV);
        TextFaceUtil.stripUnderlines(contentV);

        zanPic.setImageResource(data.isApplaud() ? R.drawable.share_list_praise_f : R.drawable.share_list_praise_n);

        // The red share icon is the view setShare is bound to, so posts without a red packet show
        // no share entry point here.
        boolean hasRedPacket = SafeJsonUtil.getBoolean(data.getRed_packet(), "has_red_packet");
        shareIconRedV.setVisibility(hasRedPacket ? View.VISIBLE : View.GONE);

        locationName.setText(data.getLocation());
        locationBox.setVisibility(TextUtils.isEmpty(data.getLocation()) ? View.GONE : View.VISIBLE);
        /**
         * 绑定点赞列表
         */
        bindApplaud(data);
        bindComments(data);


        // A goods_info that is missing, unparsable or an empty object hides the card. The click
        // listener is replaced on every bind, so it always opens this post's linkurl.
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
                    UrlScheme.toUrl(activity, SafeJsonUtil.getString(goodsJo, "linkurl"));
                }
            });
        } else {
            goodsContentBoxV.setVisibility(View.GONE);
        }
    }


    /**
     * Walks every avatar slot: slots below the applaud list size are filled, and the rest are
     * hidden. Applauds beyond applaudMaxCount are not drawn, but the label still shows the full
     * applaud count.
     */
    public void bindApplaud(ShowItem data) {
        boolean hasApplaud = false;
        List<Applaud> applauds = data.getApplauds();
        if (applauds != null && applauds.size() > 0) {
            hasApplaud = true;
        }
        applaudboxs.setVisibility(hasApplaud ? View.VISIBLE : View.GONE);
        if (hasApplaud) {
            for (int i = 0; i < applaudMaxCount; i++) {
                if (i < applauds.size()) {
                    viewGroups.get(i).findViewById(R.id.head_box).setVisibility(View.VISIBLE);
                    FrescoImageView head = ((FrescoImageView) viewGroups.get(i).findViewById(R.id.head));
                    FrescoImageView headTag = ((FrescoImageView) viewGroups.get(i).findViewById(R.id.head_tag));
                    head.setVisibility(View.VISIBLE);
                    headTag.setVisibility(View.VISIBLE);
                    // The certification tag shows only when the applauder has a cert picture URL.
                    head.loadView(applauds.get(i).getHead(), R.drawable.default_avatar, true);
                    if (TextUtils.isEmpty(applauds.get(i).getCertPicUrl())) {
                        headTag.setVisibility(View.GONE);
                    } else {
                        headTag.setVisibility(View.VISIBLE);
                        headTag.loadView(applauds.get(i).getCertPicUrl(), R.color.image_def);
                    }
                } else {
                    viewGroups.get(i).findViewById(R.id.head_box).setVisibility(View.GONE);
                    FrescoImageView head = ((FrescoImageView) viewGroups.get(i).findViewById(R.id.head));
                    FrescoImageView headTag = ((FrescoImageView) viewGroups.get(i).findViewById(R.id.head_tag));
                    head.setVisibility(View.GONE);
                    headTag.setVisibility(View.GONE);
                }
            }
            applaudsCount.setText(data.getApplaudCount() + "赞");
        }
    }


    /**
     * Hides all five rows, then fills them with the last five comments aligned to the bottom
     * slots. With 7 comments, i runs 2..6 into slots 0..4. With 3 comments, i runs -2..2, the
     * negatives are skipped, and comments 0..2 fill slots 2..4 while slots 0 and 1 stay hidden.
     */
    public void bindComments(ShowItem data) {
        boolean hasComments = false;
        List<Comment> datas = data.getCommentList();
        if (datas != null && datas.size() > 0) {
            hasComments = true;
        }
        commentBox.setVisibility(hasComments || showApplaoud ? View.VISIBLE : View.GONE);

        for (int h = 0; h < 5; h++) {
            textVS[h].setVisibility(View.GONE);
        }

        if (datas != null) {
            // 只显示最后5条评论
            for (int i = datas.size() - 5; i < datas.size(); i++) {
                if (i >= 0) {
                    textVS[i + 5 - datas.size()].setText(datas.get(i).getContentForListSpannable(activity));
                    textVS[i + 5 - datas.size()].setVisibility(View.VISIBLE);
                    // The Comment is stored as the tag so clickListener knows which comment was
                    // tapped.
                    textVS[i + 5 - datas.size()].setTag(datas.get(i));
                    textVS[i + 5 - datas.size()].setOnClickListener(clickListener);
                    TextFaceUtil.addLinks(textVS[i + 5 - datas.size()]);
                    TextFaceUtil.stripUnderlines(textVS[i + 5 - datas.size()]);
                }
            }
        }
        // The comment box is shown only when the list has at least one comment.
        commentBox.setVisibility(datas != null && datas.size() > 0 ? View.VISIBLE : View.GONE);
        commentMore.setText("查看全部" + data.getCommentTotalCount() + "条评论");
        // The "view all" row depends on the post's has-more flag, not on the list size.
        commentMore.setVisibility(data.isHasMoreComment() ? View.VISIBLE : View.GONE);
    }

    /**
     * Replies to a tapped comment. After the login gate it opens the comment editor with the
     * target's name and id and installs a static callback. When the editor reports text, the reply
     * is posted, and only after the server accepts it is it appended locally and the list rebound.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            final Comment origincomment = (Comment) view.getTag();
            UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    final UserPreference user = Ioc.get(UserPreference.class);
                    Intent intent = new Intent(Ioc.getCurrentActivity(), CommonCommentActivity.class);
                    intent.putExtra("toUserName", origincomment.getName()); //评论人用户名
                    intent.putExtra("toUserId", origincomment.getUserId()); //评论人用户id
                    intent.putExtra("uploadType", "1");
                    // The callback lives in a static field, so each editor opened replaces the
                    // previous callback. The item field is read when the callback runs, so the
                    // reply goes to the post this row is bound to at that moment.
                    CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() { //自定义回调接口
                        @Override
                        public void onCommentSuccess(final String text, final String imgs, String users, final int mediatype, final RichContent.Pic pic) {
                            Net params = net.duohuo.core.net.Net.url("https://app.farmshop.example/mag/circle/v2/show/contentAddComment")
                                    .param("content", text)
                                    .param("content_id", item.getId());

                            // Media type 1 sends image ids as pics; type 2 sends the video id plus
                            // its thumbnail id as pics.
                            if (mediatype == 1) {
                                params.param("pics", imgs);
                            }
                            if (mediatype == 2 && pic != null) {
                                params.param("video", pic.videoAid);
                                params.param("pics", pic.thumbAid);
                            }

                            // The auth value is added only when the partner key resource is
                            // non-empty.
                            String key = Ioc.getApplicationContext().getString(R.string.android_partner_key);
                            if (!TextUtils.isEmpty(key)) {
                                params.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
                            }
                            if (!TextUtils.isEmpty(users)) {
                                params.param("users", users);
                            }
                            // A reply to someone else's comment carries comment_id; a reply to
                            // your own comment, matched by user name, is sent without it.
                            if (!origincomment.getName().equals(user.getName())) {
                                params.param("comment_id", origincomment.getId());
                            }
                            params.post(new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                    if (result.success()) {
                                        // After a successful post, the cached draft text and the
                                        // @-user list are cleared.
                                        CacheUtils.putString(activity, CacheUtils.commentKey, "");
                                        CacheUtils.putString(activity, CacheUtils.commentAtUsers, new JSONArray().toJSONString());

                                        UserPreference user = Ioc.get(UserPreference.class);
                                        List<Comment> commentList = item.getCommentList();//item本来的评论列表
                                        Comment comment = new Comment();
                                        comment.setName(user.getName());
                                        comment.setUserId(user.getUserId());

                                        // The local copy gets a "［视频］" or "［图片］" marker, since the
                                        // list row shows text only.
                                        StringBuilder finalContent = new StringBuilder(text);

                                        if (mediatype == 2 && pic != null) {
                                            finalContent.append("［视频］");
                                        } else if(mediatype == 1 && !TextUtils.isEmpty(imgs)){
                                            finalContent.append("［图片］");
                                        }

                                        comment.setContent(finalContent.toString());
                                        if (!origincomment.getName().equals(user.getName())) {
                                            comment.setReplyName(origincomment.getName());
                                            comment.setReplyId(origincomment.getUserId());
                                        }
                                        commentList.add(comment);
                                        item.setCommentTotalCount(item.getCommentTotalCount() + 1); //评论数加一
                                        // More than five comments means some are not shown in the
                                        // five slots, which turns on the "view all" row.
                                        item.setHasMoreComment(commentList.size() > 5); //是否有更多评论标志
                                        // Rebinds every visible row, so bindComments redraws the
                                        // last five comments including the new one.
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
    };


    /**
     * Opens the circle's link through the app's URL scheme router.
     */
    @OnClick(R.id.circle_name)
    public void circleNameClick() {
        UrlScheme.toUrl(activity, item.getCircle_link());
    }

    /**
     * Opens the map screen on the post's coordinates in viewing mode; lat and lng are parsed with
     * SafeJsonUtil.
     */
    @OnClick(R.id.location_box)
    public void locationBoxClick() {
        Intent intent = new Intent(activity, ChatMapActivity.class);
        intent.putExtra("latitude", SafeJsonUtil.getDouble(item.getLat()));
        intent.putExtra("longitude", SafeJsonUtil.getDouble(item.getLng()));
        intent.putExtra("title", item.getLocation());
        intent.putExtra("isWatching", true);
        activity.startActivity(intent);
    }


    /**
     * content_more flips read-all and rebinds, and the posted runnable in bindValue then picks 100
     * or 6 lines. comment_more opens the post detail scrolled to its comments.
     */
    @OnClick({R.id.content_more, R.id.comment_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.content_more:
                item.setReadAll(!item.isReadAll());
                getAdapter().notifyDataSetChanged();
                break;
            case R.id.comment_more:
                if (item == null) {
                    return;
                }
                UrlSchemeProxy.showView(activity).id(item.getId()).jumpToComment("jump").go();
                break;
        }
    }

    /**
     * Posts a top-level comment. Unlike clickListener, the comment is appended and the list
     * rebound before the request is sent. No comment_id is added, pics is always set, and a
     * successful result only clears the cached draft.
     */
    @OnClick(R.id.comment)
    public void commentClick() {

        //点击回复的时候
        //判断用户是否登录过（既弹出登录框的逻辑）
        UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Intent intent = new Intent(Ioc.getCurrentActivity(), CommonCommentActivity.class);
                intent.putExtra("uploadType", "1");
                CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() { //自定义回调接口
                    @Override
                    public void onCommentSuccess(final String text, final String imgs, String users, final int mediatype, final RichContent.Pic pic) {
                        UserPreference user = Ioc.get(UserPreference.class);
                        List<Comment> commentList = item.getCommentList();//item本来的评论列表
                        Comment comment = new Comment();
                        comment.setName(user.getName());

                        StringBuilder finalContent = new StringBuilder(text);

                        if (mediatype == 2 && pic != null) {
                            finalContent.append("［视频］");
                        } else if(mediatype == 1 && !TextUtils.isEmpty(imgs)){
                            finalContent.append("［图片］");
                        }

                        comment.setContent(finalContent.toString());
                        comment.setUserId(user.getUserId());
                        commentList.add(comment);
                        item.setCommentTotalCount(item.getCommentTotalCount() + 1); //评论数加一
                        item.setHasMoreComment(commentList.size() > 5); //是否有更多评论标志
                        getAdapter().notifyDataSetChanged();
                        Net params = net.duohuo.core.net.Net.url("https://app.farmshop.example/mag/circle/v2/show/contentAddComment")
                                .param("content", text)
                                .param("content_id", item.getId())
                                .param("pics", imgs);

                        // For a video, pics is set again, this time to the thumbnail id, alongside
                        // the video id.
                        if (mediatype == 2 && pic != null) {
                            params.param("video", pic.videoAid);
                            params.param("pics", pic.thumbAid);
                        }


                        String key = Ioc.getApplicationContext().getString(R.string.android_partner_key);
                        if (!TextUtils.isEmpty(key)) {
                            params.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
                        }
                        if (!TextUtils.isEmpty(users)) {
                            params.param("users", users);
                        }
                        // Applies the holder's NetParams to the request just before it is posted.
                        netParams.setNetParams(params);
                        params.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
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


    @OnClick(R.id.purchase)
    public void purchaseClick() {
    }


    /**
     * Builds a share from the first share entry and opens the share popup, with a chat link that
     * uses the app scheme's showView id. It returns early when there is nothing to share or no
     * activity.
     */
    @OnClick(R.id.share_icon_red)
    public void setShare(View view) {

        if (shareInfos == null || shareInfos.isEmpty() || activity == null) {
            return;
        }

        Share share = new Share();
        share.platforms = "ALL";
        share.pic = shareInfos.get(0).getPicurl();
        share.type = 0;
        share.url = shareInfos.get(0).getLinkurl();
        share.description = shareInfos.get(0).getDes();
        share.title = shareInfos.get(0).getTitle();
        share.shareType = share.shareChat;
        share.typeText = "";
        share.toChatUrl = UrlScheme.appcode + "://showView?id=" + item.getId();


        // Type 1 with the post id as value and the post's red-packet data passed through the popup
        // config.
        ShareConfig shareConfig = ShareConfig.newBuilder(activity)
                .setShare(share)
                .setType(1)
                .setTypeValue("" + item.getId())
                .setRedPacket(item.getRed_packet())
                .appendPlatItems(ShareConfig.plats).build();


        ShareDynamicPopWindow shareDynamicPopWindow = new ShareDynamicPopWindow(activity, shareConfig);
        shareDynamicPopWindow.show(activity);
    }

    /**
     * Toggles the applaud after the login gate. The endpoint is chosen from the current flag, and
     * the flag is captured as wasApplaud.
     */
    @OnClick(R.id.zan)
    public void zanClick() {
        UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Net params;
                final boolean wasApplaud = item.isApplaud();
                if (!item.isApplaud()) { //已经点赞的自然取消点赞
                    params = Net.url("https://app.farmshop.example/mag/circle/v1/show/contentAddApplaud");
                } else {
                    params = Net.url("https://app.farmshop.example/mag/circle/v1/show/contentCancelApplaud");
                }
                params.param("content_id", item.getId());
                // The request runs without a progress dialog.
                params.showProgress(false);
                params.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // The direction of the local update comes from the applaud flag as it was
                        // read when the request was sent. The count changes by one, and the user's
                        // own avatar is added to or removed from the list.
                        if (!result.success() || item.isApplaud() != wasApplaud) {
                            // If the flag was changed elsewhere while the request was in flight,
                            // this result is dropped, so the count is not changed twice. For
                            // example, a count of 4 with wasApplaud false becomes 5, the user's
                            // avatar is added and the flag is set.
                            return;
                        }
                        boolean isApplaud = wasApplaud;
                        item.setApplaudCount(item.getApplaudCount() + (isApplaud ? (-1) : 1));
                        if (isApplaud) {
                            item.cancelMyApplaud(); //取消点赞 对自己点赞列表进行处理
                            zanPic.setImageResource(R.drawable.share_list_praise_n);
                            item.setApplaud(false);
                        } else {
                            item.addMyApplaud(); //设置自己点赞 对自己点赞列表进行处理
                            zanPic.setImageResource(R.drawable.share_list_praise_f);
                            item.setApplaud(true);
                        }
                        // The icon is set directly, and the rebind then redraws the count and the
                        // avatar row from the changed item.
                        getAdapter().notifyDataSetChanged();
                    }
                });
            }
        });

    }

    /**
     * Records a browse entry titled with the post text and then opens the post detail. With no
     * text, the title becomes "［视频］" when the first picture carries a video thumbnail and "［图片］"
     * otherwise. That thumbnail is set only in the gallery branch of bindValue.
     */
    @OnClick({R.id.item_view, R.id.longcontent, R.id.covepic})
    public void itemClick() {
        if (item == null) {
            return;
        }

        String showsItem = item.getContent();

        if (TextUtils.isEmpty(showsItem)) {
            if (item.getPics() != null && item.getPics().size() > 0) {
                if (!TextUtils.isEmpty(item.getPics().get(0).getVideoThumbnail())) {
                    showsItem = "［视频］";
                } else {
                    showsItem = "［图片］";
                }
            } else {
                showsItem = "";
            }
        }
        BrowseRecords.browseRecords(showsItem, UrlScheme.appcode + "://showView?id=" + item.getId());
        UrlSchemeProxy.showView(activity).id(item.getId()).go();
    }

    /**
     * Opens the applauder list, passing the post id as circle_id.
     */
    @OnClick(R.id.applauds) //点赞列表被点击
    public void applaudsClick() {
        if (item == null) {
            return;
        }
        UrlSchemeProxy.praiseMember(activity).circle_id(item.getId()).go();
    }


    /**
     * Shows a short toast through the IDialog service, using this row's activity.
     */
    public void showToast(String msg) {
        Ioc.get(IDialog.class).showToastShort(activity, msg);
    }
}
