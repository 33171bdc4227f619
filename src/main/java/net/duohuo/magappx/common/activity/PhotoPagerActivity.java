/*
 * Full-screen image pager that shows the string array extra "pics" one page per URL, starting at
 * the "index" extra, with a "current/total" counter. Each page loads its image through a Fresco
 * controller and switches to a subsampling view when the decoded height passes 2048. A long press
 * opens an ActionSheet with a save item, then decodes a QR code from the same image in the
 * background and adds a second item when text is found. The sheet, the decoded text in jsonObject
 * and the watermark suffixes built in onCreate are shared between the pager pages, the long-press
 * handler and the save path. Saving downloads the current page's URL, with its size or watermark
 * query added, into a picture file.
 */
package net.duohuo.magappx.common.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zxing.decoding.QRCodeDecoder;

import java.io.File;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.core.util.SiteUrlUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.LoginHintUtil;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.common.util.RecognitionUtil;
import net.duohuo.magappx.common.util.frescoutil.FrescoHelper;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.PhotoDraweeView;
import net.duohuo.magappx.main.login.UserApi;

import org.apache.commons.lang3.StringUtils;

import uk.co.senab.photoview.lately.OnViewTapListener;

public class PhotoPagerActivity extends MagBaseActivity {

    private static final Object FAILFROMQRCODE = "failfromqrcode";

    /**
     * Holds the decoded QR text under the key in urlKey; qrCodeForBitmap writes it and onQrCode
     * reads it back when the QR item is picked.
     */
    JSONObject jsonObject = new JSONObject();
    private boolean isChat = false;
    private String urlKey = "urlKey";
    /**
     * Query suffixes set in onCreate. Exactly one of the two is assigned per launch, depending on
     * whether a watermark is configured, so the other stays "".
     */
    private String hasWaterMarkUrl = "";
    private String noWaterMarkUrl = "";
    /**
     * Only the decode task started on a Fresco memory-cache hit is kept here, so that finish can
     * cancel it.
     */
    private AsyncTask<Void, Void, String> asyncTask;
    /**
     * Shared by the normal and the big view of every page; the view's tag must hold the page URL
     * set in instantiateItem.
     */
    private View.OnLongClickListener longClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return true;
            }
            // A new sheet replaces the field on each long press, and the decode callbacks check
            // this field, so a late result only updates the latest sheet.
            sheet = new ActionSheet(getActivity());
            sheet.setItems("保存图片", true);
            sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                @Override
                public void onAction(Integer action) {
                    // Index 0 is the save item set just above; index 1 exists only after a decode
                    // succeeds and appends the QR item.
                    if (1 == action) {
                        onQrCode();
                    } else {
                        if (action == 0) {
                            onSavePic();
                        }
                    }
                }
            });
            sheet.show(getActivity());
            // Decoding starts after the sheet is shown, so the QR item appears later if a code is
            // found and never if none is.
            qrCodeForBitmap((String) v.getTag());
            return true;
        }
    };

    // 从 Fresco 的内存缓存中取已解码的位图
    private Bitmap getBitmapFromCache(String imageUrl) {
        // Looks only in the decoded-bitmap memory cache, with no network or disk access, so a miss
        // returns null at once. The image reference and the data source are both closed in finally
        // blocks on every path.
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(imageUrl)).setProgressiveRenderingEnabled(true)
                .build();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchImageFromBitmapCache(
                imageRequest, CallerThreadExecutor.getInstance());
        try {
            CloseableReference<CloseableImage> imageReference = dataSource.getResult();
            Bitmap bitmap = null;
            if (imageReference != null) {
                try {
                    if (imageReference.get() instanceof CloseableBitmap) {
                        bitmap = ((CloseableBitmap) imageReference.get()).getUnderlyingBitmap();
                    }
                    if (bitmap != null) {
                        return bitmap;
                    }
                } finally {
                    CloseableReference.closeSafely(imageReference);
                }
            }
        } finally {
            dataSource.close();
        }
        return null;
    }

    //二维码解析比较耗时，放在异步线程中执行
    private void qrCodeForBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // On a cache hit the cached bitmap is decoded directly. On a miss the image is fetched and
        // decoded again through the pipeline.
        Bitmap bitmap = getBitmapFromCache(url);
        if (bitmap != null) {
            asyncTask = new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... params) {
                    return QRCodeDecoder.syncDecodeQRCode(bitmap);
                }

                @Override
                protected void onPostExecute(String s) {
                    // Requiring exactly one item keeps the QR item from being appended twice on
                    // the same sheet and skips the update if no sheet exists yet.
                    if (null != sheet && !TextUtils.isEmpty(s) && sheet.getItemCount() == 1) {
                        jsonObject.put(urlKey, s);
                        sheet.setItems("识别图中二维码");
                        sheet.update();
                    }
                }
            }.execute();
        } else {

            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(url)).setProgressiveRenderingEnabled(true)
                    .build();
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            // The subscriber below runs on the pipeline's thread because of CallerThreadExecutor,
            // so the QR decode is pushed to an AsyncTask and only onPostExecute touches the sheet.
            DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, this);
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(@Nullable final Bitmap bitmap) {
                    if (bitmap == null || bitmap.isRecycled()) {
                        return;
                    }
                    // The pipeline releases its bitmap after this callback, so a copy is decoded.
                    final Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                    // If the copy cannot be made, no decode runs and the sheet keeps its single
                    // save item.
                    if (copy == null) {
                        return;
                    }
                    new AsyncTask<Void, Void, String>() {
                        @Override
                        protected String doInBackground(Void... params) {
                            return QRCodeDecoder.syncDecodeQRCode(copy);
                        }

                        @Override
                        protected void onPostExecute(String s) {
                            if (null != sheet && !TextUtils.isEmpty(s) && sheet.getItemCount() == 1) {
                                jsonObject.put(urlKey, s);
                                sheet.setItems("识别图中二维码");
                                sheet.update();
                            }

                        }
                    }.execute();

                }

                @Override
                public void onFailureImpl(DataSource dataSource) {
                }
            }, CallerThreadExecutor.getInstance());

        }
    }


    @BindView(R.id.save)
    @ClickAlpha
    View saveV;

    @BindView(R.id.count)
    @ClickAlpha
    TextView countV;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.g_photo_view);

        // On API 23 and above the content is laid out behind the status bar for a full-screen
        // look.
        if (Build.VERSION.SDK_INT >= 23) {
            (getWindow()).getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        setSwipeBackEnable(false);
        displayWidth = IUtil.getDisplayWidth();
        displayHeight = IUtil.getDisplayHeight();
        // The upload backend comes from the string resource file_upload_type; any value other than
        // "qiniu" takes the OSS rule format.
        boolean isQiniu = "qiniu".equals(
                getResources().getString(R.string.file_upload_type));
        // With a display width of 1080, sizeRule is "imageView2/3/w/1080" and ossSizeRule is
        // "x-oss-process=image/resize,m_mfit,w_1080".
        String sizeRule = "imageView2/3/w/" + displayWidth;
        String ossSizeRule = "x-oss-process=image/resize,m_mfit,w_" + displayWidth;
        String marks;
        if (isQiniu) {
            marks = siteConfig.qiNiuWatermark;
        } else {
            marks = siteConfig.ossWatermark;
        }
        // Example: on qiniu with watermark W, hasWaterMarkUrl becomes
        // "imageView2/3/w/1080|imageslim|W". With no watermark, only noWaterMarkUrl is set, to
        // "imageView2/3/w/1080|imageslim".
        if (!TextUtils.isEmpty(marks)) {
            if (isQiniu) {
                hasWaterMarkUrl = sizeRule + "|imageslim|" + marks;
            } else {
                hasWaterMarkUrl = ossSizeRule + "/" + marks;
            }
        } else {
            if (isQiniu) {
                noWaterMarkUrl = sizeRule + "|imageslim";
            } else {
                noWaterMarkUrl = ossSizeRule;
            }
        }

        pics = getIntent().getStringArrayExtra("pics");
        index = getIntent().getIntExtra("index", 0);
        // Any non-empty "fromChat" extra marks a chat image, and getWaterMarkPicUrl then leaves
        // URLs untouched.
        isChat = !TextUtils.isEmpty(getIntent().getStringExtra("fromChat"));
        isHead = getIntent().getBooleanExtra("isHead", false);
        // Head images hide the bottom bar that holds the save button and counter.
        bottomLayoutV.setVisibility(isHead ? View.GONE : View.VISIBLE);
        // Without pictures the adapter is never set and imagevs stays null, so the pager stays
        // empty.
        if (pics == null || pics.length == 0) {
            return;
        }

        // Guests get blurred images unless the site config's user_is_open_big_pic flag is true.
        // The flag is read through Ioc.get here instead of the injected siteConfig.
        isProcessor = !UserApi.checkLogin()
                && !SafeJsonUtil.getBoolean(Ioc.get(SiteConfig.class).user_is_open_big_pic);
        if (isProcessor) {
            LoginHintUtil.showLoginHint(getActivity());
        }
        // The counter starts at "1/N". When index differs from the current page, setCurrentItem
        // below fires onPageSelected, which rewrites it as (position + 1)/N.
        countV.setText((1) + "/" + pics.length);
        inflater = LayoutInflater.from(this);
        mViewPager.setAdapter(new SamplePagerAdapter());
        mViewPager.setPageMargin(IUtil.dip2px(this, 10));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                countV.setText((position + 1) + "/" + pics.length);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setCurrentItem(index);
        imagevs = new ImageView[pics.length];
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.zoomout);
        // Cancelling after super.finish still stops the QR decode from a cache hit; the task
        // started on a cache miss is not tracked and keeps running.
        if (null != asyncTask) {
            asyncTask.cancel(true);
        }
    }

    int index;
    private boolean isHead;
    private ActionSheet sheet;
    @Inject
    SiteConfig siteConfig;

    /**
     * Builds the URL used for display and saving. For a head image whose URL matches the
     * configured qiniu or OSS host, the query is stripped. Chat images, a picWatermark of "-1" and
     * URLs that already have a query are returned unchanged.
     */
    public String getWaterMarkPicUrl(String url) {
        final boolean isQiniu = SiteUrlUtil.contains(url, siteConfig.qiniuUrl, siteConfig.ossUrl);
        if (isHead && isQiniu) {
            return StringUtils.substringBefore(url, "?");
        }
        if (isChat || "-1".equals(siteConfig.picWatermark) || url.contains("?")) {
            return url;
        }

        // Example: ".../a.jpg" with hasWaterMarkUrl "imageView2/3/w/1080|imageslim|W" becomes
        // ".../a.jpg?imageView2/3/w/1080|imageslim|W". A ".gif" takes noWaterMarkUrl instead, and
        // a suffix that is "" leaves a bare trailing "?".
        if (isQiniu) {
            boolean isGif = url.toLowerCase().contains(".gif");
            url += "?" + (isGif ? noWaterMarkUrl : hasWaterMarkUrl);
        }
        return url;
    }

    private void onQrCode() {
        // Reads the text before finish so it is taken from this activity's state, then hands it to
        // UrlScheme for routing.
        String url = this.jsonObject.getString(urlKey);
        finish();
        UrlScheme.toUrl(getActivity(), url);
    }

    /**
     * Turns a URL into a file name: the query is dropped and the text after the last "/" is kept.
     * Names ending in .jpg, .png or jpeg are returned as is; any other name gets the current
     * millis and ".jpg" appended, e.g. "a.webp" becomes "a.webp1700000000000.jpg".
     */
    public String resolveUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains("?")) {
            url = StringUtils.substringBefore(url, "?");
        }
        String imgName;
        try {
            // With no "/" present, lastIndexOf gives -1, so the whole string becomes the name.
            imgName = url.substring(url.lastIndexOf("/") + 1);
        } catch (Exception e) {
            return url;
        }
        try {
            if (imgName.toLowerCase().endsWith(".jpg") || imgName.toLowerCase().endsWith(".png")
                    || imgName.toLowerCase().endsWith("jpeg")) {
                return imgName;
            }
            return imgName + System.currentTimeMillis() + ".jpg";
        } catch (Exception e) {
            return imgName;
        }
    }

    @OnClick(R.id.save)
    public void onSavePic() {
        try {
            // The method returns quietly when storage permission is not granted.
            if (!new PermissionChecker(this).isStoragePermissionOK()) {
                return;
            }
            // Saves the current page's URL with the same size or watermark query that
            // getWaterMarkPicUrl adds for display.
            String savePicUrl = getWaterMarkPicUrl(
                    pics[mViewPager.getCurrentItem()]);
            if (TextUtils.isEmpty(savePicUrl)) {
                showToast("正在加载中...");//如果图片没有加载出来时保存
                return;
            }
            final File file = FileUtil.getPictureFile(savePicUrl);
            // The system gallery is asked to scan the file only after the download completes. A
            // failure in the scan or the toast is printed and not shown to the user.
            Net.url(savePicUrl).download(file.getAbsolutePath(), new Task<File>() {
                public void onResult(File obj) {
                    //保存成功后，需要刷新系统图库
                    try {
                        RecognitionUtil.scanSystemFile(getActivity(), file);
                        showToast("保存成功");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @SuppressWarnings("deprecation")
    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pics.length;
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            RelativeLayout wrap = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.g_photo_view_item, null);
            final String pic = pics[position];
            // The tag set below holds this rewritten URL, and the long-press QR lookup uses it as
            // its cache key.
            final String url = getWaterMarkPicUrl(pic);

            final PhotoDraweeView normalView = (PhotoDraweeView) wrap.findViewById(R.id.image_item_nomal);
            final SubsamplingScaleImageView bigImageView = (SubsamplingScaleImageView) wrap.findViewById(R.id.image_item_big);

            // Guests without big-picture access get a single-pass box blur with radius 10.
            // Decoding is resized toward the display size with a bitmap cap of 4000.
            final ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(API.fixUrl(url)))
                    .setPostprocessor(isProcessor ? new IterativeBoxBlurPostProcessor(1, 10) : null)
                    .setResizeOptions(new ResizeOptions(displayWidth, displayHeight, 4000))
                    .build();
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
            builder.setAutoPlayAnimations(true)
                    .setUri(Uri.parse(API.fixUrl(url)))
                    .setOldController(normalView.getController())
                    .setImageRequest(request)
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                            super.onFinalImageSet(id, imageInfo, anim);
                            if (imageInfo == null) {
                                return;
                            }
                            progressBar.setVisibility(View.GONE);
                            // Images taller than 2048 px switch to the subsampling view, which
                            // loads tiles. Shorter ones stay in the drawee, which is resized to
                            // the image's dimensions.
                            if (imageInfo.getHeight() > 2048) {//巨图
                                FrescoHelper.loadBigImage(getActivity(), bigImageView, API.fixUrl(url), R.drawable.ic_launcher);
                                bigImageView.setVisibility(View.VISIBLE);
                                normalView.setVisibility(View.GONE);
                            } else {
                                bigImageView.setVisibility(View.GONE);
                                normalView.setVisibility(View.VISIBLE);
                                normalView.update(imageInfo.getWidth(), imageInfo.getHeight());
                            }
                        }
                    });
            normalView.setController(builder.build());
            // The big view starts loading right away, before the final image size is known, and
            // onFinalImageSet only decides which of the two views is visible.
            FrescoHelper.loadBigImage(getActivity(), bigImageView, API.fixUrl(url), R.drawable.ic_launcher);
            try {
                container.addView(wrap, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            normalView.setOnLongClickListener(longClick);
            bigImageView.setOnLongClickListener(longClick);
            bigImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Tapping either view closes the pager, and each view carries the URL as its tag for
            // the long-press handler.
            bigImageView.setTag(url);
            normalView.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    finish();
                }
            });
            normalView.setTag(url);
            return wrap;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the wrap layout returned by instantiateItem, which is why
            // isViewFromObject can compare by identity.
            View drawee = (View) object;
            container.removeView(drawee);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    private int displayWidth;
    private int displayHeight;
    /**
     * Set once in onCreate and read by every page's image request.
     */
    private boolean isProcessor = false;
    String[] pics;

    /**
     * Sized to the picture count in onCreate; nothing in this class reads or writes its elements.
     */
    ImageView[] imagevs;
    LayoutInflater inflater;

    @BindView(R.id.pager_view)
    ViewPager mViewPager;
    @BindView(R.id.bottom_layout)
    View bottomLayoutV;

}
