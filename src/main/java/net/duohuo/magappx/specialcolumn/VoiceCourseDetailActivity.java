/*
 * Shows one audio item in a single list: four header views (player, column info, related content
 * and comment sort choices), a footer link to all comments, and a paged comment list. onCreate
 * builds the headers and a comment adapter keyed by contentId. initView then fetches the item
 * detail, which feeds the headers and fills the shared commentInfo behind the bottom comment bar.
 * Switching tracks, buying, posting or deleting a comment and changing the sort either re-run that
 * fetch or refresh the adapter. Playback is paused whenever another activity starts or the page
 * stops, and leaving while audio plays needs confirmation.
 */
package net.duohuo.magappx.specialcolumn;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tongdun.android.shell.FMAgent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.LookAllCommentDataView;
import net.duohuo.magappx.circle.show.dataview.ShowCommentChoiceDataView;
import net.duohuo.magappx.common.activity.CommentActivity;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.comment.CommentApplaudView;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.specialcolumn.bean.ColumnInfoItem;
import net.duohuo.magappx.specialcolumn.bean.ColumnInforBean;
import net.duohuo.magappx.specialcolumn.dataview.ColumnCommentDataView;
import net.duohuo.magappx.specialcolumn.dataview.ColumnContentListDataView;
import net.duohuo.magappx.specialcolumn.dataview.SpecialColumVoiceHeadDataView;
import net.duohuo.magappx.specialcolumn.dataview.SpecialColumnInforDataView;
import net.duohuo.magappx.specialcolumn.dataview.SpecialColumnTextHeadDataView;

/**
 * Implements the adapter's load callback so that onLoadSuccess can adjust the comment count and
 * the footer after every page load.
 */
@SchemeName("columnAudioView")
public class VoiceCourseDetailActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {



    @Inject
    EventBus bus;

    /**
     * Optional: when non-empty, the first comment page is requested with this id, and
     * onLoadSuccess clears it after that page arrives.
     */
    @Extra
    String comment_id;

    /**
     * The item whose detail and comments are shown; reassigned when the player switches tracks.
     */
    @Extra
    String contentId;

    @BindView(R.id.listview)
    MagListView listV;

    @BindView(R.id.listview_empty)
    View emptyLayout;

    @BindView(R.id.list_empty_image)
    ImageView emptyImageV;

    @BindView(R.id.list_empty_text)
    TextView emptyTextV;

    private int page = 1;

    IncludeEmptyAdapter adapter;

    CommentApplaudView commentApplaudView;

    /**
     * One instance is shared by the comment bar, the adapter (under "commenttag") and the local
     * count updates, so changing its counts and calling notifyChange updates the bar without a
     * refetch.
     */
    CommentInfo commentInfo = new CommentInfo();

    ColumnContentListDataView contentListDataView;

    /**
     * The last successful detail response; it stays null until the first load, which is why the
     * share action and the comment hint check for null.
     */
    JSONObject jsonObject;

    LookAllCommentDataView lookAllCommentDataView;

    ShowCommentChoiceDataView commentChoiceDataView;

    SpecialColumnInforDataView specialColumnInforDataView;

    SpecialColumVoiceHeadDataView voiceHeadDataView;


    /**
     * Makes the jump to a linked comment happen only once, even if the first page reloads later.
     */
    boolean isFirst = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.specialclumn_viocecouser_detail_layout);

        getNavigator().hideLineV();

        emptyImageV.setImageResource(R.drawable.exception_no_content);
        emptyTextV.setText("内容找不到了，请查看其它精彩内容");

        // Headers appear top to bottom in the order they are added, so this order fixes the page
        // layout: player, column info, related list, sort choices.
        voiceHeadDataView = new SpecialColumVoiceHeadDataView(getActivity());
        listV.addHeaderView(voiceHeadDataView.getRootView());

        specialColumnInforDataView = new SpecialColumnInforDataView(getActivity());
        listV.addHeaderView(specialColumnInforDataView.getRootView());

        contentListDataView = new ColumnContentListDataView(getActivity());
        listV.addHeaderView(contentListDataView.getRootView());

        commentChoiceDataView = new ShowCommentChoiceDataView(this);
        listV.addHeaderView(commentChoiceDataView.getRootView());
        commentChoiceDataView.setData("video");

        // Must exist before initView runs, because a successful detail load calls setDataComment,
        // which hands commentInfo to this view.
        commentApplaudView = new CommentApplaudView(this, findViewById(R.id.comment_bar));
        // 评论点赞分享
        initcommentApplaudView();

        lookAllCommentDataView = new LookAllCommentDataView(this);
        listV.addFooterView(lookAllCommentDataView.getRootView());

        initView(); //详情内容

        // Comments are fetched with type=1 and type_id set to the current contentId; comment_id is
        // only sent when one was passed in, so a blank value asks for the normal list.
        adapter = new IncludeEmptyAdapter(getActivity(), API.SpecialColumn.commentList + "?type=1", Comment.class, ColumnCommentDataView.class);
        adapter.param("type_id", contentId);
        if (!TextUtils.isEmpty(comment_id)) {
            adapter.param("comment_id", comment_id);
        }
        adapter.set("EMPTY_KEY_HINT","暂无回复");
        adapter.set("EMPTY_KEY_PIC",R.drawable.exception_no_comment);
        adapter.set("commenttag",commentInfo);

        // Registered before the first refresh so the first page also reaches onLoadSuccess.
        adapter.addOnLoadSuccessCallBack(this);
        adapter.refresh();

        listV.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));


        listV.setAdapter(adapter);

        commentChoiceDataView.setCommentChoiceCallback(new ShowCommentChoiceDataView.CommentChoiceCallback() {
            @Override
            public void isPoster(boolean isPoster) {
                // poster and sort are independent parameters, and each change reloads from the
                // first page.
                adapter.param("poster", isPoster);
                adapter.refresh();
            }

            @Override
            public void isHot(boolean isHot) {
                // All three sort choices write the single sort parameter, so hot and asc/desc
                // replace each other; true maps to asc and false to desc.
                adapter.param("sort", "hot");
                adapter.refresh();
            }

            @Override
            public void order(boolean order) {
                adapter.param("sort", order ? "asc" : "desc");
                adapter.refresh();
            }
        });

        //声音列表

       voiceHeadDataView.setOnchangeMusicListener(new SpecialColumVoiceHeadDataView.OnchangeMusicListener() {
           @Override
           public void onchangeMusicListener(String id) {

               // Switching tracks reloads the detail and points the comment list at the new
               // track.
               contentId=id;
               // Re-running initView refreshes the headers and the comment bar for the new id, and
               // resetting type_id makes the comment list follow the same track.
               initView();   //详情内容
               adapter.param("type_id", contentId);
               adapter.refresh();
           }
       });


        //全部评论
        bus.registerListener("clickAll", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });


        //评论删除
        bus.registerListener("comment_delete", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
    }


    @OnClick(R.id.comment_view)
    public void commentLocation() {
        // With no comments yet, tapping opens the composer instead of scrolling.
        if (commentInfo.getCommentCount() == 0) {
            commentClick();
        } else {
            // When the count equals headers plus footers (4 headers + 1 footer = 5 items), no
            // comment rows are loaded and listV.getBottom() is passed as the position; otherwise
            // position 9 is selected.
            if (listV.getHeaderViewsCount() + listV.getFooterViewsCount() == listV.getCount()) {
                listV.setSelection(listV.getBottom());
            } else {
                listV.setSelection(9);
            }
        }
    }

    /**
     * 评论点赞分享
     */
    private void initcommentApplaudView() {


        commentApplaudView.setShareListen(new CommentApplaudView.shareListenClick() {
            @Override
            public void shareClick() {
                // Reuses the navigation action that initView installs, so sharing only opens the
                // share screen once a detail load has succeeded.
                View v = getActivity().findViewById(R.id.navi_action); //分享
                v.performClick();
            }
        });

        commentApplaudView.setCommentCallBack(new CommentActivity.CommentCallBack() {
            @Override
            public void onCommentSuccess(String content, String pics) {
                adapter.refresh();
                // The count is raised locally rather than refetched, keeping the bar in step with
                // the refreshed list.
                commentInfo.setCommentCount(commentInfo.getCommentCount() + 1);
                commentApplaudView.notifyChange();
            }
        });

        commentApplaudView.setApplaudCallback(new CommentApplaudView.ApplaudCallBck() {
            @Override
            public void onApplaudCallBck(Boolean isAdd) {
            }
        });
    }

    /**
     * Reads jsonObject, so it must run after that field holds the current response. It points the
     * comment bar's posting and applaud URLs at the current contentId. Item applauds use type=1
     * and comment applauds use type=2.
     */
    private void setDataComment() {
        commentInfo.setCommentUrl(API.SpecialColumn.commentReply + "?type=1");
        commentInfo.addCommentExtra("content_id", contentId);
        commentInfo.setApplaudAddUrl(API.SpecialColumn.applaud + "?type=1");
        commentInfo.setApplaudCancelUrl(API.SpecialColumn.cancelApplaud + "?type=1");
        commentInfo.setApplaudKey("type_id");
        commentInfo.setApplaudValue(contentId);

        commentInfo.setApplaud(SafeJsonUtil.getBoolean(SafeJsonUtil.getJSONObject(jsonObject, "data"), "is_applaud"));
        commentInfo.setShareUrl("http://baidu.com");
        commentInfo.setApplaudCount(SafeJsonUtil.getInteger(jsonObject, "data.applaud_count"));
        commentInfo.setCommentCount(SafeJsonUtil.getInteger(jsonObject, "data.comment_count"));
        commentInfo.setCommentApplaudAddUrl(API.SpecialColumn.applaud + "?type=2");
        commentInfo.setCommentApplaudCancelUrl(API.SpecialColumn.cancelApplaud + "?type=2");
        commentApplaudView.setData(commentInfo);
    }


    @OnClick(R.id.comment)
    public void commentClick() {

        // Runs only once the user is logged in. The composer reports back through the static
        // CommonCommentActivity.commentCallBack, so that callback is assigned before the composer
        // starts.
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {

                Intent intent = new Intent(getActivity(), CommonCommentActivity.class);
                intent.putExtra("uploadType", "1");
                intent.putExtra("picupload", "open");
                if (jsonObject != null) {
                    // The reply hint names the author from data.user.name, and is only added once
                    // a detail response exists.
                    intent.putExtra("hint", "回复" + SafeJsonUtil.getString(jsonObject, "data.user.name") + ":");
                }

                CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() {
                    @Override
                    public void onCommentSuccess(String content, String pics, String user, int model, RichContent.Pic picData) {
                        UserPreference user1 = Ioc.get(UserPreference.class);
                        Net net = Net.url(API.SpecialColumn.commentReply + "?type=1");
                        net.param("type_id", contentId);
                        net.param("content", content);
                        // model 1 sends picture ids; model 2 sends the video id with its thumbnail
                        // as pics, and only when picData is present.
                        if (model == 1) {
                            net.param("pics", pics);
                        }
                        if (model == 2 && picData != null) {
                            net.param("video", picData.videoAid);
                            net.param("pics", picData.thumbAid);
                        }
                        // The auth value is attached only when the android_partner_key string
                        // resource is non-empty.
                        if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
                            net.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
                        }
                        if (!TextUtils.isEmpty(user)) {
                            net.param("users", user);
                        }

                        net.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    Comment comment = SafeJsonUtil.parseBean(result.json().getString("comment"), Comment.class);

                                    // After a successful post, the cached comment text and the
                                    // stored @-user list are reset so the next composer opens
                                    // empty.
                                    CacheUtils.putString(getActivity(), CacheUtils.commentKey, "");
                                    CacheUtils.putString(getActivity(), CacheUtils.commentAtUsers, new JSONArray().toJSONString());

                                    adapter.refresh();
                                    commentInfo.setCommentCount(commentInfo.getCommentCount() + 1);
                                    commentApplaudView.notifyChange();

                                }

                            }
                        });

                    }
                };
                // Goes through this class's startActivity override, so any playing audio is paused
                // before the composer opens.
                getActivity().startActivity(intent);
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });

    }




    /**
     * Fetches the detail for the current contentId with error toasts off. It is called from
     * onCreate, after a track switch and after a purchase. On success it fills the headers and the
     * comment bar; on failure it hides the share action and shows the empty layout.
     */
    public void initView(){
        Net net = Net.url(API.SpecialColumn.contentView);
        net.param("id", contentId);
        net.showToast(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {

                if(result.success()){   //请求详情数据

                    // The click handler reads the jsonObject field when clicked, so it always
                    // shares the latest loaded response.
                    getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {  //分享
                        @Override
                        public void onClick(View v) {
                            if (jsonObject != null) {
                                JSONObject sharedata = SafeJsonUtil.getJSONObject(SafeJsonUtil.getJSONObject(jsonObject, "data"), "sharedata");
                                Intent intent = new Intent(getActivity(), ColumnShareActivity.class);
                                intent.putExtra("sharedata", sharedata.toJSONString());
                                startActivity(intent);
                            }
                        }
                    });

                    // Must be assigned before setDataComment, which reads it.
                    jsonObject=result.json();
                    setDataComment();

                    voiceHeadDataView.setData(result.getData());             //根据数据做相应处理
                    voiceHeadDataView.setBuySucessCallback(new SpecialColumnTextHeadDataView.BuyRefreshCallback() {
                        @Override
                        public void onRefresh() {
                            // A purchase only reloads the detail; the comment list is not
                            // refreshed here.
                            initView();                                    //根据购买结果，刷新数据
                        }
                    });


                    //专栏数据
                    ColumnInforBean contentdata = JSON.parseObject(SafeJsonUtil.getJSONObject(result.json(), "column").toJSONString(), ColumnInforBean.class);
                    specialColumnInforDataView.setData(contentdata);

                    //此处代码是专栏下面相关内容
                    List<ColumnInfoItem> audioList = JSON.parseArray(SafeJsonUtil.getJSONArray(result.json(), "contentList").toJSONString(), ColumnInfoItem.class);
                    // The column link from the top-level "column" object is handed to both the
                    // player and the related list.
                    voiceHeadDataView.set("column_link",contentdata.getLink());
                    contentListDataView.set("column_link",contentdata.getLink());
                    contentListDataView.setData(audioList);


                }else {
                    // On failure the share action is hidden and the divider is shown, so the empty
                    // layout stands under a plain titled bar.
                    getActivity().findViewById(R.id.navi_action).setVisibility(View.GONE); //分享
                    getActivity().findViewById(R.id.navi_line).setVisibility(View.VISIBLE);
                    setTitle("详情");
                    emptyLayout.setVisibility(View.VISIBLE);

                }
            }
        });



    }




    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops playback and drops every pending handler message and callback, so nothing queued
        // runs against the destroyed page.
        if (voiceHeadDataView != null) {
            voiceHeadDataView.closeMedia();
            voiceHeadDataView.mHandler.removeCallbacksAndMessages(null);
        }


        if (bus != null) {
            bus.unregisterListener("clickAll", getClass().getSimpleName());
            bus.unregisterListener("comment_delete", getClass().getSimpleName());
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onLoadSuccess(Task task, int page) {
        // A missing task or result is ignored, leaving counts and the footer unchanged.
        if (task == null || task.getResult() == null) {
            return;
        }
        if (page == 1) {
            this.page = page;
        }
        //请求评论列表
        String isDelete = (String) adapter.get("isDelete");
        // A non-null isDelete on the adapter counts as one removed comment. The count drops by one
        // but never below zero (3 becomes 2, 0 stays 0). The flag is cleared so each deletion is
        // counted once.
        if (isDelete != null) {
            commentInfo.setCommentCount(commentInfo.getCommentCount() < 1 ? 0 : commentInfo.getCommentCount() - 1);
            commentApplaudView.notifyChange();
            adapter.set("isDelete", null);
        }
        // After a successful first page, comment_id is removed from the request, so later
        // refreshes and sort changes load the normal list.
        if (page == 1 && task.getResult().success()) {
            adapter.set("is_open_comment_lzl", "1");
            adapter.param("comment_id", null);
            JSONArray list = task.getResult().getList();
            if (list != null && list.size() > 0) {
                // Only a non-empty first page reached through a linked comment sets the footer to
                // true; comment_id is nulled so this happens for that first load only.
                if (!TextUtils.isEmpty(comment_id)) {
                    comment_id = null;
                    lookAllCommentDataView.setData(true);
                    if (isFirst) {
                        // Posted so the scroll runs after the list has laid out the new rows.
                        listV.post(new Runnable() {
                            @Override
                            public void run() {
                                listV.smoothScrollToPosition(listV.getBottom());
                                isFirst = false;
                            }
                        });
                    }

                } else {
                    lookAllCommentDataView.setData(false);
                }
            } else {
                lookAllCommentDataView.setData(false);

            }
        }

    }


    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every activity started from here, including the composer and the share screen, pauses
        // playing audio by toggling it through playClick.
        if(voiceHeadDataView != null && voiceHeadDataView.isPlaying()){
            voiceHeadDataView.playClick();
        }

    }


    @Override
    protected void onStop() {
        super.onStop();
        if(voiceHeadDataView !=null && voiceHeadDataView.isPlaying()){
            voiceHeadDataView.playClick();
        }
        if(voiceHeadDataView !=null){
            // Cleared so a track that is still preparing does not start playing while the page is
            // in the background.
            voiceHeadDataView.playWhenPrepared = false;
        }
    }


    @Override
    public void finish() {
        // While audio plays, closing waits on a dialog; only the positive button calls the real
        // finish, and cancelling keeps the page open.
        if (voiceHeadDataView.isPlaying()) {
            Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "退出页面音频将停止播放", "取消", "确定", new DialogCallBack() {
                @Override
                public void onClick(int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        VoiceCourseDetailActivity.super.finish();
                    }
                }
            });
        } else {
            super.finish();
        }
    }
}
