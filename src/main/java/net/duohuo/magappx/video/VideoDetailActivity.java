/*
 * Shows one video content item: fetches its detail by content id, fills the header views (top
 * info, recommendations, hot comments, comment sort choice) and a paged comment list, then plays
 * the video in a PLVideoTextureView or, for iframe items, loads a page in a web view. Paid items
 * first show a box for buying, opening VIP, trial viewing or playing, decided by flags in the
 * detail's info. The usual order is getNetData, then setData, then init for the comments and
 * setVipBox for the player, then setVideo, playIconClick and startCurVideoView. State shared
 * across these steps lives in fields such as model, infoData, contentId, videoPath, type, isPlay,
 * isTrySee and isFullScreen. The video box switches between a 16:9 portrait box and a full-window
 * landscape box through the full-screen button, the back key or the orientation watchdog.
 */
package net.duohuo.magappx.video;

import android.app.ActionBar;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tongdun.android.shell.FMAgent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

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
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.dataview.LookAllCommentDataView;
import net.duohuo.magappx.circle.show.dataview.ShowCommentChoiceDataView;
import net.duohuo.magappx.circle.show.dataview.ShowHotCommentDataView;
import net.duohuo.magappx.common.activity.CommentActivity;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.comment.CommentApplaudView;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.comp.share.Collect;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.net.NetParams;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.NetWorkType;
import net.duohuo.magappx.common.util.OrientationWatchDog;
import net.duohuo.magappx.common.view.LocalListView;
import net.duohuo.magappx.common.view.MagWebView;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.common.widget.ScreenMode;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.dataview.VideoDetailTopDataView;
import net.duohuo.magappx.video.dataview.VideoRecommendDataView;
import net.duohuo.magappx.video.model.VideoDetailItem;
import net.duohuo.magappx.video.util.Utils;
import net.duohuo.magappx.video.util.VideoPlayNumCount;
import net.duohuo.magappx.video.widget.GestureControllerListener;
import net.duohuo.magappx.video.widget.MediaController;

/**
 * The same name is the path of the share, chat and collect links built in setShareData, each of
 * which carries contentId as its query parameter.
 */
@SchemeName("videoContent")
public class VideoDetailActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack,View.OnTouchListener {

    /**
     * Sent as video_content_id in the detail request, then replaced by the id the server returns
     * in setData and by the id of a clicked recommended video. It also feeds the comment list,
     * comment posting, applaud and share links.
     */
    @Extra(def = "")
    String contentId;
    /**
     * Only checked for emptiness: any non-empty value makes initAdapter move the list to position
     * 5 after a 300 ms delay.
     */
    @Extra(def = "")
    String jumpToComment;//跳转到某个评论
    /**
     * When set, init passes it to the comment list as comment_id. onLoadSuccess clears both the
     * field and the adapter parameter after the first page loads, so later refreshes load the full
     * list.
     */
    @Extra String comment_id;//直接跳转到某个回复，此时的contentId必须保证传入
    @BindView(R.id.videoView)
    PLVideoTextureView videoView;
    @BindView(R.id.listview)
    LocalListView listview;
    @BindView(R.id.blank_for_statue)
    View blankForStatueV;
    /**
     * Handed to the player as its buffering indicator in setVideo, and shown by hand right after a
     * new path is set.
     */
    @BindView(R.id.loading_view)
    View loadingV;//loading的图标
    @BindView(R.id.play_again)
    View playAgainV;//播放结束重播
    @BindView(R.id.full_screen_image)
    ImageView fullScreenImageV;
    @BindView(R.id.pic)
    FrescoImageView picV;

    @BindView(R.id.pic_mp3)
    FrescoImageView picMp3V;

    @BindView(R.id.video_toast)
    View videoToastV;
    @BindView(R.id.video_toast_des)
    TextView videoToastDesV;
    @BindView(R.id.play_textview)
    TextView playTextview;

    @BindView(R.id.media_controller)
    MediaController mediaController;

    @BindView(R.id.shadow)
    View shadowV;
    @BindView(R.id.error_tip)
    View errorTipV;//视频出错时提示显示的View

    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.video_pay_box)
    ViewGroup videoPayBoxV;
    @BindView(R.id.vip_box)
    View vipBoxV;
    @BindView(R.id.vip_bg)
    FrescoImageView vipBgV;
    @BindView(R.id.vip_toast_text)
    TextView vipToastTextV;
    @BindView(R.id.try_see)
    TextView trySeeV;
    @BindView(R.id.vip_play)
    TextView vipPlayV;
    @BindView(R.id.vip_opening)
    TextView vipOpeningV;
    @BindView(R.id.purchase)
    TextView purchaseV;
    /**
     * Set to Small by the constructor; after that only changeScreenMode writes it. The full-screen
     * button and back key track the mode through isFullScreen instead, and changedToPortraits
     * reads this field.
     */
    private ScreenMode mCurrentScreenMode;
    private OrientationWatchDog mOrientationWatchDog;
    /**
     * Recomputed on each configuration change; true when the new orientation is portrait.
     */
    private boolean portrait;

    @BindView(R.id.webView)
    MagWebView webView;

    /**
     * Shared by the comment adapter (under the key "commenttag") and the comment bar. Its comment
     * count goes up after a posted comment and down, with a floor of 0, after a deletion.
     */
    CommentInfo commentInfo = new CommentInfo();
    @Inject
    UserPreference preference;
    IncludeEmptyAdapter adapter;
    /**
     * Created empty and filled by setShareData once the detail carries share info.
     */
    Share share = new Share();
    /**
     * Stays null until setShareData finds share info; the top share popup offers collecting only
     * when it is non-null.
     */
    Collect collect;

    /**
     * Receives every touch on the media controller through onTouch.
     */
    GestureDetector mGestureDetector;

    /**
     * Reset to 1 by onLoadSuccess when the first comment page arrives.
     */
    private int page = 1;

    //下面几个代表页面上除播放器外的items
    VideoDetailTopDataView videoDetailTopDataView;
    /**
     * Bound to the comment_bar view; it shows the counts and applaud state taken from commentInfo.
     */
    CommentApplaudView commentApplaudView;
    ShowHotCommentDataView showHotCommentDataView;

    LookAllCommentDataView lookAllCommentDataView;

    VideoRecommendDataView videoRecommendDataView;

    ShowCommentChoiceDataView commentChoiceDataView;

    /**
     * Album link from the detail response, or "" when the key is missing. It is written into the
     * info JSON and used in browse records.
     */
    String link = "";

    /**
     * Taken from isPraise == 1 in setData and passed to commentInfo by setDataComment, which runs
     * after it.
     */
    boolean isApplaud = false;
    int commentCount = 0;
    int applaudCount = 0;
    String albumName = "";

    /**
     * The mode starts as Small, matching the 16:9 portrait box that onCreate lays out.
     */
    public VideoDetailActivity() {
        mCurrentScreenMode = ScreenMode.Small;
    }

    /**
     * True after the user taps the retry or continue text. playIconClick then skips the network
     * check, clears the flag and starts playback. Selecting a recommended video resets it.
     */
    boolean isPlay = false;
    /**
     * Format code chosen by setVideo and passed to createAVOptions. It starts at 2 and keeps its
     * last value when a path matches none of the checked forms, so such a path is played with the
     * previous format's options.
     */
    int type = 2;
    /**
     * Set when the VIP opening page is launched or a purchase request fails. onResume clears it
     * and fetches the detail again, so any change in access shows on return.
     */
    boolean isClickVip;

    /**
     * Order matters: the data views must exist before setCallBackComment and initAdapter use them.
     * setData, reached from the detail response, needs the adapter that initAdapter creates below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_detail_activity);
        // Paints the status-bar spacer black so it blends with the player above the list.
        findViewById(R.id.blank_for_statue).setBackgroundColor(Color.BLACK);
        netParams = new NetParams(getBaseContext());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the content is laid out under the status bar, which the black spacer
            // view then covers.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        setSwipeBackEnable(false);
        // The listener is built on the activity; touch events reach it only through onTouch.
        mGestureDetector = new GestureDetector(new GestureControllerListener(getActivity()));
        webView.setVisibility(View.GONE);
        playAgainV.setVisibility(View.GONE);

        findViewById(R.id.navi_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing waits until a detail has been parsed, and is refused while the error tip
                // is showing.
                if (share == null || model == null|| errorTipV.getVisibility() == View.VISIBLE) {
                    showToast("数据加载中，请稍后再试...");
                    return;
                }
                SharePopWindow popWindow = new SharePopWindow(getActivity());
                popWindow.setShare(share);
                // The collect option is added only after setShareData has created a Collect.
                if(collect!=null){
                    popWindow.setCollect(collect);
                    popWindow.showCollect();
                }
                // This popup hides the share card and report entries and adds the word-of-command
                // entry; the comment bar's share popup uses a smaller set.
                popWindow.hideShareCard();
                popWindow.hideReport();
                popWindow.showWordOfCommand();
                popWindow.show(getActivity());
                // After an action in the popup, the comment list reloads.
                popWindow.setCallBack(new SharePopWindow.CallBack() {
                    @Override
                    public void onRefresh() {
                        if(adapter!=null){
                            adapter.refresh();
                        }
                    }
                });
            }

        });

        //基于16:9初始化
        ViewGroup.LayoutParams videoViewParams = videoPayBoxV.getLayoutParams();
        // Width times 9 divided by 16 with integer division; for example, a width of 1080 gives
        // 9720 / 16 = 607 after truncation.
        videoViewParams.width = IUtil.getDisplayWidth();
        videoViewParams.height = videoViewParams.width * 9 / 16;
        videoPayBoxV.setLayoutParams(videoViewParams);

        videoToastV.setVisibility(View.GONE);

        //触摸事件交给手势识别处理
        mediaController.setOnTouchListener(this);

        /*
         * 初始化各个items
         */
        videoDetailTopDataView = new VideoDetailTopDataView(this);
        // The comment bar view is taken from the activity layout, not from a list header.
        commentApplaudView = new CommentApplaudView(this, findViewById(R.id.comment_bar));
        showHotCommentDataView = new ShowHotCommentDataView(this);
        lookAllCommentDataView = new LookAllCommentDataView(this);
        videoRecommendDataView = new VideoRecommendDataView(this);
        commentChoiceDataView = new ShowCommentChoiceDataView(this);
        // Must run after commentApplaudView exists, because it installs the comment, applaud and
        // share callbacks on it.
        setCallBackComment();

        getNetData();

        // Switching to a recommended video hides the replay, web and prompt views, stops the
        // current stream and fetches the new detail. The new detail then goes through the same
        // setData path as the first load.
        videoRecommendDataView.addOnClickListener(new VideoRecommendDataView.OnClickListener() {
            @Override
            public void setOnClickListener(String videoContentId, String rcUrl, String thumbTPath) {
                playAgainV.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
                videoToastV.setVisibility(View.GONE);
                if(videoView!=null){
                    videoView.stopPlayback();
                }
                // Assigned before the request is built, so the request parameter carries the new
                // id.
                VideoDetailActivity.this.contentId = videoContentId;
                isPlay = false;

                Net net = Net.url(API.Video.videoDetail2);
                net.param("video_content_id", contentId);
                net.get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (result.success()) {
                            setData(result);
                        }
                    }

                });

            }
        });

        initAdapter();

        // Any comment_delete event reloads the comment list; the listener is removed again in
        // onDestroy.
        bus.registerListener("comment_delete", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });

    }

    /**
     * Routes the watchdog's three orientation callbacks to the methods below, which accept only
     * events that report an orientation sensor.
     */
    private void initOrientationWatchdog() {
        mOrientationWatchDog = new OrientationWatchDog(getActivity());
        mOrientationWatchDog.setOnOrientationListener(new OrientationWatchDog.OnOrientationListener() {
            @Override
            public void changedToLandForwardScape(boolean hasOrientationSensor) {
                changedToLandForwardScapes(hasOrientationSensor);
            }

            @Override
            public void changedToLandReverseScape(boolean hasOrientationSensor) {
                changedToLandReverseScapes(hasOrientationSensor);

            }

            @Override
            public void changedToPortrait(boolean hasOrientationSensor) {
                changedToPortraits(hasOrientationSensor);
            }
        });
    }

    /**
     * Forward landscape switches to full screen with normal landscape orientation.
     */
    private void changedToLandForwardScapes(boolean hasOrientationSensor) {
        if (!hasOrientationSensor) {
            return;
        }
        changeScreenMode(ScreenMode.Full, false);
    }

    /**
     * Reverse landscape switches to full screen with reverse landscape orientation, so the video
     * is not shown upside down.
     */
    private void changedToLandReverseScapes(boolean hasOrientationSensor) {
        if (!hasOrientationSensor) {
            return;
        }
        changeScreenMode(ScreenMode.Full, true);
    }

    /**
     * Returns to the small box only from full screen and only when the sensor reported the change.
     */
    private void changedToPortraits(boolean hasOrientationSensor) {
        if (mCurrentScreenMode == ScreenMode.Full) {
            if (hasOrientationSensor) {
                changeScreenMode(ScreenMode.Small, false);
            }
        }
    }

    /**
     * Applies the mode even when it equals the current one, so calling it again re-applies
     * orientation and layout. Full fills the window, shows the narrow icon and hides the share
     * action; Small restores portrait, 16:9 and the share action.
     */
    public void changeScreenMode(ScreenMode mode, boolean reverse) {
        if (mode != mCurrentScreenMode) {
            mCurrentScreenMode = mode;
        }
        if (mode == ScreenMode.Full) {
            isFullScreen = true;
            if (reverse) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            ViewGroup.LayoutParams videoViewParams = videoPayBoxV.getLayoutParams();
            // MATCH_PARENT for both sides, so the video box fills the window in landscape.
            videoViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            videoViewParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoPayBoxV.setLayoutParams(videoViewParams);
            fullScreenImageV.setImageResource(R.drawable.video_icon_narrow);
            findViewById(R.id.navi_action).setVisibility(View.GONE);
            // Remembers that the spacer was visible so the Small branch can show it again.
            if(blankForStatueV.getVisibility()==View.VISIBLE){
                blankForStatueV.setVisibility(View.GONE);
                blankForStatue = true;
            }
            int contentHeight = IUtil.getDisplayHeight()- IUtil.getStatusHeight();
        } else if (mode == ScreenMode.Small) {
            isFullScreen = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ViewGroup.LayoutParams videoViewParams = videoPayBoxV.getLayoutParams();
            videoViewParams.width = IUtil.getDisplayWidth();
            videoViewParams.height = videoViewParams.width * 9 / 16;
            videoPayBoxV.setLayoutParams(videoViewParams);
            fullScreenImageV.setImageResource(R.drawable.video_icon_open);
            findViewById(R.id.navi_action).setVisibility(View.VISIBLE);
            // blankForStatue is never reset after being set, so once the spacer was hidden by full
            // screen, each return to Small shows it.
            if(blankForStatue){
                blankForStatueV.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Header views are added in the order top info, recommendations, hot comments, sort choice,
     * and the look-all view as footer. The fixed positions 5 and 9 used by setSelection elsewhere
     * count these headers.
     */
    public void initAdapter() {
        // Pull-to-refresh is turned off; the list reloads only through adapter.refresh calls.
        listview.isRefreshAble(false);
        listview.addHeaderView(videoDetailTopDataView.getRootView());
        listview.addHeaderView(videoRecommendDataView.getRootView());
        listview.addHeaderView(showHotCommentDataView.getRootView());
        listview.addHeaderView(commentChoiceDataView.getRootView());
        listview.addFooterView(lookAllCommentDataView.getRootView());
        // The adapter loads pages from the comment list API and handles the empty placeholder
        // shown when the detail has no info.
        adapter = new IncludeEmptyAdapter(getActivity(),API.Video.showCommentv2,"comment");
        listview.setAdapter(adapter);
        adapter.set("commenttag", commentInfo);
        commentChoiceDataView.setData("video");
        adapter.addOnLoadSuccessCallBack(this);
        // Placeholder text "暂无回复" with its picture, shown when the list has no comments.
        adapter.set("EMPTY_KEY_HINT", "暂无回复");
        adapter.set("EMPTY_KEY_PIC", R.drawable.exception_no_comment);
        // Each choice changes one request parameter and reloads from the first page. isHot ignores
        // its flag and sets sort to hot, and order maps true to asc and false to desc.
        commentChoiceDataView.setCommentChoiceCallback(new ShowCommentChoiceDataView.CommentChoiceCallback() {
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
            public void order(boolean isOrder) {
                adapter.param("sort", isOrder ? "asc" : "desc");
                adapter.refresh();
            }

        });
        // The jump is posted after 300 ms rather than run at once.
        if(!TextUtils.isEmpty(jumpToComment)){
            listview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listview.setSelection(5);
                }
            },300);
        }
    }

    /**
     * Null until the first detail response; the share, comment and resume code checks it before
     * use.
     */
    VideoDetailItem model;

    /**
     * Lets onLoadSuccess scroll to a linked comment only on the first matching load.
     */
    boolean isFirst = true;

    /**
     * Created in onCreate; adds its common parameters to each comment post request.
     */
    NetParams netParams;

    /**
     * Issues a GET for the current contentId; only a successful result reaches setData, so a
     * failed request leaves the page as it was.
     */
    public void getNetData() {
        Net net = Net.url(API.Video.videoDetail2);
        net.param("video_content_id", contentId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    setData(result);
                }

            }

        });
    }

    /**
     * 解析视频详情并刷新页面
     */
    public void setData(Result result) {

        // Copies list, info, album_name and album_link from the response into one JSON object and
        // parses it as VideoDetailItem. A response without info takes the error branch.
        JSONObject jsonObject = new JSONObject();
        JSONArray list = result.getList();
        JSONObject info = (JSONObject) result.get("info");
        // A missing album_link or album_name becomes "", so later string use needs no null check.
        link = result.get("album_link")==null?"":result.get("album_link").toString();
        albumName = result.get("album_name")==null?"":result.get("album_name").toString();
        if (info != null){
            // The album link is put into info before parsing.
            info.put("link",link);
        }else{
            //没有视频信息时显示错误提示
            jsonObject.put("list", list);
            // The model is still built with a null info so the top and recommendation views can
            // show whatever the list holds.
            jsonObject.put("info", info);
            jsonObject.put("album_name", albumName);
            jsonObject.put("album_link", link);
            model = JSON.parseObject(jsonObject.toJSONString(), VideoDetailItem.class);

            videoDetailTopDataView.setData(model);
            videoRecommendDataView.setData(model);
            // Returns at once here, because setShareData needs share info inside info.
            setShareData();

            videoView.setVisibility(View.GONE);
            errorTipV.setVisibility(View.VISIBLE);
            // Clears loaded comments and hides the comment bar, hot comments and sort choice,
            // leaving the error tip and empty view.
            adapter.clear();
            adapter.notifyDataSetChanged();
            videoOccurError();
            findViewById(R.id.comment_bar).setVisibility(View.GONE);
            videoDetailTopDataView.getRootView().findViewById(R.id.layout).setVisibility(View.GONE);
            showHotCommentDataView.getRootView().findViewById(R.id.comment_hot_box).setVisibility(View.GONE);
            commentChoiceDataView.getRootView().findViewById(R.id.choicelayout).setVisibility(View.GONE);
            // Makes the adapter show its empty placeholder in place of comments.
            adapter.isShowEmptyView = true;
            return;
        }
        // Missing counts become "0". For example, a comment_count of "12" sets commentCount to 12;
        // a value that is not a number makes parseInt throw NumberFormatException.
        commentCount = Integer.parseInt(result.get("comment_count")==null?"0":result.get("comment_count").toString());
        applaudCount = Integer.parseInt(result.get("applaud_count")==null?"0":result.get("applaud_count").toString());
        jsonObject.put("list", list);
        jsonObject.put("info", info);
        jsonObject.put("album_name", albumName);
        jsonObject.put("album_link", link);
        model = JSON.parseObject(jsonObject.toJSONString(),VideoDetailItem.class);
        // The server id replaces the requested one, so all later parameters and links use it.
        contentId = model.getInfo().getVideoContentId();
        videoDetailTopDataView.setData(model);
        videoRecommendDataView.setData(model);
        errorTipV.setVisibility(View.GONE);

        videoView.setVisibility(View.VISIBLE);
        errorTipV.setVisibility(View.GONE);
        findViewById(R.id.comment_bar).setVisibility(View.VISIBLE);
        videoDetailTopDataView.getRootView().findViewById(R.id.layout).setVisibility(View.VISIBLE);
        showHotCommentDataView.getRootView().findViewById(R.id.comment_hot_box).setVisibility(View.VISIBLE);
        commentChoiceDataView.getRootView().findViewById(R.id.choicelayout).setVisibility(View.VISIBLE);
        adapter.isShowEmptyView = false;

        // Must follow the contentId update, because init passes contentId to the comment list.
        init();

        mediaController.setTag(model.getInfo().getVideoContentId());
        // Only an isPraise of exactly 1 counts as applauded.
        isApplaud = model.getInfo().getIsPraise()==1;
        // Both calls read state set just above: model for sharing, isApplaud and the counts for
        // the comment bar.
        setShareData();
        setDataComment();
        // The cover thumbnail replaces any pic passed in the intent and is used for the player
        // cover, the VIP background and browse records.
        pic = model.getInfo().getCoverPicTburl();
        // Iframe items play inside the web view. The native player and controls are hidden and
        // orientation tracking stops, and the play count and browse record are sent at once
        // because no native start happens.
        if(model.getInfo().getIsIframe() == 1){
            webView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            mediaController.setVisibility(View.GONE);
            webView.loadFromNet(model.getInfo().getIframeUrl());
            VideoPlayNumCount.videoPlayNumCount(model.getInfo().getVideoContentId());
            picV.loadView(pic, R.color.image_def);
            seekBar.setVisibility(View.GONE);
            vipBoxV.setVisibility(View.GONE);
            if(mOrientationWatchDog!=null){
                mOrientationWatchDog.stopWatch();
            }
            BrowseRecords.videoBrowseRecords(pic, model.getInfo().getTitle(),
                    model.getInfo().getSource(), link, model.getInfo().getDuration());
        }else{
            // Native items keep their info for the VIP handlers. Orientation tracking starts and
            // setVipBox decides between playing at once and showing the pay box.
            videoView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            infoData = model.getInfo();
            if(mOrientationWatchDog!=null){
                mOrientationWatchDog.startWatch();
            }
            setVipBox();
        }
    }

    /**
     * Cover image URL, replaced by the detail's thumbnail in setData.
     */
    @Extra(def = "")
    String pic;
    /**
     * Current playback path, set by setVipBox, trySeeClick and vipPlayClick; replay and retry
     * reuse it.
     */
    @Extra(def = "")
    String videoPath;
    /**
     * Carries the comment_delete and clickAll events that make the comment list reload.
     */
    @Inject
    EventBus bus;

    /**
     * Points the comment list at the current content, with the linked comment if any. It
     * re-attaches the adapter, shares it with the hot comment view and reloads.
     */
    public void init() {
        adapter.param("content_id", contentId);
        if(!TextUtils.isEmpty(comment_id)){
            adapter.param("comment_id", comment_id);
        }
        listview.setAdapter(adapter);
        showHotCommentDataView.setAdapter(adapter);
        adapter.refresh();
    }

    /**
     * Shows the seek bar and share action and clears any prompt. It then picks a format from the
     * path, sets the cover and player options, and hands off to playIconClick, which decides
     * whether playback starts now.
     */
    public void setVideo(String pic,String videoPath){
        seekBar.setVisibility(View.VISIBLE);
        findViewById(R.id.navi_action).setVisibility(View.VISIBLE);
        videoToastV.setVisibility(View.GONE);
        shadowV.setVisibility(View.GONE);
        //1:m3u8 2:mp4 3:flv 4:mp3
        if(videoPath!=null){
            // Checks run in order: suffix .m3u8, .mp4, .flv, then .mp3 or .MP3, then .m3u8
            // anywhere. For example, "a.mp4" gives 2, and "live.m3u8?t=1" matches no suffix but
            // contains .m3u8, so it gives 1.
            if(videoPath.endsWith(".m3u8")){
                type = 1;
            }
            else if(videoPath.endsWith(".mp4")){
                type = 2;
            }
            else if(videoPath.endsWith(".flv")){
                type = 3;
            }
            else if(videoPath.endsWith(".mp3")||videoPath.endsWith(".MP3")){
                type = 4;
            }else if(videoPath.indexOf(".m3u8")!=-1){
                type = 1;
            }
        }

        // Audio files have no frames, so their cover goes to the separate mp3 image and the video
        // cover is hidden.
        if (type == 4) {
            picMp3V.loadView(pic,R.color.image_def);
        } else {
            picV.loadView(pic,R.color.image_def);
        }

        picMp3V.setVisibility(type == 4 ? View.VISIBLE : View.GONE);
        picV.setVisibility(type != 4 ? View.VISIBLE : View.GONE);


        if(videoPath.startsWith("rtmp://")){
            videoView.setAVOptions(Utils.liveBroadcastAVOptions());
        }else{
            videoView.setAVOptions(createAVOptions(type));
        }
        videoView.setMediaController(mediaController);
        videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);

        videoView.setLooping(false);
        // The loading view follows buffering, and picV covers the player until frames render.
        videoView.setBufferingIndicator(loadingV);
        videoView.setCoverView(picV);
        videoView.setVideoPath(videoPath);

        mediaController.setBar(seekBar);
        // The loading view is shown before the network check, so it is already visible if playback
        // starts.
        mediaController.start();
        loadingV.setVisibility(View.VISIBLE);
        playIconClick();

        // Once the first frame renders, any prompt and the controller overlay are hidden.
        videoView.setOnInfoListener(new PLOnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                if (what == PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START) {//开始渲染画面
                    videoToastV.setVisibility(View.GONE);
                    mediaController.hide();
                }
            }
        });

        videoView.setOnErrorListener(new PLOnErrorListener() {
            @Override
            public boolean onError(int errorCode) {
                LogUtil.i("xsx", "error: " + errorCode);
                shadowV.setVisibility(View.VISIBLE);
                if(videoPath.startsWith("rtmp://")){
                    videoToastV.setVisibility(View.VISIBLE);
                    videoToastDesV.setText("直播出现问题了：" +errorCode);
                    playTextview.setText("点击重试");
                    playTextview.setVisibility(View.VISIBLE);
                    videoView.stopPlayback();
                }
                else{
                    videoView.stopPlayback();
                    videoToastV.setVisibility(View.VISIBLE);
                    videoToastDesV.setText("视频加载失败：" + errorCode);
                    playTextview.setText("点击重试");
                    playTextview.setVisibility(View.VISIBLE);
                }
                loadingV.setVisibility(View.GONE);
                return true;
            }
        });

        // When a trial clip ends, the info is marked as tried and setVipBox shows the trial-over
        // text without the trial button. When any other clip ends, the replay view appears and the
        // tried mark is cleared.
        videoView.setOnCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                if (isTrySee) {
                    infoData.setHasTry(true);
                    isTrySee = false;
                    setVipBox();
                } else {
                    infoData.setHasTry(false);
                    playAgainV.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Free items start the full video at once. Paid items hide the seek bar and share action and
     * show the box, with text chosen by the trial, VIP and purchase flags; can_view then overrides
     * both text and buttons. Example: trial "1", not yet tried, VIP open and no order needed gives
     * "VIP会员可免费观看，点击试看" with the trial and VIP buttons and no purchase button.
     */
    public void setVipBox() {
        if (infoData == null) {
            return;
        }
        if (infoData.isIs_free()) {
            videoPath = model.getInfo().getVideoUrl();
            setVideo(pic, videoPath);
            vipBoxV.setVisibility(View.GONE);
        } else {
            seekBar.setVisibility(View.GONE);
            findViewById(R.id.navi_action).setVisibility(View.GONE);
            vipBoxV.setVisibility(View.VISIBLE);
            vipBgV.loadView(pic, R.drawable.vipvideo_bg);
            // The trial flag is compared as the string "1". If neither VIP nor purchase is open,
            // the text keeps whatever it held before.
            if ("1".equals(infoData.getIs_open_try_see())) {
                if (infoData.isHasTry()) {
                    if (infoData.isIs_open_join() && infoData.isIs_need_order()) {
                        vipToastTextV.setText("试看结束，本片需购买或开通VIP免费看");
                    } else if (infoData.isIs_open_join()) {
                        vipToastTextV.setText("试看结束，VIP会员可免费观看");
                    } else if (infoData.isIs_need_order()) {
                        vipToastTextV.setText("试看结束，本片需购买观看");
                    }
                } else {
                    if (infoData.isIs_open_join() && infoData.isIs_need_order()) {
                        vipToastTextV.setText("购买此视频或开通VIP会员可免费观看，点击试看");
                    } else if (infoData.isIs_open_join()) {
                        vipToastTextV.setText("VIP会员可免费观看，点击试看");
                    } else if (infoData.isIs_need_order()) {
                        vipToastTextV.setText("本片需购买观看，点击试看");
                    }
                }
            } else {
                if (infoData.isIs_open_join() && infoData.isIs_need_order()) {
                    vipToastTextV.setText("此视频需购买或开通VIP会员可免费观看");
                } else if (infoData.isIs_open_join()) {
                    vipToastTextV.setText("VIP会员可免费观看");
                } else if (infoData.isIs_need_order()) {
                    vipToastTextV.setText("此视频为付费内容，请购买后查看");
                }
            }

            // A user who may view sees only the play button. The text depends on whether they
            // bought the item or are a VIP member.
            if (infoData.isCan_view()) {
                vipPlayV.setVisibility(View.VISIBLE);
                trySeeV.setVisibility(View.GONE);
                vipOpeningV.setVisibility(View.GONE);
                purchaseV.setVisibility(View.GONE);
                if (infoData.isHas_order()) {
                    vipToastTextV.setText("已购买此付费视频，点击开始观看");
                } else if (infoData.isIs_join()) {
                    vipToastTextV.setText("已是VIP会员，可免费观看此视频");
                } else {
                    vipToastTextV.setText("已购买此付费视频，点击开始观看.");
                    //免费观看
                }
            } else {
                // Purchase and VIP buttons appear only when their option is open, each labelled
                // with the server's own text.
                vipPlayV.setVisibility(View.GONE);
                if (infoData.isIs_need_order()) {
                    purchaseV.setVisibility(View.VISIBLE);
                    purchaseV.setText(infoData.getOrder_str());
                } else {
                    purchaseV.setVisibility(View.GONE);
                }
                if (infoData.isIs_open_join()) {
                    vipOpeningV.setVisibility(View.VISIBLE);
                    vipOpeningV.setText(infoData.getJoin_str());
                } else {
                    vipOpeningV.setVisibility(View.GONE);
                }
                // The trial button shows only while trials are on and this page has not yet
                // finished one.
                if ("1".equals(infoData.getIs_open_try_see()) && !infoData.isHasTry()) {
                    trySeeV.setVisibility(View.VISIBLE);
                } else {
                    trySeeV.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Builds player options for a format code: a 10 s prepare timeout and log level 0. The live
     * flag equals 1 only for HLS; for HLS KEY_MEDIACODEC is also set to 0. prefer-format is set to
     * the code for all but mp3. For example, code 2 gives live 0 and prefer-format 2, and code 4
     * gives live 0 with no prefer-format.
     */
    public AVOptions createAVOptions(int type) {
        AVOptions options = new AVOptions();
        options.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10 * 1000);
        // hls 协议对应 type 1
        options.setInteger(AVOptions.KEY_LIVE_STREAMING,  type == 1 ?  type:0);
        // Only the HLS code changes the decoder setting.
        if (type == 1) {
            options.setInteger(AVOptions.KEY_MEDIACODEC, 0);
        }
        if (type != 4) {
            options.setInteger("prefer-format", type);
        }

        options.setInteger(AVOptions.KEY_LOG_LEVEL, 0);
        return options;
    }

    /**
     * True only while a trial clip plays, so the completion listener can tell a trial end from a
     * normal end.
     */
    boolean isTrySee;
    /**
     * Flipped by the full-screen button, set by changeScreenMode and cleared by the back key;
     * naviBackFinish reads it to choose between leaving full screen and finishing.
     */
    boolean isFullScreen;
    /**
     * Records that the status spacer was visible before full screen, so leaving full screen can
     * show it again.
     */
    boolean blankForStatue;
    /**
     * Set only on the native-player path of setData; while it is null the VIP, trial, play and
     * purchase handlers return at once.
     */
    VideoDetailItem.Info infoData;

    /**
     * Without share info it returns and leaves the previous share and collect in place. The chat
     * link, original link and collect link all use the app scheme with path videoContent and the
     * current contentId.
     */
    public void setShareData() {
        if (model == null || model.getInfo() == null || model.getInfo().getShareInfo() == null) {
            return;
        }
        share.platforms = "ALL";
        share.type = 0;
        share.pic = model.getInfo().getShareInfo().getSharePic();
        share.title = model.getInfo().getShareInfo().getTitle();
        share.description = model.getInfo().getShareInfo().getDes();
        share.url = model.getInfo().getShareInfo().getShareUrl();
        share.shareType = share.shareChat;
        share.typeText = "";
        share.toChatUrl = UrlScheme.appcode+"://videoContent?contentId="+contentId;
        share.originalUrl = UrlScheme.appcode+"://videoContent?contentId="+contentId;

        collect = new Collect();
        collect.setPic(model.getInfo().getShareInfo().getSharePic());
        collect.setUserId("1");
        collect.setTitle(model.getInfo().getShareInfo().getTitle());
        // The collect key is "video_" plus the id; for example, contentId "42" gives "video_42".
        collect.setKey("video_" + contentId);
        collect.setCatName(albumName);
        collect.setLink(UrlScheme.appcode+"://videoContent?contentId="+contentId);

    }

    //购买视频
    @OnClick(R.id.purchase)
    public void purchaseClick() {
        // Requires login, then a confirm dialog, then a GET to the order link without a progress
        // dialog. Success reloads the detail so can_view updates; failure sets isClickVip so the
        // next onResume reloads it.
        if (infoData == null) {
            return;
        }
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "确定购买?", new DialogCallBack() {

                    @Override
                    public void onClick(int witch) {
                        if (witch == DialogInterface.BUTTON_POSITIVE) {
                            Net net = Net.url(infoData.getOrder_link());
                            net.showProgress(false);
                            net.get(new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                    if (result.success()) {
                                        getNetData();
                                    }else{
                                        isClickVip = true;
                                    }
                                }
                            });
                        }
                    }

                });
            }
        });

    }

    //vip开通
    @OnClick(R.id.vip_opening)
    public void vipOpeningClcik() {
        // isClickVip is set before the VIP page opens, so returning to this activity fetches the
        // detail again.
        if (infoData == null) {
            return;
        }
        isClickVip = true;
        UrlScheme.toUrl(getActivity(), infoData.getOrder_join_link());
    }


    /**
     * Marks the trial so the completion listener brings the box back, then plays the trial URL in
     * place of the full one.
     */
    @OnClick(R.id.try_see)
    public void trySeeClick() {
        if (infoData == null) {
            return;
        }
        isTrySee = true;
        videoPath = infoData.getTry_see_video_url();
        vipBoxV.setVisibility(View.GONE);
        setVideo(pic, videoPath);
    }


    /**
     * Plays the full video once can_view has made this button visible.
     */
    @OnClick(R.id.vip_play)
    public void vipPlayClick() {
        if (infoData == null) {
            return;
        }
        videoPath = infoData.getVideoUrl();
        vipBoxV.setVisibility(View.GONE);
        setVideo(pic, videoPath);
    }

    //手动操作，开始播放
    @OnClick(R.id.play)
    public void playIconClick() {
        //网络类型 1:WiFi 2:移动网络 -1:无网络
        if (isPlay) {
            // The user already confirmed through the prompt, so playback starts without another
            // network check and the flag is cleared.
            isPlay = false;
            videoToastV.setVisibility(View.GONE);
            startCurVideoView();
        } else if (NetWorkType.getNetWorkType(getActivity()) == NetWorkType.MOBILE) {
            // On mobile data, playback waits behind a prompt whose "继续播放" text leads to
            // playTextviewClick.
            shadowV.setVisibility(View.VISIBLE);
            videoToastV.setVisibility(View.VISIBLE);
            videoToastDesV.setText("当前为非WiFi环境, 继续播放将使用数据流量");
            playTextview.setText("继续播放");
            playTextview.setVisibility(View.VISIBLE);
        } else if (NetWorkType.getNetWorkType(getActivity()) == NetWorkType.WIFI) {
            videoToastV.setVisibility(View.GONE);
            startCurVideoView();
        } else if (NetWorkType.getNetWorkType(getActivity()) == -1) {
            // With no network the prompt has no retry text, so the user must reconnect and start
            // again. Any other network type result does nothing here.
            showToast("当前无网络连接，请先连接网络");
            videoToastV.setVisibility(View.VISIBLE);
            videoToastDesV.setText("当前无网络连接，请先连接网络");
            playTextview.setVisibility(View.GONE);
            shadowV.setVisibility(View.VISIBLE);
        }
    }


    //重播
    @OnClick(R.id.play_again)
    public void playAgainClick(){
        // Goes through setVideo again, so the network check runs before replay.
        playAgainV.setVisibility(View.GONE);
        setVideo(pic, videoPath);
    }

    /**
     * Sets isPlay before setVideo so its call to playIconClick starts at once and skips the
     * mobile-data prompt.
     */
    @OnClick(R.id.play_textview)
    public void playTextviewClick(){
        isPlay = true;
        setVideo(pic, videoPath);
    }

    /**
     * Toggles between full window in normal landscape, never reverse, and the portrait 16:9 box.
     * mCurrentScreenMode is left as it was.
     */
    @OnClick(R.id.full_screen_image)
    public void fullScreenImageClick() {
        isFullScreen = !isFullScreen;
        if (isFullScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            ViewGroup.LayoutParams videoViewParams = videoPayBoxV.getLayoutParams();
            videoViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            videoViewParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoPayBoxV.setLayoutParams(videoViewParams);

            fullScreenImageV.setImageResource(R.drawable.video_icon_narrow);
            findViewById(R.id.navi_action).setVisibility(View.GONE);
            if(blankForStatueV.getVisibility()==View.VISIBLE){
                blankForStatueV.setVisibility(View.GONE);
                blankForStatue = true;
            }
        } else if (!isFullScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            ViewGroup.LayoutParams videoViewParams = videoPayBoxV.getLayoutParams();
            videoViewParams.width = IUtil.getDisplayWidth();
            videoViewParams.height = videoViewParams.width * 9 / 16;
            videoPayBoxV.setLayoutParams(videoViewParams);

            fullScreenImageV.setImageResource(R.drawable.video_icon_open);
            findViewById(R.id.navi_action).setVisibility(View.VISIBLE);
            if(blankForStatue){
                blankForStatueV.setVisibility(View.VISIBLE);
            }
        }
    }

    //开始当前的videoview
    public void startCurVideoView() {
        // The play count is sent even when no detail is loaded; the browse record needs model info
        // and is skipped without it.
        videoView.start();
        VideoPlayNumCount.videoPlayNumCount(contentId);
        if(model==null||model.getInfo()==null){
            return;
        }
        BrowseRecords.videoBrowseRecords(pic, model.getInfo().getTitle(),
                model.getInfo().getSource(), link, model.getInfo().getDuration());
    }

    //视频播放错误
    public void videoOccurError() {
        // Stops the stream and shows the error tip that the share guard checks.
        videoView.stopPlayback();
        errorTipV.setVisibility(View.VISIBLE);
    }

    /**
     * Also installs the share listener first. A posted comment reloads the list and raises the
     * count by one before the bar redraws; the applaud callback does nothing.
     */
    private void setCallBackComment() {
        initShare();
        commentApplaudView.setCommentCallBack(new CommentActivity.CommentCallBack() {
            @Override
            public void onCommentSuccess(String content, String thumbPath) {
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
     * Same loaded-data guard as the top share action, without the error tip check; this popup
     * hides the other function entries.
     */
    public void initShare() {
        commentApplaudView.setShareListen(new CommentApplaudView.shareListenClick() {
            @Override
            public void shareClick() {
                if (share == null || model == null) {
                    showToast("数据加载中，请稍后再试...");
                    return;
                }
                SharePopWindow popWindow = new SharePopWindow(getActivity());
                popWindow.setShare(share);
                popWindow.hideShareCard();
                popWindow.hideOtherFunction();
                popWindow.show(getActivity());
            }
        });
    }

    //点击评论--
    @OnClick(R.id.comment_bar)
    public void commentClick() {
        // After login, opens the comment editor with image upload on and a "回复 name:" hint when
        // the author is known. The static callback is set before the editor starts, replacing any
        // earlier one; it posts the comment to this content.
        UserApi.afterLogin(VideoDetailActivity.this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Intent intent = new Intent(getActivity(),CommonCommentActivity.class);
                intent.putExtra("uploadType","1");
                intent.putExtra("picupload","open");
                if(model!=null&&model.getUser()!=null){
                    intent.putExtra("hint","回复"+model.getUser().getName()+":");
                }
                CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() {
                    @Override
                    public void onCommentSuccess(String content, String pics,String users,int commenttype,RichContent.Pic mediaPic) {
                        UserPreference preference = Ioc.get(UserPreference.class);
                        Net net =  Net.url(API.Video.contentAddComment);
                        net.param("content",content);
                        net.param("content_id",contentId);
                        // Type 1 sends the picture ids; type 2 sends the media video id plus its
                        // thumbnail id as pics.
                        if(commenttype==1){
                            net.param("pics",pics);
                        }
                        if(commenttype==2&&mediaPic!=null){
                            net.param("video",mediaPic.videoAid);
                            net.param("pics",mediaPic.thumbAid);
                        }
                        // The auth token is added only when the partner key string resource is not
                        // empty.
                        if(!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
                            net.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
                        }
                        if(!TextUtils.isEmpty(users)){
                            net.param("users",users);
                        }
                        netParams.setNetParams(net);
                        net.post(new Task<Result>(){
                            @Override
                            public void onResult(Result result) {
                                if(result.success()){
                                    // The posted comment from the response is appended to the
                                    // list, and the list scrolls down after 100 ms.
                                    Comment comment = SafeJsonUtil.parseBean(result.json().getString("comment"),Comment.class);
                                    adapter.add(comment);
                                    listview.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            listview.smoothScrollToPosition(listview.getBottom());
                                        }
                                    },100);
                                    // Clears the cached draft text and resets the cached mentioned
                                    // users to an empty JSON array, "[]".
                                    CacheUtils.putString(getActivity(), CacheUtils.commentKey,"");
                                    CacheUtils.putString(getActivity(), CacheUtils.commentAtUsers,new JSONArray().toJSONString());
                                    commentInfo.setCommentCount(commentInfo.getCommentCount()+1);
                                    adapter.notifyDataSetChanged();
                                    commentApplaudView.notifyChange();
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

    /**
     * Points the comment bar at the video add-comment and applaud endpoints, keyed by content_id
     * with the current id. It loads the applaud state and counts from setData before handing
     * commentInfo to the bar.
     */
    private void setDataComment() {
        commentInfo.setCommentUrl(API.Video.contentAddComment);
        commentInfo.addCommentExtra("content_id", contentId);

        commentInfo.setApplaudAddUrl(API.Video.contentAddApplaud);
        commentInfo.setApplaudCancelUrl(API.Video.contentCancelApplaud);
        commentInfo.setApplaud(isApplaud);
        commentInfo.setApplaudKey("content_id");
        commentInfo.setApplaudValue(contentId);

        commentInfo.setShareUrl("http://baidu.com");
        commentInfo.setApplaudCount(applaudCount);
        commentInfo.setCommentCount(commentCount);

        commentInfo.setCommentApplaudAddUrl(API.Video.applaudComment);
        commentInfo.setCommentApplaudCancelUrl(API.Video.cancelApplaudComment);

        commentApplaudView.setData(commentInfo);
    }

    /**
     * With no comments this opens the editor in place of scrolling.
     */
    @OnClick(R.id.to_comments)
    public void commentLocation() {
        if (commentInfo.getCommentCount() == 0) {
            commentClick();
            return;
        }
        // When the list holds only headers and the footer, it jumps toward the end; otherwise it
        // selects position 9, past the header views.
        if(listview.getHeaderViewsCount()+listview.getFooterViewsCount()==listview.getCount()){
            listview.setSelection(listview.getBottom());
        }
        else{
            listview.setSelection(9);
        }
    }


    /**
     * Hides the action bar and sets the fullscreen window flags in landscape, restores them in
     * portrait, then passes the same landscape flag to videoModeChange.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        portrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        tryFullScreen(!portrait);
        videoModeChange(!portrait);
    }

    /**
     * The action bar is toggled only when the activity has one; the window flags change either
     * way.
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
     * FLAG_FULLSCREEN is changed through the window attributes; FLAG_LAYOUT_NO_LIMITS is added or
     * cleared with it.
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
     * The web view is paused and resumed only while it is shown, that is, for iframe items.
     */
    @Override
    protected void onPause() {
        if (webView.getVisibility()==View.VISIBLE) {
            webView.onPause();
        }
        super.onPause();
    }

    /**
     * Pauses the player, drops the clickAll listener registered in onResume and stops orientation
     * tracking while hidden.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (videoView != null) {
            videoView.pause();
        }
        if (bus != null) {
            bus.unregisterListener("clickAll", getClass().getSimpleName());
        }
        if (mOrientationWatchDog != null) {
            mOrientationWatchDog.stopWatch();
        }
    }

    /**
     * Registers clickAll on each resume, paired with its removal in onStop. Orientation tracking
     * restarts only for a loaded non-iframe item, and a pending VIP or purchase return reloads the
     * detail.
     */
    @Override
    protected void onResume() {
        if (webView.getVisibility()==View.VISIBLE) {
            webView.onResume();
        }
        super.onResume();
        bus.registerListener("clickAll", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
        if (mOrientationWatchDog != null&&model!=null&&model.getInfo().getIsIframe()!=1) {
            mOrientationWatchDog.startWatch();
        }
        if (isClickVip) {
            isClickVip = false;
            getNetData();
        }
    }

    /**
     * Restarts the player after onStop paused it.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Playback resumes when the activity returns from the stopped state, matching the pause in
        // onStop, unless a prompt (mobile data, no network, error) still waits for the user.
        if (videoView != null && videoToastV.getVisibility() != View.VISIBLE) {
            videoView.start();
        }
    }

    /**
     * In full screen the back action first returns to the portrait 16:9 box; only outside full
     * screen does it stop playback and finish.
     */
    @OnClick(R.id.navi_back)
    public void naviBackFinish(){
        if(isFullScreen){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            ViewGroup.LayoutParams videoViewParams = videoPayBoxV.getLayoutParams();
            videoViewParams.width = IUtil.getDisplayWidth();
            videoViewParams.height = videoViewParams.width * 9 / 16;
            videoPayBoxV.setLayoutParams(videoViewParams);


            fullScreenImageV.setImageResource(R.drawable.video_icon_open);
            findViewById(R.id.navi_action).setVisibility(View.VISIBLE);
            isFullScreen = false;
            if(blankForStatue){
                blankForStatueV.setVisibility(View.VISIBLE);
            }
        }else{
            onfinish();
        }
    }

    /**
     * Stops the stream before finishing so playback does not continue past the activity.
     */
    public void onfinish() {
        videoView.stopPlayback();
        finish();
    }

    /**
     * The hardware back key follows the same path as the back button, so it leaves full screen
     * before leaving the page.
     */
    @Override
    public void onBackPressed() {
        naviBackFinish();
    }

    /**
     * A delete marker lowers the count by one with a floor of 0; for example 3 becomes 2 and 0
     * stays 0. On a successful first page it loads the hot comments, drops the comment_id
     * parameter and decides whether the look-all footer shows.
     */
    @Override
    public void onLoadSuccess(Task task, int start) {
        if (task == null || task.getResult() == null) {
            return;
        }
        if (start == 1) {
            page = start;
        }
        if(adapter.get("isDelete")!=null){
            commentInfo.setCommentCount(commentInfo.getCommentCount()<1 ? 0 : commentInfo.getCommentCount() - 1);
            commentApplaudView.notifyChange();
            adapter.set("isDelete",null);
        }
        if(start == 1){
            if(task.getResult().success()){
                // Set on the adapter on each successful first page.
                adapter.set("is_open_comment_lzl", "1");
                showHotCommentDataView.setData(SafeJsonUtil.parseList(task.getResult().json().getString("hot_list"),Comment.class));
                adapter.param("comment_id",null);
                // The look-all footer shows only when a linked comment was requested and the page
                // is not empty. The first such load also scrolls to the bottom once.
                JSONArray list = task.getResult().getList();
                //说明有查看全部评论的按钮
                if(list!=null&&list.size()>0){
                    if(!TextUtils.isEmpty(comment_id)){
                        comment_id = null;
                        lookAllCommentDataView.setData(true);
                        if(isFirst){
                            listview.post(new Runnable() {
                                @Override
                                public void run() {
                                    listview.smoothScrollToPosition(listview.getBottom());
                                    isFirst = false;
                                }
                            });
                        }
                    }else{
                        lookAllCommentDataView.setData(false);
                    }
                }else{
                    lookAllCommentDataView.setData(false);
                }
            }
        }
    }

    /**
     * Removes the comment_delete listener added in onCreate, tears down the web view and releases
     * the orientation watchdog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bus != null) {
            bus.unregisterListener("comment_delete", getClass().getSimpleName());
        }
        webView.removeAllViews();
        if (webView != null) {
            webView.destroy();
        }
        if (mOrientationWatchDog != null) {
            mOrientationWatchDog.destroy();
        }
        mOrientationWatchDog = null;
    }

    /**
     * Feeds the gesture detector and returns false, so the media controller still receives the
     * touch itself.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        return false;
    }
}
