/*
 * Shows a full-screen player for one video and its optional cover picture, using the url and
 * urlPic fields filled from intent extras. The isDelete value switches between a preview mode,
 * whose delete action returns RESULT_OK to the caller, and a view mode with a black status bar. A
 * tap closes the screen, and a long press on a web address offers to save the video to a camera
 * folder. onDestroy releases the player held by VideoPicView.
 */
package net.duohuo.magappx.video.videoplay;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import java.io.File;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.LoginHintUtil;
import net.duohuo.magappx.common.util.MD5Encoder;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.video.videoplay.view.VideoPicView;

import okhttp3.Call;

public class VideoPicActivity extends MagBaseActivity {

    @BindView(R.id.videoPicView)
    VideoPicView videoPicView;
    @Extra
    String url;
    @Extra(def = "")
    String urlPic;
    @Extra
    String isDelete;
    private String videoName;
    private Call call;
    private int percent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videopic_view);
        setSwipeBackEnable(false);
        // Only in view mode (isDelete other than "1") is the window drawn under the status bar. On
        // API 21 and up, the translucent flag set for API 19 is cleared again and replaced by
        // layout flags plus an opaque black bar.
        if (!"1".equals(isDelete)) {
            if (Build.VERSION.SDK_INT >= 19) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#000000"));
            }
        }
        boolean visitor = false;
        // A guest is a user who is not logged in while the site config does not open large
        // pictures to everyone. The hint is shown, but the code below still starts loading the
        // video.
        if (!UserApi.checkLogin() && !SafeJsonUtil.getBoolean(Ioc.get(SiteConfig.class).user_is_open_big_pic)) {
            visitor = true;
        }
        if (visitor) {
            LoginHintUtil.showLoginHint(getActivity());
        }
        // An empty or null urlPic is passed as an empty string, so here VideoPicView gets a
        // non-null picture argument either way.
        if (! TextUtils.isEmpty(urlPic)) {
            videoPicView.downVideo(url, urlPic);
        } else {
            videoPicView.downVideo(url,"");
        }
        // When playback ends, the video is requested again with an empty picture argument instead
        // of urlPic.
        videoPicView.setOnPlayFinishListener(new VideoPicView.OnPlayFinishListener() {
            @Override
            public void OnFinish() {
                videoPicView.downVideo(url,"");
            }
        });
        videoPicView.setOnPlayErrorListener(new VideoPicView.OnPlayErrorListener() {

            @Override
            public void OnError() {
                showToast("该视频文件暂时无法播放");
            }
        });
        // The navigator and its delete button are visible only in preview mode. Confirming the
        // dialog with the positive button ends the screen with RESULT_OK, and any other button
        // leaves it open.
        getNavigator().setVisible("1".equals(isDelete));
        getNavigator().setAction(R.drawable.release_picture_preview_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "要删除这段视频吗？",new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if ( which == DialogInterface.BUTTON_POSITIVE ) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
            }
        });

    }

    @OnClick(R.id.videoPicView)
    public void onClick() {
        finish();
    }

    /**
     * Returns true in every case, so the long press is consumed and the tap handler, which would
     * finish the screen, does not also run. The save sheet appears only for http or https
     * addresses.
     */
    @OnLongClick(R.id.videoPicView)
    public boolean onLongClick() {
        if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
            ActionSheet actionSheet = new ActionSheet(getActivity());
            actionSheet.setItems("保存视频");
            actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                @Override
                public void onAction(Integer data) {
                    switch (data) {
                        case 0:
                            downloadVideo();
                            break;
                    }
                }
            });
            actionSheet.show(getActivity());
        }
        return true;
    }

    /**
     * Returns at once without storage permission. The file name is the MD5 of url, so the same url
     * gives the same VIDEO_<hash>.mp4 under the video directory's DCIM/Camera folder. An existing
     * file is reported as saved and no download starts. videoName keeps the path for the download
     * callback.
     */
    private void downloadVideo() {
        PermissionChecker permissionChecker = new PermissionChecker(
                Ioc.getCurrentActivity());
        if (!permissionChecker.isStoragePermissionOK()) {
            return;
        }
        final File cacheDir = FileUtil.getVideoDir();
        String name = "";
        try {
            name = MD5Encoder.encode(url);
        } catch (Exception ex) {
            name = url.substring(url.length() - 10, url.length());
        }
        File cameraDir = new File(cacheDir + "/DCIM/Camera");
        if (!cameraDir.exists()) {
            cameraDir.mkdirs();
        }
        videoName = cameraDir + "/" + "VIDEO_" + name + ".mp4";
        File imageFile = new File(videoName);
        if (imageFile.exists()) {
            showToast("保存成功");
            return;
        }
        Net net = Net.url(url);
        net.showProgress(false);
        net.download(videoName, new Task() {
            @Override
            public void onResult(Object in) {
                showToast("保存成功");
                scanFile(getActivity(), videoName);
            }
        });
    }

    /**
     * Asks the media scanner to index the saved file; a path with no file behind it is ignored.
     */
    private static void scanFile(Context context, String path) {
        File file = new File(path);
        if (!file.exists())
            return;
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(scanIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player after the base teardown so playback stops when the screen goes away.
        videoPicView.onRelease();
    }
}
