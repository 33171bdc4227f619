/*
 * Gets a picture from the camera or from an in-app album picker, passes it through an image zoom
 * screen, shows the result in an ImageView and uploads it. The host Activity must forward its
 * onActivityResult calls here. picTemp is set when the camera or picker starts, and it is the path
 * the zoom step writes to and the later steps read from. Upload success or failure goes to the
 * UploadCallback passed to setUploadCallBack.
 */
package net.duohuo.magappx.chat.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import java.io.File;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.common.view.RichContent;

import org.json.JSONArray;

public class ChatPicUpLoad {
	
	FileUploader fileUploader;
	private UploadCallback uploadCallback;
	String token;
	boolean isUpload = false;
	Activity activity;
	public ChatPicUpLoad(Activity activity) {
		this.activity=activity;
	}
	private static final int code_image_came=0x1001;
	private static final int  code_image_pick=0x1002;
	/**
	 * Output path shared by the start methods and onActivityResult, so it must be set before any
	 * result arrives.
	 */
	String picTemp;
	public void getPicFromCamera(){
		PermissionChecker permissionChecker = new PermissionChecker(activity);
		// Without camera permission nothing is launched and picTemp keeps its previous value.
		if(!permissionChecker.hasCameraPermission(activity)) {
			return;
		}
			File upfile = new File(FileUtil.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "take_photo");
			if (!upfile.exists()) {
				upfile.mkdirs();
			}
			// Every capture targets the same file name, so a new photo overwrites the previous
			// one.
			File file = new File(upfile, "default_image.jpg");
			//参数2为authority，需与AndroidManifest.xml中Provider的authorities一致
			Uri imageUri = FileProvider.getUriForFile(activity, "net.duohuo.magapp.cct.fileprovider", file);
			picTemp = file.getAbsolutePath();
			//启动相机程序
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			List<ResolveInfo> resInfoList = activity.getPackageManager()
					.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
			// Each activity that can handle the capture intent gets write access to the content
			// URI, because the camera app writes the photo through that URI rather than through
			// the file path.
			for (ResolveInfo resolveInfo : resInfoList) {
				String packageName = resolveInfo.activityInfo.packageName;
				activity.grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//为指定名称的包授予“临时访问权限”
			}
			intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			activity.startActivityForResult(intent, code_image_came);
	}
	public void getPicFromPhoto(){
		// The name comes from the current time in milliseconds, so successive picks get distinct
		// zoom outputs in the cache directory.
		picTemp=new File(FileUtil.getCacheDir(),
				System.currentTimeMillis() + ".jpg").getAbsolutePath();
		Intent intent = new Intent(activity, PicPickAlbumActivity.class);
		intent.putExtra("single", true);
		activity.startActivityForResult(intent, code_image_pick);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data,ImageView iv) {

		if(requestCode==code_image_came) {
			// The captured photo is both the input and the output of the zoom step, so the zoomed
			// image replaces it in place.
			UrlSchemeProxy.image_zoom(activity).file(picTemp).topath(picTemp).compress("30").goForResult(IntentUtils.code_image_zoom);
		}else if(requestCode==code_image_pick){
			try {

					// The picker returns a JSON array of paths in the "result" extra, and only the
					// first entry is used, matching the single-selection flag.
					String result = data.getStringExtra("result");
					JSONArray jsonArray = new JSONArray(result);

					UrlSchemeProxy.image_zoom(activity).file(jsonArray.getString(0)).topath(picTemp).compress("30").
							goForResult(IntentUtils.code_image_zoom);

			} catch (Exception e) {

			}
		}else if(requestCode == IntentUtils.code_image_zoom) {
				// Produces a 200 by 200 file from picTemp; that file, not picTemp, is uploaded and
				// decoded for a plain ImageView.
				File zipFile = PhotoUtil.onPhotoZoom(picTemp,200, 200,30);
				Bitmap mIconBitmap = PhotoUtil.getLocalImage(zipFile,200, 200);
				// A FrescoImageView loads picTemp itself with R.color.image_def as its
				// placeholder, so the decoded bitmap is used only for other ImageViews.
				if(iv instanceof FrescoImageView) {
					FrescoImageView img_head=(FrescoImageView)iv;
					img_head.loadLocalImage(picTemp, R.color.image_def);
				}else{
					iv.setImageBitmap(mIconBitmap);
				}
				uploadPic(zipFile,0);
		}

	}
	private void uploadPic(File file,final int index){

		RichContent.Pic pic = new RichContent.Pic();
		pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
			@Override
			public void sucess(RichContent.Pic pic) {
					// If no callback has been set, upload results are dropped.
					if (uploadCallback != null) {
						uploadCallback.onSucess(pic);
					}
			}

			@Override
			public void failed(RichContent.Pic pic) {
				if (uploadCallback != null) {
						uploadCallback.onFail();
				}
			}
		});

		// The Pic starts as not uploaded, with its url set to the local path; the uploader
		// obtained with type "1" sends it, and the result comes back through the callback set on
		// the Pic.
		pic.isUpload = false;
		pic.url = file.getAbsolutePath();
		FileUploader fileUploader = FileUploaderUtil.getFileUploader("1", pic);
		fileUploader.uploadPic(pic);
	}
	// 设置回调接口 实现上传成功或失败时的回调
	public void setUploadCallBack(UploadCallback uploadCallback) {
		this.uploadCallback = uploadCallback;
	}
	public interface UploadCallback{

		void onSucess(RichContent.Pic path);

		void onFail();

	}
}
