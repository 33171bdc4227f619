/*
 * A LinearLayout that lets the user pick photos or videos from the album or the camera, compresses
 * the photos, shows each item as a thumbnail inside picBox and starts its upload. The host
 * Activity must forward its onActivityResult calls here. Results for request codes 4097, 4098,
 * 4099 and IntentUtils.code_video_delete then drive addPicFile, compressPhoto, addVideo or the
 * removal of a view. Each thumbnail carries its RichContent.Pic as its tag, and picBox's children
 * are the only record of the selection. getPics, isUploaded and getPicAids read them back, and
 * setValue rebuilds them from saved JSON. deleteView and photoInfoObj are shared fields that link
 * a click or a finished compression to a later callback.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.comp.picpick.LocalPreViewWindow;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

import org.apache.commons.lang3.StringUtils;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PicUploadLine extends LinearLayout {

    /**
     * Used for inflating and for dialogs; onPickPic casts it to Activity, so this view has to be
     * created with an Activity context.
     */
    Context context;
    @BindView(R.id.pic_upload)
    ImageView picUpload;
    @BindView(R.id.pic_box)
    LinearLayout picBox;

    /**
     * Thumbnail of the video last opened in VideoPicActivity; it is removed when a RESULT_OK
     * arrives with IntentUtils.code_video_delete.
     */
    private View deleteView;
    /**
     * Passed to the record screens and to FileUploaderUtil, which uses it to pick the uploader and
     * to decide whether the album also offers videos. The value "3" makes the upload button open
     * the album directly.
     */
    private String uploadType;
    /**
     * Root of the inflated pic_line layout; ButterKnife binds picUpload and picBox from it, and
     * getRootView returns it.
     */
    LinearLayout layout;
    /**
     * Path read when a 4097 result arrives; the caller must set it through setPicFilePath before
     * that result comes back.
     */
    String picFilePath;
    /**
     * Optional hook, called after a camera or album choice and before a video thumbnail is opened.
     */
    View.OnClickListener onUploadClickListener;

    public void setOnUploadClickListener(View.OnClickListener onUploadClickListener) {
        this.onUploadClickListener = onUploadClickListener;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    /**
     * pic_line is inflated without a parent and then added as this layout's child.
     * ButterKnife.bind must run before the click listener is set, because picUpload is null until
     * the binding fills it.
     */
    public PicUploadLine(final Context context,AttributeSet set) {
        super(context, set);
        this.context = context;
        layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pic_line, null);
        ButterKnife.bind(this,layout);
        addView(layout);

        picUpload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With uploadType "3" there is no action sheet, and onUploadClickListener is not
                // called on this path.
                if("3".equals(uploadType)){
                    getPicFromPhoto();
                }else {
                    onPickPic(v);
                }
            }
        });
    }

    public ViewGroup getRootView() {
        return layout;
    }

    /**
     * Shows a two-item action sheet (camera, album) and routes the chosen item to getPicFromCamera
     * or getPicFromPhoto.
     */
    public void onPickPic(View v) {

        // Hides the soft keyboard so it does not cover the sheet.
        IUtil.hideSoftInput(v);

        ActionSheet actionSheet = new ActionSheet(context);

        // Declared as final locals so they can serve as switch case labels; the item views carry
        // the same numbers as string tags.
        final int camera = 0;
        final int album = 1;

        View cameraView = LayoutInflater.from(context).inflate(R.layout.action_sheet_item_select_pic, null);
        // Same condition as in getPicFromCamera, so the label matches the screen that the camera
        // item will open.
        if ("1".equals(Ioc.get(SiteConfig.class).global_is_open_senior_shoot) && TabConfig.getInstance().isQiniu_video()){
            ((TextView) cameraView.findViewById(R.id.name)).setText(R.string.post_shooting_advanced);
            ((TextView) cameraView.findViewById(R.id.des)).setText(R.string.post_shooting_advanced_des);
        }else {
            ((TextView) cameraView.findViewById(R.id.name)).setText(R.string.post_shooting);
            ((TextView) cameraView.findViewById(R.id.des)).setVisibility(GONE);
        }

        View albumView = LayoutInflater.from(context).inflate(R.layout.action_sheet_item_select_pic, null);
        ((TextView) albumView.findViewById(R.id.name)).setText(R.string.post_album);
        ((TextView) albumView.findViewById(R.id.des)).setVisibility(GONE);
        // Both items forward their clicks to the sheet itself, which calls the action listener set
        // below.
        cameraView.setOnClickListener(actionSheet);
        cameraView.setTag(camera+"");
        albumView.setTag(album+"");
        albumView.setOnClickListener(actionSheet);

        actionSheet.addItemView(cameraView);
        actionSheet.addItemView(albumView);
        // The sheet is shown before its listener is attached; the listener is only used on a later
        // tap, so this order still works.
        actionSheet.show((Activity) context);

        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer value) {
                switch (value) {
                    case camera:
                        getPicFromCamera();
                        // The hook runs after the camera or album screen has been started.
                        if(onUploadClickListener!=null){
                            onUploadClickListener.onClick(v);
                        }
                        break;
                    case album:
                        getPicFromPhoto();
                        if(onUploadClickListener!=null){
                            onUploadClickListener.onClick(v);
                        }
                        break;
                }
            }
        });

    }

    public void setPicFilePath(String picFilePath) {
        this.picFilePath = picFilePath;
    }

    public int iscamera = 1;

    /**
     * Both branches use request code 4099, so the recorded result lands in onActivityResult's
     * 4098/4099 branch together with album results.
     */
    public void getPicFromCamera() {
        if ("1".equals(Ioc.get(SiteConfig.class).global_is_open_senior_shoot) && TabConfig.getInstance().isQiniu_video()){
            UrlSchemeProxy.seniorShortVideo(context).uploadType(uploadType).goForResult(4099);
        }else {
            UrlSchemeProxy.videoRecord(context).uploadType(uploadType).goForResult(4099);
        }
    }

    /**
     * Opens the album picker with request code 4098. It is started from Ioc.getCurrentActivity()
     * rather than from context, so the result goes to whichever Activity is current.
     */
    public void getPicFromPhoto() {
        Intent intent = new Intent(Ioc.getCurrentActivity(), PicPickAlbumActivity.class);
        // Adds the "loaderVideo" extra only when the upload type allows video.
        if(FileUploaderUtil.isVideable(uploadType)){
            intent.putExtra("loaderVideo","1");
        }
        if("3".equals(uploadType)){
            intent.putExtra("iscamera", 1);
        }
        Ioc.getCurrentActivity().startActivityForResult(intent,4098);
    }


    private void showToast(String msg) {
        Ioc.get(IDialog.class).showToastShort(context, msg);
    }

    /**
     * Must be called by the host Activity with every result; codes that are not listed here are
     * ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any cancelled or failed result is dropped, including one that comes back from the video
        // delete screen.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Result of an outside camera capture: the photo is read from picFilePath, and if that
        // path is empty only a toast is shown.
        if (requestCode == 4097) {
            if (StringUtils.isEmpty(picFilePath)) {
                showToast("文件不存在");
                return;
            }
            addPicFile();
        }else if (requestCode == 4098 || requestCode == 4099){

            // A mediatype of 2 means the result array holds a video path; only its first entry is
            // added, through addVideo.
            if (data!=null && data.getIntExtra("mediatype",0)==2){
                JSONArray result =  JSONArray.parseArray(data.getStringExtra("result"));
                addVideo(result.getString(0));
                return;
            }

             // Otherwise "result" is a JSON array of photo paths. Each path is compressed on its
             // own, and a parse failure is swallowed so that nothing is added. For example,
             // ["a.jpg","b.jpg"] gives two compressPhoto calls, and each thumbnail appears when
             // its own compression finishes.
             String paths = data.getStringExtra("result");

            try {
                JSONArray pathArray = JSONArray.parseArray(paths);
                for (int i = 0; i < pathArray.size(); i++) {
                    compressPhoto(pathArray.getString(i));
                }
            }catch (Exception e){

            }

        }else if (requestCode == IntentUtils.code_video_delete){
            // Removes the thumbnail remembered by the video click handler, if there is one.
            if(deleteView!=null){
                picBox.removeView(deleteView);
            }
        }
    }

    /**
     * photoInfoObj is a shared field read later in addImage; each photo's info is kept here and
     * set just before its own addImage call.
     */
    public void compressPhoto(String photoPath){
        // Photo info is read from the original path, not from the compressed output, and is kept
        // in a final local for this photo's callback.
        final JSONObject info = PhotoUtil.getPhotoInfo(photoPath);
        // Luban leaves files under 100 KB as they are, takes its quality from SiteConfig and
        // writes its output into the app cache dir. launch runs asynchronously and reports the
        // result through the listener.
        Luban.with(context).load(photoPath).ignoreBy(100).setCompressQuality(Ioc.get(SiteConfig.class).getPicCompressRatio()).setTargetDir(FileUtil.getCacheDir().getAbsolutePath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // GIFs and empty paths are excluded from compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The field is set immediately before addImage, because addImage reads it
                        // rather than taking the info as a parameter.
                        photoInfoObj = info;
                        addImage(file);
                    }

                    // When compression fails, no thumbnail is added and the user is not told.
                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();

    }



    /**
     * Adds a video thumbnail taken from a frame of the file, saves that frame as the thumbFile,
     * marks the Pic as a video (isPic false) and starts its upload.
     */
    private void addVideo(String path) {
        final File videoFile = new File(path);
        Bitmap bitmap = PhotoUtil.getVideoAtTime(videoFile.getAbsolutePath());
        final ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.rich_content_pic, null);
        ((ImageView) view.findViewById(R.id.pic)).setImageBitmap(bitmap);
        // Shows the marker that sets this child apart from photos.
        view.findViewById(R.id.video_complete).setVisibility(View.VISIBLE);
        final RichContent.Pic pic = new RichContent.Pic();
        // On success the loading spinner is hidden. On failure the thumbnail is removed, posted to
        // the UI thread through the current Activity so the view hierarchy is only changed there.
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                view.findViewById(R.id.loading).setVisibility(View.GONE);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                Ioc.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup parent = (ViewGroup) view.getParent();
                        if (parent != null) {
                            parent.removeView(view);
                        }

                    }
                });

            }
        });

        // A thumbnail file exists only when a frame could be read; otherwise thumbFile stays
        // unset.
        String imagePath = "";
        if (bitmap != null) {
            imagePath = ImageUtil.saveBitmapFile(bitmap);
        }
        if (!TextUtils.isEmpty(imagePath)) {
            pic.thumbFile = new File(imagePath);
        }
        pic.isUpload = false;
        pic.isPic = false;
        pic.videoFile = videoFile;
        // The view and its Pic point at each other: the getters and click handlers read the tag,
        // and the video click reads pic.view to set deleteView.
        view.setTag(pic);
        pic.view = view;
        picBox.addView(view);


        view.findViewById(R.id.remove).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the thumbnail only when the positive button is pressed.
                Ioc.get(IDialog.class).showDialog(Ioc.getCurrentActivity(), "提示", "确定删除选中视频吗？", new DialogCallBack() {
                    @Override
                    public void onClick(int resultCode) {
                        if (DialogInterface.BUTTON_POSITIVE == resultCode) {
                            picBox.removeView(view);
                        }
                    }
                });
            }
        });

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onUploadClickListener!=null){
                    onUploadClickListener.onClick(v);
                }
                // Opens the player with deletion enabled and remembers this view in deleteView, so
                // a confirmed delete can find it in onActivityResult.
                Intent intent = new Intent(Ioc.getCurrentActivity(), VideoPicActivity.class);
                RichContent.Pic p = (RichContent.Pic) v.getTag();
                deleteView = p.view;
                intent.putExtra("url", p.videoFile.getAbsolutePath());
                intent.putExtra("isDelete", "1");
                Ioc.getCurrentActivity().startActivityForResult(intent,IntentUtils.code_video_delete);
                Ioc.getCurrentActivity().overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }
        });

        // The upload starts last, after the callbacks are set and the view has been added, so a
        // callback always finds the view in place.
        FileUploaderUtil.getFileUploader(uploadType, pic).uploadPic(pic);
    }


    /**
     * Date and location of the photo whose compression finished most recently; addImage copies
     * them into its Pic.
     */
    JSONObject photoInfoObj;

    /**
     * Adds a compressed photo as a thumbnail that can be previewed and deleted, then starts its
     * upload. It is also used by setValue to re-add saved photos that were not uploaded.
     */
    private void addImage(File file) {

        Bitmap bitmap = PhotoUtil.getLocalImage(file, 1000, 1000);
        final ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.rich_content_pic, null);
        ((ImageView) view.findViewById(R.id.pic)).setImageBitmap(bitmap);
        final RichContent.Pic pic = new RichContent.Pic();



        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic pic) {
                view.findViewById(R.id.loading).setVisibility(View.GONE);
            }

            @Override
            public void failed(RichContent.Pic pic) {
                Ioc.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup parent = (ViewGroup) view.getParent();
                        if (parent != null) {
                            parent.removeView(view);
                        }

                    }
                });

            }
        });

        // url is the compressed local file. isUpload starts false, and isUploaded reports false
        // while any child still has it false.
        pic.isUpload = false;
        pic.url = file.getAbsolutePath();

        // The metadata is copied only when the info object exists and has entries.
        if (photoInfoObj != null && photoInfoObj.size() > 0) {
            pic.time_stamp = photoInfoObj.getString("date");
            pic.latitude = photoInfoObj.getString("latitude");
            pic.longitude = photoInfoObj.getString("longitude");
        }

        view.setTag(pic);
        pic.view = view;
        picBox.addView(view);


        view.findViewById(R.id.remove).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Ioc.get(IDialog.class).showDialog(Ioc.getCurrentActivity(), "提示", "确定删除选中图片吗？", new DialogCallBack() {
                    @Override
                    public void onClick(int resultCode) {
                        if (DialogInterface.BUTTON_POSITIVE == resultCode) {
                            picBox.removeView(view);
                        }
                    }
                });
            }
        });

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a comma-joined list of photo urls only, skipping videos. For example,
                // children [photo A, video V, photo B] give "A,B," with a trailing comma.
                String array = "";
                for (int i = 0; i < picBox.getChildCount(); i++) {
                    ViewGroup child = (ViewGroup) picBox.getChildAt(i);
                    RichContent.Pic pic = (RichContent.Pic) child.getTag();
                    if (pic.isPic) {
                        array += pic.url + ",";
                    }
                }

                // Counts the videos before the tapped child to turn its child index into an index
                // in the photo-only list. Tapping B in [A, V, B] gives 2 - 1 = 1.
                int reduce = 0;
                for (int i = 0; i < picBox.indexOfChild(v); i++) {
                    ViewGroup child = (ViewGroup) picBox.getChildAt(i);
                    RichContent.Pic pic = (RichContent.Pic) child.getTag();
                    if (!pic.isPic) {
                        reduce++;
                    }
                }
                final LocalPreViewWindow window = new LocalPreViewWindow(Ioc.getCurrentActivity(), array, picBox.indexOfChild(v) - reduce);
                window.showAtLocation(Ioc.getCurrentActivity().getWindow().getDecorView(), Gravity.TOP, 0, 0);
                window.setOnPreviewDismiss(new LocalPreViewWindow.OnPreviewDismiss() {
                    @Override
                    public void onDismiss(int status) {
                        // getStatus holds one entry per previewed photo. The inner loop maps photo
                        // index i back to a child index by counting the videos passed before the
                        // (i+1)th photo. In [A, V, B], i=0 gives child 0 and i=1 gives 1 + 1 =
                        // child 2.
                        int s[] = window.getStatus();
                        // Views are collected first and removed after the loop, because removing
                        // them during the scan would shift the child indices that later iterations
                        // compute.
                        List<View> deltes = new ArrayList<View>();
                        for (int i = 0; i < s.length; i++) {
                            int picIndex = 0;
                            int videoIndex = 0;
                            for (int j = 0; j < picBox.getChildCount(); j++) {
                                ViewGroup child = (ViewGroup) picBox.getChildAt(j);
                                RichContent.Pic pic = (RichContent.Pic) child.getTag();
                                if (pic.isPic) {
                                    picIndex++;
                                    if (picIndex >= i + 1) {
                                        break;
                                    }
                                } else {
                                    videoIndex++;
                                }
                            }

                            //1表示被删除
                            if (s[i] == 1) {
                                deltes.add(picBox.getChildAt(videoIndex + i));
                            }

                        }

                        for (View d : deltes) {
                            picBox.removeView(d);
                        }


                    }
                });

            }
        });

        FileUploaderUtil.getFileUploader(uploadType, pic).uploadPic(pic);
    }


    /**
     * Adds the photo from picFilePath after an outside capture. The limit counts every child,
     * photos and videos alike, so the capture is refused once picBox already holds 10 or more
     * children.
     */
    public void addPicFile() {
        try {
            if (picBox.getChildCount() > 9) {

                showToast("最多上传9张图片");
                return;
            }
            // Any exception thrown while starting the compression is turned into a toast.
            compressPhoto(picFilePath);
        } catch (Exception e) {
            showToast("拍照出现异常");
        }
    }


    /**
     * Returns every Pic in display order, whether it has been uploaded or not.
     */
    public List<RichContent.Pic> getPics() {
        List<RichContent.Pic> list = new ArrayList<RichContent.Pic>();
        for (int i = 0; i < picBox.getChildCount(); i++) {
            ViewGroup child = (ViewGroup) picBox.getChildAt(i);
            RichContent.Pic pic = (RichContent.Pic) child.getTag();
            list.add(pic);
        }
        return list;
    }

    /**
     * Returns true when picBox is empty, and false as soon as one child has not finished
     * uploading.
     */
    public boolean isUploaded() {
        for (int i = 0; i < picBox.getChildCount(); i++) {
            ViewGroup child = (ViewGroup) picBox.getChildAt(i);
            RichContent.Pic pic = (RichContent.Pic) child.getTag();
            if (!pic.isUpload) {
                return false;
            }
        }
        return true;
    }

    /**
     * Joins each child's aid with commas in display order, for example "11,12"; with no children
     * it returns "".
     */
    public String getPicAids() {
        String picAids = "";
        for (int i = 0; i < picBox.getChildCount(); i++) {
            ViewGroup child = (ViewGroup) picBox.getChildAt(i);
            RichContent.Pic pic = (RichContent.Pic) child.getTag();
            if (i > 0) {
                picAids += ",";
            }
            picAids += pic.aid;
        }
        return picAids;
    }

    /**
     * Rebuilds the thumbnails from saved JSON items. Uploaded items reuse the parsed Pic without a
     * new upload. Items that were not uploaded go through addImage or addVideo again, which
     * creates a new Pic and starts a fresh upload, but only if the local file still exists;
     * otherwise the item is dropped without notice.
     */
    public void setValue(JSONArray value) {
        for (int i = 0; i < value.size(); i++) {
            JSONObject item = value.getJSONObject(i);
            // The parsed Pic has no File fields set, so the video and thumbnail files are restored
            // from their saved paths.
            RichContent.Pic pic = JSON.parseObject(item.toJSONString(), RichContent.Pic.class);
            pic.videoFile = new File(item.getString("videoFilePath"));
            pic.thumbFile = new File(item.getString("thumbFilePath"));
            if (item.getBoolean("isPic")) {
                if (item.getBoolean("isUpload")) {
                    addImageFromValue(pic);
                } else {
                    if (new File(item.getString("url")).exists()) {
                        addImage(new File(item.getString("url")));
                    }
                }
            } else {
                if (item.getBoolean("isUpload")) {
                    addVideoFromValue(pic);
                } else {
                    if (new File(item.getString("videoFilePath")).exists()) {
                        addVideo(item.getString("videoFilePath"));
                    }
                }
            }
        }
    }

    /**
     * Shows an already uploaded photo. No upload callback is set and the spinner is hidden at
     * once, and the Pic parsed from JSON keeps its own url and aid.
     */
    private void addImageFromValue(final RichContent.Pic pic) {

        Bitmap bitmap = PhotoUtil.getLocalImage(new File(pic.url), 1000, 1000);
        final ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.rich_content_pic, null);
        ((ImageView) view.findViewById(R.id.pic)).setImageBitmap(bitmap);

        view.setTag(pic);
        pic.view = view;
        picBox.addView(view);


        view.findViewById(R.id.remove).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Ioc.get(IDialog.class).showDialog(Ioc.getCurrentActivity(), "提示", "确定删除选中图片吗？", new DialogCallBack() {
                    @Override
                    public void onClick(int resultCode) {
                        if (DialogInterface.BUTTON_POSITIVE == resultCode) {
                            picBox.removeView(view);
                        }
                    }
                });
            }
        });

        view.findViewById(R.id.loading).setVisibility(View.GONE);

        // Same preview and delete mapping as the photo click handler in addImage, applied to the
        // same picBox children.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String array = "";
                for (int i = 0; i < picBox.getChildCount(); i++) {
                    ViewGroup child = (ViewGroup) picBox.getChildAt(i);
                    RichContent.Pic p = (RichContent.Pic) child.getTag();
                    if (p.isPic) {
                        array += p.url + ",";
                    }
                }

                int reduce = 0;
                for (int i = 0; i < picBox.indexOfChild(v); i++) {
                    ViewGroup child = (ViewGroup) picBox.getChildAt(i);
                    RichContent.Pic p = (RichContent.Pic) child.getTag();
                    if (!p.isPic) {
                        reduce++;
                    }
                }
                final LocalPreViewWindow window = new LocalPreViewWindow(Ioc.getCurrentActivity(), array, picBox.indexOfChild(v) - reduce);
                window.showAtLocation(Ioc.getCurrentActivity().getWindow().getDecorView(), Gravity.TOP, 0, 0);
                window.setOnPreviewDismiss(new LocalPreViewWindow.OnPreviewDismiss() {
                    @Override
                    public void onDismiss(int status) {
                        int s[] = window.getStatus();
                        List<View> deltes = new ArrayList<View>();
                        for (int i = 0; i < s.length; i++) {
                            int picIndex = 0;
                            int videoIndex = 0;
                            for (int j = 0; j < picBox.getChildCount(); j++) {
                                ViewGroup child = (ViewGroup) picBox.getChildAt(j);
                                RichContent.Pic p = (RichContent.Pic) child.getTag();
                                if (p.isPic) {
                                    picIndex++;
                                    if (picIndex >= i + 1) {
                                        break;
                                    }
                                } else {
                                    videoIndex++;
                                }
                            }

                            //1表示被删除
                            if (s[i] == 1) {
                                deltes.add(picBox.getChildAt(videoIndex + i));
                            }

                        }
                        for (View d : deltes) {
                            picBox.removeView(d);
                        }

                    }
                });
            }
        });

    }

    /**
     * Shows an already uploaded video. Its thumbnail comes from the video file, the spinner is
     * hidden and no upload is started; its click still opens the player with deletion enabled.
     */
    private void addVideoFromValue(final RichContent.Pic pic) {
        Bitmap bitmap = PhotoUtil.getVideoThumbnail(pic.videoFile.getAbsolutePath());
        final ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.rich_content_pic, null);
        ((ImageView) view.findViewById(R.id.pic)).setImageBitmap(bitmap);
        view.findViewById(R.id.video_complete).setVisibility(View.VISIBLE);
        view.findViewById(R.id.loading).setVisibility(View.GONE);
        view.setTag(pic);
        pic.view = view;
        picBox.addView(view);


        view.findViewById(R.id.remove).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Ioc.get(IDialog.class).showDialog(Ioc.getCurrentActivity(), "提示", "确定删除选中视频吗？", new DialogCallBack() {
                    @Override
                    public void onClick(int resultCode) {
                        if (DialogInterface.BUTTON_POSITIVE == resultCode) {
                            picBox.removeView(view);
                        }
                    }
                });
            }
        });

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onUploadClickListener!=null){
                    onUploadClickListener.onClick(v);
                }
                Intent intent = new Intent(Ioc.getCurrentActivity(), VideoPicActivity.class);
                RichContent.Pic p = (RichContent.Pic) v.getTag();
                deleteView = p.view;
                intent.putExtra("url", p.videoFile.getAbsolutePath());
                intent.putExtra("isDelete", "1");
                Ioc.getCurrentActivity().startActivityForResult(intent,IntentUtils.code_video_delete);
                Ioc.getCurrentActivity().overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }
        });

    }
}
