/*
 * Stacks a MyVideoView, a cover image and a centred progress ring. downVideo names a cache file
 * after the MD5 of the URL and plays it at once if present; otherwise Net downloads it while the
 * ring follows the progress, and the local file plays when the download ends. The cover hides when
 * the player is prepared. Completion, and playback or download errors, go to the two optional
 * listeners; onRelease stops playback.
 */
package net.duohuo.magappx.video.videoplay.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.magappx.common.util.MD5Encoder;

/**
 * Plays a posted video full size: the cover shows while the file downloads into the cache (with a
 * progress ring), then the local copy plays. Finishing or failing playback is reported to the
 * listeners.
 */
public class VideoPicView extends FrameLayout {

    public interface OnPlayFinishListener {
        void OnFinish();
    }

    public interface OnPlayErrorListener {
        void OnError();
    }

    private final MyVideoView videoView;
    private final FrescoImageView coverV;
    private final CircleProgressbarView progressV;
    private OnPlayFinishListener onPlayFinishListener;
    private OnPlayErrorListener onPlayErrorListener;

    public VideoPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new MyVideoView(context);
        // Order of addView sets the drawing order: video at the bottom, cover above it, ring on
        // top.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        coverV = new FrescoImageView(context);
        addView(coverV, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 50 dp in pixels for the ring's width and height.
        int size = (int) (50 * getResources().getDisplayMetrics().density);
        progressV = new CircleProgressbarView(context, null);
        addView(progressV, new LayoutParams(size, size, Gravity.CENTER));
        // Hidden until a download starts.
        progressV.setVisibility(GONE);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (onPlayFinishListener != null) {
                    onPlayFinishListener.OnFinish();
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (onPlayErrorListener != null) {
                    onPlayErrorListener.OnError();
                }
                // Returning true marks the error handled, so VideoView shows no error dialog of
                // its own and does not also report completion.
                return true;
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The cover stays up until the player is prepared, which hides the black frame
                // before the first picture.
                coverV.setVisibility(GONE);
            }
        });
    }

    public void setOnPlayFinishListener(OnPlayFinishListener onPlayFinishListener) {
        this.onPlayFinishListener = onPlayFinishListener;
    }

    public void setOnPlayErrorListener(OnPlayErrorListener onPlayErrorListener) {
        this.onPlayErrorListener = onPlayErrorListener;
    }

    /**
     * Plays url from the cache, downloading it first when it is not there; picUrl (may be empty)
     * is shown until playback starts.
     */
    public void downVideo(String url, String picUrl) {
        // An empty URL does nothing, and the cover is left as it was.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // With no picUrl the cover keeps whatever it showed before.
        if (!TextUtils.isEmpty(picUrl)) {
            coverV.setVisibility(VISIBLE);
            coverV.loadView(picUrl, 0);
        }
        String name;
        // If MD5 fails, String.hashCode names the file instead, which may be negative, e.g.
        // VIDEO_-123.mp4.
        try {
            name = MD5Encoder.encode(url);
        } catch (Exception e) {
            name = String.valueOf(url.hashCode());
        }
        // The same URL always maps to the same file, so a second call plays from the cache without
        // downloading.
        final File file = new File(FileUtil.getCacheDir(), "VIDEO_" + name + ".mp4");
        if (file.exists()) {
            play(file);
            return;
        }
        progressV.reset();
        progressV.setVisibility(VISIBLE);
        Net net = Net.url(url);
        net.showProgress(false);
        net.download(file.getAbsolutePath(), new Task<File>() {
            @Override
            public void onProgress(long current, long total) {
                // An unknown total (0 or less) leaves the ring where it is; otherwise e.g. 3 MB of
                // 12 MB gives 25, computed in long so current*100 cannot overflow.
                if (total > 0) {
                    progressV.setPrecent((int) (current * 100 / total));
                }
            }

            @Override
            public void onResult(File result) {
                progressV.setVisibility(GONE);
                // A missing result counts as a failure and goes to the error listener, as a
                // playback error does.
                if (result != null && result.exists()) {
                    play(result);
                } else if (onPlayErrorListener != null) {
                    onPlayErrorListener.OnError();
                }
            }
        });
    }

    private void play(File file) {
        // Hides the ring here too because the cached path reaches play without passing the
        // download callback.
        progressV.setVisibility(GONE);
        videoView.setVisibility(View.VISIBLE);
        videoView.setVideoURI(Uri.fromFile(file));
        videoView.start();
    }

    public void onRelease() {
        videoView.stopPlayback();
    }
}
