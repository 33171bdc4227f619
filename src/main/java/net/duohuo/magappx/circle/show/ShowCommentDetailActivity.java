/*
 * Shows one comment at the top, pages its replies below, and lets the logged-in user post a reply.
 * onCreate parses the headComment JSON into commentDetail, picks show or video endpoints by
 * detailType, and builds an IncludeEmptyAdapter with its header views. It also stores the endpoint
 * set in commentInfo on that adapter. commentClick opens CommonCommentActivity through a static
 * callback; when that callback fires, the reply is posted to commentInfo's comment URL and
 * appended to the adapter.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ShowCommentDetailActivity extends MagBaseActivity {
    /**
     * Parsed from the headComment extra in onCreate and possibly null, so its ids and user are
     * read only behind null checks.
     */
    CommentDetail commentDetail;
    IncludeEmptyAdapter adapter;

    @Extra
    String headComment;

    @Extra(def = "0")
    String detailType;

    @BindView(R.id.head)
    FrescoImageView headV;

    /**
     * Runs only once UserApi.afterLogin calls onLogin. The comment screen receives the picupload
     * and uploadType extras, plus the target user's name and id when they are known.
     */
    @OnClick({R.id.comment})
    public void commentClick() {
        UserApi.afterLogin(ShowCommentDetailActivity.this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Intent intent = new Intent(getActivity(), CommonCommentActivity.class);
                intent.putExtra("picupload", "open");
                intent.putExtra("uploadType", "1");
                if(commentDetail!=null&&commentDetail.getUser()!=null){
                    intent.putExtra("toUserName", commentDetail.getUser().getName());
                    intent.putExtra("toUserId", commentDetail.getUser().getId());
                }
                // The callback is stored in a static field on CommonCommentActivity and set before
                // startActivity, so the comment screen can hand the submitted text, pics, users,
                // upload type and video back here.
                CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() {
                    @Override
                    public void onCommentSuccess(String content, String pics, String users, int uploadType, RichContent.Pic video) {
                        UserPreference preference = Ioc.get(UserPreference.class);
                        // commentInfo's URL was set in onCreate by setShowDataComment or
                        // setVideoDataComment, so replies go to the endpoint that matches
                        // detailType.
                        Net request = Net.url(commentInfo.getCommentUrl());
                        request.param("content", TextFaceUtil.addALabel(content));
                        // The ids are sent only when the headComment extra parsed successfully.
                        if(commentDetail!=null){
                            request.param("content_id", commentDetail.getContentId());
                            request.param("comment_id", commentDetail.getId());
                        }
                        // uploadType 1 sends the picture ids. uploadType 2 with a video sends the
                        // video's aid, and its thumbnail aid goes in the same pics parameter.
                        if(uploadType == 1) {
                            request.param("pics", pics);
                        }
                        if(uploadType == 2&&video!=null){
                            request.param("video", video.videoAid);
                            request.param("pics", video.thumbAid);
                        }
                        // The auth parameter, taken from FMAgent.onEvent, is added only when the
                        // android_partner_key string resource is non-empty.
                        if(!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))){
                            request.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
                        }
                        if(!TextUtils.isEmpty(users)) {
                            request.param("users", users);
                        }
                        request.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    // The response's comment field becomes the new row; its reply
                                    // info is cleared before it is appended to the adapter.
                                    CommentDetail comment = SafeJsonUtil.parseBean(result.json().getString("comment"), CommentDetail.class);
                                    comment.setReplyInfo(null);
                                    adapter.add(comment);
                                    // The scroll toward the end is posted with a 100 ms delay
                                    // instead of running inside this callback.
                                    listview.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            listview.smoothScrollToPosition(listview.getBottom());
                                        }
                                    },100);
                                    // After a successful post, the cached draft text is reset to
                                    // an empty string and the cached at-users to an empty JSON
                                    // array, "[]".
                                    CacheUtils.putString(getActivity(), CacheUtils.commentKey, "");
                                    CacheUtils.putString(getActivity(), CacheUtils.commentAtUsers, new JSONArray().toJSONString());
                                }
                            }
                        });
                    }
                };
                getActivity().startActivity(intent);
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });
    }

    @BindView(R.id.listview)
    MagListView listview;

    @BindView(R.id.comment)
    TextView commentV;

    /**
     * Created with the activity so that onCreate can fill its URLs and hand it to the adapter
     * under commenttag before any reply is posted.
     */
    CommentInfo commentInfo = new CommentInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_comment_detail_activity);
        commentDetail = SafeJsonUtil.parseBean(headComment, CommentDetail.class);
        setTitle("评论详情");
        listview.setBackgroundResource(R.color.white);

        CommentDetailDataView commentDetailDataView = new CommentDetailDataView(getActivity());
        commentDetailDataView.setData(commentDetail);
        commentDetailDataView.set(CommentDetailDataView.HEADVIEW_KEY,"1");
        ShowCommentDetailChoiceDataView choiceView = new ShowCommentDetailChoiceDataView(this);
        choiceView.setData(2);

        // detailType "1" switches this reply-list URL, and below it the comment endpoints, to the
        // video set. Any other value, including the default "0", uses the show set.
        String url = API.Show.commentDetail;
        if("1".equals(this.detailType)){
            url = API.Video.videoReplyList;
        }
        // The adapter has to exist before setShowDataComment or setVideoDataComment runs, because
        // both store commentInfo on it with adapter.set.
        adapter = new IncludeEmptyAdapter(getActivity(), url, CommentDetail.class,CommentDetailDataView.class);
        commentDetailDataView.setAdapter(adapter);
        // Without a parsed head comment, no content_id or comment_id is sent and the reply box
        // keeps its layout text.
        if(this.commentDetail!=null) {
            adapter.param("content_id", this.commentDetail.getContentId());
            adapter.param("comment_id", this.commentDetail.getId());
            if(this.commentDetail.getUser() != null){
                commentV.setText("回复"+this.commentDetail.getUser().getName()+":");
            }
        }

        if("1".equals(this.detailType)){
            setVideoDataComment();
        }else{
            setShowDataComment();
        }
        adapter.set("EMPTY_KEY_HINT", "暂无回复");
        adapter.set("EMPTY_KEY_PIC", R.drawable.exception_no_comment);
        adapter.set("listView", listview);
        // The headers are added in order (the comment itself, a divider line, then the sort choice
        // view), all before setAdapter.
        listview.addHeaderView(commentDetailDataView.getRootView());
        listview.addHeaderView(LayoutInflater.from(this).inflate(R.layout.view_line,null));
        listview.addHeaderView(choiceView.getRootView());
        listview.setAdapter(adapter);
        adapter.cache();
        adapter.next();

        UserPreference preference = Ioc.get(UserPreference.class);
        headV.loadView(preference.head, R.drawable.default_user, true);
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int what) {
                // When a load with what equal to 1 succeeds, the response's comment field replaces
                // the header's data and the header's reply box is hidden.
                if(what == 1){
                    if(task.getResult().success()){
                        CommentDetail data = SafeJsonUtil.parseBean(task.getResult().json().getString("comment"), CommentDetail.class);
                        commentDetailDataView.setData(data);
                        commentDetailDataView.setReplyBoxVisible(false);
                    }
                }
            }
        });
        choiceView.setCommentChoiceCallback(new ShowCommentDetailChoiceDataView.CommentChoiceCallback() {
            @Override
            public void order(boolean isAsc) {
                // Changing the order sets sort to "asc" or "desc" and refreshes the adapter with
                // that parameter.
                adapter.param("sort",isAsc?"asc":"desc");
                adapter.refresh();
            }

            @Override
            public void isPoster(boolean isPoster) {

            }

            @Override
            public void isHot(boolean isHot) {

            }
        });
    }

    /**
     * Points commentInfo at the show endpoints for posting, applauding, cancelling applause and
     * deleting, then hands it to the adapter under commenttag.
     */
    private void setShowDataComment() {
        commentInfo.setCommentUrl("http://app.example/mag/circle/v2/show/contentAddComment");
        commentInfo.setCommentApplaudAddUrl("http://app.example/mag/circle/v1/show/applaudComment");
        commentInfo.setCommentApplaudCancelUrl("http://app.example/mag/circle/v1/show/cancelApplaudComment");
        commentInfo.setDeleteComment("http://app.example/mag/circle/v1/Show/commentDelete");
        adapter.set("commenttag", commentInfo);
    }


    /**
     * Does the same as setShowDataComment with the API.Video endpoints; only one of the two runs,
     * chosen by detailType.
     */
    private void setVideoDataComment() {
        commentInfo.setCommentUrl(API.Video.contentAddComment);
        commentInfo.setCommentApplaudAddUrl(API.Video.applaudComment);
        commentInfo.setCommentApplaudCancelUrl(API.Video.cancelApplaudComment);
        commentInfo.setDeleteComment(API.Video.deleteComment);
        adapter.set("commenttag", commentInfo);
    }

}
