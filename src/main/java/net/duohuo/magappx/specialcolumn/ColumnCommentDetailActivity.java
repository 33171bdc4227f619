/*
 * Shows one comment on a column item with its paged replies, and lets a logged-in user post a
 * reply. onCreate parses the headComment extra into commentDetail, builds the header views and an
 * IncludeEmptyAdapter on the reply-list API, then requests the first page. A successful first page
 * replaces the header with the server's "comment" object. Sort changes set a "sort" parameter and
 * reload. Tapping the reply box opens CommonCommentActivity through a static callback, whose text
 * and media are posted to the URL held in commentInfo and appended to the list.
 */
package net.duohuo.magappx.specialcolumn;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tongdun.android.shell.FMAgent;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.CommentDetailDataView;
import net.duohuo.magappx.circle.show.dataview.ShowCommentDetailChoiceDataView;
import net.duohuo.magappx.circle.show.model.CommentDetail;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.specialcolumn.dataview.ColumnCommentDetailDataView;

public class ColumnCommentDetailActivity extends MagBaseActivity {
    /**
     * Set by ColumnCommentDetailActivity$$Proxy from the intent; holds the JSON text that onCreate
     * parses.
     */
    @Extra
    String headComment;

    @BindView(R.id.listview)
    MagListView listview;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.comment)
    TextView commentV;
    /**
     * Can be null when headComment is missing or does not parse, so later uses check it first.
     */
    CommentDetail commentDetail;
    IncludeEmptyAdapter adapter;

    String detailType;
    /**
     * Holds the URLs for posting, applauding and deleting. It reaches the rows through the
     * adapter's "commenttag" value, and commentClick posts to its comment URL.
     */
    CommentInfo commentInfo = new CommentInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_comment_detail_activity);
        commentDetail = SafeJsonUtil.parseBean(headComment, CommentDetail.class);
        setTitle("评论详情");
        listview.setBackgroundResource(R.color.white);
        final ColumnCommentDetailDataView commentDetailDataView = new ColumnCommentDetailDataView(getActivity());
        commentDetailDataView.setData(commentDetail);
        // Marks this instance as the header, unlike the rows the adapter builds from the same
        // class.
        commentDetailDataView.set(CommentDetailDataView.HEADVIEW_KEY, "1");
        final ShowCommentDetailChoiceDataView showCommentDetailChoiceDataView = new ShowCommentDetailChoiceDataView(this);
        showCommentDetailChoiceDataView.setData(2);
        String api = API.SpecialColumn.replyList;
        adapter = new IncludeEmptyAdapter(getActivity(), api, CommentDetail.class, ColumnCommentDetailDataView.class);
        commentDetailDataView.setAdapter(adapter);
        if (commentDetail != null) {
            // Without a parsed comment, the list loads with no comment_id parameter and the reply
            // box keeps its layout text.
            adapter.param("comment_id", commentDetail.getId());
            if (commentDetail.getUser() != null) {
                commentV.setText("回复" + commentDetail.getUser().getName() + ":");
            }
        }

        // Must run after the adapter exists, because it stores commentInfo on the adapter.
        setVideoDataComment();


        adapter.set(adapter.EMPTY_KEY_HINT, "暂无回复");
        adapter.set(adapter.EMPTY_KEY_PIC, R.drawable.exception_no_comment);
        adapter.set("listView", listview);
        // Headers appear in this order: the comment, a divider line, then the sort chooser.
        listview.addHeaderView(commentDetailDataView.getRootView());
        View view = LayoutInflater.from(this).inflate(R.layout.view_line, null);
        listview.addHeaderView(view);
        listview.addHeaderView(showCommentDetailChoiceDataView.getRootView());
        listview.setAdapter(adapter);
        // next() requests the first page.
        adapter.next();
        listview.setAutoLoad();


        UserPreference userPreference = Ioc.get(UserPreference.class);
        headV.loadView(userPreference.head, R.drawable.default_user, true);
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int current) {
                // Only a successful first page refreshes the header and hides its reply box; later
                // pages and failed loads leave it unchanged.
                if (current == 1 && task.getResult().success()) {
                    Result result = task.getResult();
                    CommentDetail detail = SafeJsonUtil.parseBean(result.json().getString("comment"), CommentDetail.class);
                    commentDetailDataView.setData(detail);
                    commentDetailDataView.setReplyBoxVisible(false);

                }
            }
        });

        showCommentDetailChoiceDataView.setCommentChoiceCallback(new ShowCommentDetailChoiceDataView.CommentChoiceCallback() {
            @Override
            public void order(boolean asc) {
                // Example: choosing ascending sets sort=asc, and refresh reloads the list with it.
                adapter.param("sort", asc ? "asc" : "desc");
                adapter.refresh();
            }

            @Override
            public void isHot(boolean isHost) {

            }

            @Override
            public void isPoster(boolean isPoster) {

            }
        });
    }


    /**
     * Sets a fixed comment URL and the item-level applaud setters, where setVideoDataComment uses
     * the comment-level ones; both store the result under "commenttag".
     */
    private void setShowDataComment() {
        commentInfo.setCommentUrl("http://app.sample-host.example/mag/circle/v2/show/contentAddComment");
        commentInfo.setApplaudAddUrl(API.SpecialColumn.applaud);
        commentInfo.setApplaudCancelUrl(API.SpecialColumn.cancelApplaud);
        commentInfo.setDeleteComment(API.SpecialColumn.commentDelete);
        adapter.set("commenttag", commentInfo);
    }

    /**
     * Replies are posted to API.SpecialColumn.commentReply; applaud and delete use the column
     * endpoints.
     */
    private void setVideoDataComment() {
        commentInfo.setCommentUrl(API.SpecialColumn.commentReply);
        commentInfo.setCommentApplaudAddUrl(API.SpecialColumn.applaud);
        commentInfo.setCommentApplaudCancelUrl(API.SpecialColumn.cancelApplaud);
        commentInfo.setDeleteComment(API.SpecialColumn.commentDelete);
        adapter.set("commenttag", commentInfo);
    }

    @OnClick(R.id.comment)
    public void commentClick() {
        // Everything below runs in onLogin, after UserApi.afterLogin reports a logged-in user.
        UserApi.afterLogin(ColumnCommentDetailActivity.this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {

                Intent intent = new Intent(getActivity(), CommonCommentActivity.class);
                intent.putExtra("picupload", "open");
                intent.putExtra("uploadType", "1");

                // The reply target's name and id are passed only when the head comment and its
                // user are known.
                if (commentDetail != null && commentDetail.getUser() != null) {
                    intent.putExtra("toUserName", commentDetail.getUser().getName());
                    intent.putExtra("toUserId", commentDetail.getUser().getId());
                }
                // The callback is a static field on CommonCommentActivity, so it is set just
                // before startActivity and replaces any callback left by another screen.
                CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() {
                    @Override
                    public void onCommentSuccess(String content, String pics, String atUserIds, int type, RichContent.Pic pic) {
                        UserPreference userPreference = Ioc.get(UserPreference.class);
                        Net net = Net.url(commentInfo.getCommentUrl());
                        net.param("type", 1);
                        net.param("content", content);
                        // The ids are sent only when the headComment extra parsed successfully.
                        if (commentDetail != null) {
                            net.param("type_id", commentDetail.getContentId());
                            net.param("comment_id", commentDetail.getId());
                        }

                        // The callback's type picks the media. A value of 1 sends pics, and 2
                        // sends the video id with its thumbnail id as pics, but only when pic is
                        // non-null.
                        if (type == 1) {
                            net.param("pics", pics);
                        }
                        if (type == 2 && pic != null) {
                            net.param("video", pic.videoAid);
                            net.param("pics", pic.thumbAid);
                        }

                        // The FMAgent.onEvent result is sent as "auth" only when the partner key
                        // string resource is non-empty.
                        if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
                            String blackBox = FMAgent.onEvent(Ioc.getApplicationContext());
                            net.param("auth", blackBox);
                        }
                        if (!TextUtils.isEmpty(atUserIds)) {
                            net.param("users", atUserIds);
                        }

                        net.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    // The new reply is parsed from the response's "comment"
                                    // object, its reply info is cleared, and it is appended to the
                                    // list without a reload.
                                    CommentDetail comment = SafeJsonUtil.parseBean(result.json().getString("comment"), CommentDetail.class);
                                    comment.setReplyInfo(null);
                                    adapter.add(comment);

                                    // On success the saved draft text and @-user list are cleared.
                                    CacheUtils.putString(getActivity(),
                                            CacheUtils.commentKey, "");
                                    CacheUtils.putString(
                                            getActivity(),
                                            CacheUtils.commentAtUsers,
                                            new JSONArray().toJSONString());
                                }

                            }
                        });
                    }
                };
                // The fade animation applies to this transition into the comment screen.
                getActivity().startActivity(intent);
                overridePendingTransition(R.anim.alpha_in,
                        R.anim.alpha_out);
            }
        });
    }

}
