/*
 * Takes or picks a photo, crops or compresses it, shows it in this image view and uploads it as
 * the user's avatar or background. The host activity starts with getPicfromCamera or
 * getPicFromPhoto and must pass the result back to onActivityResult of this same instance, since
 * the temporary path lives in pictemp between those calls. Avatar images go through the zoom
 * screen and a 200 by 200 resize, background images through Luban; both end in uploadPic, which
 * calls the UploadSuccess listener on success.
 */
package net.duohuo.magappx.main.user.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Toast;

import cn.tongdun.android.shell.FMAgent;

import java.io.File;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * incude头像信息上传
 * 添加聊天服务器信息同步
 */
public class PicView extends FrescoImageView {

    /**
     * Set from the constructor context, which must be an Activity or the cast throws; it launches
     * the pickers and shows toasts.
     */
    private Activity mActivity;

    /**
     * 裁剪后用户头像
     */
    String pictemp = "";
    private UploadSuccess uploadSuccess;

    public PicView(Context context) {
        super(context);
        mActivity = ((Activity) context);
    }

    public PicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mActivity = ((Activity) context);
    }

    public void getPicfromCamera(int reqCode) {
        // Without camera permission the call returns before starting anything or changing pictemp.
        if(!new PermissionChecker(mActivity).hasCameraPermission(mActivity)){
            return;
        }
        // A time-stamped name in the cache dir gives each capture a new file, and its path is kept
        // for the result branches.
        File data = new File(FileUtil.getCacheDir(),System.currentTimeMillis()+".jpg");
        pictemp = data.getAbsolutePath();
        Uri uri = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(mActivity, "net.duohuo.magapp.cct.fileprovider", data)
                : Uri.fromFile(data);
        Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                uri);
        mActivity.startActivityForResult(getImageByCamera, reqCode);
    }

    public void getPicFromPhoto(int reqCode) {
        // The picker returns its own paths, so this fresh path serves only as the output target of
        // the later zoom step.
        pictemp = new File(FileUtil.getCacheDir(), System.currentTimeMillis() + ".jpg").getAbsolutePath();
        Intent intent = new Intent(mActivity, PicPickAlbumActivity.class);
        intent.putExtra("single", true);
        mActivity.startActivityForResult(intent, reqCode);

    }

    public void onActivityResult(int requestCode, Intent data) {
        // For a camera result the captured file is both the input and the output of the zoom
        // screen.
        if (requestCode == IntentUtils.code_image_came) {//result for camera
            UrlSchemeProxy.image_zoom(mActivity).file(pictemp).topath(pictemp).compress("30").goForResult(IntentUtils.code_image_zoom);
        } else if (requestCode == IntentUtils.code_image_pick) {//result for pick
            String result = data.getStringExtra("result");
            try {
                JSONArray array = new JSONArray(result);
                // Only the first picked path is used, and the zoomed image is written to pictemp.
                UrlSchemeProxy.image_zoom(mActivity).file(array.getString(0)).topath(pictemp).compress("30").goForResult(IntentUtils.code_image_zoom);
            } catch (Exception e) {
            }
        } else if (requestCode == IntentUtils.code_image_zoom) { // for image zoom
            // After zooming, pictemp is resized to 200 by 200, previewed here and uploaded as the
            // avatar (code 1).
            File file = PhotoUtil.onPhotoZoom(pictemp, 200, 200, 30);
            loadLocalImage(file.getAbsolutePath(), R.drawable.default_avatar);
            uploadPic(1, file);
        }else if(requestCode == IntentUtils.code_bg_came){
            if (StringUtils.isEmpty(pictemp)) {
                showToast("文件不存在");
                return;
            }
            try{
                compressPhotoBg(pictemp);
            }catch (Exception e){
                showToast("拍照出现异常");
            }
        }else if(requestCode == IntentUtils.code_bg_pick){
            String result = data.getStringExtra("result");
            try {
                JSONArray array = new JSONArray(result);
                // An empty pick list ends here without compressing or uploading.
                if(array.length() == 0){
                    return;
                }
                compressPhotoBg(array.getString(0));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Compresses a background image with Luban into the cache dir at the SiteConfig quality, then
     * previews it and uploads it as the background (code 2).
     */
    public void compressPhotoBg(String path){
        Luban.with(mActivity)
                .load(path)
                .ignoreBy(100)
                .setCompressQuality(Ioc.get(SiteConfig.class).getPicCompressRatio())
                .setTargetDir(FileUtil.getCacheDir().getAbsolutePath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // The predicate rejects empty paths and paths ending in .gif in any letter
                        // case.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        loadLocalImage(file.getAbsolutePath(),R.color.image_def);
                        uploadPic(2, file);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    /**
     * Code 1 posts the file as "image" to the avatar endpoint, any other code posts it as "file"
     * to the background endpoint, both with the current user id.
     */
    private void uploadPic(final int code,File file) {
        Net request = Net.url(code == 1 ? "https://app.farmsite.example/mag/user/v1/user/changUserHead"
                : "https://app.farmsite.example/mag/user/v1/User/changeHeadpic");
        request.param(code == 1 ? "image":"file", file);
        request.param("user_id",Ioc.get(UserPreference.class).getUserId());

        // The auth value from FMAgent.onEvent is added only when the partner key string resource
        // is non-empty.
        if(!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))){
            request.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
        }

        request.upload(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed result does nothing; on success only an avatar upload syncs the
                // returned data value to chat, and the listener fires for both kinds.
                if(result.success()){
                    if (code == 1) {
                        syncChatInfor(result.json().getString("data"));
                    }

                    if (uploadSuccess != null) {
                        uploadSuccess.onPicSuccess();
                    }
                }
            }
        });
    }

    /**
     * Sends the new avatar URL as icon_url to the chat user info endpoint; the reply is not used.
     */
    private void syncChatInfor(String icon) {
        Net request = Net.url("https://app.farmsite.example/mag/easemob/ChatGroups/updateUserInfo");
        request.param("icon_url",icon);
        request.get(new Task(){
            @Override
            public void onResult(Object result) {

            }
        });
    }

    public void showToast(String msg) {
        // A null message is dropped instead of being passed to Toast.
        if (msg == null) return;
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Called after each successful upload; setUploadSuccess replaces the single listener, and null
     * turns it off.
     */
    public interface UploadSuccess {
        void onPicSuccess();
    }

    public void setUploadSuccess(UploadSuccess uploadSuccess) {
        this.uploadSuccess = uploadSuccess;
    }
}
