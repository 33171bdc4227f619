/*
 * Shows one video in a landscape, full-screen, screen-on window and starts it as soon as the
 * activity is created. The player is wired to the cover image, loading view and controller before
 * the path is set and playback starts. The cover stays up until the player reports its first
 * rendered frame. Reaching the end closes the activity. Pausing the activity pauses the player,
 * and destroying it stops playback.
 */
package net.duohuo.magappx.video;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import butterknife.BindView;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.video.util.Utils;
import net.duohuo.magappx.video.util.VideoPlayNumCount;
import net.duohuo.magappx.video.widget.MediaController;

/**
 * Plays videoPath in landscape full screen, from videoPross (ms) on, with picPath as the cover
 * until the first frame; the play is counted for contentId. It closes when the video ends.
 */
public class VideoPlayFullScreenActivity extends MagBaseActivity {

    @Extra
    String videoPath;
    @Extra
    String videoPross;
    @Extra
    String contentId;
    @Extra
    String picPath;

    @BindView(R.id.video_view)
    PLVideoTextureView videoView;
    @BindView(R.id.media_controller)
    MediaController mediaController;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.loading_view)
    View loadingV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        hasNavigatorBar(false);
        setContentView(R.layout.activity_video_play_full_screen);
        picV.loadView(picPath, R.color.image_def);
        // Only the AV option set depends on the source: a path containing ".m3u8" gets 1, and any
        // other path, or null, gets 2.
        videoView.setAVOptions(Utils.createAVOptions(videoPath != null && videoPath.contains(".m3u8") ? 1 : 2));
        videoView.setBufferingIndicator(loadingV);
        // The cover stays over the video until the rendering-start event below hides it.
        videoView.setCoverView(picV);
        videoView.setMediaController(mediaController);
        mediaController.setAnchorView(videoView);
        videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);
        videoView.setOnInfoListener(new PLOnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                if (what == PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START) {
                    picV.setVisibility(View.GONE);
                }
            }
        });
        videoView.setOnCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                finish();
            }
        });
        videoView.setVideoPath(videoPath);
        // videoPross is a resume offset in ms. "15000" seeks to 15 s before start, while 0 leaves
        // playback at the beginning.
        long position = SafeJsonUtil.getInteger(videoPross);
        if (position > 0) {
            videoView.seekTo(position);
        }
        videoView.start();
        // One play is counted for contentId each time the activity is created, whether or not the
        // video then loads.
        VideoPlayNumCount.videoPlayNumCount(contentId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping playback here ends the player started in onCreate; onPause alone only pauses
        // it.
        videoView.stopPlayback();
    }
}
