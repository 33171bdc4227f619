/*
 * Shows a long-press action sheet for an image URL that always offers saving and, once a QR code
 * is found in the image, also offers opening the decoded text. decode shows the sheet first, then
 * gets a Bitmap either by decoding an inline base64 data URL or through the Fresco pipeline, and
 * runs QR decoding in an AsyncTask whose onPostExecute adds the second item. save writes the image
 * to the gallery, reusing the static base64Btp for data URLs or downloading the watermarked URL
 * otherwise, and scanSystemFile then makes the file visible to the media store. getWaterMarkPicUrl
 * appends resize and watermark parameters for images on the configured qiniu or OSS hosts.
 */
package net.duohuo.magappx.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.umeng.R;
import com.zxing.decoding.QRCodeDecoder;

import java.io.File;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.SiteUrlUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.view.ActionSheet;

public class RecognitionUtil {

    private static final Object FAILFROMQRCODE = "FAILFROMQRCODE";

    //base64识别二维码的Bitmap
    private static Bitmap base64Btp;

    /**
     * 长按图片识别 保存.
     */
    public static void decode(final Context context, String url) {
        // A null URL shows no sheet; otherwise the save address is computed next, so the save item
        // uses the resized, watermarked form whenever one applies.
        if (url == null) {
            return;
        }

        //带水印的图片地址,用于保存
        final String newUrl = getWaterMarkPicUrl(url);

        //qrResult存放识别出的二维码内容, cacheBitmap存放来源图片
        final String[] qrResult = {""};
        // One-element arrays let the anonymous listener and async callbacks store results that the
        // click handler reads later; qrResult stays empty until a decode succeeds.
        final Bitmap[] cacheBitmap = {null};


        // Index 0 is the save item; index 1 exists only after a successful QR decode adds it, so
        // action 1 cannot arrive before qrResult holds text.
        final ActionSheet sheet = new ActionSheet(context);
        sheet.setItems("保存图片", true);
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {

            @Override
            public void onAction(Integer action) {
                if (1 == action) {
                    UrlScheme.toUrl(context, qrResult[0]);
                } else if (action == 0) {
                    save(context, newUrl);
                }
            }
        });
        // The sheet is shown before any decoding starts, and this cast is outside the try, so
        // context must be an Activity or a ClassCastException escapes.
        sheet.show((Activity) context);

        //开启异步线程取出二维码地址
        try {
            // base64的图片直接转换成Bitmap
            if (url.startsWith("data:image/png") || url.startsWith("data:image/jpg")) {
                // Both prefixes are stripped so that either a png or a jpg data URL reaches the
                // base64 decoder as the bare payload.
                base64Btp = ImageUtil.base64ToBitmap(url.replaceFirst("data:image/png;base64,", "").replaceFirst("data:image/jpg;base64,", ""));
                // base64Btp is static and is read later by save, so a newer data-URL decode
                // replaces the bitmap that an earlier sheet would save.
                cacheBitmap[0] = base64Btp;

                new AsyncTask<Void, Void, String>() {
                    @Override
                    protected String doInBackground(Void... params) {
                        return QRCodeDecoder.syncDecodeQRCode(base64Btp);
                    }

                    @Override
                    protected void onPostExecute(String s) {
                        // The item-count check keeps the QR item from being added twice; a null or
                        // empty decode result leaves the sheet with only the save item.
                        if (sheet != null && !TextUtils.isEmpty(s) && sheet.getItemCount() == 1) {
                            qrResult[0] = s;
                            sheet.setItems("识别图中二维码");
                            sheet.update();
                        }

                    }
                }.execute();

            } else {
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                        .setProgressiveRenderingEnabled(true)
                        .build();

                DataSource<CloseableReference<CloseableImage>>
                        dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context);

                // CallerThreadExecutor delivers the callback on whatever thread produced the
                // result, with no switch to the main thread.
                dataSource.subscribe(new BaseBitmapDataSubscriber() {

                    @Override
                    public void onNewResultImpl(@Nullable final Bitmap bitmap) {
                        if (bitmap == null || bitmap.isRecycled()) {
                            return;
                        }
                        // Decoding runs off the main thread; onPostExecute updates the sheet back
                        // on the UI thread.
                        // The pipeline releases its bitmap after this callback, so a copy is decoded.
                        final Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                        if (copy == null) {
                            return;
                        }
                        cacheBitmap[0] = copy;
                        new AsyncTask<Void, Void, String>() {
                            @Override
                            protected String doInBackground(Void... params) {
                                return QRCodeDecoder.syncDecodeQRCode(copy);
                            }

                            @Override
                            protected void onPostExecute(String s) {
                                if (sheet != null && !TextUtils.isEmpty(s) && sheet.getItemCount() == 1) {
                                    qrResult[0] = s;
                                    sheet.setItems("识别图中二维码");
                                    sheet.update();
                                }
                            }
                        }.execute();
                    }

                    // A failed fetch is ignored, and the sheet keeps only the save item.
                    @Override
                    public void onFailureImpl(DataSource dataSource) {

                    }
                }, CallerThreadExecutor.getInstance());
            }

        } catch (Exception e) {
        }
    }

    private static void save(final Context context, String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }

            // Returns early when isStoragePermissionOK reports false; the checker is built on
            // Ioc.getCurrentActivity(), not on the context passed in.
            PermissionChecker checker = new PermissionChecker(Ioc.getCurrentActivity());
            if (!checker.isStoragePermissionOK()) {
                return;
            }

            // base64 图
            if (url.startsWith("data:image/png") || url.startsWith("data:image/jpg")) {
                // Data URLs are not downloaded; the bitmap decoded earlier in decode is saved, so
                // this path depends on decode having run for the same image.
                new AsyncTask<Void, Void, File>() {
                    @Override
                    protected File doInBackground(Void... voids) {
                        return ImageUtil.saveImageToGallery(context, base64Btp);
                    }

                    @Override
                    protected void onPostExecute(File file) {
                        if (file != null) {
                            scanSystemFile(context, file);
                            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                }.execute();
            } else {
                // Other URLs are downloaded to the path from FileUtil.getPictureFile, and the scan
                // and toast run only from onResult.
                final File file = FileUtil.getPictureFile(url);
                Net.url(url).download(file.getAbsolutePath(), new Task<File>() {
                    @Override
                    public void onResult(File t) {
                        scanSystemFile(context, file);
                        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 有图片变化要通知系统
    public static void scanSystemFile(Context context, File file) {
        try {
            // Above API 19 the path goes to MediaScannerConnection with an empty completion
            // callback; on 19 and below the file is inserted into MediaStore with the app name as
            // title and description, and a scan broadcast is sent too.
            if (Build.VERSION.SDK_INT > 19) {
                MediaScannerConnection.scanFile(context, new String[]{
                                file.getAbsolutePath()},
                        null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {

                            }
                        });
            } else {

                MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        file.getAbsolutePath(),
                        context.getResources().getString(R.string.app_name),
                        context.getResources().getString(R.string.app_name));
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 带水印图片地址
     */
    private static String getWaterMarkPicUrl(String url) {
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);

        // Returns url unchanged when it already has a query string, when picWatermark is "-1",
        // when SiteUrlUtil.contains matches neither storage host, or for a video snapshot URL; the
        // "?" check also stops parameters from being appended twice.
        if (url.contains("?") || "-1".equals(siteConfig.picWatermark)) {
            return url;
        }

        if (!SiteUrlUtil.contains(url, siteConfig.qiniuUrl, siteConfig.ossUrl)) {
            return url;
        }

        if (url.contains("vframe/png/offset") || url.contains("x-oss-process=video/snapshot")) {
            return url;
        }

        int width = IUtil.getDisplayWidth();

        String qiniu = "imageView2/3/w/" + width;

        String aliOss = "x-oss-process=image/resize,m_mfit,w_" + width;

        //是否是七牛还是oss
        boolean isQiNiu = "qiniu".equals(Ioc.getApplicationContext().getResources().getString(net.duohuo.magapp.R.string.file_upload_type));

        // The provider comes from the file_upload_type string resource; any value other than
        // "qiniu" takes the OSS form.
        String waterMarkUrl = isQiNiu ? siteConfig.qiNiuWatermark : siteConfig.ossWatermark;

        if (!TextUtils.isEmpty(waterMarkUrl)) {
            if (isQiNiu) {
                url = url + "?" + qiniu + "|imageslim|" + waterMarkUrl;
            } else {
                url = url + "?" + aliOss + "/" + waterMarkUrl;
            }
        } else {
            if (isQiNiu) {
                url = url + "?" + qiniu + "|imageslim";
            } else {
                url = url + "?" + aliOss;
            }
        }
        return url;
    }
}
