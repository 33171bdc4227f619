/*
 * Shows a paged, pull-to-refresh list of one column's videos, where a single item plays at a time
 * and can be moved into a full-screen landscape container. The list adapter fetches pages from the
 * column video endpoint. The first page supplies the title, the empty-state look, an optional
 * album header and a total id list that later pages slice their "videoIds" parameter from. For
 * full screen, the adapter reports a video view through onFullScreen, which only requests an
 * orientation; onConfigurationChanged then moves that view between its list holder and
 * mFullScreenGroup. Lifecycle and visibility callbacks pause, stop or restart the adapter's
 * current video, and mNeedRestart carries the choice from pause to resume.
 */
package net.duohuo.magappx.video.fragment;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnImageCapturedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.main.FragmentDisplayActivity;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.video.adapter.MovieListAdapter;
import net.duohuo.magappx.video.dataview.VideoRecommendAlbumDataView;
import net.duohuo.magappx.video.model.RecommendAlbumBean;
import net.duohuo.magappx.video.model.VideoListBean;
import net.duohuo.magappx.video.util.Config;
import net.duohuo.magappx.video.util.Utils;
import net.duohuo.magappx.video.widget.GestureControllerListener;
import net.duohuo.magappx.video.widget.MediaController;
import net.duohuo.magappx.video.widget.PlayConfigView;

@FragmentSchemeName(value="videoColumnList")
public class MovieListFragment extends TabFragment
        implements FragmentLifecycle, View.OnClickListener, MovieListAdapter.OnFullScreenListener, View.OnTouchListener {

    private static final int REQUEST_COUNT = 10;
    private MagScollerRecyclerView mRecyclerView;
    /**
     * Video view most recently handed over by onFullScreen; it stays null until then, and both
     * orientation handlers return early while it is null.
     */
    private PLVideoTextureView mCurVideoView;
    /**
     * The list item container the video view was taken out of when going landscape, so that
     * portrait can put it back; only onLandscapeChanged sets it.
     */
    private ViewGroup mCurViewHolder;
    /**
     * The item's own controller, passed in by onFullScreen and reattached when returning to
     * portrait.
     */
    private MediaController mPortraitMC;
    private PlayConfigView mPlayConfigView;
    private ViewGroup mTitleBar;
    private FrameLayout mFullScreenGroup;
    private MediaController mLandscapeMC;
    private MovieListAdapter recycleAdapter;
    /**
     * True when onActivityPause paused a playing video instead of stopping it, so onActivityResume
     * restarts that video once and then clears the flag.
     */
    private boolean mNeedRestart;
    VideoRecommendAlbumDataView videoRecommendAlbumDataView;
    View viewStub;
    @BindView(R.id.empty_box)
    ViewStub stub;
    /**
     * Reset to false in onActivityCreated, so a recreated view gets the album header again on its
     * first page.
     */
    boolean isRecommnedAdd;

    private List<VideoListBean> mItemList;
    private GestureDetector mGestureDetector;

    /**
     * The "totalList" array from the latest first-page response; it stays null until a first page
     * loads and is replaced on every refresh.
     */
    private JSONArray totalArray;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_list, container, false);
        // Binds the empty-box stub and the full-screen button click; the stub must be bound here
        // because onActivityCreated inflates it.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isRecommnedAdd = false;
        videoRecommendAlbumDataView = new VideoRecommendAlbumDataView(getActivity());
        // A ViewStub can be inflated only once, so the inflated view is kept in viewStub and
        // reused by the load callback to switch the empty state.
        viewStub = stub.inflate();
        ImageView image = viewStub.findViewById(R.id.list_empty_image);
        TextView text = viewStub.findViewById(R.id.list_empty_text);
        image.setImageResource(R.drawable.exception_no_content);
        text.setText("内容找不到了，请查看其他精彩内容");
        // Hidden until a first page comes back with no items.
        viewStub.setVisibility(View.GONE);
        // Runs after the stub is inflated because the load callback in initView writes to
        // viewStub.
        initView(getView());
    }

    private void initView(View rootView) {
        mRecyclerView = (MagScollerRecyclerView) rootView.findViewById(R.id.video_list);
        mTitleBar = (ViewGroup) rootView.findViewById(R.id.title_bar);
        mFullScreenGroup = (FrameLayout) rootView.findViewById(R.id.full_screen_group);
        // Whether this container is visible is the test that onBackPressed, onFullScreen, the
        // completion listener and fullScreenImageClick use to tell if landscape mode is active.
        mFullScreenGroup.setVisibility(View.GONE);
        mLandscapeMC = (MediaController) rootView.findViewById(R.id.media_controller);
        mPlayConfigView = (PlayConfigView) rootView.findViewById(R.id.play_config_view);
        ((ImageButton) rootView.findViewById(R.id.more_image_btn)).setOnClickListener(this);
        ((ImageButton) rootView.findViewById(R.id.path_image)).setOnClickListener(this);
        ((ImageButton) rootView.findViewById(R.id.back_image_btn)).setOnClickListener(this);
        ((ImageButton) rootView.findViewById(R.id.scan_image)).setOnClickListener(this);
        ((ImageButton) rootView.findViewById(R.id.screen_short_image)).setOnClickListener(this);

        // Touches on the landscape controller feed the gesture detector, and the config panel
        // swallows its own; see onTouch.
        mLandscapeMC.setOnTouchListener(this);
        mPlayConfigView.setOnTouchListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        recycleAdapter = new MovieListAdapter(getActivity(), API.Video.columnVideoList, VideoListBean.class);
        // The fragment must be created with arguments, because getArguments() is dereferenced here
        // to read "columnId".
        recycleAdapter.param("column_id", this.getArguments().getString("columnId"));
        recycleAdapter.setOnFullScreenListener(this);
        recycleAdapter.refresh();

        mRecyclerView.setAdapter(recycleAdapter.getLRecyclerViewAdapter());

        mGestureDetector = new GestureDetector(new GestureControllerListener(getActivity()));

        recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Only page 1 carries the album header data, the total id list, the title and the
                // empty-state decision.
                if(page == 1){
                    if(task.getResult().json().containsKey("recommend_album") && task.getResult().json().getJSONArray("recommend_album").size() > 0){
                        List<RecommendAlbumBean> list = SafeJsonUtil.parseList(task.getResult().json().getJSONArray("recommend_album"),RecommendAlbumBean.class);
                        videoRecommendAlbumDataView.setData(list);
                        // the album header is added only once
                        if(!isRecommnedAdd){
                            isRecommnedAdd = true;
                            recycleAdapter.getLRecyclerViewAdapter().addHeaderView(videoRecommendAlbumDataView.getRootView());
                        }
                    }
                    totalArray = task.getResult().json().getJSONArray("totalList");
                    // The empty box appears only when page 1 returns no list items; later empty
                    // pages leave it as it is.
                    if(task.getResult().getList().size() == 0){
                        viewStub.setVisibility(View.VISIBLE);
                    }else{
                        viewStub.setVisibility(View.GONE);
                    }
                    // With no "name" in the response, the page gets a fixed fallback title plus
                    // the not-found image and text. With a name, the title is that name and the
                    // empty box switches to the inaccessible image with a different message.
                    if (TextUtils.isEmpty(SafeJsonUtil.getString(task.getResult().json(), "name"))){
                        setFragmentTitle(page,"详情");
                        ImageView image = viewStub.findViewById(R.id.list_empty_image);
                        TextView text = viewStub.findViewById(R.id.list_empty_text);
                        image.setImageResource(R.drawable.exception_no_content);
                        text.setText("内容找不到了，请查看其他精彩内容");
                    }else{
                        setFragmentTitle(page,SafeJsonUtil.getString(task.getResult().json(), "name"));
                        ImageView image = viewStub.findViewById(R.id.list_empty_image);
                        TextView text = viewStub.findViewById(R.id.list_empty_text);
                        image.setImageResource(R.drawable.exception_inaccessible);
                        text.setText("暂无视频");
                    }
                }
            }
        });
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 is skipped by the page listener, so without clearing here a refresh would
                // still send the id slice of the last loaded page.
                recycleAdapter.param("videoIds",null);
                recycleAdapter.refresh();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recycleAdapter.next();
            }
        });
        // This runs before each page request, so a parameter set here goes with that same request.
        recycleAdapter.setOnLoadPageListener(new DataPage.OnLoadPageListener() {
            @Override
            public void onLoadPageListener(int page) {
                // later pages request their video ids taken from the first page's total list
                if(page > 1){
                    recycleAdapter.param("videoIds", FilterUtil.filterVideoIds(page, totalArray));
                }
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Null check because this callback can arrive before initView has created the adapter.
        if(!isVisibleToUser){
            if(recycleAdapter != null && recycleAdapter.isCurVideoPlaying()){
                recycleAdapter.stopCurVideoView();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden){
            if(recycleAdapter != null && recycleAdapter.isCurVideoPlaying()){
                recycleAdapter.stopCurVideoView();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Shares the pause-or-stop rules with the host activity's pause callback.
        onActivityPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        onActivityResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(recycleAdapter != null){
            // Stops playback when the view goes, so the player does not outlive its views.
            recycleAdapter.stopCurVideoView();
        }
    }

    /**
     * Reverses onLandscapeChanged: it empties the full-screen container, appends the video view at
     * the end of the saved holder (index -1) and gives the item's controller back its anchor.
     */
    private void onPortraitChanged() {
        if(mCurVideoView == null){
            return;
        }
        mFullScreenGroup.setVisibility(View.GONE);
        // The video view must be detached from the full-screen group first; adding a view that
        // still has a parent throws IllegalStateException.
        mFullScreenGroup.removeAllViews();
        mRecyclerView.setVisibility(View.VISIBLE);
        mTitleBar.setVisibility(View.VISIBLE);
        mCurVideoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);
        mCurViewHolder.addView(mCurVideoView, -1);
        mCurVideoView.setMediaController(mPortraitMC);
        mPortraitMC.setAnchorView(mCurVideoView);
        if (getActivity() instanceof FragmentDisplayActivity){
            ((FragmentDisplayActivity)getActivity()).showNaviBar();
        }
    }

    private void onLandscapeChanged() {
        if(mCurVideoView == null){
            return;
        }
        // The parent is emptied so the video view has no parent and can be added to the
        // full-screen container; that parent is remembered in mCurViewHolder.
        ViewGroup parent = (ViewGroup) mCurVideoView.getParent();
        parent.removeAllViews();
        mRecyclerView.setVisibility(View.GONE);
        mCurViewHolder = parent;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity= Gravity.CENTER;
        mFullScreenGroup.addView(mCurVideoView, params);
        mFullScreenGroup.setVisibility(View.VISIBLE);
        mCurVideoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);
        mTitleBar.setVisibility(View.GONE);
        mCurVideoView.setMediaController(mLandscapeMC);
        mLandscapeMC.setOnShownListener(new MediaController.OnShownListener() {
            @Override
            public void onShown() {
                mPlayConfigView.getVisibility();
            }
        });
        // When playback ends while in full screen, portrait is requested, and the resulting
        // configuration change moves the view back into the list.
        mCurVideoView.setOnCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                if(mFullScreenGroup.getVisibility() == View.VISIBLE){
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
        if (getActivity() instanceof FragmentDisplayActivity){
            ((FragmentDisplayActivity)getActivity()).hideNaviBar(false);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than portrait, including undefined, takes the landscape path.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            onPortraitChanged();
        } else {
            onLandscapeChanged();
        }
        // Window full-screen flags follow the same test, so they are on exactly when the landscape
        // path ran.
        setFullScreen(newConfig.orientation != Configuration.ORIENTATION_PORTRAIT);
    }

    /**
     * FLAG_FULLSCREEN is set or cleared through the window attributes, and FLAG_LAYOUT_NO_LIMITS
     * lets the window lay out beyond the screen decorations while full screen.
     */
    private void setFullScreen(boolean enable){
        WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
        if (enable) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getActivity().getWindow().setAttributes(attrs);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getActivity().getWindow().setAttributes(attrs);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * Needs mCurVideoView to have been set by onFullScreen, because it is dereferenced right away;
     * the screenshot button is the only caller.
     */
    private void captureImage() {
        mCurVideoView.setOnImageCapturedListener(new PLOnImageCapturedListener() {
            @Override
            public void onImageCaptured(byte[] data) {
                // The captured bytes are decoded and saved under the cache directory with the
                // current time in milliseconds as the file name.
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                boolean success = Utils.savePhotoToSDCard(bitmap, Config.DEFAULT_CACHE_DIR_PATH, Long.toString(System.currentTimeMillis()));
                if (success){
                    // The Toast is posted to the UI thread; a failed save shows nothing.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getContext().getApplicationContext(), "屏幕截取成功，已保存在 ：" + Config.DEFAULT_CACHE_DIR_PATH, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
        mCurVideoView.captureImage(100);
    }

    public MagBaseActivity getMainActivity() {
        return (MagBaseActivity)getActivity();
    }

    @Override
    public void onFragmentPause() {
        if(recycleAdapter != null){
            recycleAdapter.stopCurVideoView();
        }
    }

    /**
     * When the adapter asks for background play, this returns without touching the player and
     * leaves mNeedRestart unchanged. Otherwise a playing video is paused and flagged for restart,
     * and any other state is stopped.
     */
    @Override
    public void onActivityPause() {
        if(recycleAdapter != null){
            if(recycleAdapter.needBackstagePlay()){
                return;
            }
            mNeedRestart = recycleAdapter.isCurVideoPlaying();
            if(mNeedRestart){
                recycleAdapter.pauseCurVideoView();
            }else{
                recycleAdapter.stopCurVideoView();
            }
        }
    }

    @Override
    public void onActivityResume() {
        if(recycleAdapter != null){
            // The restart happens only when the last pause flagged it; the flag is then cleared so
            // a second resume does nothing.
            if(mNeedRestart){
                recycleAdapter.restartCurVideoView();
                mNeedRestart = false;
            }
        }
    }

    @Override
    public void onActivityDestroy() {
        if(recycleAdapter != null){
            recycleAdapter.stopCurVideoView();
        }
    }

    @Override
    public void onBackPressed() {
        // In full screen, back only requests portrait and leaves the activity open; otherwise it
        // finishes the activity.
        if(mFullScreenGroup.getVisibility() == View.VISIBLE){
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else{
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.more_image_btn:
                mLandscapeMC.hide();
                break;
            case R.id.screen_short_image:
                captureImage();
                break;
            case R.id.back_image_btn:
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }
    }

    /**
     * Acts as a toggle: when not in full screen it requests landscape, and when already in full
     * screen it requests portrait. The views move later in onConfigurationChanged once the new
     * orientation arrives.
     */
    @Override
    public void onFullScreen(PLVideoTextureView videoView, MediaController mediaController) {
        if(videoView == null){
            return;
        }
        mCurVideoView = videoView;
        mPortraitMC = mediaController;
        // The config panel is pointed at the same video view so its settings act on what is
        // playing.
        mPlayConfigView.setVideoView(mCurVideoView);
        if(mFullScreenGroup.getVisibility() != View.VISIBLE){
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else{
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @OnClick(R.id.full_screen_image)
    public void fullScreenImageClick(){
        if(mFullScreenGroup.getVisibility() == View.VISIBLE){
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Controller touches go to the gesture detector but still return false, so the controller also
     * handles them. Config panel touches return true and stop there.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()){
            case R.id.media_controller:
                mGestureDetector.onTouchEvent(event);
                break;
            case R.id.play_config_view:
                // the config panel consumes its touches
                return true;
        }
        return false;
    }

    /**
     * At the top of the list this forces a refresh; otherwise it only scrolls to the top, and a
     * second call then refreshes.
     */
    @Override
    public void refresh() {
        if (mRecyclerView!=null){
            if (mRecyclerView.isOnTop()){
                mRecyclerView.forceToRefresh();
            }else {
                mRecyclerView.smoothScrollToPosition(0);
            }
        }
    }

    @Override
    public void onFragmentResume() {

    }
}
