/*
 * Shows one comment row: bindView fills the author head, name, certification text, time, pictures,
 * applaud state, the quoted reply and face-parsed content from a CommentDetail. The click handlers
 * act on that same bound data, each inside UserApi.afterLogin. Applaud, delete and reply requests
 * go through Net to URLs taken from commentInfo, which bindView reloads from the adapter under
 * commenttag, so the handlers depend on an earlier bind. A successful applaud changes the bound
 * data and calls notifyChange, a delete refreshes the adapter or closes the activity, and a reply
 * adds the returned comment to the adapter. Touch points recorded by LinkMovementMethodOverride
 * position the copy popup that a long press on the content opens.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Layout;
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

import com.alibaba.fastjson.JSONArray;

import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.CommentDetail;
import net.duohuo.magappx.circle.show.view.CoupPopWin;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.PicBoxDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class CommentDetailDataView extends DataView<CommentDetail> {
    /**
     * Adapter key under which bindView looks up the shared CommentInfo that supplies every request
     * URL used in this class.
     */
    public static final String commenttag = "commenttag";
    /**
     * Key read in toDeleteComment; when its value is "1", a successful delete closes the activity
     * instead of refreshing the list.
     */
    public static String HEADVIEW_KEY = "headview";

    Context mContext;
    @BindView(R.id.applauds_count)
    TextView applaudsCountV;
    @BindView(R.id.applauds_icon)
    ImageView applaudsIconV;
    @BindView(R.id.more)
    ImageView moreV;
    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;
    @BindView(R.id.reply_info)
    TextView replyInfoV;
    @BindView(R.id.reply_content)
    TextView replyContentV;
    @BindView(R.id.reply_box)
    LinearLayout replyBoxV;
    @BindView(net.duohuo.core.R.id.content)
    TextView contentV;
    @BindView(R.id.reply_lzl_box)
    View replyLzlBox;
    @BindView(R.id.item_view)
    @ClickAlpha
    View itemV;
    @BindView(R.id.cert_des)
    TextView certDesV;
    @BindViews({R.id.reply_lzl_first, R.id.reply_lzl_second})
    TextView[] replyLzLs;

    HeadDataView headDataView;
    UserNameDataView nameDataView;
    PicBoxDataView picBoxDataView;
    UserPreference preference;
    /**
     * Recomputed on each press of the more button by comparing the signed-in user id with the
     * author id; it decides whether the sheet offers a delete entry.
     */
    private boolean isSelf;
    /**
     * When false, comments posted from this row are added to the adapter without reply info; it
     * starts true and only setReplyBoxVisible changes it.
     */
    private boolean replyBoxVisible = true;

    /**
     * bindView replaces this when an adapter is present, so URL lookups made before the first
     * bind, or with no adapter, use this freshly created instance.
     */
    CommentInfo commentInfo = new CommentInfo();
    @BindColor(R.color.link)
    int link;
    @BindColor(R.color.grey_light)
    int grey;
    private boolean openLzl;

    public CommentDetailDataView(Context context) {
        super(context);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.data_view_comment, null);
        setView(view);
        headDataView = new HeadDataView(context, view.findViewById(R.id.head_box));
        nameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));
        picBoxDataView = new PicBoxDataView(context, view.findViewById(R.id.pic_box));
        // Picture box width is the display width minus 110 dp; for example, a 1080 px display at
        // density 3 gives 1080 - 330 = 750 px.
        picBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 110));
        // Cached once here; the more-button handler reads isManage from this instance but fetches
        // the user id from Ioc each time.
        preference = Ioc.get(UserPreference.class);

    }

    @Override
    public void bindView(CommentDetail data) {
        // A null item returns at once and leaves the views showing whatever was bound before.
        if (data == null) return;

        if (getAdapter() != null) {
            if (data.getUser() != null) {
                // Marks the author by comparing their id with the int cached under "ISHOUSE"; the
                // flag is written onto the user object, so it stays on the data.
                boolean isHouser = CacheUtils.getInt(context, "ISHOUSE") == data.getUser().getId();
                data.getUser().setHouser(isHouser);
            }
            // The adapter may not hold the key; in that case a new CommentInfo is used in place of
            // null so the later URL getters have an object to call.
            commentInfo = (CommentInfo) getAdapter().get(commenttag);
            if(commentInfo == null){
                commentInfo = new CommentInfo();
            }
        }

        timeV.setText(data.getCreateTimeStr());
        // Certification text needs all three: a user, a showCertInfo value that SafeJsonUtil reads
        // as true, and non-empty text; otherwise the view is GONE.
        if (data.getUser() != null && SafeJsonUtil.getBoolean(data.getUser().getShowCertInfo())
                && !TextUtils.isEmpty(data.getUser().getCertDes())) {
            certDesV.setText(data.getUser().getCertDes());
            certDesV.setVisibility(View.VISIBLE);
        } else {
            certDesV.setVisibility(View.GONE);
        }

        headDataView.setData(data.getUser());
        nameDataView.setData(data.getUser());

        // With a video URL, the first picture gets video_url as its video thumbnail before the box
        // is filled; an empty or missing picture list means nothing here receives the video.
        if (!TextUtils.isEmpty(data.video_url)) {
            List<Pic> pics = data.getPic_arr();
            if (pics != null && pics.size() > 0) {
                pics.get(0).setVideoThumbnail(data.video_url);
                data.setPic_arr(pics);
            }
        }

        picBoxDataView.setData(data.getPic_arr());
        // A positive count shows the number, otherwise the label "赞"; for example, 0 shows the
        // label and 12 shows "12".
        applaudsCountV.setText(data.getApplaudCount() > 0 ? data.getApplaudCount() + "" : "赞");
        // Icon and text color both follow isApplaud: the _f drawable with the link color when
        // applauded, the _n drawable with grey otherwise.
        applaudsIconV.setImageResource(data.isApplaud() ? R.drawable.list_weibo_icon_zan_f : R.drawable.list_weibo_icon_zan_n);
        applaudsCountV.setTextColor(data.isApplaud() ? link : grey);

        //处理回复框
        replyBoxV.setVisibility(!TextUtils.isEmpty(data.getReplyInfo()) ? View.VISIBLE : View.GONE);
        // Reply info and reply content are joined with a full-width colon before face and link
        // parsing; the text is set even when the box is hidden.
        replyInfoV.setText(TextFaceUtil.parseFaceLink(data.getReplyInfo() + "：" + data.getReplyContent(), false));

        contentV.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);
        contentV.setText(TextFaceUtil.parseFaceLink(data.getContent(), true));

        // The movement method makes spans clickable, and the touch listener runs before it: it
        // records touch points and consumes presses on a span, and lets other touches through to
        // the view's own handling.
        contentV.setMovementMethod(LinkMovementMethod.getInstance());
        contentV.setOnTouchListener(new LinkMovementMethodOverride());
        // The copy-on-long-press listener is attached only when the content text is non-empty.
        if (!TextUtils.isEmpty(contentV.getText().toString())) {
            contentV.setOnLongClickListener(onLongClickListener);
        }

        // Runs after setText so links are added to the final content; stripUnderlines is then
        // applied to the same view.
        TextFaceUtil.addLinks(contentV);
        TextFaceUtil.stripUnderlines(contentV);
    }

    /**
     * Both the row and the content text open the reply editor for this comment through
     * UserApi.afterLogin, whose callback reads the data bound at that moment.
     */
    @OnClick({R.id.item_view, net.duohuo.core.R.id.content})
    public void itemClick(View v) {
        UserApi.afterLogin(((Activity) context), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                CommentDetail detail = getData();
                toComment(detail);
            }
        });


    }

    /**
     * The URL follows the current flag: not applauded posts to the add URL, applauded posts to the
     * cancel URL. For example, on success with count 3 and flag false the count becomes 4, the
     * flag turns true and notifyChange rebinds the row; a failed result changes nothing.
     */
    @OnClick({R.id.applauds_icon, R.id.applauds_count})
    public void onZan() {
        UserApi.afterLogin(((Activity) context), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Net request = Net.url(!getData().isApplaud ? commentInfo.getCommentApplaudAddUrl() : commentInfo.getCommentApplaudCancelUrl());
                request.param("content_id", getData().getContentId());
                request.param("comment_id", getData().getId());

                request.post(new Task<Result>() {

                    @Override
                    public void onResult(Result result) {
                        if (!result.success()) {
                            return;
                        }
                        // The local count and flag are flipped once the server accepted the request.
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
     * Sheet entries depend on two flags: isManage puts 管理 first and being the author puts 删除 last,
     * so with managing on every index shifts up by one.
     */
    @OnClick({R.id.more})
    public void onClick(View v) {
        UserApi.afterLogin(((Activity) context), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                final CommentDetail detail = getData();
                // Returns without a sheet when nothing is bound or the comment has no author,
                // since the author id is needed below.
                if (detail == null || detail.getUser() == null) {
                    return;
                }
                final ActionSheet sheet = new ActionSheet(context);
                int selfUserId = Ioc.get(UserPreference.class).getUserId();
                isSelf = selfUserId == detail.getUser().getId();
                if (isSelf) {
                    if (preference.isManage) {
                        sheet.setItems("管理", "评论", "举报", "删除");

                    } else {
                        sheet.setItems("评论", "举报", "删除");
                    }
                } else {
                    if (preference.isManage) {
                        sheet.setItems("管理", "评论", "举报");
                    } else {
                        sheet.setItems("评论", "举报");

                    }
                }
                sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                    @Override
                    public void onAction(Integer value) {
                        // Subtracting isManage as 0 or 1 aligns the indices: with managing on,
                        // entries 0 to 3 map to -1 manage, 0 comment, 1 report and 2 delete;
                        // without it, 0 to 2 map to comment, report and delete, so any result
                        // above 1 means delete.
                        int isManageint = preference.isManage ? 1 : 0;
                        if (value - isManageint < 0) { // 管理
                            ManageComp.manageComment(context, getData().getContentId(), getData().getId() + "");
                        } else if (value - isManageint == 0) { //评论
                            toComment(detail);
                        } else if (value - isManageint == 1) {
                            ReportComp report = new ReportComp(context, detail.getUser().getId() + "");
                            report.reportWshareComment(detail.contentId, detail.getId() + "");
                        } else {
                            // Deletion waits for the positive button of the confirm dialog; any
                            // other button does nothing.
                            Ioc.get(IDialog.class).showDialog(context, "提示", "确定删除？", new DialogCallBack() {
                                @Override
                                public void onClick(int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        toDeleteComment(detail);
                                    }
                                }
                            }).show();
                        }
                    }
                });
                sheet.show(((Activity) context));
            }
        });
    }

    /**
     * Posts the content and comment ids to commentInfo's delete URL; a failed result is ignored.
     */
    private void toDeleteComment(final CommentDetail detail) {
        Net request = Net.url(commentInfo.getDeleteComment());
        request.param("content_id", detail.getContentId());
        request.param("comment_id", detail.getId());

        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // Unless the value under HEADVIEW_KEY equals "1", the adapter is refreshed;
                    // with "1" the hosting activity finishes and comment_delete is then fired on
                    // the EventBus.
                    if (!"1".equals(get(HEADVIEW_KEY))) {
                        toRefresh(result);
                    } else {
                        ((Activity) getContext()).finish();
                        Ioc.get(EventBus.class).fireEvent("comment_delete");
                    }

                }
            }
        });
    }

    /**
     * Marks the adapter with isDelete set to "1" before refreshing it, so the reload can tell it
     * follows a delete; without an adapter nothing happens.
     */
    private void toRefresh(Result result) {
        DataPageAdapter dataPageAdapter = (DataPageAdapter) getAdapter();
        if (dataPageAdapter != null) {
            dataPageAdapter.set("isDelete", "1");
            dataPageAdapter.hideProgress();
            dataPageAdapter.refresh();
        }
    }

    /**
     * The reply flow is split: this method stores a static callback on CommonCommentActivity and
     * then starts that activity, and the callback later posts the typed reply. The callback has to
     * be set before startActivity, and a later toComment from any row replaces it.
     */
    public void toComment(final CommentDetail detail) {
        final Intent intent = new Intent(Ioc.getCurrentActivity(), CommonCommentActivity.class);
        intent.putExtra("picupload", "open");

        // Without an author, no toUserName or toUserId extras are sent.
        if (detail.getUser() != null) {
            intent.putExtra("toUserName", detail.getUser().getName());
            intent.putExtra("toUserId", detail.getUser().getId());
        }
        intent.putExtra("uploadType", "1");
        CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() {
            @Override
            public void onCommentSuccess(String content, String pics, String users, int localType, RichContent.Pic picModel) {
                UserPreference preference = Ioc.get(UserPreference.class);
                Net request = Net.url(commentInfo.getCommentUrl());
                request.param("content", content);
                request.param("content_id", detail.getContentId());
                request.param("comment_id", detail.getId());
                if (!TextUtils.isEmpty(users)) {
                    request.param("users", users);
                }
                // localType 1 sends pics as given; localType 2 sends the video and thumbnail ids
                // from picModel, but only when picModel is present; any other type sends no media.
                if (localType == 1) {
                    request.param("pics", pics);
                }
                if (localType == 2 && picModel != null) {
                    request.param("video", picModel.videoAid);
                    request.param("pics", picModel.thumbAid);
                }
                request.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            //成功后将草稿清空
                            CacheUtils.putString(context, CacheUtils.commentKey, "");
                            // The at-users draft is reset to an empty JSON array string, not an
                            // empty string like the text draft.
                            JSONArray jsonArray = new JSONArray();
                            CacheUtils.putString(context, CacheUtils.commentAtUsers, jsonArray.toJSONString());
                            // This detail shadows the parameter: it is the new comment parsed from
                            // the response's comment field, not the comment being replied to.
                            CommentDetail detail = SafeJsonUtil.parseBean(result.json().getString("comment"), CommentDetail.class);
                            if(getAdapter() != null) {
                                // With replyBoxVisible false the reply info is cleared, so
                                // bindView keeps the new row's reply box GONE.
                                if(!replyBoxVisible){
                                    detail.setReplyInfo(null);
                                }
                                getAdapter().add(detail);
                                // The list is read from the adapter under "listView", and the
                                // scroll is posted to run 100 ms later instead of inside this
                                // callback.
                                final ListView listView = (ListView) getAdapter().get("listView");
                                if(listView != null){
                                    listView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            listView.smoothScrollToPosition(listView.getBottom());
                                        }
                                    },100);
                                }
                            }
                        }
                    }
                });
            }
        };
        // Starts through Ioc.getCurrentActivity rather than this view's context, and replaces the
        // transition with the alpha in and out animations.
        Ioc.getCurrentActivity().startActivity(intent);
        Ioc.getCurrentActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);

    }

    private void showToast(String s) {
        Ioc.get(IDialog.class).showToastShort(context, s);
    }

    /**
     * Last touch point on contentV, written by LinkMovementMethodOverride on every event and used
     * to place the popup for a long press.
     */
    int x;
    int y;
    View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Copies the trimmed full content text, read when the press happens rather than when
            // copy is tapped.
            final String textC = contentV.getText().toString();
            final CoupPopWin win = new CoupPopWin(mContext, x, y);
            win.setOnClickCallback(new CoupPopWin.OnClickCallback() {
                @Override
                public void onClic() {
                    ClipboardManager clipboard = (ClipboardManager)
                            context.getSystemService(Activity.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, textC.trim()));
                    showToast("复制成功");
                    win.dismiss();
                }
            });
            win.show(v);
            // Returns true so the long press is consumed by this listener.
            return true;
        }
    };

    /**
     * Handles link taps itself: a press or release over a ClickableSpan is consumed and the click
     * fires on release; every other touch returns false.
     */
    public class LinkMovementMethodOverride implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // These set the outer fields before the text check, so the long-press popup gets
            // coordinates even for plain text.
            x = (int) event.getX();
            y = (int) event.getY();
            TextView widget = (TextView) v;
            CharSequence text = widget.getText();
            if (text instanceof Spanned) {
                Spanned buffer = (Spanned) text;

                int action = event.getAction();

                if (action == MotionEvent.ACTION_UP
                        || action == MotionEvent.ACTION_DOWN) {
                    // These local x and y shadow the fields; removing padding and adding scroll
                    // turns them into layout coordinates.
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    // For example, a touch at x 50 with left padding 10 and no scroll gives x 40,
                    // which getOffsetForHorizontal maps to a character offset on the line found
                    // for y.
                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    // A zero-width range at off returns the spans that cover that character; only
                    // the first one is used.
                    ClickableSpan[] link = buffer.getSpans(off, off,
                            ClickableSpan.class);

                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        }

                        // Consuming DOWN as well as UP keeps the view's own onTouchEvent from
                        // seeing a press that starts and ends on a span, so such a tap does not
                        // also start the content click or long press.
                        return true;
                    }
                }
            }

            return false;
        }

    }

    /**
     * Affects only comments that the reply callback adds later; bindView does not read this flag.
     */
    public void setReplyBoxVisible(boolean isVisible) {
        this.replyBoxVisible = isVisible;
    }
}
