/*
 * Shows either a still picture or a playing video for one Pic, picked by whether the Pic has a
 * video URL. loadView switches which child views are visible and starts image loading or playback.
 * Fresco reports the decoded image size back to the photo view, and onPrepared sizes the video
 * view from the media's pixel size and the display size. A tap on the photo goes to an optional
 * PicClickListener.
 */
package net.duohuo.magappx.common.comp.videopic;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.view.LoadingCircleView;
import net.duohuo.magappx.common.view.PhotoDraweeView;
import net.duohuo.magappx.video.videoplay.view.MyVideoView;

import uk.co.senab.photoview.lately.OnPhotoTapListener;

public class VideoAndPicView extends FrameLayout implements MediaPlayer.OnPreparedListener, OnPhotoTapListener {

    private Context context;
    private View mView;
    private MyVideoView videoView;
    private LoadingCircleView loadingCircleView;
    private ProgressBar progressBar;
    private PhotoDraweeView frescoImageView;
    /**
     * Set by each loadView call: true when the Pic has no video URL, so the picture path is the
     * one in use.
     */
    private boolean isEmptyVideo;
    private PicClickListener picClickListener;
    private int itemWidth;

    public VideoAndPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates with no parent, so the layout root's own layout params are dropped; addView then
     * gives it FrameLayout's default full-size params.
     */
    public VideoAndPicView(Context context) {
        super(context);
        this.context = context;
        itemWidth = IUtil.getDisplayWidth();
        mView = LayoutInflater.from(context).inflate(R.layout.user_video_pic_view, null);
        videoView = mView.findViewById(R.id.videoView);
        frescoImageView = mView.findViewById(R.id.frescoView);
        loadingCircleView = mView.findViewById(R.id.loading);
        progressBar = mView.findViewById(R.id.progressBar);
        addView(mView);
    }

    /**
     * A null Pic is ignored and the views keep their previous state; otherwise each call resets
     * all four child visibilities.
     */
    public void loadView(Pic pic) {
        if (pic == null) {
            return;
        }
        String picUrl = pic.getUrl();
        String videoUrl = pic.getVideoUrl();
        // A null or empty video URL both count as no video.
        isEmptyVideo = TextUtils.isEmpty(videoUrl);

        videoView.setVisibility(isEmptyVideo ? View.GONE : View.VISIBLE);
        frescoImageView.setVisibility(isEmptyVideo ? View.VISIBLE : View.GONE);
        loadingCircleView.setVisibility(isEmptyVideo ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(isEmptyVideo ? View.VISIBLE : View.GONE);

        // Both listeners are set again on every load, and only one of them fires for a given Pic,
        // since only one child is visible.
        videoView.setOnPreparedListener(this);
        frescoImageView.setOnPhotoTapListener(this);

        if (isEmptyVideo) {
            setPicLayout(pic);
            // Pausing also halts any video left over from an earlier load of this view.
            setVideoPause();
        } else {
            // The loading circle stays visible and animated until onPrepared hides it.
            videoView.setVideoURI(Uri.parse(videoUrl));
            loadingCircleView.setProgerss(videoView.getDuration(), true);
            loadingCircleView.startAnimAutomatic(true);
            startVideo();
        }
    }

    /**
     * Builds a Fresco controller for the Pic's URL that plays animated images automatically.
     * Passing the old controller lets Fresco reuse it instead of making a new one per load.
     */
    private void setPicLayout(Pic pic) {
        PipelineDraweeControllerBuilder request = Fresco.newDraweeControllerBuilder();
        request.setUri(Uri.parse(pic.getUrl()));
        request.setAutoPlayAnimations(true);
        request.setOldController(frescoImageView.getController());
        request.setControllerListener(new BaseControllerListener<ImageInfo>() {

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
            }

            // On failure nothing happens, so the progress bar stays on screen.
            @Override
            public void onFailure(String id, Throwable throwable) {
            }

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                // With no image info the size is unknown, so the progress bar is left showing and
                // the view is not resized.
                if (imageInfo == null) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                // Hands the decoded pixel size to the photo view so it can fit its zoom area to
                // the real image.
                frescoImageView.update(imageInfo.getWidth(), imageInfo.getHeight());

                imageInfo.getQualityInfo();
            }
        });


        frescoImageView.setController(request.build());
    }

    /**
     * Delegates to the video view; also used for the picture path to stop playback.
     */
    public void setVideoPause() {
        videoView.pause();
    }

    public void startVideo() {
        videoView.start();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        //准备完毕后，开始播放
        loadingCircleView.setVisibility(GONE);
        // Hides the loading indicator and starts playback once the media is ready, then fits the
        // video view to the screen.
        loadingCircleView.stopAnimAutomatic();
        mp.start();
        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = manager.getDefaultDisplay().getWidth();
        int height = manager.getDefaultDisplay().getHeight();
        // Float division of the display height by its width: a 1080x1920 display gives about 1.78.
        float scale = (float) height / width;

        // A size of zero means the player does not know the video's dimensions yet, so the view
        // size is left unchanged.
        if (videoWidth != 0 && videoHeight != 0) {
            if (videoHeight > videoWidth) {
                // A portrait video keeps its own shape: it takes the display width, or the display
                // height when it is taller for its width than the display.
                float videoScale = (float) videoHeight / videoWidth;
                if (videoScale > scale) {
                    // For example, on a 1080x1920 display a 720x1440 video has a scale of 2.0,
                    // above 1.78, so it gets 960x1920; a 540x720 video has 1.33 and gets
                    // 1080x1440.
                    videoView.setVideoWH((int) (height / videoScale), height);
                } else {
                    videoView.setVideoWH(width, (int) (width * videoScale));
                }
            } else {
                // Landscape or square video is sized to its own pixel width and height, not scaled
                // to the display.
                videoView.setVideoWH(videoWidth, videoHeight);
            }
        }
    }

    public void setPicClickListener(PicClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    /**
     * Lets the owner react to a tap on the picture; there is no tap callback for the video.
     */
    public interface PicClickListener {
        void picClick();
    }

    /**
     * Does nothing when no click listener has been set.
     */
    @Override
    public void onPhotoTap(View view, float x, float y) {
        if (picClickListener != null) {
            picClickListener.picClick();
        }
    }

}
