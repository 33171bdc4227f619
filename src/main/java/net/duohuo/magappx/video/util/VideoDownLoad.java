/*
 * Saves a video from a URL into the device's video folder and runs an editing chain that
 * watermarks a copy and writes a cover image for it. downloadVideo checks storage permission,
 * names the file from the URL's MD5, downloads it only if no file with that name exists, then
 * shows a toast and asks the media scanner to index it. The editing chain goes LoadVideoRunnable,
 * VideoMainHandler, startProcess, onProcessComplete, startGenerateVideo, onGenerateComplete,
 * createThumbFile. That chain reads mInVideoPath and mContext, which only downloadVideo sets, so
 * downloadVideo must run first.
 */
package net.duohuo.magappx.video.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;
import com.tencent.ugc.TXVideoInfoReader;
import com.umeng.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.chat.util.MakeFilePath;
import net.duohuo.magappx.common.util.MD5Encoder;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoedit.TCVideoEditerWrapper;

public class VideoDownLoad implements TXVideoEditer.TXVideoProcessListener, TXVideoEditer.TXVideoGenerateListener {


    /**
     * Set to 8 when startGenerateVideo begins generating the output.
     */
    private int mCurrentState = 0;


    /**
     * Gets LoadVideoRunnable's result on the thread the handler belongs to, and starts processing
     * on success.
     */
    private VideoMainHandler mVideoMainHandler;


    private String mInVideoPath; //原视频
    private String mVideoOutputPath;//处理后视频

    private Context mContext;

    private Thread mLoadBackgroundThread; // 负责读取视频信息，不能在UI现场里面执行


    private TXVideoEditer mTXVideoEditer; //剪裁sdk调用接口


    private boolean mGenerateSuccess; // 视频是否处理成功

    /**
     * Read in startProcess; its duration gives the thumbnail count and the cut range in
     * startGenerateVideo.
     */
    private TXVideoEditConstants.TXVideoInfo mTXVideoInfo;


    /**
     * Maps to the editor's quality argument: -1 and 2 give 3, 0 gives 0, 1 gives 2; any other
     * value generates nothing.
     */
    private int mVideoResolution = -1;//自动分辨率模式

    /**
     * Only the value 3 makes createThumbFile delete the input video once it finishes; with 4 the
     * download is kept.
     */
    private int mVideoFrom = 4;

    /**
     * Returns without a message when the context is null or storage permission is missing.
     */
    public void downloadVideo(final Context context, String url) {
        if (context == null) {
            return;
        }

        PermissionChecker permissionChecker = new PermissionChecker(Ioc.getCurrentActivity());
        if (!permissionChecker.isStoragePermissionOK()) {
            return;
        }


        // Kept for the later editing steps, which build the editor and the text watermark from it.
        this.mContext = context;

        File fileDir = FileUtil.getVideoDir();

        // The same URL always gives the same name, so a repeat call is caught by the exists check
        // below; if hashing throws, the last 10 characters of the URL are used instead.
        String md5Url;
        try {
            md5Url = MD5Encoder.encode(url);
        } catch (Exception e) {
            md5Url = url.substring(url.length() - 10, url.length());
        }
        File file = new File(fileDir+"/DCIM/Camera");
        if (!file.exists()) file.mkdirs();
        // For example, hash H gives <videoDir>/DCIM/Camera/VIDEO_H.mp4.
        mInVideoPath = file + "/VIDEO_" + md5Url + ".mp4";


        // An existing file only shows the toast; it is neither downloaded again nor rescanned.
        if (new File(mInVideoPath).exists()) {
            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
        } else {
            Net videoNet = Net.url(url);
            videoNet.showProgress(false);
            videoNet.download(mInVideoPath, new Task() {
                @Override
                public void onResult(Object data) {
                    Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                    // Lets the gallery and other media apps find the new file.
                    scanFile(context,mInVideoPath);
                }
            });
        }

    }

    /**
     * Does nothing if the file is missing; otherwise sends an ACTION_MEDIA_SCANNER_SCAN_FILE
     * broadcast with the file's URI.
     */
    private static void scanFile(Context context, String path) {
        File file = new File(path);
        if (!file.exists()) return;
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(path));
                    intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /**
     * Holds the owner weakly, so queued messages do not keep it alive; an error message is dropped
     * with no action.
     */
    private static class VideoMainHandler extends Handler {

        static final int LOAD_VIDEO_ERROR = -1;//获取视频文件信息失败
        static final int LOAD_VIDEO_SUCCESS = 0;//获取视频文件信息成功

        private WeakReference<VideoDownLoad> videoDownLoadRef;

        VideoMainHandler(VideoDownLoad videoDownLoad) {
            videoDownLoadRef = new WeakReference<>(videoDownLoad);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            VideoDownLoad videoDownLoad = videoDownLoadRef.get();
            // The owner has been garbage collected, so there is nothing left to process.
            if (videoDownLoad == null) return;
            switch (msg.what) {
                case LOAD_VIDEO_ERROR:
                    break;
                case LOAD_VIDEO_SUCCESS:
                    videoDownLoad.loadVideoSuccess();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads the file info off the UI thread and reports only whether it was found; startProcess
     * reads the info again itself.
     */
    private static class LoadVideoRunnable implements Runnable {
        private WeakReference<VideoDownLoad> mLoadRef;

        LoadVideoRunnable(VideoDownLoad activity) {
            mLoadRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            if (null == mLoadRef || null == mLoadRef.get())
                return;
            VideoDownLoad videoDownLoad = mLoadRef.get();
            if (videoDownLoad == null) return;
            TXVideoEditConstants.TXVideoInfo videoInfo =
                    TXVideoInfoReader.getInstance().getVideoFileInfo(videoDownLoad.mInVideoPath);
            if (videoInfo == null) {
                videoDownLoad.mVideoMainHandler.sendEmptyMessage(VideoMainHandler.LOAD_VIDEO_ERROR);
            } else {
                videoDownLoad.mVideoMainHandler.sendEmptyMessage(VideoMainHandler.LOAD_VIDEO_SUCCESS);
            }
        }
    }


    /**
     * Called by the handler on a success message and starts the processing step.
     */
    public void loadVideoSuccess() {
        startProcess();
    }


    /**
     * Registers this object as the process listener, so processVideo ends in onProcessComplete;
     * thumbnails are delivered one by one to mThumbnailListener.
     */
    private void startProcess() {
        mTXVideoInfo = TXVideoInfoReader.getInstance().getVideoFileInfo(mInVideoPath);
        mTXVideoEditer = new TXVideoEditer(mContext);
        mTXVideoEditer.setVideoPath(mInVideoPath);
        mTXVideoEditer.setVideoProcessListener(this);
        // One thumbnail per whole second, rounded down: a duration of 12500 ms gives 12 thumbnails
        // of 100 by 100.
        int thumbnailCount = (int) mTXVideoInfo.duration / 1000;
        TXVideoEditConstants.TXThumbnail thumbnail = new TXVideoEditConstants.TXThumbnail();
        thumbnail.count = thumbnailCount;
        thumbnail.width = 100;
        thumbnail.height = 100;
        mTXVideoEditer.setThumbnail(thumbnail);
        mTXVideoEditer.setThumbnailListener(mThumbnailListener);
        mTXVideoEditer.processVideo();
    }

    /**
     * Stores each thumbnail, keyed by its time in milliseconds, in the shared TCVideoEditerWrapper
     * instance.
     */
    private TXVideoEditer.TXThumbnailListener mThumbnailListener = new TXVideoEditer.TXThumbnailListener() {
        @Override
        public void onThumbnail(int index, long timeMs, Bitmap bitmap) {
            TCVideoEditerWrapper.getInstance().addThumbnailBitmap(timeMs, bitmap);
        }
    };


    @Override
    public void onProcessComplete(TXVideoEditConstants.TXGenerateResult result) {
        // With a non-zero retCode nothing happens and the chain stops here.
        if (result.retCode == 0) {
            //开始处理视频
            startGenerateVideo();
            // Set after generation has only been started, so it means processing succeeded, not
            // that the output exists.
            mGenerateSuccess = true;
        }
    }


    /**
     * Chooses a new output path and sets the watermark before generateVideo, because generation
     * uses whatever is set at that moment; the cut covers the whole duration.
     */
    private void startGenerateVideo() {
        mCurrentState = 8;

        mVideoOutputPath = generateVideoPath();
        addWaterMark(); //添加水印
        mTXVideoEditer.setCutFromTime(0, mTXVideoInfo.duration);
        mTXVideoEditer.setVideoGenerateListener(this);
        if (mVideoResolution == -1) { //根据视频分辨率
            mTXVideoEditer.generateVideo(3, mVideoOutputPath);
        } else if (mVideoResolution == 0) {//标清
            mTXVideoEditer.generateVideo(0, mVideoOutputPath);
        } else if (mVideoResolution == 1) {  //高清
            mTXVideoEditer.generateVideo(2, mVideoOutputPath);
        } else if (mVideoResolution == 2) {  //超清
            mTXVideoEditer.generateVideo(3, mVideoOutputPath);
        }
    }


    /**
     * videoWatermark "1" selects an image watermark and "2" a text one; any other value adds none.
     * The watermark width is 10% of the frame, or 15% for portrait video, and placement uses the
     * wrapper's video info, not mTXVideoInfo.
     */
    private void addWaterMark() {
        TXVideoEditConstants.TXVideoInfo info = TCVideoEditerWrapper.getInstance().getTXVideoInfo();
        TXVideoEditConstants.TXRect txRect = new TXVideoEditConstants.TXRect();
        txRect.width = 0.1f; // 画面百分比
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        boolean isimageWatermark = "1".equals(siteConfig.videoWatermark);
        boolean isTextWatermark = "2".equals(siteConfig.videoWatermark);
        if (isTextWatermark) {
            // The text is "@", the user name, a line break, then the app name.
            Bitmap bitmap = ImageUtil.creatCodeBitmap("@"+Ioc.get(UserPreference.class).name+"\n"+mContext.getResources().getString(R.string.app_name) ,mContext);
            // 依据宽高比，初始化txRect，不同角度、不同宽高比的视频需要进行不同的设置
            float w_h = (float) bitmap.getWidth() / bitmap.getHeight(); // 水印原图宽高比
            if (info.width < info.height) {
                txRect.width = 0.15f;
            }

            // Puts the watermark in the bottom-right corner, with a gap of one fifth of its size
            // from each edge. For example, at 1280x720 with width 0.1 and aspect 2: x = (1280 -
            // 153.6) / 1280 = 0.88 and y = (720 - 76.8) / 720 ≈ 0.893.
            txRect.x = (info.width - txRect.width * info.width * 1.2f) / (1f * info.width);
            txRect.y = (info.height - txRect.width * info.width / w_h * 1.2f) / (1f * info.height);
            mTXVideoEditer.setWaterMark(bitmap, txRect);
        }


        // Runs only when a watermark picture is configured; because videoWatermark holds one
        // value, at most one of the two branches applies.
        if(isimageWatermark&&siteConfig.mVideoWatermarkPic!=null){
            Bitmap bitmap = siteConfig.getBitmap(siteConfig.mVideoWatermarkPic.url,siteConfig.mVideoWatermarkPic.width,siteConfig.mVideoWatermarkPic.height);

            // 依据宽高比，初始化txRect，不同角度、不同宽高比的视频需要进行不同的设置
            float w_h = (float) bitmap.getWidth() / bitmap.getHeight(); // 水印原图宽高比
            if (info.width < info.height) {
                txRect.width = 0.15f;
            }

            txRect.x = (info.width - txRect.width * info.width * 1.2f) / (1f * info.width);
            txRect.y = (info.height - txRect.width * info.width / w_h * 1.2f) / (1f * info.height);
            mTXVideoEditer.setWaterMark(bitmap, txRect);
        }
    }

    //根视频上传视频文件名生成自己新的视频文件名
    public static String generateVideoPath() {
        return MakeFilePath.createFilePath(MakeFilePath.TYPE_WATER_VIDEO);
    }


    @Override
    public void onProcessProgress(float progress) {

    }

    @Override
    public void onGenerateProgress(float progress) {

    }

    @Override
    public void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result) {
        // The cover is written only when generation succeeded.
        if (result.retCode == 0) {
            createThumbFile(result);
        }


    }

    //给本地视频生成封面
    private void createThumbFile(final TXVideoEditConstants.TXGenerateResult result) {
        // Takes the first sample frame of the output and saves it as a JPEG off the UI thread.
        new AsyncTask<Void, String, String>() {
            @Override
            protected String doInBackground(Void... params) {
                File fileVideo = new File(mVideoOutputPath);
                // With no output file or no first frame, the task returns null and writes no
                // cover.
                if (!fileVideo.exists())
                    return null;
                TXVideoInfoReader txReader = TXVideoInfoReader.getInstance();
                Bitmap coverBitmap = txReader.getSampleImage(0, mVideoOutputPath);
                if (coverBitmap == null) {
                    return null;
                }
                // The output's absolute path, minus its extension, becomes a folder under txrtmp:
                // for example, /a/v.mp4 gives <externalFiles>/txrtmp/a/v/thumbnail.jpg.
                String coverPath = fileVideo.getAbsolutePath();
                String id;
                if (coverPath.lastIndexOf(".") != -1) {
                    id = coverPath.substring(0, coverPath.lastIndexOf("."));
                } else {
                    id = coverPath;
                }
                File fileCover = new File(FileUtil.getExternalFilesDir() + File.separator + "txrtmp" + File.separator + id);
                if (!fileCover.exists()) {
                    fileCover.mkdirs();
                }
                File file = new File(fileCover, "thumbnail" + ".jpg");
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // Quality 100, the highest JPEG setting.
                    coverBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (FileNotFoundException exp) {
                    exp.printStackTrace();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
                // The path is returned even if writing failed, because write errors are only
                // printed.
                return file.getAbsolutePath();
            }

            @Override
            protected void onPostExecute(String coverImagePath) {
                //删除原视频
                if (mVideoFrom == 3) {
                    // The input video is deleted only when mVideoFrom is 3, after the cover task
                    // ends.
                    FileUtil.deleteFile(mInVideoPath);
                }
            }
        }.execute();
    }


}
