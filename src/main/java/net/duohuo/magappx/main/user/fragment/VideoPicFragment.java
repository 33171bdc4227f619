/*
 * Shows one item of a user's photo album: an image, or a video with its cover image. The image
 * loads through Fresco, and an image taller than 2048 pixels moves to a subsampling view. When the
 * item has a video URL, the file is downloaded once into a cache folder named from the URL's MD5
 * and then played. Visibility callbacks from UserBaseFragment start the download or playback and
 * pause it again. Playback starts only on the page whose position matches the cached
 * "video_position" value. Taps on the image or the box toggle the host activity's bottom bar and
 * navigator. The inflated view is kept across view recreation and detached from its parent when
 * the view is destroyed.
 */
package net.duohuo.magappx.main.user.fragment;

import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.MD5Encoder;
import net.duohuo.magappx.common.util.frescoutil.FrescoHelper;
import net.duohuo.magappx.common.view.PhotoDraweeView;
import net.duohuo.magappx.main.user.model.UserPhotoAlbumItem;
import net.duohuo.magappx.video.videoplay.view.CircleProgressbarView;
import net.duohuo.magappx.video.videoplay.view.MyVideoView;

import uk.co.senab.photoview.lately.OnPhotoTapListener;

public class VideoPicFragment extends UserBaseFragment implements MediaPlayer.OnPreparedListener, OnPhotoTapListener {
    @BindView(R.id.videoView)
    MyVideoView videoView;
    @BindView(R.id.frescoView)
    PhotoDraweeView frescoImageView;
    @BindView(R.id.image_item_big)
    SubsamplingScaleImageView subsamplingScaleImageView;
    @BindView(R.id.circleProgress)
    CircleProgressbarView progressbarView;
    UserPhotoAlbumItem.ItemsBean pic;
    /**
     * Path of the cached video file, set by downVideo. The playback error handler deletes this
     * file.
     */
    private String videoName;
    /**
     * True when the item has a non-empty video URL. Every video step returns early or does nothing
     * when it is false.
     */
    private boolean isVideo;
    /**
     * percent holds the latest download progress, and prePercent the last value sent to the
     * progress view, so the view is redrawn only in steps.
     */
    private int percent;
    private int prePercent;
    /**
     * Inflated only once, so a later onCreateView returns the same view with its bindings and
     * loaded image.
     */
    private View mFragmentView;
    private int position;
    /**
     * Set while a download runs so that repeated visibility callbacks do not start a second
     * download.
     */
    private boolean downloading;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mFragmentView == null) {
            mFragmentView = inflater.inflate(R.layout.user_video_pic_view, container, false);
            ButterKnife.bind(this, mFragmentView);
            // The arguments must carry the album item under "item" and its pager index under
            // "position".
            pic = (UserPhotoAlbumItem.ItemsBean) getArguments().getSerializable("item");
            position = getArguments().getInt("position");
            isVideo = !TextUtils.isEmpty(pic.getVideo_url());
            resizePic();
            frescoImageView.setOnPhotoTapListener(this);
            subsamplingScaleImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTitle();
                }
            });
        }
        return mFragmentView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // The photo is made visible on every change unless the subsampling view shows it, so the
        // preview is shown again until the video view is loaded.
        if (subsamplingScaleImageView.getVisibility() != View.VISIBLE) {
            frescoImageView.setVisibility(View.VISIBLE);
        }
        if (isVisible) {
            downVideo(pic.getVideo_url());
        } else {
            pauseVideo();
        }
    }

    @OnClick(R.id.video_pic_box)
    public void frescoViewClick() {
        openTitle();
    }

    /**
     * Each call flips the activity's bottom view and its navigator between shown and hidden, so
     * taps alternate. It does nothing when the host is not a MagBaseActivity, and errors from the
     * navigator are ignored.
     */
    private void openTitle() {
        if (getActivity() != null && getActivity() instanceof MagBaseActivity) {
            MagBaseActivity magBaseActivity = (MagBaseActivity) getActivity();
            View view = magBaseActivity.findViewById(net.duohuo.core.R.id.bottom);
            if (view != null) {
                view.setVisibility(view.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            }
            try {
                if (magBaseActivity.getNavigator() != null) {
                    magBaseActivity.getNavigator().setVisible(magBaseActivity.getNavigator().getNavigatorVisible() == View.GONE ? true : false);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        openTitle();
    }

    /**
     * Returns with no image set when the item has no URL. The request asks Fresco to scale the
     * decode toward the display size.
     */
    public void resizePic() {
        if (TextUtils.isEmpty(pic.getUrl())) {
            return;
        }
        frescoImageView.setVisibility(View.VISIBLE);
        //ResizeOptions是设置MemoryCache中Resize后的大小，通过ResizeOptions可以方便的对原图进行资源压缩,ResizeOptions(width, height),但是如果
        //想指定图片的大小，还需要同时设置重置图片的宽高,setResize(width, height)，这种方式还可以同时降低显示分辨，
        // 这种方式的优点处理效率高，也可以节约资源，缺点是直接更改了Bitmap，下次再使用就需要重新创建。
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(API.fixUrl(pic.getUrl())))
                .setResizeOptions(new ResizeOptions(IUtil.getDisplayWidth(), IUtil.getDisplayHeight(), 4000))
                .build();
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setUri(Uri.parse(pic.getUrl()));
        builder.setAutoPlayAnimations(true);
        builder.setOldController(frescoImageView.getController());
        builder.setImageRequest(imageRequest);
        builder.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
            }

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                // A null ImageInfo leaves both views as they were.
                if (imageInfo == null) {
                    return;
                }
                // Tall images go to the subsampling view, which loads from the same fixed URL, and
                // the Fresco view is hidden. For example, a 1080x3000 image goes there, while a
                // 1080x1920 image stays in the Fresco view, which is told its size.
                if (imageInfo.getHeight() > 2048) {
                    FrescoHelper.loadBigImage(getActivity(), subsamplingScaleImageView, API.fixUrl(pic.getUrl()), R.drawable.ic_launcher);
                    subsamplingScaleImageView.setVisibility(View.VISIBLE);
                    frescoImageView.setVisibility(View.GONE);
                } else {
                    subsamplingScaleImageView.setVisibility(View.GONE);
                    frescoImageView.setVisibility(View.VISIBLE);
                    frescoImageView.update(imageInfo.getWidth(), imageInfo.getHeight());
                }
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
            }
        });
        frescoImageView.setController(builder.build());
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Only the first visibility starts a download here. Later ones come through
        // onFragmentVisibleChange.
        if (isVideo) {
            downVideo(pic.getVideo_url());
        }
    }

    /**
     * There are three paths. If the given string is an existing file, it is played directly.
     * Otherwise it is looked up in the cache folder as VIDEO_<md5>.mp4 and played if present. If
     * neither exists, it is downloaded there with progress shown.
     */
    public void downVideo(final String videoUrl) {
        if (!isVideo || downloading) {
            return;
        }
        File file = new File(videoUrl);
        if (file.exists()) {
            progressbarView.setVisibility(View.GONE);
            loadView(videoUrl);
        } else {
            String sdPath = String.valueOf(FileUtil.getExternalFilesDir());
            String md5File = null;
            try {
                md5File = MD5Encoder.encode(videoUrl);

            } catch (Exception e) {
                // If MD5 encoding throws, the last ten characters of the URL name the file
                // instead.
                md5File = videoUrl.substring(videoUrl.length() - 10, videoUrl.length());
            }
            File folder = new File(sdPath + "/duohuo/magapp/.video/");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            videoName = folder + "/VIDEO_" + md5File + ".mp4";
            file = new File(videoName);
            if (file.exists()) {
                progressbarView.setVisibility(View.GONE);
                loadView(videoName);
            } else {
                progressbarView.setVisibility(View.VISIBLE);
                // Set before the request starts, so a visibility change during the download
                // returns early.
                downloading = true;
                Net net = Net.url(videoUrl);
                net.showProgress(false);
                net.download(videoName, new Task() {
                    @Override
                    public void onProgress(long currentLength, long progressSize) {
                        super.onProgress(currentLength, progressSize);
                        // The fraction is scaled to a whole percent. For example, 3,000,000 of
                        // 10,000,000 bytes gives 30.
                        percent = (int) ((currentLength * 100) / progressSize);
                        // The view is redrawn only when progress is more than 2 points past the
                        // last drawn value. From 30, the values 31 and 32 are skipped and 33 is
                        // drawn. The cap at 100 is applied after prePercent is stored.
                        if (percent > prePercent + 2) {
                            prePercent = percent;
                            if (percent > 100) {
                                percent = 100;
                            }
                            Log.d("加载进度。。。。。。", "" + percent);
                            progressbarView.setPrecent(percent);
                        }
                    }

                    @Override
                    public void onResult(Object result) {
                        downloading = false;
                        // The download result is converted to a string and handed to the player as
                        // its path.
                        loadView(result.toString());
                    }

                    @Override
                    public void onError() {
                        super.onError();
                        // Clearing the flag lets the next visibility change try the download
                        // again.
                        downloading = false;
                    }

                });
            }
        }
    }

    /**
     * Hides both image views so that the video view shows, then installs the completion and error
     * handlers for this path.
     */
    public void loadView(final String videoUrl) {
        frescoImageView.setVisibility(View.GONE);
        subsamplingScaleImageView.setVisibility(View.GONE);
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //播放结束后重新加载视频
                downVideo(videoUrl);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // The cached file is deleted off the main thread, so the next downVideo downloads
                // it again. Returning true marks the error as handled, so MediaPlayer does not
                // also call the completion listener.
                ThreadWorker.execute(new net.duohuo.core.thread.Task(getActivity()) {
                    @Override
                    public void doInBackground() {
                        super.doInBackground();
                        try {
                            //如果播放的视频错误，删除该文件
                            FileUtil.deleteFile(videoName);
                        } catch (Exception e) {

                        }
                    }
                });
                return true;
            }
        });
    }

    /**
     * Every prepared page hides and resets its progress view. Only the page whose position equals
     * the cached "video_position" is sized and started, so neighbouring pages that are prepared
     * stay still.
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        progressbarView.setVisibility(View.GONE);
        progressbarView.reset();
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // The background stays until the first video frame renders, and then it is
                // cleared.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    videoView.setBackgroundColor(Color.TRANSPARENT);
                    return true;
                }
                return false;
            }
        });
        if (position == CacheUtils.getInt(getActivity(), "video_position")) {
            videoView.setVideoWH(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
            mediaPlayer.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The kept view is taken out of its old parent so the next onCreateView can return it
        // again.
        if (mFragmentView != null) {
            ((ViewGroup) mFragmentView.getParent()).removeView(mFragmentView);
        }
        stopBackVideo();
    }

    public void pauseVideo() {
        if (isVideo) {
            videoView.pause();
        }
    }

    public void stopBackVideo() {
        if (isVideo) {
            try {
                videoView.stopPlayback();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
