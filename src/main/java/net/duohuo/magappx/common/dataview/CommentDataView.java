/*
 * Binds one Comment to a list row and handles what the user does with it. The bound data covers
 * the author's head and name, certification text, pictures or a video cover, applause state, a
 * quoted reply and up to two nested replies. Tap, reply, applaud and the "more" menu first pass
 * through UserApi.afterLogin. They then post to endpoints picked by the class of the hosting
 * Activity held in context, and update the bound Comment with notifyChange or refresh the adapter.
 * Shared settings are read from the adapter's key-value store: the nested-reply switch, the
 * comment settings under commenttag and the ListView. Touch coordinates saved by
 * LinkMovementMethodOverride place the copy popup shown on long press.
 */
package net.duohuo.magappx.common.dataview;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.tongdun.android.shell.FMAgent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.clockin.ClockInContentDetailActivity;
import net.duohuo.magappx.circle.show.ShowCommentDetailActivity;
import net.duohuo.magappx.circle.show.ShowDetailActivity;
import net.duohuo.magappx.circle.show.view.CoupPopWin;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.dataview.model.ActionItem;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.net.NetParams;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.util.TextHomeClickableSpan;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.VideoDetailActivity;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;

public class CommentDataView extends DataView<Comment> {

    /**
     * Key used in two places: first in this view's own store through get(), then in the adapter's
     * store as a fallback. It holds the CommentInfo whose applaud add and cancel URLs onZan posts
     * to.
     */
    public static final String commenttag = "commenttag";
    /**
     * Whether nested replies ("lzl") are shown and used. bindView sets it from the adapter's
     * "is_open_comment_lzl" value, so without an adapter it keeps its last value, which starts as
     * false. It also decides whether itemClick opens the detail screen and whether a new reply is
     * added inline or appended to the list.
     */
    private boolean openLzl;
    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;
    @BindView(net.duohuo.core.R.id.content)
    TextView contentV;
    @BindView(R.id.applauds_icon)
    ImageView applaudsIconV;
    @BindView(R.id.applauds_count)
    TextView applaudsCountV;

    @BindView(R.id.reply_info)
    TextView replyInfoV;
    @BindView(R.id.reply_content)
    TextView replyContentV;
    @BindView(R.id.cert_des)
    TextView certDesV;
    @BindView(R.id.reply_box)
    LinearLayout replyBoxV;
    @BindColor(R.color.grey_light)
    int grey;
    @BindColor(R.color.link)
    int link;
    @BindView(R.id.more)
    ImageView moreV;

    /**
     * The two fixed slots for nested replies. This is why bindView caps the number shown at two.
     */
    @BindViews({R.id.reply_lzl_first, R.id.reply_lzl_second})
    TextView[] replyLzLs;
    @BindView(R.id.reply_lzl_box)
    View replyLzlBox;
    @BindView(R.id.reply_more)
    View replyMoreV;

    /**
     * Child data views built on sub-views of the inflated layout. bindView feeds them the
     * comment's user and its picture list.
     */
    HeadDataView headDataView;
    UserNameDataView nameDataView;

    PicBoxDataView picBoxDataView;
    /**
     * Kept for the copy popup, which is built from it inside the long-click listener.
     */
    Context mContext;
    /**
     * Adds shared request parameters to the reply request through setNetParams just before it is
     * posted.
     */
    NetParams netParams;


    @BindView(R.id.item_view)
    @ClickAlpha
    View itemV;

    /**
     * Inflates the row layout and binds the child views to it. The picture box width is the
     * display width minus 110 dp, which leaves room for the avatar column and margins.
     */
    public CommentDataView(Context context) {
        super(context);
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.data_view_comment, null);
        setView(view);

        netParams = new NetParams(context);
        headDataView = new HeadDataView(context, view.findViewById(R.id.head_box));
        nameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));
        picBoxDataView = new PicBoxDataView(context, view.findViewById(R.id.pic_box));
        picBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 110));
        preference = Ioc.get(UserPreference.class);

    }

    /**
     * Cached user preference. onClick reads isManage from it to decide on manager-only actions,
     * and disposeComment reads name from it for the inline reply author.
     */
    UserPreference preference;

    /**
     * Set every time the more menu opens, by comparing the logged-in user id with the comment
     * author's id. Only then is "delete" offered.
     */
    private boolean isSelf;

    /**
     * Fills every sub-view from the comment. Each sub-view is set to visible or gone on every
     * bind, so a recycled row does not keep state from an earlier comment.
     */
    @Override
    public void bindView(Comment comment) {
        // Clears the click flag on whatever data is bound before this call. It runs before the
        // null check, so it happens even when the new comment is null.
        if (getData() != null) getData().setClick(false);
        if (comment == null) {
            return;
        }
        // Marks the author as the house user when the cached "ISHOUSE" int equals the author id.
        // This only happens inside an adapter, and inside VideoDetailActivity the mark is always
        // cleared.
        if (getAdapter() != null && comment.getUser() != null) {
            int id = CacheUtils.getInt(context, "ISHOUSE");
            boolean isHouse = id == comment.getUser().getId();
            if (context instanceof VideoDetailActivity) {
                comment.getUser().setHouser(false);
            } else {
                comment.getUser().setHouser(isHouse);
            }

        }
        // The certification line shows only when the user's show flag reads as true and the
        // description text is not empty.
        if (comment.getUser() != null && SafeJsonUtil.getBoolean(comment.getUser().getShowCertInfo()) && !TextUtils.isEmpty(comment.getUser().getCertDes())) {
            certDesV.setText(comment.getUser().getCertDes());
            certDesV.setVisibility(View.VISIBLE);
        } else {
            certDesV.setVisibility(View.GONE);
        }
        headDataView.setData(comment.getUser());
        nameDataView.setData(comment.getUser());
        // Only the first picture gets the video thumbnail. A video comment with an empty or null
        // picture list is left as it is.
        if (!TextUtils.isEmpty(comment.video_url)) {
            List<Pic> pics = comment.getPic_arr();
            if (pics != null && pics.size() > 0) {
                Pic pic = pics.get(0);
                pic.setVideoThumbnail(comment.video_url);//视频的第一帧为视频的封面图
                comment.setPic_arr(pics);
            }

        }
        picBoxDataView.setData(comment.getPic_arr());

        // A count of zero or below shows the fixed label instead of a number. For example, 3 shows
        // "3" and 0 shows "赞".
        applaudsCountV.setText(comment.getApplaudCount() > 0 ? comment.getApplaudCount() + "" : "赞");
        applaudsIconV.setImageResource(comment.isApplaud ? R.drawable.list_weibo_icon_zan_f : R.drawable.list_weibo_icon_zan_n);

        // Icon and count color both follow isApplaud: the link color when applauded, grey
        // otherwise.
        applaudsCountV.setTextColor(comment.isApplaud ? link : grey);
        if (!TextUtils.isEmpty(comment.getReplyInfo())) {
            replyBoxV.setVisibility(View.VISIBLE);
        } else {
            replyBoxV.setVisibility(View.GONE);
        }

        // The quoted reply is always parsed and set, even while its box is hidden because
        // replyInfo is empty.
        replyInfoV.setText(TextFaceUtil.parseFaceLink(comment.getReplyInfo() + "：" + comment.getReplyContent(), false));
        contentV.setVisibility(TextUtils.isEmpty(comment.getContent()) ? View.GONE : View.VISIBLE);

        // Content gets face parsing with links enabled. Then the custom touch listener is
        // attached, so taps on spans are handled there and the last touch point is recorded.
        contentV.setText(TextFaceUtil.parseFaceLink(comment.getContent(), true));

        contentV.setMovementMethod(LinkMovementMethod.getInstance());
        contentV.setOnTouchListener(new LinkMovementMethodOverride());
        TextFaceUtil.addLinks(contentV);
        TextFaceUtil.stripUnderlines(contentV);
        // The copy-on-long-press listener is added only when there is visible text. A recycled
        // view keeps a listener it got from an earlier bind.
        if (!TextUtils.isEmpty(contentV.getText().toString())) {
            contentV.setOnLongClickListener(onLongClickListener);
        }

        timeV.setText(comment.getCreateTimeStr());
        if (getAdapter() != null) {
            Object is_open_comment_lzl = getAdapter().get("is_open_comment_lzl");
            openLzl = "1".equals(is_open_comment_lzl);
        }
        // The box shows when the switch is on and at least one reply item exists. The "more" link
        // is driven by the server reply count, not the list size. For example, 5 replies with 2
        // items shows both the box and the "more" link.
        replyLzlBox.setVisibility(openLzl && comment.getReply_item() != null && comment.getReply_item().size() > 0 ? View.VISIBLE : View.GONE);
        replyMoreV.setVisibility(openLzl && comment.getReply_item() != null && comment.getReplyCount() > 2 ? View.VISIBLE : View.GONE);
        if (comment.getReply_item() != null && comment.getReply_item().size() > 0 && openLzl) {
            // Shows at most two items, one per TextView slot. For example, three items give size
            // 2.
            int size = comment.getReply_item().size() <= 2 ? comment.getReply_item().size() : 2;
            for (int i = 0; i < size; i++) {
                replyLzLs[i].setVisibility(View.VISIBLE);
                Comment.ReplyItem replyItem = comment.getReply_item().get(i);
                // The text is built as name, "回复", "@", reply_name, "：", content. That gives fixed
                // offsets: name covers [0, L), "回复" covers L and L+1, and "@" sits at L+2.
                int length = TextUtils.isEmpty(replyItem.getName()) ? 0 : replyItem.getName().length();
                StringBuilder replyContent = new StringBuilder(length == 0 ? "" : replyItem.getName()).append("回复")
                        .append("@").append(replyItem.getReply_name()).append("：").append(replyItem.getContent());
                CharSequence text = TextFaceUtil.parseFaceLink(replyContent.toString(), true);
                SpannableString spannableString = new SpannableString(text);
                // The author span covers the name, [0, L). For example, with the name "Ann", L = 3
                // and the span is [0, 3).
                if (!TextUtils.isEmpty(replyItem.getName())) {
                    TextHomeClickableSpan clickableSpan = new TextHomeClickableSpan(context, replyItem.getUser_id());
                    spannableString.setSpan(clickableSpan, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // The target span runs from L+2 to L+R+3 and covers "@" plus reply_name. For
                // example, with L = 3 and reply_name "Bo" (R = 2), the span is [5, 8), which is
                // "@Bo". An empty name gives L = 0 and the span starts at the "@".
                if (!TextUtils.isEmpty(replyItem.getReply_name())) {
                    TextHomeClickableSpan clickableSpan = new TextHomeClickableSpan(context, replyItem.getReply_id());
                    spannableString.setSpan(clickableSpan, length + 2, length + replyItem.getReply_name().length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                replyLzLs[i].setText(spannableString);
                replyLzLs[i].setMovementMethod(LinkMovementMethod.getInstance());
                // The touch listener consumes touches on a span. Taps elsewhere fall through to
                // the click listener, which behaves like a tap on the row.
                replyLzLs[i].setOnTouchListener(new LinkMovementMethodOverride());
                replyLzLs[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClick( );
                    }
                });
            }
            // Hides slots not used by this comment, so a recycled row that showed two replies does
            // not keep the second slot.
            for (int i = size; i < replyLzLs.length; i++) {
                replyLzLs[i].setVisibility(View.GONE);
            }

        }
    }

    /**
     * Opens the comment detail screen only when nested replies are on and the host is a show or
     * video screen. The whole comment is sent as JSON in "headComment", and VideoDetailActivity
     * adds detailType "1". Every other case falls back to the reply flow.
     */
    @OnClick({R.id.item_view, R.id.reply_lzl_box})
    public void itemClick( ) {
        if (openLzl && (context instanceof ShowDetailActivity || context instanceof VideoPlayActivity || context instanceof VideoDetailActivity)) {
            Intent intent = new Intent(getContext(), ShowCommentDetailActivity.class);
            Comment data = getData();
            intent.putExtra("headComment", JSON.toJSONString(getData()));
            if (context instanceof VideoDetailActivity) {
                intent.putExtra("detailType", "1");
            }
            ((Activity) getContext()).startActivity(intent);
        } else {
            replyClick();
        }
    }

    /**
     * Runs only after login. It re-reads getData() inside the callback, so it uses whatever
     * comment is bound when login finishes.
     */
    @OnClick({R.id.reply, R.id.comment_count})
    public void replyClick() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Comment data = getData();
                if (data != null) {
                    toComment(data);
                }
            }
        });

    }

    /**
     * Toggles applause. The URL is chosen from the current isApplaud state: the add URL when not
     * yet applauded, the cancel URL otherwise.
     */
    @OnClick({R.id.applauds_icon, R.id.applauds_count})
    public void onZan() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                CommentInfo commentInfo = (CommentInfo) get(CommentDataView.commenttag); //获取评论设置信息
                if (commentInfo == null && getAdapter() == null) {
                    return;
                }
                // The view's own commenttag value wins, and the adapter's value is the fallback.
                // Returning early only happens when the view has no value and there is no adapter.
                if (commentInfo == null) {
                    commentInfo = (CommentInfo) getAdapter().get(CommentDataView.commenttag);
                }
                Net net = Net.url(!getData().isApplaud ? commentInfo.getCommentApplaudAddUrl()
                        : commentInfo.getCommentApplaudCancelUrl());
                net.param("content_id", getData().getContentId());//评论内容ID
                net.param("comment_id", getData().getId());// 评论ID
                net.post(new Task<Result>() {

                    @Override
                    public void onResult(Result response) {
                        if (!response.success()) {
                            return;
                        }
                        // The count is adjusted before isApplaud is flipped, because the direction
                        // depends on the old state. For example, count 4 and not applauded becomes
                        // count 5 and applauded.
                        if (getData().isApplaud) {
                            getData().setApplaudCount(getData().getApplaudCount() - 1);
                        } else {
                            getData().setApplaudCount(getData().getApplaudCount() + 1);
                        }
                        getData().isApplaud = !getData().isApplaud;
                        notifyChange();

                    }

                });
            }
        });
    }

    /**
     * Builds and shows an action sheet only when the host is one of four detail screens. In any
     * other context the button does nothing after login.
     */
    @OnClick(R.id.more)
    public void onClick(View view) {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {

                Comment comment = getData();
                if (comment == null || comment.getUser() == null) {
                    return;
                }
                ActionSheet actionSheet = new ActionSheet(context);
                // Looks the preference up again instead of using the cached field, so the
                // comparison uses the current user id.
                isSelf = Ioc.get(UserPreference.class).getUserId() == getData().getUser().getId();
                List<ActionItem> items = new ArrayList<>();
                if (context instanceof ShowDetailActivity || context instanceof ClockInContentDetailActivity || context instanceof VideoPlayActivity || context instanceof VideoDetailActivity) {

                    if (preference.isManage) {
                        ActionItem const_not_manage = new ActionItem();
                        const_not_manage.setName("管理");
                        const_not_manage.setValue("manage");
                        items.add(const_not_manage);
                    }

                    ActionItem share_to_timeline = new ActionItem();
                    share_to_timeline.setName("评论");
                    share_to_timeline.setValue("comment");
                    items.add(share_to_timeline);

                    ActionItem report = new ActionItem();
                    report.setName("举报");
                    report.setValue("report");
                    items.add(report);

                    if (isSelf) {
                        ActionItem bottomLabel = new ActionItem();
                        bottomLabel.setName("删除");
                        bottomLabel.setValue("delete");
                        items.add(bottomLabel);
                    }


                    // The hot-comment limit is offered only to managers, and not on clock-in or
                    // video-detail screens.
                    boolean checkout = !(context instanceof ClockInContentDetailActivity || context instanceof VideoDetailActivity);
                    if (checkout && preference.isManage) {
                        ActionItem share_wx = new ActionItem();
                        share_wx.setName("限制热评");
                        share_wx.setValue("limitHotCommit");
                        items.add(share_wx);

                    }

                    actionSheet.setListItems(items);

                    actionSheet.show((Activity) context);


                    // The listener is attached after show(). It captures the comment read when the
                    // menu was built.
                    actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<ActionItem>() {
                        @Override
                        public void onAction(ActionItem item) {
                            switch (item.getValue()) {
                                // The report endpoint follows the host. Show screens report a show
                                // comment, the video player reports a video comment, and all
                                // others, including VideoDetailActivity, use the clock-in report.
                                case "report":
                                    if (context instanceof ShowDetailActivity) {
                                        new ReportComp(context, comment.getUser().getId() + "").reportWshareComment(comment.contentId,
                                                comment.getId() + "");
                                    } else if (context instanceof VideoPlayActivity) {
                                        new ReportComp(context, comment.getUser().getId() + "").reportVideoComment(comment.contentId,
                                                comment.getId() + "");
                                    } else {
                                        new ReportComp(context, comment.getUser().getId() + "").reportClokinComment(comment.contentId,
                                                comment.getId() + "");
                                    }

                                    break;
                                // Deletion waits for confirmation. Only the positive dialog button
                                // calls toDeleteComment.
                                case "delete":
                                    Ioc.get(IDialog.class).showDialog(context, "提示", "确定删除？", new DialogCallBack() {

                                        @Override
                                        public void onClick(int which) {
                                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                                toDeleteComment(comment);
                                            }
                                        }
                                    }).show();
                                    break;
                                case "limitHotCommit":
                                    toLimitCommentHot(comment);
                                    break;
                                // The manage action reads getData() when tapped, not the captured
                                // comment.
                                case "manage":
                                    //管理
                                    ManageComp.manageComment(context, getData().getContentId(), "" + getData().getId());
                                    break;
                                case "comment":
                                    toComment(comment);
                                    break;


                            }

                        }
                    });
                }


            }


        });
    }

    /**
     * 限制热评
     *
     * @param comment
     */
    private void toLimitCommentHot(Comment comment) {
        // Posts the content and comment ids. When the callback runs, a DataPageAdapter host
        // reloads the whole list so the hot ranking shows the new state.
        Net net = Net.url(API.Show.limitCommentHot);
        net.param("content_id", comment.getContentId());
        net.param("comment_id", comment.getId());
        net.post(new Task() {
            @Override
            public void onResult(Object response) {
                if (getAdapter() != null && getAdapter() instanceof DataPageAdapter) {
                    DataPageAdapter adapter = (DataPageAdapter) getAdapter();
                    adapter.refresh();
                }

            }
        });
    }

    //删除评论
    private void toDeleteComment(Comment comment) {
        // The delete endpoint follows the host class. Any other host returns before sending a
        // request.
        Net net;
        if (context instanceof ShowDetailActivity || context instanceof VideoPlayActivity) {
            net = Net.url("http://app.sample-host.example/mag/circle/v1/Show/commentDelete");
        } else if (context instanceof ClockInContentDetailActivity) {
            net = Net.url("http://app.sample-host.example/mag/circle/v1/PunchCard/commentDelete");
        } else if (context instanceof VideoDetailActivity) {
            net = Net.url(API.Video.deleteComment);
        } else {
            return;
        }
        net.param("content_id", comment.getContentId());
        net.param("comment_id", comment.getId());
        net.post(new Task<Result>() {

            @Override
            public void onResult(Result response) {
                if (response.success()) {
                    toRefresh(response);
                }

            }

        });
    }

    /**
     * Marks "isDelete" as "1" in the adapter store, hides the progress indicator and reloads the
     * list, so the deleted comment is no longer shown.
     */
    private void toRefresh(Result response) {
        DataPageAdapter adapter = (DataPageAdapter) getAdapter();
        if (adapter != null) {
            adapter.set("isDelete", "1");
            adapter.hideProgress();
            adapter.refresh();
        }
    }

    /**
     * Last touch position inside the content text. The touch listener writes it, and the
     * long-click popup uses it as its anchor offset.
     */
    int x, y;

    /**
     * Shows a copy popup at the last touch point. Tapping it copies the trimmed content text to
     * the clipboard and shows a toast.
     */
    View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            final String textC = contentV.getText().toString();
            CoupPopWin win = new CoupPopWin(mContext, x, y);
            win.setOnClickCallback(new CoupPopWin.OnClickCallback() {

                @Override
                public void onClic() {
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(null, textC.trim()));
                    showToast("复制成功");
                    win.dismiss();

                }
            });
            win.show(v);

            return false;
        }
    };

    /**
     * Opens the shared comment editor aimed at this comment's author. It hands over the send logic
     * through the static CommonCommentActivity.commentCallBack field, so the last call to
     * toComment decides what the editor posts.
     */
    public void toComment(Comment comment) {
        Intent intent = new Intent(Ioc.getCurrentActivity(), CommonCommentActivity.class);
        // Picture upload is offered only on show and video screens.
        if (context instanceof ShowDetailActivity || context instanceof VideoPlayActivity || context instanceof VideoDetailActivity) {
            intent.putExtra("picupload", "open");
        }
        if (comment.getUser() != null) {
            intent.putExtra("toUserName", comment.getUser().getName());
            intent.putExtra("toUserId", comment.getUser().getId());
        }
        intent.putExtra("uploadType", "1");
        CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() {

            @Override
            public void onCommentSuccess(String content, String imagePath, String at_user, int type, RichContent.Pic videoPic) {
                UserPreference preference = Ioc.get(UserPreference.class);
                Net net;
                // The send endpoint follows the host class, and an unknown host sends nothing.
                // Show screens add an "auth" value from FMAgent.onEvent, but only when the partner
                // key string resource is not empty.
                if (context instanceof ShowDetailActivity || context instanceof VideoPlayActivity) {
                    net = Net.url("http://app.sample-host.example/mag/circle/v2/show/contentAddComment");
                    if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
                        net.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
                    }
                } else if (context instanceof ClockInContentDetailActivity) {
                    net = Net.url("http://app.sample-host.example/mag/circle/v1/PunchCard/contentAddComment");
                } else if (context instanceof VideoDetailActivity) {
                    net = Net.url(API.Video.contentAddComment);
                } else {
                    return;
                }

                net.param("content", content);//评论内容
                net.param("content_id", comment.getContentId());//评论相关的信息ID
                net.param("comment_id", comment.getId());
                if (!TextUtils.isEmpty(at_user)) {
                    net.param("users", at_user);//@的人
                }
                // Type 1 sends picture ids. Type 2 with a video sends the video id and uses its
                // thumbnail id as "pics".
                if (type == 1) {
                    net.param("pics", imagePath);//选择的图片ASCID
                }
                if (type == 2 && videoPic != null) {
                    net.param("video", videoPic.videoAid);//视频ASCID
                    net.param("pics", videoPic.thumbAid);//视频封面ASCID
                }
                netParams.setNetParams(net);
                net.post(new Task<Result>() {

                    @Override
                    public void onResult(Result response) {
                        if (response.success()) {
                            // On success the saved draft text is cleared and the saved @-users
                            // list is reset to an empty JSON array, "[]".
                            CacheUtils.putString(context, CacheUtils.commentKey, "");
                            CacheUtils.putString(context, CacheUtils.commentAtUsers, new JSONArray().toJSONString());
                            Comment comment = SafeJsonUtil.parseBean(response.json().getString("comment"), Comment.class);
                            // With nested replies on, the new reply is shown inside this row.
                            // Otherwise it is appended to the adapter, and after a 100 ms delay
                            // the list scrolls so the layout has updated before scrolling.
                            if(openLzl){
                                disposeComment(comment);
                            }else {
                                if (getAdapter() != null) {
                                    getAdapter().add(comment);
                                    getAdapter().notifyDataSetChanged();
                                    final ListView listView = (ListView) getAdapter().get("listView");
                                    if (listView != null) {
                                        //滚动到列表底部
                                        listView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                listView.smoothScrollToPosition(listView.getBottom());
                                            }
                                        }, 100);
                                    }
                                }
                            }

                        }
                    }

                });

            }

        };
        // Uses the current Activity rather than this view's context to start the editor, with a
        // fade transition.
        Ioc.getCurrentActivity().startActivity(intent);
        Ioc.getCurrentActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    /**
     * Adds the just-posted reply to this comment's nested list without reloading. The current
     * user's name is the author, and the server comment gives the target name and id.
     */
    public void disposeComment(Comment comment) {
        if(comment==null) return;
        List<Comment.ReplyItem> reply_items = getData().getReply_item();
        if (reply_items == null) {
            reply_items = new ArrayList<>();
        }
        Comment.ReplyItem replyItem = new Comment.ReplyItem();
        replyItem.setName(preference.name);
        replyItem.setReply_name(comment.reply_user_name);
        replyItem.setReply_id(comment.to_user_id);
        // Adds a marker to the reply text. A video URL adds "[视频]"; otherwise a positive picture
        // count with a non-empty picture list adds "[图片]".
        StringBuilder stringBuilder = new StringBuilder(comment.getContent());
        if (!TextUtils.isEmpty(comment.video_url)) {
            stringBuilder.append("[视频]");
        } else if (comment.getPicCount() > 0&&comment.getPic_arr()!=null&&comment.getPic_arr().size()>0) {
            stringBuilder.append("[图片]");
        }
        replyItem.setContent(stringBuilder.toString());
        // Inserted at index 0, so the new reply fills the first of the two visible slots when
        // notifyChange rebinds.
        reply_items.add(0, replyItem);
        getData().setReply_item(reply_items);
        notifyChange();
    }


    /**
     * Handles taps on clickable spans itself and records the touch point. On DOWN or UP over a
     * span it returns true, which keeps the view's own click and long-click from firing; UP also
     * runs the span's onClick. All other touches return false and reach the normal listeners.
     */
    public class LinkMovementMethodOverride implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // These assign the outer x and y. The local x and y below are separate and only used
            // for hit testing.
            x = (int) event.getX();
            y = (int) event.getY();
            TextView widget = (TextView) v;
            CharSequence text = widget.getText();
            // 这里其实可以自定义一个span增加一个独特的标示来区分正常情况的span
            // 否则，如果这个控件本身同时使用了系统自带的span和自己自定义的span，在这里可能会稍微有些区别
            if (text instanceof Spanned) {
                Spanned buffer = (Spanned) text;
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // Turns view coordinates into layout coordinates by removing padding and
                    // adding scroll. For example, a touch at x = 50 with 10 px left padding and no
                    // scroll hits layout x = 40.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();
                    x += widget.getScrollX();
                    y += widget.getScrollY();
                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    // Finds the character offset under the touch, then looks for clickable spans
                    // covering exactly that offset.
                    int off = layout.getOffsetForHorizontal(line, x);
                    ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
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

    /**
     * Short toast through the injected dialog service, used after a successful copy.
     */
    private void showToast(String str) {
        Ioc.get(IDialog.class).showToastShort(context, str);
    }

}
