/*
 * Recording screen: onCreate swaps the GLSurfaceView placeholder for a plain SurfaceView, whose
 * surface callbacks open and release a Camera. Recording runs through RecordVideoControl with the
 * open camera; its callbacks bring the take's path and its end back on the UI thread. State shared
 * by all handlers lives in fields: camera, isFront, flashOn, recording, seconds and recordPath.
 * Concat returns the last path; delete discards it and reopens the camera.
 */
package net.duohuo.magappx.video.videorecord;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.SectionProgressBar;
import net.duohuo.magappx.video.videorecord.control.RecordVideoControl;
import net.duohuo.magappx.video.videorecord.view.CircleProgressBar;
import net.duohuo.magappx.video.videorecord.view.FocusIndicator;

/**
 * The advanced short-video camera ("seniorShortVideo", uploadType): record with the shot button
 * (directly or after a three-second count down), switch camera and flash, pick a speed, delete or
 * finish the take. Beauty and filters need the recording engine this build has not, so they only
 * show their state. The take comes back as the JSON array "result" with mediatype 2.
 */
public class ShotVideoActivity extends MagBaseActivity implements SurfaceHolder.Callback, RecordVideoControl.OnRecordFinishListener {

    String uploadType;

    View mDeleteBtn;
    View mSwitchFlashBtn;
    GLSurfaceView preview;
    SectionProgressBar mSectionProgressBar;
    View rlbuttonV;
    CircleProgressBar progressBar;
    ImageView mConcatBtn;
    TextView shotTimeV;
    ImageView beautyIconV;
    TextView beautyTextV;
    ImageView filterIconV;
    TextView filterTextV;
    FocusIndicator mFocusIndicator;
    View allSpeedV;
    TextView superSlowSpeedV;
    TextView slowSpeedV;
    TextView normalSpeedV;
    TextView fastSlowSpeedV;
    TextView superfastSlowSpeedV;
    View bgViewWhite;
    View closev;
    View topItemV;
    View rightItemV;
    View bottomItemV;
    View topItemRightV;
    View videoShotIconSuspendV;
    ImageView videoShotIconV;
    ImageView countDownImgV;
    View timeviewV;
    TextView countDowntimeV;
    TextView videoCameraTip;
    TextView countDownTextV;
    TextView flashLampTextV;
    TextView rotateTextV;
    View rlView;
    View countDownViewV;
    View ivPhotoV;
    /**
     * Text colours for unselected and selected items, used by beauty, filter and speed.
     */
    int white;
    int short_red;

    SurfaceView surfaceView;
    Camera camera;
    boolean isFront;
    boolean flashOn;
    /**
     * Guards startRecord and stopRecord, so a repeated start or stop does nothing.
     */
    boolean recording;
    /**
     * Counter shown as the take's length; reset to 0 whenever a take starts or is deleted.
     */
    int seconds;
    /**
     * Null until the recorder reports a path; concatClick returns nothing while it is null.
     */
    String recordPath;
    RecordVideoControl recordControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasNavigatorBar(false);
        setContentView(R.layout.activity_shot_video);
        // The SurfaceView takes the placeholder's index and layout params, so the layout around it
        // stays the same.
        ViewGroup parent = (ViewGroup) preview.getParent();
        surfaceView = new SurfaceView(this);
        parent.addView(surfaceView, parent.indexOfChild(preview), preview.getLayoutParams());
        parent.removeView(preview);
        // The camera is opened only from surfaceCreated, because setPreviewDisplay needs a live
        // surface.
        surfaceView.getHolder().addCallback(this);
        recordControl = new RecordVideoControl(surfaceView);
        countDownViewV.setVisibility(View.GONE);
        mDeleteBtn.setVisibility(View.GONE);
        mConcatBtn.setVisibility(View.GONE);
        // Highlights the normal speed at start by passing its view directly.
        onSpeedClicked(normalSpeedV);
    }

    void openCamera() {
        // Releasing any open camera first lets this also serve for switching cameras and for
        // reopening after a delete.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        try {
            // If opening fails, camera stays null and a toast is shown; startRecord and the flash
            // toggle then return early.
            camera = Camera.open(isFront ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
            // Rotates the preview 90 degrees for the portrait screen.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            showToast("无法打开相机");
        }
    }

    void startRecord() {
        // Without a camera, or while already recording, nothing happens, so a double tap cannot
        // start two recordings.
        if (camera == null || recording) {
            return;
        }
        recording = true;
        seconds = 0;
        videoShotIconV.setSelected(true);
        recordControl.record(camera, isFront, this);
    }

    void stopRecord() {
        if (!recording) {
            return;
        }
        recording = false;
        videoShotIconV.setSelected(false);
        // The recorder is stopped and released after each take; delete and finish become available
        // once a take has stopped.
        recordControl.stopRecord();
        recordControl.releaseRecord();
        mDeleteBtn.setVisibility(View.VISIBLE);
        mConcatBtn.setVisibility(View.VISIBLE);
    }

    public void deleteVideoClick() {
        // Deleting stops any take in progress, forgets its path, clears the time label and reopens
        // the camera for a new take.
        stopRecord();
        recordPath = null;
        seconds = 0;
        shotTimeV.setText("");
        mDeleteBtn.setVisibility(View.GONE);
        mConcatBtn.setVisibility(View.GONE);
        openCamera();
    }

    public void onClickSwitchFlash(View view) {
        // The flash is not toggled on the front camera, and flashOn flips only when the change is
        // actually applied.
        if (camera == null || isFront) {
            return;
        }
        flashOn = !flashOn;
        Camera.Parameters parameters = camera.getParameters();
        // Torch mode keeps the light on for the whole recording rather than flashing once.
        parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        flashLampTextV.setText(flashOn ? "关闭" : "闪光灯");
    }

    public void concatClick() {
        stopRecord();
        // Without a recorded path the screen stays open and returns nothing.
        if (recordPath == null) {
            return;
        }
        JSONArray result = new JSONArray();
        result.add(recordPath);
        Intent intent = getIntent();
        intent.putExtra("result", result.toJSONString());
        intent.putExtra("mediatype", 2);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void onClickBeauty(View view) {
        beautyIconV.setSelected(!beautyIconV.isSelected());
        beautyTextV.setTextColor(beautyIconV.isSelected() ? short_red : white);
    }

    public void onClickFilter(View view) {
        filterIconV.setSelected(!filterIconV.isSelected());
        filterTextV.setTextColor(filterIconV.isSelected() ? short_red : white);
    }

    public void closeClick() {
        stopRecord();
        finish();
    }

    public void videoShotIconSuspendClick() {
        // The shot button toggles between starting and stopping a take.
        if (recording) {
            stopRecord();
        } else {
            startRecord();
        }
    }

    public void ivPhotoClick() {
        stopRecord();
        finish();
    }

    public void countDownClick() {
        // Toggles the count-down panel on each tap.
        countDownViewV.setVisibility(countDownViewV.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void countDownViewClick() {
        countDownViewV.setVisibility(View.GONE);
        timeviewV.setVisibility(View.VISIBLE);
        countDown(3);
    }

    void countDown(final int left) {
        // Counts down one step per second: countDown(3) shows 3, then 2 and 1, and at 0 hides the
        // view and starts recording, about three seconds later.
        if (left == 0) {
            timeviewV.setVisibility(View.GONE);
            startRecord();
            return;
        }
        countDowntimeV.setText(String.valueOf(left));
        countDowntimeV.postDelayed(new Runnable() {
            @Override
            public void run() {
                countDown(left - 1);
            }
        }, 1000);
    }

    public void onClickSwitchCamera(View view) {
        // Switching cameras is blocked while recording, because openCamera would release the
        // camera in use.
        if (recording) {
            return;
        }
        isFront = !isFront;
        openCamera();
    }

    public void onSpeedClicked(View view) {
        // Both arrays are in the same order; an entry is selected when the view is that TextView
        // or has its id, so both a direct view and a clicked view with that id work. Selection is
        // shown only by text colour.
        TextView[] speeds = {superSlowSpeedV, slowSpeedV, normalSpeedV, fastSlowSpeedV, superfastSlowSpeedV};
        int[] ids = {R.id.super_slow_speed, R.id.slow_speed, R.id.normal_speed, R.id.fast_speed, R.id.super_fast_speed};
        for (int i = 0; i < speeds.length; i++) {
            boolean selected = view == speeds[i] || view.getId() == ids[i];
            speeds[i].setTextColor(selected ? short_red : white);
        }
    }

    @Override
    public void onRecordPath(final String path) {
        // The recorder's callbacks touch views, so the work runs through runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recordPath = path;
                // Shows the count before incrementing it: the first callback shows "0s", the next
                // "1s".
                shotTimeV.setText(seconds++ + "s");
            }
        });
    }

    @Override
    public void onRecordFinished(boolean success) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Goes through the recording flag, so a finish report after the user already
                // stopped does nothing.
                stopRecord();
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
        // When the surface goes away, recording stops and the camera is released and nulled, so
        // the next surfaceCreated opens it again.
        stopRecord();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
