/*
 * Shows a captured photo or video before the user accepts it. An empty or missing "name" extra
 * selects photo mode: the "path" file is decoded into the image view and the photo action bar is
 * shown. Otherwise the path is played through the short-video editor on the GL surface with the
 * filter called "name", and the filter and music pop-ups change that editor while it plays. "next"
 * saves the edited video with a cancellable progress dialog and, on success, returns the saved
 * path and duration as the result. The status enum lets start and stop calls from clicks and
 * lifecycle callbacks pick between starting, resuming and stopping the editor.
 */
package net.duohuo.magappx.video;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.user.view.ShortPopWindow;
import net.duohuo.magappx.video.util.Config;
import net.duohuo.magappx.video.videorecord.view.CustomProgressDialog;
import net.duohuo.magappx.video.widget.MusicPopWindow;

public class VideoPreviewActivity extends MagBaseActivity {

    /**
     * Created only in video mode, so it stays null in photo mode; startPlayback and stopPlayback
     * check for null, while the other methods that use it are reached only from video-mode
     * controls.
     */
    private PLShortVideoEditor plShortVideoEditor;
    @BindView(R.id.preview_video)
    GLSurfaceView preview;
    @BindView(R.id.pic)
    ImageView picV;
    @BindView(R.id.next)
    View nextV;
    @BindView(R.id.bottom_item)
    View bottomItemV;
    @BindView(R.id.filter_text)
    TextView filterTextV;
    @BindView(R.id.filter_icon)
    View fileterIconV;
    @BindView(R.id.right_item)
    View rightItemV;
    @BindView(R.id.music_text)
    TextView musicTextV;
    @BindView(R.id.music_icon)
    View musicIconV;

    /**
     * Set from the "path" extra; in photo mode it is the image file, in video mode the editor's
     * source file.
     */
    String filePath = "";
    /**
     * Empty or missing means photo mode. Otherwise it holds the current built-in filter name, and
     * filterClick overwrites it with each pick.
     */
    String name = "";

    int color = R.color.grey_shallow;

    /**
     * Local copy of the editor's playback state; startPlayback reads it to choose between starting
     * from the beginning and resuming.
     */
    private enum PLShortVideoEditorStatus {
        Idle,
        Playing,
        Paused
    }

    private PLShortVideoEditorStatus mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;

    private PLVideoEditSetting setting;

    private CustomProgressDialog mProcessingDialog;

    private MusicPopWindow musicPopWindow;

    /**
     * Passed to MusicPopWindow when onCreate builds it, which is before any pick, so the window
     * gets 0; later picks only update this field.
     */
    private int musicPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_preview_pop_window);
        setSwipeBackEnable(false);

        filterTextV.setShadowLayer(8F, 3F, 3F, color);
        musicTextV.setShadowLayer(8F,3F,3F,color);

        filePath = getIntent().getStringExtra("path");
        name = getIntent().getStringExtra("name");

        // Photo mode builds no editor, dialog or music window, so those fields stay null and the
        // video-only controls are hidden.
        if(TextUtils.isEmpty(name)){
            preview.setVisibility(View.GONE);
            picV.setVisibility(View.VISIBLE);
            picV.setImageBitmap(getLoacalBitmap(filePath));

            rightItemV.setVisibility(View.GONE);
            nextV.setVisibility(View.GONE);
            bottomItemV.setVisibility(View.VISIBLE);
        }else{
            musicPopWindow = new MusicPopWindow(getActivity(),musicPosition);

            preview.setVisibility(View.VISIBLE);
            picV.setVisibility(View.GONE);
            // The filter controls appear only when the launch filter is exactly "normal"; any
            // other filter name hides them.
            filterTextV.setVisibility("normal".equals(name) ? View.VISIBLE : View.GONE);
            fileterIconV.setVisibility("normal".equals(name) ? View.VISIBLE : View.GONE);

            SiteConfig siteConfig = Ioc.get(SiteConfig.class);
            // The site config flag is read through SafeJsonUtil.getBoolean and controls both the
            // music text and its icon.
            musicTextV.setVisibility(SafeJsonUtil.getBoolean(siteConfig.globalCirlceSeniorShootVoice) ? View.VISIBLE : View.GONE);
            musicIconV.setVisibility(SafeJsonUtil.getBoolean(siteConfig.globalCirlceSeniorShootVoice) ? View.VISIBLE : View.GONE);
            nextV.setVisibility(View.VISIBLE);
            bottomItemV.setVisibility(View.GONE);

            // The edit writes to the fixed Config.EDITED_FILE_PATH. Keeping the origin file leaves
            // the recorded source in place after the save.
            setting = new PLVideoEditSetting();
            setting.setSourceFilepath(filePath);
            setting.setDestFilepath(Config.EDITED_FILE_PATH);
            setting.setKeepOriginFile(true);
            // The editor renders into the preview surface, so the surface must be visible (set
            // above) before playback starts.
            plShortVideoEditor = new PLShortVideoEditor(preview, setting);
            plShortVideoEditor.setBuiltinFilter(name);

            // The status is still Idle here, so this goes through the editor's startPlayback and
            // sets the status to Playing.
            startPlayback();
            mProcessingDialog = new CustomProgressDialog(getActivity(),"处理中...");
            // Cancelling the progress dialog aborts an unfinished save through the editor.
            mProcessingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    plShortVideoEditor.cancelSave();
                }
            });
            plShortVideoEditor.setVideoSaveListener(new PLVideoSaveListener() {
                @Override
                public void onSaveVideoSuccess(final String s) {
                    // The dialog is closed as soon as success arrives. The result and finish are
                    // posted with runOnUiThread below.
                    mProcessingDialog.dismiss();

                    LogUtil.i("xsx","s："+s);

                    // The duration is read before posting so the runnable only captures final
                    // values.
                    final long time = plShortVideoEditor.getDurationMs();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Reuses the launching intent, so the caller gets back its own extras
                            // plus "video" (saved path) and "duration" (ms).
                            Intent intent = getIntent();
                            intent.putExtra("video", s);
                            intent.putExtra("duration", time);
                            setResult(Activity.RESULT_OK, intent);
                            stopPlayback();
                            finish();
                        }
                    });
                }

                @Override
                public void onSaveVideoFailed(final int errorCode) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.i("xsx","错误码： "+errorCode);
                        }
                    });
                }

                @Override
                public void onSaveVideoCanceled() {
                    LogUtil.i("xsx","取消");
                }

                @Override
                public void onProgressUpdate(float percentage) {
                    // Scales the fraction to a whole percent, truncating: 0.457 gives 45.7, which
                    // the cast makes 45.
                    int result = (int) (percentage * 100);
                    mProcessingDialog.setProgress(result);

                }
            });
        }
    }

    @OnClick(R.id.black)
    public void blackClick(){
        // A non-empty name means video mode, the only case with an editor to stop.
        if(!TextUtils.isEmpty(name)){
            stopPlayback();
        }
        finish();
    }

    @OnClick({R.id.filter_icon, R.id.filter_text})
    public void filterClick(){
        // Each pick stores the new filter name in the activity's name field and applies it at once
        // to the playing editor.
        final ShortPopWindow addPlPopWindow = new ShortPopWindow(getActivity(), 2,1);
        addPlPopWindow.show(getActivity());
        addPlPopWindow.setAddOnClickListener(new ShortPopWindow.AddOnClickListener() {
            @Override
            public void addOnClickListener(String name) {
                VideoPreviewActivity.this.name = name;
                plShortVideoEditor.setBuiltinFilter(VideoPreviewActivity.this.name);
            }
        });
    }

    @OnClick({R.id.music_icon, R.id.music_text})
    public void musicClick(){
        // Null in photo mode, so the tap does nothing there.
        if(musicPopWindow == null){
            return;
        }
        musicPopWindow.show(getActivity());
        // The listener is replaced on every show. A pick swaps the mixed audio track to the chosen
        // file and records the chosen position.
        musicPopWindow.setAddOnClickListener(new MusicPopWindow.AddOnClickListener() {
            @Override
            public void addOnClickListener(String path,int position) {
                plShortVideoEditor.setAudioMixFile(null);
                plShortVideoEditor.setAudioMixFile(path);
                musicPosition = position;
            }
        });
    }

    @OnClick(R.id.next)
    public void nextClick(){
        // Only reachable in video mode, where the "next" button is visible and the dialog and
        // editor exist. The save runs through the editor, and its outcome and progress come back
        // to the listener set in onCreate.
        mProcessingDialog.show();
        plShortVideoEditor.save();
    }

    @OnClick(R.id.delete_video)
    public void deleteVideoClick(){
        // Finishes without setResult, so the caller gets RESULT_CANCELED.
        finish();
    }

    @OnClick(R.id.concat)
    public void concatClick(){
        // Returns RESULT_OK with the unchanged launching intent and no "video" extra, unlike a
        // completed save.
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    /**
     * Does nothing while Playing or when no editor exists, so a repeated call does not restart the
     * video.
     */
    private void startPlayback() {
        if (plShortVideoEditor != null) {
            if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Idle) {
                plShortVideoEditor.startPlayback();
                mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
            } else if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Paused) {
                plShortVideoEditor.resumePlayback();
                mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
            }
        }
    }

    /**
     * Resetting to Idle makes the next startPlayback start again from the beginning instead of
     * resuming.
     */
    private void stopPlayback() {
        if (plShortVideoEditor != null) {
            plShortVideoEditor.stopPlayback();
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
        }
    }

    /**
     * onStop stopped playback and set Idle, so returning to the screen plays the video again from
     * the start.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        startPlayback();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopPlayback();
    }

    /**
     * Marks Paused so that a later startPlayback resumes at the paused point instead of
     * restarting.
     */
    private void pausePlayback() {
        plShortVideoEditor.pausePlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Paused;
    }

    // 加载本地图片
    public static Bitmap getLoacalBitmap(String url) {
        // With a null path the method returns null, and setImageBitmap then shows no picture.
        if (url == null) {
            return null;
        }
        try {
            FileInputStream fis = new FileInputStream(url);
            // BitmapFactory.decodeStream returns null for data it cannot decode. A missing file is
            // logged and also gives null.
            return BitmapFactory.decodeStream(fis);  // 把流转化为Bitmap图片

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogUtil.i("xsx", "error: " + e.getMessage());
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back follows the same path as the black button: stop the editor in video mode, then
        // finish with no result set.
        if(!TextUtils.isEmpty(name)){
            stopPlayback();
        }
        finish();
    }
}
