/*
 * Runs a camera screen where a short tap on the record button saves a photo and a hold records a
 * video, then hands the file back to the caller. A SurfaceView made in onCreate is placed inside
 * the video view, and its holder callbacks open and release the Camera. The touch listener picks
 * between takePhoto and the delayed startRecord task. RecordVideoControl reports back through
 * onRecordPath and onRecordFinished, both moved onto the UI thread, and a kept recording or saved
 * photo ends in finishWith. The camera, facing flag, recording flag and last record path are
 * shared by all of these steps.
 */
package net.duohuo.magappx.video.videorecord;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.io.FileOutputStream;

import net.duohuo.core.util.FileUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videorecord.control.PhotographControl;
import net.duohuo.magappx.video.videorecord.control.RecordVideoControl;
import net.duohuo.magappx.video.videorecord.util.VideoRecordConfig;
import net.duohuo.magappx.video.videorecord.view.CircleProgressBar;

/**
 * The plain camera ("videoRecord", uploadType): a tap on the button takes a photo, holding it
 * records a video up to the site's longest time. The file comes back as the JSON array "result",
 * with mediatype 2 for a video.
 */
public class VideoRecordActivity extends MagBaseActivity implements SurfaceHolder.Callback, RecordVideoControl.OnRecordFinishListener {

    UserPreference userPreference;
    SiteConfig siteConfig;
    String uploadType;

    FrameLayout mMaskLayout;
    TXCloudVideoView mVideoView;
    CircleProgressBar progressBar;
    RelativeLayout rlButton;
    ImageView videoCameraSlider;
    RelativeLayout videoShowView;
    RelativeLayout videoCameraView;
    ImageView btnSwitchCameraV;
    TextView videoCameraTip;

    SurfaceView surfaceView;
    /**
     * Null whenever no camera is open; startRecord checks it, so a hold before surfaceCreated or
     * after a failed open records nothing.
     */
    Camera camera;
    boolean isFront;
    RecordVideoControl recordControl;
    /**
     * Last file path RecordVideoControl reported; stopRecord returns it only if it is set.
     */
    String recordPath;
    /**
     * Time of the last press, compared on release with the 500 ms hold threshold.
     */
    long pressTime;
    /**
     * True from the moment startRecord runs until stopRecord; it blocks the camera switch and
     * tells a release whether to stop a recording or take a photo.
     */
    boolean recording;
    int maxTime;
    /**
     * One handler posts both the tip-hide task and startRecord, so removeCallbacks on release can
     * cancel a pending start.
     */
    final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasNavigatorBar(false);
        setContentView(R.layout.activity_video_record);
        maxTime = FilterUtil.getVideoMaxTime(siteConfig.global_shoot_video_time);
        // Each onRecordPath call adds one to the ring, so it is full after maxTime calls.
        progressBar.setMax(maxTime);
        surfaceView = new SurfaceView(this);
        mVideoView.addView(surfaceView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The camera opens only once this surface exists, in surfaceCreated.
        surfaceView.getHolder().addCallback(this);
        recordControl = new RecordVideoControl(surfaceView);
        videoCameraTip.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                videoCameraTip.setVisibility(View.GONE);
            }
        }, VideoRecordConfig.CAMERA_TIP_SHOW_TIME);
        btnSwitchCameraV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recording) {
                    return;
                }
                isFront = !isFront;
                openCamera();
            }
        });
        rlButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    pressTime = System.currentTimeMillis();
                    // A press schedules recording 500 ms later instead of starting it, so a short
                    // press can still become a photo.
                    handler.postDelayed(startRecord, 500);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // Release cancels a start that has not run yet. Example: let go after 300 ms,
                    // nothing is recording and 300 < 500, so a photo is taken; after 700 ms
                    // startRecord has run and the video is stopped and kept. A release at 500 ms
                    // or later with no camera does neither.
                    handler.removeCallbacks(startRecord);
                    if (recording) {
                        stopRecord(true);
                    } else if (System.currentTimeMillis() - pressTime < 500) {
                        takePhoto();
                    }
                }
                // Consuming the DOWN event is what keeps UP and CANCEL coming to this listener.
                return true;
            }
        });
    }

    /**
     * Kept in a final field so the same instance can be removed on release; resets the ring before
     * each recording.
     */
    final Runnable startRecord = new Runnable() {
        @Override
        public void run() {
            if (camera == null) {
                return;
            }
            recording = true;
            progressBar.setProgress(0);
            recordControl.record(camera, isFront, VideoRecordActivity.this);
        }
    };

    void openCamera() {
        // Releasing first lets this serve a camera switch or a retry after a dropped recording
        // without holding two cameras.
        releaseCamera();
        try {
            camera = Camera.open(isFront ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            showToast("无法打开相机");
        }
    }

    void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    void takePhoto() {
        new PhotographControl().capture(camera, isFront, new PhotographControl.onBitmapResult() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                // Saved as a JPEG at quality 90 in the cache directory, named by the current time;
                // on a write failure a toast is shown and the screen stays open.
                File file = new File(FileUtil.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.close();
                } catch (Exception e) {
                    showToast("保存失败");
                    return;
                }
                finishWith(file.getAbsolutePath(), 1);
            }
        });
    }

    /**
     * keep is true for a user release or the control's own finish, false when the surface goes
     * away.
     */
    void stopRecord(boolean keep) {
        recording = false;
        recordControl.stopRecord();
        recordControl.releaseRecord();
        // A video is returned only when a path was reported and the ring moved at least once, that
        // is after at least one onRecordPath call; otherwise the ring resets and the preview
        // reopens for another try.
        if (keep && recordPath != null && progressBar.getProgress() >= 1) {
            finishWith(recordPath, 2);
        } else {
            progressBar.setProgress(0);
            openCamera();
        }
    }

    void finishWith(String path, int mediatype) {
        JSONArray result = new JSONArray();
        result.add(path);
        // The launching intent is reused as the result, so its extras go back to the caller along
        // with result and mediatype (1 for a photo, 2 for a video).
        Intent intent = getIntent();
        intent.putExtra("result", result.toJSONString());
        intent.putExtra("mediatype", mediatype);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRecordPath(final String path) {
        // Moved to the UI thread before touching the ring or recordPath.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recordPath = path;
                progressBar.setProgress(progressBar.getProgress() + 1);
            }
        });
    }

    @Override
    public void onRecordFinished(boolean success) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skipped when the user's release already stopped the recording, so finishWith is
                // not reached twice.
                if (recording) {
                    stopRecord(true);
                }
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // A recording cut short by the surface going away is dropped, not returned.
        if (recording) {
            stopRecord(false);
        }
        releaseCamera();
    }
}
