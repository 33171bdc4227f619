/*
 * Builds a merchant business card from a JSON extra, shows its HTML content in an embedded web
 * view next to a QR code of the link, and shares a bitmap snapshot of the card. onCreate fills the
 * views and starts the HTML load. When the page finishes, the web client sets loadFinished and
 * posts a delayed handler message that caps the web view height at maxWebHeight. A global layout
 * listener records the card box size into imageWidth and imageHeight. getScreen then extends that
 * height once by the capped web view height and draws the box into a bitmap. The share button
 * sends that bitmap, scaled to 720 px wide if it is wider, to the share popup.
 */
package net.duohuo.magappx.circle.business;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zxing.encoding.EncodingHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.BuildConfig;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.web.WebObj;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 *方案一、计算view的高（当view父类为线性布局）用于生成view的bitmap 用于分享
 */
public class BusinessShareCardActivity extends MagBaseActivity {
  /**
   * Replaced in onCreate by the parsed "merchant" extra. The keys head, title, des, cover_pic,
   * group_icon, phone, merchant_id, content and shop_address.place_des are all read from it.
   */
  JSONObject jsonObject =new JSONObject();
  String url = "";
  String heardPic = "" ;
  String name = "" ;
  String des = "" ;
  @BindView(R.id.share_card_box)
  LinearLayout shareCardBoxV;
  @BindView(R.id.avatar)
  FrescoImageView avatarV;
  @BindView(R.id.froum_user)
  TextView namev;
  @BindView(R.id.pic)
  FrescoImageView picV ;
  @BindView(R.id.heard)
  FrescoImageView heardv ;
  @BindView(R.id.store_name)
  TextView storeNameV ;
  @BindView(R.id.leav)
  FrescoImageView leaV ;
  @BindView(R.id.des)
  TextView desV ;
  @BindView(R.id.phone)
  TextView phoneV ;
  @BindView(R.id.address)
  TextView addressV ;
  @BindView(R.id.webView)
  WebView webView ;
  @BindView(R.id.web_fade)
  View webFadeV ;
  @BindView(R.id.qrcode)
  ImageView qrcodeV ;
  @BindView(R.id.new_activity)
  TextView newActivity ;
  @BindView(R.id.fromApp)
  TextView fromAppV;
  @BindString(R.string.app_name)
  String appName;
  /**
   * displayWidth is the screen width less 20 dp, and maxWebHeight keeps a 560:670 ratio to it. For
   * example, a 1080 px screen where 20 dp is 60 px gives 1020, and 1020 * 560 / 670 = 852 after
   * integer division.
   */
  private int displayWidth;
  private int maxWebHeight;
  /**
   * Size of the bitmap getScreen draws. The first layout pass sets both values, and getScreen
   * grows the height once.
   */
  private int imageWidth;
  private int imageHeight;
  /**
   * Set by onPageFinished. Before it is set, shouldOverrideUrlLoading lets the web view load URLs
   * itself; after it, link clicks are routed to UrlScheme instead.
   */
  boolean loadFinished = false ;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.business_share_card_acyivity);
    displayWidth = IUtil.getDisplayWidth() - IUtil.dip2px(this, 20);
    maxWebHeight = displayWidth * 560 / 670 ;
    setTitle("商家名片");
    int width = IUtil.getDisplayWidth();
    // The cover picture spans the full screen width at 16:9, so a 1080 px width gives a height of
    // 1080 * 9 / 16 = 607.
    ViewGroup.LayoutParams layoutParams = picV.getLayoutParams();
    layoutParams.width =width;
    layoutParams.height = width * 9 / 16;
    picV.setWidthAndHeight(width, width * 9 / 16);
    picV.setLayoutParams(layoutParams);
    // The store name wraps its text but is never wider than the screen width less 180 dp.
    int maxWidth = IUtil.getDisplayWidth() - IUtil.dip2px(getActivity(), 180);
    ViewGroup.LayoutParams params = storeNameV.getLayoutParams();
    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    storeNameV.setLayoutParams(params);
    storeNameV.setMaxWidth(maxWidth);
    jsonObject = JSON.parseObject(getIntent().getStringExtra("merchant"));
    url = getIntent().getStringExtra("linkUrl");
    heardPic = jsonObject.getString("head");
    name = jsonObject.getString("title");
    des = jsonObject.getString("des");
    initWebView();
    // JavaScript bridge exposed to the page as MagAndroidClient, with getLocation overridden to do
    // nothing on this screen.
    webView.addJavascriptInterface(new WebObj(getActivity()) {
      @JavascriptInterface
      @Override
      public void getLocation() {
      }
    }, "MagAndroidClient");
    avatarV.asCircle(IUtil.dip2px(getActivity(), 5));
    avatarV.loadView(Ioc.get(UserPreference.class).getHead(), R.color.image_def);
    namev.setText(Ioc.get(UserPreference.class).getName() + " 的邀请");
    picV.loadView(jsonObject.getString("cover_pic"), R.color.image_def);
    heardv.loadView(heardPic, R.color.image_def);
    storeNameV.setText(name);
    FrescoResizeUtil.loadPic(leaV , jsonObject.getString("group_icon"));
    desV.setText(des);
    phoneV.setText(jsonObject.getString("phone"));
    addressV.setText(jsonObject.getJSONObject("shop_address").getString("place_des"));
    newActivity.setVisibility(View.GONE);
    // The merchant HTML is loaded under a fixed base URL, so relative references in it resolve
    // against that URL. MagWebViewClient.onPageFinished runs once this load completes.
    webView.loadDataWithBaseURL("http://merchant-card.example/", jsonObject.getString("content"), "text/html", "utf-8", null);
    //拿到二维码
    Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_256x256);
    // Encodes linkUrl into an 80 dp QR image, passing the app icon bitmap to the encoder.
    Bitmap qrbitmap = EncodingHandler.createQRImage(url, IUtil.dip2px(this, 80), mBitmap);
    qrcodeV.setImageBitmap(qrbitmap);
    fromAppV.setText(appName);
    setDataNavi();
    ViewTreeObserver viewTreeObserver = shareCardBoxV.getViewTreeObserver();
    // The listener removes itself first, so only the first layout pass records the box size that
    // getScreen starts from.
    viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        shareCardBoxV.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        imageWidth = shareCardBoxV.getWidth();
        imageHeight = shareCardBoxV.getHeight();
      }
    });
  }

  private void setDataNavi(){
    getNavigator().setActionText("分享" , new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SharePopWindow popWindow = new SharePopWindow(getActivity());
        //使用hideOtherFunction来去掉其他分享方式
        popWindow.hideOtherFunction();
        Share share = new Share();
        // getScreen returns null when the estimated bitmap size reaches the heap limit. In that
        // case the null skips the width check and is shared as is.
        Bitmap screenBitmap = getScreen();
        // Wide snapshots are scaled down, for example 1080 px wide becomes 720 px through
        // setImgSize.
        if(screenBitmap != null && screenBitmap.getWidth() > 720){
          share.mBitmap = setImgSize(screenBitmap);
        }else{
          share.mBitmap = screenBitmap;
        }
        share.type = 1 ;
        share.platforms = "ALL";
        share.pic = heardPic ;
        share.title = name ;
        share.description =  TextUtils.isEmpty(des) ? "暂无签名" : des;
        //图片
        share.coverPicUrl = jsonObject.getString("group_icon");
        //分享样式
        share.typeText = share.personalCard;
        // Chat link built from the app's URL scheme and the merchant_id.
        share.toChatUrl =UrlScheme.appcode + "://userHome?userId=" + jsonObject.getString("merchant_id");
        share.shareType = share.shareChatCard;
        popWindow.setShare(share);
        //隐藏无关效果
        popWindow.hideShareCard();
        popWindow.hideShareChat();
        popWindow.hideShareChatItem();
        popWindow.show(getActivity());
      }
    }) ;
  }


  /**
   * Scales uniformly so the width becomes 720 and the aspect ratio is kept: 1080x2400 uses scale
   * 0.667 and gives 720x1600. Widths below 720 would be enlarged, which is why the caller only
   * passes wider bitmaps.
   */
  public Bitmap setImgSize(Bitmap bitmap){
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    float scale = 720f / width ;
    Matrix matrix = new Matrix();
    matrix.postScale(scale, scale);
    Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    return  newBitmap;
  }

  /**
   * Returns maxMemory, the heap ceiling, not the memory currently free.
   */
  private long getAvailMemory() {// 获取虚拟机可用的最大内存
    return Runtime.getRuntime().maxMemory();
  }


  /**
   * 将名片区域绘制成bitmap，内存不足时返回null
   */
  public Bitmap getScreen() {
    //webview高度不超过maxWebHeight
    if(isLoadFinished) {
      // Runs only on the first call, because isLoadFinished is cleared below. It adds the web
      // view's current height, capped at maxWebHeight, to the height recorded at first layout.
      int height  = webView.getHeight();
      if(height > maxWebHeight){
        height = maxWebHeight;
      }
      imageHeight += height;
      // If the sum exceeds the box height plus the web content height, the box's current height is
      // used instead.
      if(shareCardBoxV.getHeight() != 0 && imageHeight > shareCardBoxV.getHeight() + webView.getContentHeight()){
        imageHeight = shareCardBoxV.getHeight();
      }
      isLoadFinished = false ;
    }
    // A one-row bitmap is created only to read bytes per row. For example, 1080 px in ARGB_8888 is
    // 4320 bytes, and at height 2000 that gives 8,640,000 bytes to compare against the heap
    // ceiling.
    Bitmap bitmap = Bitmap.createBitmap(imageWidth, 1, Bitmap.Config.ARGB_8888);
    //超出内存
    if(bitmap.getRowBytes() * imageHeight >= getAvailMemory()){
      return null ;
    }
    bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
    Canvas c = new Canvas(bitmap);
    // Filling with white first makes transparent areas of the card come out white in the snapshot.
    c.drawColor(Color.WHITE);
    shareCardBoxV.draw(c);
    return bitmap;
  }

  /**
   * Writes getScreen's bitmap as a PNG into the cache directory, replacing any earlier file. The
   * path is returned even when writing failed. PNG is lossless, so the quality value 90 has no
   * effect.
   */
  private String getPicPath() {
    File saveFile = new File(FileUtil.getCacheDir(), "share_qrcode.png");
    if (saveFile.exists()) {
      saveFile.delete();
    }
    FileOutputStream outputStream = null;
    try {
      outputStream = new FileOutputStream(saveFile);
      Bitmap bitmap = getScreen();
      bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
      outputStream.flush();
      outputStream.close();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    String qrcodePath = FileUtil.getCacheDir() + "/share_qrcode.png";
    return qrcodePath ;
  }

  /**
   * 初始化webView
   */
  @SuppressLint("SetJavaScriptEnabled")
  public void initWebView() {
    MagWebViewClient client = new MagWebViewClient();
    webView.setWebViewClient(client);
    // Below API 19, image loading is held back until onPageFinished switches it on.
    if(Build.VERSION.SDK_INT >= 19){
      webView.getSettings().setLoadsImagesAutomatically(true);
    }else{
      webView.getSettings().setLoadsImagesAutomatically(false);
    }
    WebChromeClient webChromeClient = new WebChromeClient() {
      @Override
      public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissionsCallback callback) {
        Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "是否允许该页面获取您的位置？", "拒绝", "允许", new DialogCallBack() {
          @Override
          public void onClick(int which) {
            // Permission is granted only for the positive button, and the last argument false
            // means the choice is not remembered.
            callback.invoke(origin, which == DialogInterface.BUTTON_POSITIVE, false);
          }
        });
      }
    };
    webView.setWebChromeClient(webChromeClient);
    // Consuming the long press keeps the web view's default long-press handling from running.
    webView.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return true;// 返回true这样点击事件就会被拦截了
      }
    });
    WebSettings setting = webView.getSettings();
    try {
      setting.setPluginState(WebSettings.PluginState.ON);
    } catch (Exception e) {

    }
    //设置如果是https混合模式（0：始终允许）
    if (Build.VERSION.SDK_INT >= 21) {
      setting.setMixedContentMode(0);
    }
    setting.setJavaScriptEnabled(true);
    setting.setLoadWithOverviewMode(true);
    setting.setDomStorageEnabled(true);
    setting.setDatabaseEnabled(true);
    // The 8 MB app cache, the database path and the geolocation database path all share the app
    // cache directory.
    setting.setAppCacheMaxSize(1024 * 1024 * 8);
    String appCachePath = FileUtil.getCacheDir().getPath();
    setting.setAppCachePath(appCachePath);
    setting.setAllowFileAccess(true);
    setting.setAppCacheEnabled(true);
    setting.setCacheMode(WebSettings.LOAD_DEFAULT);
    // 地理位置
    setting.setGeolocationEnabled(true);
    appCachePath = FileUtil.getCacheDir().getPath();
    setting.setDatabasePath(appCachePath);
    setting.setGeolocationDatabasePath(appCachePath);
  }

  public class MagWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      if (loadFinished) {
        UrlScheme.toUrl(getActivity(), url);
        return true;
      }
      return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // Turns image loading back on for the pre-API-19 path set in initWebView.
      if (!webView.getSettings().getLoadsImagesAutomatically()) {
        webView.getSettings().setLoadsImagesAutomatically(true);
      }
      //当加载网页完成时要做的工作
      loadFinished = true;
      // The 50 ms delay lets layout measure the web view before the handler reads its height.
      mHandler.sendEmptyMessageDelayed(0 , 50);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
      // The user may choose to proceed only when the foreignMarket build flag is true. Otherwise
      // SSL errors always cancel the load.
      if (BuildConfig.foreignMarket) {
        Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "该网站https证书存在问题,是否继续？", "停止", "继续", new DialogCallBack() {
          @Override
          public void onClick(int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
              handler.proceed();
            } else {
              handler.cancel();
            }
          }
        });
      } else {
        handler.cancel();
      }
    }
  }
  /**
   * Handles message 0 from onPageFinished. A measured height of 0 (not yet measured) or one within
   * maxWebHeight leaves the web view unchanged. A taller page is clamped to maxWebHeight by
   * displayWidth and gets the fade overlay. The cast needs the web view's parent to be a
   * LinearLayout.
   */
  private Handler mHandler = new Handler(){
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
          if(msg.what == 0){
            int height = webView.getMeasuredHeight();
            if(height == 0 || height <= maxWebHeight){
                return;
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
            layoutParams.height = maxWebHeight ;
            layoutParams.width = displayWidth;
            webView.setLayoutParams(layoutParams);
            webFadeV.setVisibility(View.VISIBLE);
          }
    }
  };
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Drops any pending delayed message so the handler cannot resize views after the activity is
    // destroyed.
    mHandler.removeCallbacksAndMessages(null);
  }
  /**
   * One-shot flag for getScreen, separate from loadFinished. It starts true, so the first snapshot
   * adds the web view height whether or not the page has finished loading.
   */
  boolean isLoadFinished = true ;
}
