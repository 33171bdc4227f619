/*
 * Records camera video into a file with MediaRecorder and counts the seconds on a Timer. record
 * builds the output file, and initRecord unlocks the camera, then configures and starts the
 * recorder from the 480P profile. A fixed-rate task then ticks once a second and reports the file
 * path on each tick; at the maximum time it calls stop and then onRecordFinished(true). stopRecord
 * cancels the timer and stops the recorder but does not free it; releaseRecord frees it and clears
 * the field. The lockTime counter lets initRecord unlock the camera and build the recorder only
 * once until a tick or a prepare failure resets it.
 */
package net.duohuo.magappx.video.videorecord.control;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.chat.util.MakeFilePath;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

/**
 * 录制视频控制类
 */
public class RecordVideoControl implements MediaRecorder.OnErrorListener {

    private MediaRecorder mMediaRecorder;//媒体录制
    private SurfaceHolder mSurfaceHolder;//预览用的SurfaceHolder

    private CamcorderProfile mProfile;//用来保存视频的一些基本信息 包括视频的格式 编码方式 尺寸和比特率等等

    /**
     * Incremented on the timer thread and reset to 0 by record before each schedule.
     */
    private int mTimeCount;//已录制的秒数

    private int mRecordMaxTime;//最大录制时间

    private Timer mTimer;

    private SurfaceView mSurfaceView;

    private TimerTask mTask;
    private File mVecordFile = null;// 文件

    private SharedPreferencesUtil sp;
    private OnRecordFinishListener mOnRecordFinishListener;//录像完成的监听器

    /**
     * Guard for initRecord: 0 lets it run. After the camera is unlocked it is 1, and further calls
     * do nothing until a timer tick or the IOException path sets it back to 0.
     */
    private int lockTime = 0;

    public RecordVideoControl(SurfaceView mSurfaceView) {
        this.mSurfaceView = mSurfaceView;
        mSurfaceHolder = this.mSurfaceView.getHolder(); // 取得holder
        // Compared with the tick count, which rises by one each second.
        this.mRecordMaxTime = FilterUtil.getVideoMaxTime(Ioc.get(SiteConfig.class).global_shoot_video_time);
        sp = new SharedPreferencesUtil();
    }

    private void createRecordDir() {
        // Only builds a File object from the path that MakeFilePath returns. Each record call
        // replaces mVecordFile before initRecord points the recorder at it.
        mVecordFile = new File(MakeFilePath.createFilePath(MakeFilePath.TYPE_VIDEO));
        Log.e("Path:", mVecordFile.getAbsolutePath());
    }

    private void initRecord(Camera mCamera, boolean isFront) throws IOException {
        if (lockTime < 1) {
            // MediaRecorder.setCamera can use the camera only after it is unlocked; the
            // IOException path locks it again.
            mCamera.unlock();
            lockTime++;
            mProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);//去的相机的参数信息
            mMediaRecorder = new MediaRecorder();// 创建mediaRecorder
            mMediaRecorder.setCamera(mCamera);
            // 设置从麦克风采集声音(或来自录像机的声音AudioSource.CAMCORDER)
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 设置从摄像头采集图像
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mMediaRecorder.setOnErrorListener(this);
            // 设置视频文件输出格式:mpeg_4,3gpp
            mMediaRecorder.setOutputFormat(mProfile.fileFormat);
            // 设置视频的编码格式
            mMediaRecorder.setVideoEncoder(mProfile.videoCodec);
            // 设置audio的编码格式
            mMediaRecorder.setAudioEncoder(mProfile.audioCodec);
            // 设置录制视频文件的尺寸
            mMediaRecorder.setVideoSize(mProfile.videoFrameWidth, mProfile.videoFrameHeight);
            // 设置要捕获的视频帧速率
            mMediaRecorder.setVideoFrameRate(mProfile.videoFrameRate);
            // 设置视频的编码比特率
            mMediaRecorder.setVideoEncodingBitRate(1024 * 1024);
            // 设置音频的编码比特率
            mMediaRecorder.setAudioEncodingBitRate(mProfile.audioBitRate);
            // 设置录制的音频通道数
            mMediaRecorder.setAudioChannels(mProfile.audioChannels);
            // 设置录制的音频采样率
            mMediaRecorder.setAudioSamplingRate(mProfile.audioSampleRate);
            // 设置视频文件输出的路径
            mMediaRecorder.setOutputFile(mVecordFile.getAbsolutePath());
            // For the back camera the hint is the saved angle plus 90, with 360 turned into 0: a
            // saved 90 gives 180 and a saved 270 gives 0. For the front camera the hint is 360
            // minus that sum, so a saved 0 gives 270 and a saved 270 gives 0.
            if (!isFront) {
                mMediaRecorder.setOrientationHint(sp.getOrientation() + 90 == 360 ? 0 : sp.getOrientation() + 90);
            } else {
                mMediaRecorder.setOrientationHint(360 - (sp.getOrientation() + 90) == 360 ? 0 : 360 - (sp.getOrientation() + 90));
            }
            // 设置预览视频播放的地方
            mMediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
            // An IOException from prepare releases the recorder, locks the camera again and clears
            // the guard before it goes up to record, which then skips starting the timer.
            try {
                mMediaRecorder.prepare();
                mMediaRecorder.start();
            } catch (IllegalStateException e) {
                // This is only logged, so record still goes on to start the timer.
                e.printStackTrace();
            } catch (IOException e) {
                releaseRecord();
                mCamera.lock();
                lockTime = 0;
                throw e;
            }
        }
    }

    /**
     * 开始录制
     */
    public void record(final Camera mCamera, final boolean isFront, OnRecordFinishListener listener) {
        this.mOnRecordFinishListener = listener;
        //创建文件
        createRecordDir();
        try {
            //初始化视频录制环境
            initRecord(mCamera, isFront);
            mTimeCount = 0;//时间计数器重新赋值
            // A new Timer and task are made on each call because a cancelled Timer or TimerTask
            // cannot be scheduled again.
            mTimer = new Timer();
            mTask = new TimerTask() {
                @Override
                public void run() {
                    // Each tick clears the initRecord guard, so a later record call configures a
                    // new recorder.
                    lockTime = 0;
                    mTimeCount++;
                    // Both listener methods run on the Timer thread, not on the UI thread.
                    if (mOnRecordFinishListener != null) {
                        mOnRecordFinishListener.onRecordPath(mVecordFile.getAbsolutePath());
                    }
                    Log.e("正在录制：", mTimeCount + "秒");
                    // The first run fires at once (delay 0). With a maximum of 15, the count
                    // reaches 15 on the tick about 14 seconds after the start.
                    if (mTimeCount == mRecordMaxTime)
                    {
                        stop(mCamera);
                        if (mOnRecordFinishListener != null) {
                            mOnRecordFinishListener.onRecordFinished(true);//录制完成
                        }
                    }
                }
            };
            mTimer.scheduleAtFixedRate(mTask, 0, 1000);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the timer and the recorder, then the camera preview; the recorder stays allocated
     * until releaseRecord.
     */
    public void stop(Camera mCamera) {
        stopRecord();
        mCamera.stopPreview();
    }

    public void stopRecord() {
        // The timer and the task are cancelled together, and record has to build new ones before
        // ticking again.
        if (mTimer != null && mTask != null) {
            mTimer.cancel();
            mTask.cancel();
        }
        if (mMediaRecorder != null) {
            //停止时是需要是否监听 否则会出现多次调用的情况
            mMediaRecorder.setOnErrorListener(null);
            mMediaRecorder.setPreviewDisplay(null);
            try {
                // stop throws a RuntimeException if no valid data was recorded or if onError has
                // already reset the recorder. Here that exception is logged and swallowed.
                mMediaRecorder.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void releaseRecord() {
        if (mMediaRecorder != null) {
            mMediaRecorder.setOnErrorListener(this);
            try {
                mMediaRecorder.release();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Once the field is null, later stopRecord and releaseRecord calls skip the recorder.
        mMediaRecorder = null;
    }

    public interface OnRecordFinishListener {

        public void onRecordPath(String path);

        public void onRecordFinished(boolean current_record_success);
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        if (mr != null) {
            try {
                // reset puts the recorder back in its idle state, so a later stop throws
                // IllegalStateException, which stopRecord catches.
                mr.reset();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
