/*
 * Lets the user return a local video, passed in by path, either as the original file or re-encoded
 * at a lower bitrate, and sends them to a trim screen when the result is too large. onCreate hands
 * a TXVideoEditer to the shared TCVideoEditerWrapper and starts a background read of the file's
 * info. VideoMainHandler brings that outcome back to the main thread, where startProcess copies
 * the editor and info into the fields that startGenerateVideo needs. Encoding progress and
 * completion arrive through the TXVideoGenerateListener callbacks. Successful paths set the
 * caller's intent with a JSON array holding one file path and finish.
 */
package net.duohuo.magappx.video.videoedit;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;
import com.tencent.ugc.TXVideoInfoReader;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.chat.util.MakeFilePath;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.VideoWorkProgressFragment;

public class VideoEditerActivity extends MagBaseActivity implements TXVideoEditer.TXVideoGenerateListener {

    @BindView(R.id.navi_line)
    View naviLineV;
    @BindView(R.id.icon_navi_back)
    ImageView iconNaviBackV;
    @BindView(R.id.preview)
    VideoView mPreview;
    private TXVideoEditer mTXVideoEditer;
    private TXVideoEditConstants.TXVideoInfo mTXVideoInfo;
    private String mInVideoPath;
    private TCVideoEditerWrapper mVideoEditerWrapper;
    private VideoMainHandler mVideoMainHandler;

    /**
     * Built in onCreate, so it runs on the main looper. It holds the activity weakly, and a
     * message that arrives after the activity has been collected is dropped.
     */
    private static class VideoMainHandler extends Handler {
        static final int LOAD_VIDEO_SUCCESS = 0;
        static final int LOAD_VIDEO_ERROR = -1;
        private WeakReference<VideoEditerActivity> mWefActivity;

        VideoMainHandler(VideoEditerActivity activity) {
            mWefActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            VideoEditerActivity videoEditerActivity = mWefActivity.get();
            if (videoEditerActivity == null) {
                return;
            }
            switch (msg.what) {
                case LOAD_VIDEO_SUCCESS:
                    videoEditerActivity.loadVideoSuccess();
                    break;
                case LOAD_VIDEO_ERROR:
                    videoEditerActivity.loadVideoFail();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Label for the checked radio button, built once in onCreate from the file size.
     * radioButtonCheck swaps it with the plain label.
     */
    private String videoSizeHint;


    /**
     * Reached only through LOAD_VIDEO_SUCCESS, after the loader has stored the info in the
     * wrapper.
     */
    private void loadVideoSuccess() {
        startProcess();
    }

    private void loadVideoFail() {
        showToast("编辑失败, 暂不支持Android 4.3以下的系统");
        finish();
    }

    private VideoWorkProgressFragment mWorkLoadingProgress;
    /**
     * Static, and recreated in each onCreate. The loader checks it after the info read and drops
     * its result when it is set.
     */
    private static AtomicBoolean isCancel;
    private Thread mLoadBackgroundThread;
    @BindView(R.id.video_play)
    ImageView videoPlayV;
    @BindView(R.id.preview_video_img)
    ImageView previewVideoImgV;

    /**
     * Reads the file's TXVideoInfo off the main thread, then reports through the activity's
     * handler. Null info means failure. Otherwise the info goes into the wrapper singleton first,
     * so startProcess can find it when the success message is handled.
     */
    private static class LoadVideoRunnable implements Runnable {
        private WeakReference<VideoEditerActivity> mWekActivity;

        LoadVideoRunnable(VideoEditerActivity videoEditerActivity) {
            mWekActivity = new WeakReference<>(videoEditerActivity);
        }

        @Override
        public void run() {
            if (mWekActivity == null || mWekActivity.get() == null) {
                return;
            }
            VideoEditerActivity videoEditerActivity = mWekActivity.get();
            if (videoEditerActivity == null) {
                return;
            }
            TXVideoEditConstants.TXVideoInfo videoInfo = TXVideoInfoReader.getInstance().getVideoFileInfo(videoEditerActivity.mInVideoPath);
            if (isCancel.get()) {
                return;
            }
            if (videoInfo == null) {
                videoEditerActivity.mVideoMainHandler.sendEmptyMessage(VideoMainHandler.LOAD_VIDEO_ERROR);
            } else {
                TCVideoEditerWrapper.getInstance().setTXVideoInfo(videoInfo);
                videoEditerActivity.mVideoMainHandler.sendEmptyMessage(VideoMainHandler.LOAD_VIDEO_SUCCESS);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_edit);
        setSwipeBackEnable(false);
        // Clears any editor or info left in the singleton by an earlier session before this one
        // stores its own.
        TCVideoEditerWrapper.getInstance().clear();
        isCancel = new AtomicBoolean(false);
        getNavigator().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.shenghei));
        getNavigator().getNaviBackTextView().setVisibility(View.GONE);
        naviLineV.setVisibility(View.GONE);
        iconNaviBackV.setImageResource(R.drawable.navi_icon__white_back);
        config = Ioc.get(SiteConfig.class);
        // On KitKat the status bar is made translucent. From Lollipop that flag is cleared again
        // and replaced by a layout drawn behind a solid dark bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#333333"));
        }

        mInVideoPath = getIntent().getStringExtra("key_video_editer_path");

        if (TextUtils.isEmpty(mInVideoPath)) {
            Toast.makeText(this, "发生未知错误,路径不能为空", Toast.LENGTH_SHORT).show();
            finish();
        }

        mTXVideoEditer = new TXVideoEditer(this);
        int ret = mTXVideoEditer.setVideoPath(mInVideoPath);
        // A nonzero return means the editor rejected the file, and two codes get a toast.
        // Returning here leaves the wrapper, handler and loader unset, so the compress path later
        // only shows a retry toast.
        if (ret != 0) {
            if (ret == -100003) {
                showToast("视频预处理失败,不支持的视频格式");
            } else if (ret == -1004) {
                showToast("视频预处理失败,暂不支持非单双声道的视频格式");
            }
            return;
        }

        mVideoEditerWrapper = TCVideoEditerWrapper.getInstance();
        mVideoEditerWrapper.setEditer(mTXVideoEditer);
        mVideoMainHandler = new VideoMainHandler(this);
        // The loader must start after mVideoMainHandler exists, because it posts to that handler.
        mLoadBackgroundThread = new Thread(new LoadVideoRunnable(this));
        mLoadBackgroundThread.start();
        previewVideoImgV.setImageBitmap(PhotoUtil.getVideoThumbnail(mInVideoPath));
        mPreview.setVideoPath(mInVideoPath);
        mPreview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                pauseVideo();
            }
        });

        // Whole megabytes from getVideoSize, with 0 shown as 0.1. For example, a 500 KB file gives
        // 0, so the label shows 0.1M, and a 5,500,000-byte file shows 5M.
        videoSizeHint = "原视频(" + (getVideoSize(mInVideoPath) == 0 ? 0.1 : getVideoSize(mInVideoPath)) + "M)";

        // With forced compression the original option stays off. Otherwise radioButtonCheck flips
        // isChecked from its default false, so the original file starts selected with its size
        // label.
        if ("1".equals(config.global_video_force_compress)) {
            radioButton.setChecked(false);
        } else {
            radioButtonCheck();
        }
    }


    /**
     * Copies the editor and info from the wrapper into fields. startGenerateVideo reads the
     * duration and bitrate from mTXVideoInfo, so compression depends on this having run.
     */
    private void startProcess() {

        mTXVideoEditer = mVideoEditerWrapper.getEditer();
        if (mTXVideoEditer == null || mVideoEditerWrapper.getTXVideoInfo() == null) {
            Toast.makeText(this, "状态异常，结束编辑", Toast.LENGTH_SHORT).show();
            finish();

            return;
        }
        mTXVideoInfo = mVideoEditerWrapper.getTXVideoInfo();

    }


    private boolean isChecked;
    @BindView(R.id.radioButton_male)
    RadioButton radioButton;
    private SiteConfig config;

    /**
     * Shows the play overlay again only if playback was actually running.
     */
    private void pauseVideo() {

        if (mPreview != null && mPreview.isPlaying()) {
            mPreview.pause();
            videoPlayV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also hides the still thumbnail set in onCreate. onResume calls this, so the preview starts
     * playing by itself when the screen appears.
     */
    private void startVideo() {

        if (mPreview != null && !mPreview.isPlaying()) {
            mPreview.start();
            videoPlayV.setVisibility(View.GONE);
            previewVideoImgV.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.video_trim)
    public void videoTrimClick() {

        startClip();
    }

    @OnClick(R.id.video_play)
    public void videoPlayClick() {

        startVideo();
    }

    /**
     * Trimming happens in VideoClipActivity, and its result comes back through onActivityResult
     * under code_video_clip.
     */
    public void startClip() {

        Intent intent = new Intent(this, VideoClipActivity.class);
        intent.putExtra("key_video_editer_path", mInVideoPath);
        startActivityForResult(intent, IntentUtils.code_video_clip);
    }

    /**
     * Keeps its own isChecked flag and pushes it onto the button, because a RadioButton cannot be
     * unchecked by clicking it again. Each click toggles the state, for example from checked with
     * the size label to unchecked with the plain text.
     */
    @OnClick(R.id.radioButton_male)
    public void radioButtonCheck() {
        if ("1".equals(config.global_video_force_compress)) {
            radioButton.setChecked(false);
            showToast("已开启强制压缩，无法选择原视频");
            return;
        }

        isChecked = !isChecked;
        radioButton.setChecked(isChecked);

        radioButton.setText(isChecked ? videoSizeHint : "原视频");
    }

    /**
     * Checked means the file is returned as is if it is within config.videoSize megabytes;
     * unchecked means it is re-encoded. Over the limit, the dialog's positive button opens the
     * trim screen.
     */
    @OnClick(R.id.complete)
    public void completeClick() {
        if (radioButton.isChecked()) {
            if (getVideoSize(mInVideoPath) > config.videoSize) {
                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "原视频大小超过" + config.videoSize + "M，不能直接上传,请编辑视频", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            startClip();
                        }
                    }
                });
            } else {


                // The result is a JSON array with the single path. The mediatype extra is added
                // only on this original-file branch.
                JSONArray resultArray = new JSONArray();
                resultArray.add(mInVideoPath);
                Intent intent = getIntent();
                intent.putExtra("result", resultArray.toJSONString());
                intent.putExtra("mediatype", 2);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

        } else {
            startGenerateVideo();
        }
    }

    private String mVideoOutputPath;
    private int mCurrentState;

    /**
     * Needs both the editor and the loaded info. If loading has not finished, the user is told to
     * retry.
     */
    private void startGenerateVideo() {
        if (mTXVideoEditer == null || mVideoEditerWrapper == null || mVideoEditerWrapper.getTXVideoInfo() == null) {
            showToast("请稍后重试");
            return;
        }

        pauseVideo();

        // 8: saving, 0: idle
        mCurrentState = 8;
        mVideoOutputPath = MakeFilePath.createFilePath(MakeFilePath.TYPE_WATER_VIDEO);
        // The fragment is reused across attempts. It is shown as non-cancelable, so only its stop
        // button, through stopGenerate, ends the job early.
        if (mWorkLoadingProgress == null) {
            initWorkLoadingProgress();
        }
        mWorkLoadingProgress.setProgress(0);

        mWorkLoadingProgress.setCancelable(false);
        mWorkLoadingProgress.show(getSupportFragmentManager(), "progress_dialog");

        // The cut range runs from 0 to the full duration, so the whole video is re-encoded.
        mTXVideoEditer.setCutFromTime(0, mTXVideoInfo.duration);

        mTXVideoEditer.setVideoGenerateListener(this);

        // The target bitrate is derived from the source bitrate by FilterUtil.
        int bitrate = FilterUtil.getCustomBitrate(mTXVideoInfo.bitrate);
        mTXVideoEditer.setVideoBitrate(bitrate);

        mTXVideoEditer.generateVideo(2, mVideoOutputPath);
    }

    /**
     * Builds the progress fragment once and wires its stop button to stopGenerate.
     */
    private void initWorkLoadingProgress() {
        if (mWorkLoadingProgress == null) {
            mWorkLoadingProgress = new VideoWorkProgressFragment();
            mWorkLoadingProgress.setOnClickStopListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            stopGenerate();
                        }
                    }
            );
        }
        mWorkLoadingProgress.setProgress(0);
    }

    /**
     * Acts only while the state is 8, so a second tap does nothing. The state is reset before the
     * editor is cancelled.
     */
    private void stopGenerate() {
        if (mCurrentState == 8) {
            Toast.makeText(this, "取视频压缩...", Toast.LENGTH_SHORT).show();
            mCurrentState = 0;
            mWorkLoadingProgress.dismiss();
            mWorkLoadingProgress.setProgress(0);
            if (mTXVideoEditer != null) {
                mTXVideoEditer.cancel();
            }
        }
    }

    @Override
    public void onGenerateProgress(final float progress) {
        // Updates are posted to the UI thread before the fragment is touched. Progress is a
        // fraction, so 0.375 becomes 37 after the cast truncates.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWorkLoadingProgress.setProgress((int) (progress * 100));
            }
        });
    }

    @Override
    public void onGenerateComplete(final TXVideoEditConstants.TXGenerateResult result) {
        // A retCode of 0 means success, and the output is then checked against the same megabyte
        // limit as the original. Any other code shows the editor's descMsg and leaves the screen
        // open.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (result.retCode == 0) {
                    // isAdded avoids dismissing a fragment that is not currently attached.
                    if (mWorkLoadingProgress != null && mWorkLoadingProgress.isAdded()) {
                        mWorkLoadingProgress.dismiss();
                    }
                    LogUtil.d("TAG", "size " + getVideoSize(mVideoOutputPath));
                    if (getVideoSize(mVideoOutputPath) > config.videoSize) {
                        Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "压缩后视频大小超过" + config.videoSize + "M，不能直接上传,请编辑视频", new DialogCallBack() {
                            @Override
                            public void onClick(int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    startClip();
                                }
                            }
                        });
                    } else {
                        Intent intent = getIntent();
                        JSONArray resultArray = new JSONArray();
                        resultArray.add(mVideoOutputPath);
                        intent.putExtra("result", resultArray.toJSONString());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                } else {
                    showToast(result.descMsg);
                }
            }
        });
    }

    /**
     * 获取文件的大小
     *
     * @param path 路径
     * @return 文件大小(M)
     */

    public long getVideoSize(String path) {
        File file = new File(path);
        long size = 0;
        if (file.exists()) {
            // Two integer divisions truncate. For example, 3,000,000 bytes gives 2929 KB and then
            // 2 MB, and any file under 1 MB gives 0. A missing file also gives 0.
            size = file.length() / 1024;
        }
        return size / 1024;
    }


    @Override
    protected void onPause() {
        super.onPause();
        pauseVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPreview != null) {
            mPreview.stopPlayback();
        }
        // The listener is removed before release, so no generate callback reaches the destroyed
        // screen.
        if (mTXVideoEditer != null) {
            mTXVideoEditer.setVideoGenerateListener(null);
            mTXVideoEditer.release();
            mTXVideoEditer = null;
        }

        // Clears the singleton so the released editor is not handed to a later session.
        TCVideoEditerWrapper.getInstance().clear();

        if (mWorkLoadingProgress != null) {
            mWorkLoadingProgress.setOnClickStopListener(null);
        }

        // Interrupting only sets a flag. The loader does not check that flag itself.
        if (mLoadBackgroundThread != null && !mLoadBackgroundThread.isInterrupted()) {
            if (mLoadBackgroundThread.isAlive()) {
                mLoadBackgroundThread.interrupt();
                mLoadBackgroundThread = null;
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful clip ends this screen, and the clip screen's result string is passed
        // through unchanged. A cancelled clip leaves the user here to choose again.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == IntentUtils.code_video_clip) {
            Intent intent = getIntent();
            intent.putExtra("result", data.getStringExtra("result"));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

}
