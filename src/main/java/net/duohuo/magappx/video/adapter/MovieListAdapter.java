/*
 * Turns paged video list data into rows that each hold an inline player, and tracks at most one
 * current row in mCurViewHolder. Tapping a row's cover pauses and resets the previous current row
 * and makes the tapped row current. Then it starts playback on WiFi, asks first on mobile data,
 * shows a notice when offline, or opens the detail screen for embedded or audio items. The public
 * start, restart, pause and stop methods act only on the current row and do nothing when none is
 * set. Player callbacks and these methods switch the row's overlays between idle, loading,
 * playing, finished and error looks.
 */
package net.duohuo.magappx.video.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.ShareDynamicPopWindow;
import net.duohuo.magappx.common.util.NetWorkType;
import net.duohuo.magappx.main.FragmentDisplayActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.video.VideoDetailActivity;
import net.duohuo.magappx.video.model.VideoListBean;
import net.duohuo.magappx.video.util.Utils;
import net.duohuo.magappx.video.util.VideoPlayNumCount;
import net.duohuo.magappx.video.widget.MediaController;

public class MovieListAdapter extends DataPageRecycleAdapter {

    /**
     * The row whose player is in use. It is set only by a cover tap and never cleared here, so it
     * can still point at a row that has scrolled off or been recycled.
     */
    private ViewHolder mCurViewHolder;
    /**
     * Called by the full-screen button, which is wired only when the context is a
     * FragmentDisplayActivity; it may be null, and the button then does nothing.
     */
    private OnFullScreenListener mOnFullScreenListener;
    private Context mContext;

    /**
     * data and c go straight to DataPageRecycleAdapter. The context is kept for network checks and
     * to decide whether rows get a full-screen button.
     */
    public MovieListAdapter(Context context, String data, Class c) {
        super(context, data, c);
        this.mContext = context;
    }

    public void setOnFullScreenListener(OnFullScreenListener onFullScreenListener) {
        this.mOnFullScreenListener = onFullScreenListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_movie_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onViewDetachedFromWindow(MagViewHolder holder) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.videoView.pause();
            viewHolder.loadingView.setVisibility(View.GONE);
            viewHolder.coverImage.setVisibility(View.VISIBLE);
            viewHolder.stopPlayImage.setVisibility(View.VISIBLE);
            viewHolder.videoInfoV.setVisibility(View.VISIBLE);
            viewHolder.playAgainV.setVisibility(View.GONE);
            viewHolder.videoToastV.setVisibility(View.GONE);
        }
    }

    /**
     * Counts a play for the current row and starts it from its path. Player options come from the
     * URL: .m3u8 gives 1, .mp4 gives 2, .flv gives 3, and any other path without ".m3u8" in it
     * gives 2, as does a null path. For example "a.flv" gives 3, while "a.m3u8?x=1" stays at 1
     * because it still contains ".m3u8".
     */
    public void startCurVideoView() {
        if (mCurViewHolder != null) {
            VideoPlayNumCount.videoPlayNumCount(mCurViewHolder.videoId);
            int playVideoType = 1;
            if (mCurViewHolder.videoPath != null) {
                if (mCurViewHolder.videoPath.endsWith(".m3u8")) {
                    playVideoType = 1;
                } else if (mCurViewHolder.videoPath.endsWith(".mp4")) {
                    playVideoType = 2;
                } else if (mCurViewHolder.videoPath.endsWith(".flv")) {
                    playVideoType = 3;
                } else if (mCurViewHolder.videoPath.indexOf(".m3u8") == -1) {
                    playVideoType = 2;
                }
            } else {
                playVideoType = 2;
            }
            // @formatter:off
            mCurViewHolder.videoView.setAVOptions(Utils.createAVOptions(playVideoType));
            mCurViewHolder.videoView.setVideoPath(mCurViewHolder.videoPath);
            mCurViewHolder.videoView.start();
            // The cover is not hidden here; the loader shows until the rendering-start callback
            // hides the cover and idle overlays.
            mCurViewHolder.loadingView.setVisibility(View.VISIBLE);
            mCurViewHolder.stopPlayImage.setVisibility(View.GONE);
            mCurViewHolder.videoInfoV.setVisibility(View.GONE);
            mCurViewHolder.playAgainV.setVisibility(View.GONE);
            mCurViewHolder.videoToastV.setVisibility(View.GONE);
            // @formatter:on
        }
    }

    /**
     * Resumes without seeking, because -1 is not above zero.
     */
    public void restartCurVideoView() {
        restartCurVideoView(-1);
    }

    /**
     * Resumes the current row's player, seeking first only when seekPosition is positive, and
     * returns at once when there is no network. Unlike startCurVideoView, it sets no new path or
     * options and leaves the loader and cover untouched.
     */
    public void restartCurVideoView(long seekPosition) {
        // -1: no network
        if (NetWorkType.getNetWorkType(mContext) == -1) {
            return;
        }
        if (mCurViewHolder != null) {
            if (seekPosition > 0) {
                mCurViewHolder.videoView.seekTo(seekPosition);
            }
            mCurViewHolder.videoView.start();
            mCurViewHolder.stopPlayImage.setVisibility(View.GONE);
            mCurViewHolder.playAgainV.setVisibility(View.GONE);
            mCurViewHolder.videoInfoV.setVisibility(View.GONE);
            mCurViewHolder.videoToastV.setVisibility(View.GONE);
        }
    }

    public boolean isCurVideoPlaying() {
        // Returns false when no row has been made current yet.
        return !(mCurViewHolder == null) && mCurViewHolder.videoView.isPlaying();
    }

    public boolean needBackstagePlay() {
        // True only when the current row's player carries the tag "backstage_play"; this adapter
        // never sets that tag itself.
        return !(mCurViewHolder == null) && "backstage_play".equals(mCurViewHolder.videoView.getTag());
    }

    /**
     * Pauses without bringing back the cover or play button, so the paused frame stays on screen,
     * unlike stopCurVideoView.
     */
    public void pauseCurVideoView() {
        if (mCurViewHolder != null) {
            mCurViewHolder.videoView.pause();
            mCurViewHolder.loadingView.setVisibility(View.GONE);
        }
    }

    private void resetConfig() {
        if (mCurViewHolder != null) {
            mCurViewHolder.videoView.setRotation(0);
            mCurViewHolder.videoView.setMirror(false);
            mCurViewHolder.videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);
        }
    }

    /**
     * Pauses only if the player is playing, then restores the idle overlays so the row looks
     * unplayed.
     */
    public void stopCurVideoView() {
        if (mCurViewHolder != null) {
            if (mCurViewHolder.videoView.isPlaying()) {
                mCurViewHolder.videoView.pause();
            }
            mCurViewHolder.loadingView.setVisibility(View.GONE);
            mCurViewHolder.coverImage.setVisibility(View.VISIBLE);
            mCurViewHolder.stopPlayImage.setVisibility(View.VISIBLE);
            mCurViewHolder.videoInfoV.setVisibility(View.VISIBLE);
            mCurViewHolder.playAgainV.setVisibility(View.GONE);
            mCurViewHolder.videoToastV.setVisibility(View.GONE);
        }
    }


    // 影视列表项
    class ViewHolder extends MagViewHolder<VideoListBean> {
        /**
         * The adapter index from bindValue; praiseClick uses it to find this row's bean in vaules.
         */
        int position;
        ViewGroup layoutV;
        FrescoImageView coverImage;
        ImageButton stopPlayImage;
        PLVideoTextureView videoView;
        TextView title;
        TextView playNumV;
        View loadingView;
        ImageButton fullScreenImage;
        View videoInfoV;
        TextView praiseNumV;
        TextView commentNumV;
        View detailV;
        TextView durationV;
        View shareV;
        ImageView applaudsIconV;
        View playAgainV;
        View videoToastV;
        TextView videoToastDesV;
        TextView playTextview;

        /**
         * Copies of the bound item's fields, read by the click handlers and by the adapter's
         * playback methods once this row is current.
         */
        String videoPath;
        String videoId;
        boolean isIFrame;
        String coverPath;
        String desc;
        String link;
        String titles;
        int duration;
        Share share;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds only the @OnClick methods below; the views are looked up by hand after this.
            ButterKnife.bind(this, itemView);
            layoutV = (ViewGroup) itemView.findViewById(R.id.layout);
            ViewGroup.LayoutParams layoutParams = layoutV.getLayoutParams();
            // The video area fills the display width at 16:9 using integer division. For example,
            // a 1080-pixel-wide display gives 1080 * 9 / 16 = 607.
            layoutParams.width = IUtil.getDisplayWidth();
            layoutParams.height = layoutParams.width * 9 / 16;
            layoutV.setLayoutParams(layoutParams);
            coverImage = (FrescoImageView) itemView.findViewById(R.id.cover_image);
            stopPlayImage = (ImageButton) itemView.findViewById(R.id.cover_stop_play);
            videoView = (PLVideoTextureView) itemView.findViewById(R.id.video_texture_view);
            title = (TextView) itemView.findViewById(R.id.title);
            playNumV = (TextView) itemView.findViewById(R.id.play_num);
            loadingView = itemView.findViewById(R.id.loading_view);
            fullScreenImage = (ImageButton) itemView.findViewById(R.id.full_screen_image);
            MediaController mediaController = (MediaController) itemView.findViewById(R.id.media_controller);
            videoInfoV = itemView.findViewById(R.id.video_info);
            praiseNumV = (TextView) itemView.findViewById(R.id.praise_num);
            commentNumV = (TextView) itemView.findViewById(R.id.comment_num);
            detailV = itemView.findViewById(R.id.toDetail);
            durationV = (TextView) itemView.findViewById(R.id.duration);
            shareV = itemView.findViewById(R.id.share_icon);
            applaudsIconV = (ImageView) itemView.findViewById(R.id.applauds_icon);
            playAgainV = itemView.findViewById(R.id.play_again);
            videoToastV = itemView.findViewById(R.id.video_toast);
            videoToastDesV = (TextView) itemView.findViewById(R.id.video_toast_des);
            playTextview = (TextView) itemView.findViewById(R.id.play_textview);

            // The cover gets the same 16:9 size, and FrescoImageView is given that size explicitly
            // as well.
            ViewGroup.LayoutParams coverParams = coverImage.getLayoutParams();
            coverParams.width = IUtil.getDisplayWidth();
            coverParams.height = coverParams.width * 9 / 16;
            coverImage.setLayoutParams(coverParams);
            coverImage.setWidthAndHeight(coverParams.width, coverParams.height);
            // The player shows loadingView while buffering and drives this row's own media
            // controller.
            videoView.setBufferingIndicator(loadingView);
            videoView.setMediaController(mediaController);
            videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);
            // On the first rendered frame, the cover and idle overlays are hidden so the video
            // shows through.
            videoView.setOnInfoListener(new PLOnInfoListener() {
                @Override
                public void onInfo(int what, int extra) {
                    // 3: video rendering started
                    if (what == PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START) {
                        coverImage.setVisibility(View.GONE);
                        playAgainV.setVisibility(View.GONE);
                        stopPlayImage.setVisibility(View.GONE);
                        videoInfoV.setVisibility(View.GONE);
                        mediaController.hide();
                    }
                }
            });
            // When playback ends, only the replay overlay appears; tapping it goes to
            // playAgainClick.
            videoView.setOnCompletionListener(new PLOnCompletionListener() {
                @Override
                public void onCompletion() {
                    playAgainV.setVisibility(View.VISIBLE);
                }
            });
            videoView.setOnErrorListener(new PLOnErrorListener() {
                @Override
                public boolean onError(int errorCode) {
                    if (!TextUtils.isEmpty(videoPath) && videoPath.startsWith("rtmp://")){
                        videoToastV.setVisibility(View.VISIBLE);
                        videoToastDesV.setText("直播出现问题了：" + errorCode);
                        playTextview.setText("点击重试");
                        playTextview.setVisibility(View.VISIBLE);
                        stopPlayImage.setVisibility(View.GONE);
                    }else {
                        videoView.stopPlayback();
                        videoToastV.setVisibility(View.VISIBLE);
                        videoToastDesV.setText("视频加载失败：" + errorCode);
                        playTextview.setText("点击重试");
                        playTextview.setVisibility(View.VISIBLE);
                        stopPlayImage.setVisibility(View.GONE);
                    }
                    // Returning true tells the player the error has been handled.
                    return true;
                }
            });
            coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The previous row is paused, even while it is still preparing, and reset
                    // before this one becomes current, so only one row plays at a time.
                    if (mCurViewHolder != null) {
                        mCurViewHolder.videoView.pause();
                    }
                    stopCurVideoView();
                    mCurViewHolder = ViewHolder.this;
                    // A null or empty path becomes "" so the suffix checks below never run on
                    // null.
                    if (TextUtils.isEmpty(mCurViewHolder.videoPath)) {
                        mCurViewHolder.videoPath = "";
                    }
                    // Embedded items and .mp3 or .MP3 audio are not played inline; they open the
                    // detail screen instead. For example, "song.mp3" goes to detailClick, while
                    // "clip.mp4" on WiFi starts here.
                    if (!mCurViewHolder.isIFrame && !mCurViewHolder.videoPath.endsWith(".mp3") && !mCurViewHolder.videoPath.endsWith(".MP3")) {
                        // network type: 2 mobile, 1 WiFi, -1 none
                        if (NetWorkType.getNetWorkType(mContext) == NetWorkType.MOBILE) {
                            // On mobile data, playback waits behind a notice asking to continue.
                            // Tapping the notice runs playAgainClick, which starts the video.
                            videoToastV.setVisibility(View.VISIBLE);
                            videoToastDesV.setText("当前为非WiFi环境, 继续播放将使用数据流量");
                            playTextview.setText("继续播放");
                            playTextview.setVisibility(View.VISIBLE);
                            stopPlayImage.setVisibility(View.GONE);
                        } else if (NetWorkType.getNetWorkType(mContext) == NetWorkType.WIFI) {
                            videoToastV.setVisibility(View.GONE);
                            startCurVideoView();
                        } else if (NetWorkType.getNetWorkType(mContext) == -1) {
                            videoToastV.setVisibility(View.VISIBLE);
                            videoToastDesV.setText("当前无网络连接，请先连接网络");
                            playTextview.setVisibility(View.GONE);
                            stopPlayImage.setVisibility(View.GONE);
                        }

                        // A browse record is written for every inline-playable tap, whether or not
                        // playback actually started.
                        BrowseRecords.videoBrowseRecords(mCurViewHolder.coverPath, mCurViewHolder.titles, mCurViewHolder.desc, mCurViewHolder.link, mCurViewHolder.duration);
                    } else {//外链视频或音频
                        detailClick();
                    }
                }
            });

            // The full-screen button is wired and shown only under a FragmentDisplayActivity;
            // otherwise it keeps the visibility from its layout.
            if (mContext instanceof FragmentDisplayActivity) {
                fullScreenImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnFullScreenListener != null) {
                            mOnFullScreenListener.onFullScreen(videoView, mediaController);
                        }
                    }
                });
                fullScreenImage.setVisibility(View.VISIBLE);
            }

            shareV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item's context is cast to Activity, so rows must be inflated with an
                    // Activity context. share is whatever the last bindValue set.
                    final ShareConfig shareConfig = ShareConfig.newBuilder((Activity) itemView.getContext())
                            .setShare(share)
                            .appendPlatItems(ShareConfig.plats)
                            .build();
                    ShareDynamicPopWindow popWindow = new ShareDynamicPopWindow((Activity) itemView.getContext(), shareConfig);
                    popWindow.show((Activity) itemView.getContext());
                }
            });
        }

        @Override
        public void bindValue(VideoListBean bean, int position) {
            // Any exception stops binding at that point and is ignored, so later fields keep
            // values from the row's previous item.
            try {
                this.position = position;
                videoPath = bean.getVideo_url();
                isIFrame = bean.getIs_iframe();
                coverPath = bean.getCover_pic_url();
                videoId = bean.getVideo_content_id();
                share = bean.getShareInfo();
                titles = bean.getTitle();
                link = bean.getLink();
                desc = bean.getDesc();
                duration = bean.duration;
                coverImage.loadView(coverPath, R.color.image_def);
                title.setText(bean.getTitle());
                // A praise count of 0 shows the praise label instead of a number, and a comment
                // count of "0" shows the comment label.
                praiseNumV.setText(bean.getPraise_num() == 0 ? "赞" : bean.getPraise_num() + "");
                commentNumV.setText("0".equals(bean.getComment_num()) ? "评论" : bean.getComment_num());
                playNumV.setText(bean.getPlay_num());
                durationV.setText(bean.getDuration());
                applaudsIconV.setImageResource(bean.getIs_praise() ? R.drawable.icon_detail_praise_f:R.drawable.icon_detail_praise_h);
            } catch (Exception e) {
            }
        }

        @OnClick({R.id.praise_num, R.id.applauds_icon})
        public void praiseClick() {
            // Runs only after login. The bean and views change before the request is sent, and the
            // response is ignored, so nothing is rolled back on failure. For example, an unpraised
            // item with 4 praises becomes praised with 5 and the add endpoint is called; tapping
            // again gives 4 and calls the cancel endpoint.
            UserApi.afterLogin((Activity) itemView.getContext(), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    VideoListBean bean = (VideoListBean) vaules.get(position);
                    boolean isPraise = bean.getIs_praise();
                    int praiseNum = bean.getPraise_num();
                    // The bean stores praise state as the string "1" or "-1".
                    bean.setIs_praise(isPraise ? "-1" : "1");
                    praiseNum = isPraise ? praiseNum - 1 : praiseNum + 1;
                    bean.setPraise_num(praiseNum);
                    praiseNumV.setText(bean.getPraise_num() == 0 ? "赞" : bean.getPraise_num() + "");
                    applaudsIconV.setImageResource(!isPraise ? R.drawable.icon_detail_praise_f:R.drawable.icon_detail_praise_h);
                    Net net = Net.url(isPraise ? API.Video.contentCancelApplaud : API.Video.contentAddApplaud);
                    net.param("content_id", videoId);
                    net.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                        }
                    });
                }
            });
        }

        @OnClick({R.id.toDetail, R.id.comment_num, R.id.comment_icon})
        public void detailClick() {
            // Opens the detail screen for the bound videoId; a cover tap on embedded or audio
            // items also lands here.
            Intent intent = new Intent(itemView.getContext(), VideoDetailActivity.class);
            intent.putExtra("contentId", videoId);
            itemView.getContext().startActivity(intent);
        }

        @OnClick({R.id.play_again, R.id.video_toast})
        public void playAgainClick() {
            // Offline taps are ignored. Otherwise the current row, which is not necessarily this
            // one, is started from scratch with fresh options.
            if (NetWorkType.getNetWorkType(mContext) == -1) {
                return;
            }
            startCurVideoView();
        }
    }

    /**
     * Lets the host take the row's player and its controller into a full-screen view.
     */
    public interface OnFullScreenListener {
        void onFullScreen(PLVideoTextureView videoView, MediaController mediaController);
    }
}
