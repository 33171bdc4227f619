/*
 * Shows one paid video lesson from a column, with its comments listed below the player. initView
 * fetches the content detail and stores the response in jsonObject. From it, the comment bar is
 * configured, the title, column info and content-list header views are filled, and the player gets
 * either a blurred cover with a buy button or a cover ready to play. The same jsonObject later
 * feeds sharing, the comment hint and buying. commentInfo is shared by the comment adapter and the
 * comment bar, which both read and change its comment count. The flags isPlay, isFullScreen and
 * isFirst carry state between click handlers, the orientation callback and page loads.
 */
package net.duohuo.magappx.specialcolumn;

import android.app.ActionBar;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tongdun.android.shell.FMAgent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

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
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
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
import net.duohuo.magappx.common.util.NetWorkType;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.MagWebView;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.specialcolumn.bean.ColumnInfoItem;
import net.duohuo.magappx.specialcolumn.bean.ColumnInforBean;
import net.duohuo.magappx.specialcolumn.dataview.ColumnCommentDataView;
import net.duohuo.magappx.specialcolumn.dataview.ColumnContentListDataView;
import net.duohuo.magappx.specialcolumn.dataview.ColumnVideoTitleDataView;
import net.duohuo.magappx.specialcolumn.dataview.SpecialColumnInforDataView;
import net.duohuo.magappx.video.util.Utils;
import net.duohuo.magappx.video.widget.GestureControllerListener;
import net.duohuo.magappx.video.widget.MediaController;

@SchemeName("columnVideoView")
public class VideoCourseDetailActivity extends MagBaseActivity  implements DataPage.OnLoadSuccessCallBack, View.OnTouchListener{
    /**
     * Pages type=1 comments for contentId. Every sort or filter change, new comment and bus event
     * calls refresh on it, and each page load is reported to onLoadSuccess.
     */
    IncludeEmptyAdapter adapter;
    ShowCommentChoiceDataView commentChoiceDataView;
    CommentApplaudView commentApplaudView;
    LookAllCommentDataView lookAllCommentDataView;
    ColumnVideoTitleDataView columnVideoTitleDataView;
    SpecialColumnInforDataView specialColumnInforDataView;
    ColumnContentListDataView contentListDataView;

    @Inject
    EventBus bus;
    /**
     * Shared with the adapter under the key commenttag and with commentApplaudView. Its comment
     * count is raised after posting and lowered after a delete, so the bar and the list agree.
     */
    CommentInfo commentInfo = new CommentInfo();

    /**
     * Whole content-detail response, null until the first successful initView. The share,
     * comment-hint and buy paths check it for null first; setDataComment runs only right after it
     * is assigned.
     */
    JSONObject jsonObject;
    @BindView(R.id.listview)
    MagListView listV;

    @BindView(com.umeng.R.id.webView)
    MagWebView webView;
    @BindView(R.id.listview_empty)
    View emptyLayout;
    @BindView(R.id.list_empty_image)
    ImageView emptyImageV;
    @BindView(R.id.list_empty_text)
    TextView emptyTextV;
    @BindView(R.id.pic)
    FrescoImageView picV;

    @BindView(R.id.videoView)
    PLVideoTextureView videoView;

    @BindView(R.id.play_icon)
    ImageView stopPlayImage;
    @BindView(R.id.loading_view)
    View loadingV; //缓冲层

    @BindView(R.id.buy_layout)
    View buylayoutV;
    @BindView(R.id.buy)
    TextView buyV;

    @BindView(R.id.video_toast)
    View videoToastV;
    @BindView(R.id.video_toast_des)
    TextView videoToastDesV;
    @BindView(R.id.play_textview)
    TextView playTextview;

    @BindView(R.id.error_tip)
    View errorTipV;
    @BindView(R.id.play_again)
    View playAgainV;

    /**
     * Set only when the content is playable (has_buy is not -1). Otherwise it stays null and
     * playIconClick skips starting.
     */
    String videoPath;
    String picPath;

    /**
     * Used as id for the detail request and as type_id for the comment list, applauds and new
     * comments.
     */
    @Extra
    String contentId;
    /**
     * When present, the first comment page is requested around this comment. onLoadSuccess then
     * clears it, so later refreshes load the normal list.
     */
    @Extra
    String comment_id;
    @BindView(R.id.full_screen_image)
    ImageView fullScreenImageV;

    /**
     * Set to true only by playTextviewClick, after the user confirms continuing on mobile data or
     * retries after an error. The next play-icon tap then starts at once without the network check
     * and resets it to false.
     */
    boolean isPlay = false;
    /**
     * Toggled by the full-screen button and reset by the back path. A true value makes back leave
     * full screen instead of closing the screen.
     */
    boolean isFullScreen = false;
    /**
     * Makes the scroll to a targeted comment happen at most once, even if the first page loads
     * again.
     */
    boolean isFirst = true ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.specialcolumn_videocourse_detail_layout);
        emptyImageV.setImageResource(R.drawable.exception_no_content);
        emptyTextV.setText("内容找不到了，请查看其它精彩内容");

        // Status-bar placeholder, painted black on API 19+. The measured status height is applied
        // only when it falls strictly between 18dp and 50dp; otherwise the layout's own height
        // stays. Any exception while sizing is ignored.
        View statueView = findViewById(R.id.statue);
        if (Build.VERSION.SDK_INT >= 19) {
            statueView.setVisibility(View.VISIBLE);
            statueView.setBackgroundColor(Color.BLACK);
            try {
                ViewGroup.LayoutParams linearParams =  statueView.getLayoutParams();
                linearParams.height = IUtil.getStatusHeight();
                if(linearParams.height < IUtil.dip2px(getActivity(), 50) && linearParams.height > IUtil.dip2px(getActivity(), 18)){
                    statueView.setLayoutParams(linearParams);
                }
            }catch (Exception e){

            }
        }
        // On API 23+ content is laid out behind the status bar, which is why the placeholder above
        // reserves its height.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Player box is 16:9 of the display width with integer division. For example, 1080 wide
        // gives 1080*9/16 = 607 pixels high. The same formula is used when leaving full screen.
        ViewGroup.LayoutParams linearParams = videoPayBoxV.getLayoutParams();
        linearParams.width = IUtil.getDisplayWidth();
        linearParams.height = linearParams.width * 9/16;
        videoPayBoxV.setLayoutParams(linearParams);

        // Touches on the media controller are passed to this detector through onTouch. onTouch
        // returns false, so the controller still gets each event.
        mGestureDetector = new GestureDetector(new GestureControllerListener(getActivity()));
        mediaController.setOnTouchListener(this);
        // Starts the async detail fetch before the header views below are built. Its result
        // handler writes into those views, so it must not run before they exist.
        initView();
        // Does nothing until the detail has loaded. It then passes data.sharedata as a JSON string
        // to the share screen. initView installs an identical listener once the detail has loaded.
        findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(jsonObject != null){
                    JSONObject	data = SafeJsonUtil.getJSONObject(jsonObject, "data");
                    JSONObject sharedata = SafeJsonUtil.getJSONObject(data, "sharedata");
                    Intent intent = new Intent(getActivity(),ColumnShareActivity.class);
                    intent.putExtra("sharedata",sharedata.toJSONString());
                    startActivity(intent);
                }
            }
        });
        // Header views are added in on-screen order: title, column info, lesson list, then the
        // comment sort and filter bar.
        columnVideoTitleDataView = new ColumnVideoTitleDataView(getActivity()) ;
        listV.addHeaderView(columnVideoTitleDataView.getRootView());

        specialColumnInforDataView = new  SpecialColumnInforDataView(getActivity());
        listV.addHeaderView(specialColumnInforDataView.getRootView());

        contentListDataView = new ColumnContentListDataView(getActivity());
        listV.addHeaderView(contentListDataView.getRootView());

        listV.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        commentChoiceDataView = new ShowCommentChoiceDataView(this);
        listV.addHeaderView(commentChoiceDataView.getRootView());
        commentChoiceDataView.setData("video");

        // Binds to the bottom comment bar. initcommentApplaudView installs its callbacks before
        // setDataComment later supplies its data.
        commentApplaudView = new CommentApplaudView(this ,findViewById(R.id.comment_bar));
        initcommentApplaudView();

        // Footer shown or hidden by onLoadSuccess, depending on whether a single targeted comment
        // was loaded.
        lookAllCommentDataView = new LookAllCommentDataView(this) ;
        listV.addFooterView(lookAllCommentDataView.getRootView());


        adapter = new IncludeEmptyAdapter(getActivity(), API.SpecialColumn.commentList+"?type=1", Comment.class, ColumnCommentDataView.class);
        adapter.param("type_id", contentId);
        // Sent only when the screen was opened for one comment; onLoadSuccess drops it after the
        // first page.
        if(!TextUtils.isEmpty(comment_id)){
            adapter.param("comment_id", comment_id);
        }
        adapter.set("EMPTY_KEY_HINT", "暂无回复");
        adapter.set("EMPTY_KEY_PIC", R.drawable.exception_no_comment);
        adapter.set("commenttag", commentInfo);
        adapter.addOnLoadSuccessCallBack(this);
        adapter.refresh();
        listV.setAdapter(adapter);

        // Each callback sets one request parameter and reloads from page one. Parameters persist,
        // so a poster filter stays on when the order changes. isHot ignores its argument and
        // always sets sort=hot. order overwrites that same key, so hot and asc/desc exclude each
        // other.
        commentChoiceDataView.setCommentChoiceCallback(new ShowCommentChoiceDataView.CommentChoiceCallback(){

            @Override
            public void isPoster(boolean isPoster) {
                adapter.param("poster", isPoster);
                adapter.refresh();
            }

            @Override
            public void isHot(boolean isHot) {
                adapter.param("sort", "hot");
                adapter.refresh();
            }

            @Override
            public void order(boolean isPositive) {
                adapter.param("sort", isPositive ? "asc": "desc");
                adapter.refresh();
            }

        });

        videoView.setOnInfoListener(new PLOnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                switch (what) {
                    // The first rendered frame hides the cover, the play icon and the controller,
                    // so the video is visible.
                    case PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START:
                        //视频准备好了，图片隐藏
                        picV.setVisibility(View.GONE);
                        stopPlayImage.setVisibility(View.GONE);
                        mediaController.hide();
                        break;
                }
            }
        });

        videoView.setOnErrorListener(new PLOnErrorListener() {
            @Override
            public boolean onError(int errorCode) {
                videoView.stopPlayback();
                videoToastV.setVisibility(View.VISIBLE);
                videoToastDesV.setText("视频加载失败:"+errorCode);
                playTextview.setText("点击重试");
                playTextview.setVisibility(View.VISIBLE);
                stopPlayImage.setVisibility(View.GONE);

                loadingV.setVisibility(View.GONE);
                return true;
            }
        });
        videoView.setOnCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                picV.setVisibility(View.VISIBLE);
                playAgainV.setVisibility(View.VISIBLE);
            }
        });

        // Both listeners are keyed by this class's simple name, and onDestroy unregisters them
        // with the same key. Each one reloads the comment list.
        bus.registerListener("clickAll", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });

        bus.registerListener("comment_delete", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
    }


    @OnClick(R.id.comment_location)
    public void commentLocation(){
        // With no comments this opens the composer. Otherwise it jumps toward the comments: to
        // listV.getBottom() when only header and footer rows are present, or else to position 9.
        if(commentInfo.getCommentCount() == 0){ //如果一条评论都没有那么点击评论按钮执行评论的界面跳转
            commentClick();
        }else{
            if((listV.getHeaderViewsCount() + listV.getFooterViewsCount()) == listV.getCount()){
                listV.setSelection(listV.getBottom());
            }else{
                listV.setSelection(9);
            }
        }

    }
    /**
     * Share reuses the top share button's click, so both paths send the same data. A successful
     * comment reloads the list and raises the shared count by one before the bar redraws.
     */
    private void initcommentApplaudView() {
        commentApplaudView.setShareListen(new CommentApplaudView.shareListenClick(){

            @Override
            public void shareClick() {
                getActivity().findViewById(R.id.more).performClick();
            }});
        commentApplaudView.setCommentCallBack(new CommentActivity.CommentCallBack(){

            @Override
            public void onCommentSuccess(String content,String at) {
                adapter.refresh();
                commentInfo.setCommentCount(commentInfo.getCommentCount() + 1);
                commentApplaudView.notifyChange();
            }

        });
        commentApplaudView.setApplaudCallback(new CommentApplaudView.ApplaudCallBck() {
            @Override
            public void onApplaudCallBck(Boolean isApplaud) {
            }
        });
    }

    /**
     * Fills commentInfo from jsonObject, so it must follow its assignment. Content comments and
     * applauds use type=1; applauds on single comments use type=2. The applaud state and counts
     * come from the data object.
     */
    private void setDataComment() {
        commentInfo.setCommentUrl(API.SpecialColumn.commentReply+"?type=1");  //--评论请求
        commentInfo.addCommentExtra("content_id",contentId); //--请求评论所需的参数

        commentInfo.setApplaudAddUrl(API.SpecialColumn.applaud+"?type=1");  //--赞请求

        commentInfo.setApplaudCancelUrl(API.SpecialColumn.cancelApplaud+"?type=1");//取消赞请求
        commentInfo.setApplaudKey("type_id");//赞的类型key
        commentInfo.setApplaudValue(contentId);//赞的类型value

        JSONObject data	= SafeJsonUtil.getJSONObject(jsonObject, "data");
        commentInfo.setApplaud(SafeJsonUtil.getBoolean(data, "is_applaud"));

        commentInfo.setShareUrl("http://baidu.com");

        commentInfo.setApplaudCount(SafeJsonUtil.getInteger(jsonObject, "data.applaud_count"));
        commentInfo.setCommentCount(SafeJsonUtil.getInteger(jsonObject, "data.comment_count"));

        commentInfo.setCommentApplaudAddUrl(API.SpecialColumn.applaud+"?type=2");  //--评论赞请求
        commentInfo.setCommentApplaudCancelUrl(API.SpecialColumn.cancelApplaud+"?type=2");//--评论取消赞请求
        commentApplaudView.setData(commentInfo);
    }

    /**
     * The composer is opened only after login. Its result callback is a static field on
     * CommonCommentActivity, so it is set before the activity starts. The hint names the author
     * from data.user.name once the detail has loaded.
     */
    @OnClick(R.id.comment)
    public void commentClick() {
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack(){

            @Override
            public void onLogin() {
                Intent intent = new Intent(getActivity(),CommonCommentActivity.class);
                intent.putExtra("uploadType", "1");
                intent.putExtra("picupload", "open");
                if(jsonObject != null){
                    String name  =  SafeJsonUtil.getString(jsonObject, "data.user.name");
                    intent.putExtra("hint", "回复" + name + ":");
                }
                CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() {

                    @Override
                    public void onCommentSuccess(String content, String pics, String users, int commentType, RichContent.Pic attachment) {
                        UserPreference userPreference = Ioc.get(UserPreference.class);
                        Net net = Net.url(API.SpecialColumn.commentReply+"?type=1");
                        net.param("type_id", contentId);
                        net.param("content", content);
                        // commentType 1 sends the picture ids. commentType 2 sends the
                        // attachment's video id, with its thumbnail as pics; without an attachment
                        // nothing is added.
                        if(commentType == 1){
                            net.param("pics",pics);
                        }
                        if(commentType == 2 && attachment != null){
                            net.param("video",attachment.videoAid);
                            net.param("pics",attachment.thumbAid);
                        }
                        String key= Ioc.getApplicationContext().getString(R.string.android_partner_key);
                        // The auth token is sent only when the partner key string resource is not
                        // empty.
                        if(!TextUtils.isEmpty(key)) {
                            net.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
                        }
                        if(!TextUtils.isEmpty(users))
                            net.param("users", users);

                        net.post(new Task<Result>(){

                            @Override
                            public void onResult(Result result) {
                                // On success the cached draft text and cached at-users (an empty
                                // JSON array) are cleared, so the composer opens empty next time.
                                // The list reloads and the count rises by one. A failed post
                                // changes nothing here.
                                if(result.success()){
                                    Comment comment = SafeJsonUtil.parseBean(result.json().getString("comment"), Comment.class);
                                    CacheUtils.putString(getActivity(),CacheUtils.commentKey, "");
                                    CacheUtils.putString(getActivity(),CacheUtils.commentAtUsers, new JSONArray().toJSONString());

                                    adapter.refresh();
                                    commentInfo.setCommentCount(commentInfo.getCommentCount() + 1);
                                    commentApplaudView.notifyChange();
                                }
                            }
                        });
                    }
                };
                getActivity().startActivity(intent);
                overridePendingTransition(R.anim.alpha_in,R.anim.alpha_out);
            }
        });
    }

    /**
     * Also called again after login from the buy button and after a successful purchase. The
     * re-fetch switches the player from the locked state to the playable one. On failure it shows
     * the empty layout and a generic title.
     */
    public void initView(){
        Net net = Net.url(API.SpecialColumn.contentView);
        net.param("id",contentId);
        net.showToast(false);
        net.get(new Task<Result>(){
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    jsonObject = result.json();
                    setDataComment();

                    // Column info and the lesson list come from the top-level column and
                    // contentList keys, while the title uses data. The column link is also handed
                    // to the lesson list.
                    JSONObject	data	= SafeJsonUtil.getJSONObject(result.json(),"column");
                    ColumnInforBean columnInforBean = JSON.parseObject(data.toJSONString(),ColumnInforBean.class);
                    specialColumnInforDataView.setData(columnInforBean);

                    data	= SafeJsonUtil.getJSONObject(jsonObject,"data");
                    columnVideoTitleDataView.setData(data);

                    JSONArray columnItemArr	= SafeJsonUtil.getJSONArray(result.json(),"contentList");
                    List<ColumnInfoItem> columnInfoList = JSON.parseArray(columnItemArr.toJSONString(),ColumnInfoItem.class);
                    contentListDataView.set("column_link",columnInforBean.getLink());
                    contentListDataView.setData(columnInfoList);

                    JSONObject obj = result.getData();
                    // has_buy, video, pic_cover and price_str are read from result.getData().
                    int hasBuy = SafeJsonUtil.getInteger(obj, "has_buy");
                    //如果hasbuy == -1 则没有权限查看
                    if(hasBuy == -1){
                        // Locked state: the cover is blurred with three box-blur passes of radius
                        // 10, the play icon is hidden and the price is shown on the buy button.
                        picV.setPostProcessor(new IterativeBoxBlurPostProcessor(3,10));
                        picV.loadView(obj.getString("pic_cover"), R.color.image_def);
                        buylayoutV.setVisibility(View.VISIBLE);
                        findViewById(R.id.play_icon).setVisibility(View.GONE);
                        buyV.setText(SafeJsonUtil.getString(obj, "price_str"));
                    } else{
                        // Clearing the post-processor keeps a reload after purchase from showing
                        // the cover still blurred. setVideo only prepares the player; it does not
                        // start playback.
                        picV.setPostProcessor(null);
                        buylayoutV.setVisibility(View.GONE);
                        findViewById(R.id.play_icon).setVisibility(View.VISIBLE);
                        videoPath = obj.getString ("video");
                        picPath = obj.getString ("pic_cover");
                        setVideo(picPath,videoPath);
                    }


                    // Same share behaviour as the listener set in onCreate, installed now that
                    // jsonObject is filled.
                    findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(jsonObject != null){
                                JSONObject	data = SafeJsonUtil.getJSONObject(jsonObject, "data");
                                JSONObject sharedata = SafeJsonUtil.getJSONObject(data, "sharedata");
                                Intent intent = new Intent(getActivity(),ColumnShareActivity.class);
                                intent.putExtra("sharedata",sharedata.toJSONString());
                                startActivity(intent);
                            }
                        }
                    });
                } else{
                    setTitle("详情");
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Prepares the player without starting it. It shows the cover and play icon and hides any
     * toast, so it also serves as a reset before a retry.
     */
    public void setVideo(String coverPath,String endStreamPath) {
        videoToastV.setVisibility(View.GONE);
        // 视频格式：1 为 m3u8，2 为 mp4（默认），3 为 flv
        int videoFormat = 2;
        // The format is picked by suffix first, then by substring. For "a.m3u8?x=1" no suffix
        // matches but the substring does, giving 1. For "a.mov" or a null path the default 2
        // stays.
        if(endStreamPath != null){
            if(endStreamPath.endsWith(".m3u8")){
                videoFormat = 1;
            }else if(endStreamPath.endsWith(".mp4")){
                videoFormat = 2;
            }else if(endStreamPath.endsWith(".flv")){
                videoFormat = 3;
            }
            else if(endStreamPath.indexOf(".m3u8") != -1){
                videoFormat = 1;
            }
        }
        picV.loadView(coverPath, R.color.image_def);
        picV.setVisibility(View.VISIBLE);
        stopPlayImage.setVisibility(View.VISIBLE);

        // 1 第一步设置 AVOptions
        if (endStreamPath != null && endStreamPath.startsWith("rtmp://")) {
            videoView.setAVOptions(Utils.liveBroadcastAVOptions());
        } else {
            videoView.setAVOptions(Utils.createAVOptions(videoFormat));
        }
        // 2 第二部设置缓冲层
        videoView.setBufferingIndicator(loadingV);
        // 3 第三部设置控制层
        videoView.setMediaController(mediaController);
        // 4 第四部设置显示的屏幕比例
        videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);
        // 5 设置是否循环播放
        videoView.setLooping(false);
        // 6 设置播放路径
        videoView.setVideoPath(endStreamPath);
    }
    /**
     * With isPlay true it plays at once. An m3u8 path resumes with start(); other paths reset the
     * path through startCurVideoView. With isPlay false the network is checked: mobile data shows
     * a confirm prompt, WiFi pauses and then starts from the path, -1 shows a no-network toast,
     * and any other type does nothing.
     */
    @OnClick(R.id.stop_play)
    public void playIconClick() {
        if (isPlay) {
            isPlay = false;
            videoToastV.setVisibility(View.GONE);
            if(videoPath != null){
                if(videoPath.endsWith(".m3u8"))
                    videoView.start();
                else
                    startCurVideoView();
            }
        } else {
            if(NetWorkType.getNetWorkType(getActivity()) == NetWorkType.MOBILE){
                videoToastV.setVisibility(View.VISIBLE);
                videoToastDesV.setText("当前为非WiFi环境, 继续播放将使用数据流量");
                playTextview.setText("继续播放");
                playTextview.setVisibility(View.VISIBLE);
                stopPlayImage.setVisibility(View.GONE);
            }else if(NetWorkType.getNetWorkType(getActivity()) == NetWorkType.WIFI){
                videoToastV.setVisibility(View.GONE);
                stopCurVideoView();
                startCurVideoView();
            } else if (NetWorkType.getNetWorkType(getActivity()) == -1){
                showToast("当前无网络连接，请先连接网络");
            }

        }
    }
    /**
     * Hides the end-of-video overlays and restarts from videoPath.
     */
    @OnClick(R.id.play_again)
    public void playAgainClick() {
        picV.setVisibility(View.GONE);
        playAgainV.setVisibility(View.GONE);
        startCurVideoView();
    }
    /**
     * Handles both the mobile-data "continue" and the error "retry" label. setVideo rebuilds the
     * player and hides the toast before playback starts. isPlay is set so the next play-icon tap
     * skips the network check.
     */
    @OnClick(R.id.play_textview)
    public void playTextviewClick() {
        isPlay = true;
        setVideo(picPath,videoPath);
        videoView.start();
        picV.setVisibility(View.GONE);
    }

    /**
     * Requests landscape and stretches the player box to fill its parent. The window's full-screen
     * flags follow in onConfigurationChanged once the orientation changes.
     */
    @OnClick(R.id.full_screen_image)
    public void fullScreenImageClick() {
        isFullScreen = !isFullScreen;
        if (isFullScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
            ViewGroup.LayoutParams linearParams = videoPayBoxV.getLayoutParams();
            linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            linearParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoPayBoxV.setLayoutParams(linearParams);
            fullScreenImageV.setImageResource(R.drawable.video_icon_narrow);
            findViewById(R.id.more).setVisibility(View.GONE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
            ViewGroup.LayoutParams linearParams = videoPayBoxV.getLayoutParams();
            linearParams.width = IUtil.getDisplayWidth();
            linearParams.height = linearParams.width * 9/16;
            videoPayBoxV.setLayoutParams(linearParams);
            fullScreenImageV.setImageResource(R.drawable.video_icon_open);
            findViewById(R.id.more).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Back in full screen returns to portrait and the 16:9 box instead of closing. The hardware
     * back button also routes here.
     */
    @OnClick(R.id.navi_back_finish)
    public void naviBackFinish() {
        if(isFullScreen){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
            ViewGroup.LayoutParams linearParams = videoPayBoxV.getLayoutParams();
            linearParams.width = IUtil.getDisplayWidth();
            linearParams.height = linearParams.width * 9/16;
            videoPayBoxV.setLayoutParams(linearParams);
            fullScreenImageV.setImageResource(R.drawable.video_icon_open);
            findViewById(R.id.more).setVisibility(View.VISIBLE);
            isFullScreen = false;
        } else{
            onfinish();
        }
    }

    /**
     * Ignored before the detail has loaded. Without login it only reloads after login and does not
     * buy. buy_type column opens the column's link; buy_type content buys and reloads on success.
     * Error code 200001 offers a recharge dialog; other errors and buy types do nothing.
     */
    @OnClick(R.id.buy)
    public void onBuy() {
        if (jsonObject == null) {
            return;
        }

        if (!UserApi.checkLogin()) {
            UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    initView();
                }
            });
        } else {
            String buyType = SafeJsonUtil.getString(jsonObject, "data.buy_type");
            if ("column".equals(buyType)) {
                UrlScheme.toUrl(getActivity(), SafeJsonUtil.getString(jsonObject, "column.link"));
            } else if ("content".equals(buyType)) {
                Net net = Net.url(API.SpecialColumn.buyContent);
                net.param("id", SafeJsonUtil.getString(jsonObject, "data.id"));
                net.get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            initView();
                        } else {
                            if ("200001".equals(result.code())) {
                                IDialog dialog = Ioc.get(IDialog.class);
                                dialog.showDialog(getActivity(), "提示", "当前余额不足，充值后才能继续购买，是否去充值？", "取消", "充值", new DialogCallBack() {
                                    @Override
                                    public void onClick(int index) {
                                        if (index == DialogInterface.BUTTON_POSITIVE) {
                                            UrlScheme.toUrl(getActivity(), API.SpecialColumn.recharge);
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
            }
        }
    }


    /**
     * Resets the path before start, so playback begins from the start of videoPath. It shows the
     * buffering layer and hides the play icon.
     */
    public void startCurVideoView(){
        videoView.setVideoPath(videoPath);
        videoView.start();
        loadingV.setVisibility(View.VISIBLE);
        stopPlayImage.setVisibility(View.GONE);
    }

    private boolean portrait;
    GestureDetector mGestureDetector;
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than portrait counts as full screen for both the window flags and
        // the video mode.
        portrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        tryFullScreen(!portrait);
        videoModeChange(!portrait);
    }
    @BindView(R.id.video_pay_box)
    ViewGroup videoPayBoxV;
    @BindView(R.id.media_controller)
    MediaController mediaController;
    /**
     * The action bar may be absent, in which case only the window flags change.
     */
    private void tryFullScreen(boolean fullScreen) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            if (fullScreen) {
                actionBar.hide();
            } else {
                actionBar.show();
            }
        }
        setFullScreen(fullScreen);
    }

    /**
     * FLAG_FULLSCREEN is set or cleared through the attributes, and FLAG_LAYOUT_NO_LIMITS is added
     * or cleared to match, so both flags always switch together.
     */
    private void setFullScreen(boolean fullScreen) {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if (fullScreen) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }
    /**
     * Pauses and shows the cover and play icon. In the WiFi branch of playIconClick,
     * startCurVideoView follows at once and hides the icon again.
     */
    public void stopCurVideoView(){
        videoView.pause();
        picV.setVisibility(View.VISIBLE);
        stopPlayImage.setVisibility(View.VISIBLE);
    }

    /**
     * Stops playback fully, hides the cover and play icon, and shows the error tip.
     */
    public void videoOccurError(){
        videoView.stopPlayback();
        picV.setVisibility(View.GONE);
        stopPlayImage.setVisibility(View.GONE);
        errorTipV.setVisibility(View.VISIBLE);
    }
    private boolean playingBeforeStop = false;
    @Override
    protected void onStop() {
        super.onStop();
        // Playback pauses when the screen is hidden. onRestart calls start again only if the
        // video was playing before.
        if (videoView != null) {
            playingBeforeStop = videoView.isPlaying();
            videoView.pause();
        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is cleared after resuming, so a later restart does not start a video that was
        // paused by the user.
        if(videoView != null && playingBeforeStop){
            playingBeforeStop = false;
            videoView.start();
        }
    }
    /**
     * Stops the player before finishing, so playback does not continue while the activity closes.
     */
    public void onfinish() {
        videoView.stopPlayback();
        finish();
    }

    @Override
    public void onBackPressed()
    {
        naviBackFinish();
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        // Skips load callbacks that carry no result.
        if(task == null || task.getResult() == null)
            return ;
        // A non-null isDelete in the adapter means a comment was removed. The count drops by one
        // but never below zero (0 stays 0, 3 becomes 2). The flag is cleared, so each deletion is
        // counted once.
        String isDelete = (String)adapter.get("isDelete");
        if(isDelete != null){
            commentInfo.setCommentCount(commentInfo.getCommentCount() < 1 ?
                    0 : commentInfo.getCommentCount()-1);
            commentApplaudView.notifyChange();
            adapter.set("isDelete", null);
        }

        // After a successful first page the comment_id parameter is dropped, so paging and later
        // refreshes are unfiltered. When a targeted comment came back, the footer offers the full
        // list and the list scrolls to the bottom once. Otherwise the footer is set to false.
        if(page == 1 && task.getResult().success()){
            adapter.set("is_open_comment_lzl", "1");
            adapter.param("comment_id", null);
            JSONArray commentArray = task.getResult().getList();
            if(commentArray != null && commentArray.size() > 0){
                if(!TextUtils.isEmpty(comment_id)){
                    comment_id = null;
                    lookAllCommentDataView.setData(true);
                    if(isFirst){
                        listV.post(new Runnable() {
                            @Override
                            public void run() {
                                listV.smoothScrollToPosition(listV.getBottom());
                                isFirst = false;
                            }
                        });
                    }
                }
                else{
                    lookAllCommentDataView.setData(false);
                }
            } else{
                lookAllCommentDataView.setData(false);
            }
        }
    }

    /**
     * Unregisters with the same event names and key used in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(bus != null){
            bus.unregisterListener("clickAll", getClass().getSimpleName());
            bus.unregisterListener("comment_delete", getClass().getSimpleName());
        }
    }

    /**
     * Returning false lets the media controller still handle the touch after the gesture detector
     * sees it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        return false;
    }
}
