/*
 * Builds a shareable card screen that shows either a personal card or a topic card, with an
 * optional embedded HTML rules block and a QR code for linkUrl, then captures the card as a bitmap
 * when the user shares it. onCreate fills the views from intent extras and registers layout
 * listeners that record the card size and cap the web block's height. Tapping the share action
 * calls getScreen, which combines the recorded card height with the capped web height, checks
 * memory, and draws shareCardBoxV onto a white bitmap. setImgSize shrinks that bitmap to 720 px
 * wide before it goes into the Share object.
 */
package net.duohuo.magappx.circle.show;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zxing.encoding.EncodingHandler;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.web.WebObj;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Screen reached through the "shareCard" scheme; every field below marked as an extra is read from
 * the launching intent, and the layout listeners registered in onCreate fill imageWidth,
 * imageHeight and the web height cap before sharing reads them.
 */
@SchemeName("shareCard")
public class ShareCardActivity extends MagBaseActivity {

    @BindView(R.id.avatar)
    FrescoImageView avatarV;
    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.topic_headBg)
    FrescoImageView topicHeadBgV;
    @BindView(R.id.topic_head)
    FrescoImageView topicHeadV;
    @BindView(R.id.topicTitle)
    TextView topicTitleV;
    @BindView(com.umeng.R.id.webView)
    WebView webView;
    @BindView(R.id.qrcode)
    ImageView qrcodeV;
    @BindString(com.umeng.R.string.app_name)
    String appName;
    @BindView(R.id.descerntips)
    TextView descerntipsV;

    @BindView(R.id.share_card_box)
    LinearLayout shareCardBoxV;
    @BindView(R.id.fromApp)
    TextView fromAppV;
    @BindView(R.id.web_fade)
    View webFadeV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.tip)
    TextView tipV;
    @BindView(R.id.inviteBox)
    View inviteBoxV;
    @BindView(R.id.qrcodeBox)
    View qrcodeBoxV;
    @BindView(R.id.head_box)
    ViewGroup headBox;
    @BindView(R.id.user_head)
    FrescoImageView userHeadV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.medal)
    SimpleDraweeView medalV;

    @Inject
    UserPreference preference;

    @Extra
    String topicHeadBgUrl;
    @Extra
    String des;
    @Extra
    String activityRules;
    @Extra(def = "")
    String medalPicUrl;
    @Extra(def = "")
    String certPicUrl;
    @Extra
    String groupIconSrc;
    @Extra(def = "hello")
    String linkUrl;
    @Extra
    String userId;
    @Extra
    String topicHeadUrl;
    @Extra
    String topicTitle;
    @Extra
    String topicTag;
    @Extra
    String userTag;


    /**
     * Height cap for the web block, set only when activityRules is present; otherwise it stays 0.
     */
    private int maxWebHeight;
    private int displayWidth;
    boolean isLoadFinished = true;  //WEBVIEW是否重新布局
    /**
     * Set by onPageFinished and read by shouldOverrideUrlLoading to tell the first in-place load
     * apart from later link taps.
     */
    boolean loadFinished = false;  //判断页面是否加载完毕
    /**
     * Card size recorded once after the first layout; getScreen later adds the web height to
     * imageHeight and sizes the captured bitmap from both values.
     */
    private int imageHeight, imageWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_card);
        // Usable card width, which is the screen width minus 30 dp; the header image and web cap
        // ratios below are computed from it.
        displayWidth = IUtil.getDisplayWidth() - IUtil.dip2px(this, 30);
        int avatar = IUtil.dip2px(this, 2);

        boolean isPersonalCard = "1".equals(userTag); //个人名片

        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_256x256);

        Bitmap qrcode;
        qrcode = EncodingHandler.createQRImage(linkUrl, IUtil.dip2px(this, 80), bitmap);
        qrcodeV.setImageBitmap(qrcode);
        fromAppV.setText(appName);


        // userTag "1" selects the personal layout, which shows the user head with optional cert
        // and medal badges. Any other value shows the invite layout, which uses the logged-in
        // user's avatar and name.
        if (isPersonalCard) {
            setTitle("名片");
            topicTitleV.setText(topicTitle);
            inviteBoxV.setVisibility(View.GONE);
            topicHeadV.setVisibility(View.GONE);
            headBox.setVisibility(View.VISIBLE);
            userHeadV.loadView(topicHeadUrl, R.drawable.default_card_head, true);

            // Each badge is hidden when its URL is empty; because both extras default to "", a
            // missing extra also hides the badge.
            if (TextUtils.isEmpty(certPicUrl)) {
                headTag.setVisibility(View.GONE);
            } else {
                headTag.setVisibility(View.VISIBLE);
                headTag.loadView(certPicUrl, R.color.image_def);
            }
            if (TextUtils.isEmpty(medalPicUrl)) {
                medalV.setVisibility(View.GONE);
            } else {
                medalV.setVisibility(View.VISIBLE);
                FrescoResizeUtil.loadPic(medalV, API.fixUrl(medalPicUrl));
            }
        } else {
            medalV.setVisibility(View.GONE);
            // For topicTag "1", the title is wrapped in # marks and a different title and tip are
            // used.
            boolean isInar = "1".equals(topicTag);
            setTitle(isInar ? "话题名片" : "名片分享");
            tipV.setText(isInar ? "我发现了一个超好玩的话题，一起参与吧！" : "我在这里，你也来吧！");
            topicTitleV.setText(isInar ? "#" + topicTitle + "#" : topicTitle);
            avatarV.loadView(preference.getHead(), R.drawable.default_card_head);
            avatarV.asCircle(avatar);
            //非登录下，还是原来状态
            nameV.setText(UserApi.checkLogin() ? preference.getName() + " 的邀请" : "一个神秘 的邀请");
            topicHeadV.loadView(topicHeadUrl, R.color.image_def);
            topicHeadV.asCircle(avatar);
        }

        // The header image keeps a 276:640 ratio to the card width; for example, with displayWidth
        // 1000 the height is 1000*276/640 = 431 after integer division.
        if (!TextUtils.isEmpty(topicHeadBgUrl)) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topicHeadBgV.getLayoutParams();
            layoutParams.width = displayWidth;
            layoutParams.height = displayWidth * 276 / 640;
            topicHeadBgV.setLayoutParams(layoutParams);
            topicHeadBgV.loadView(topicHeadBgUrl, R.color.grey_bg);
        } else {
            topicHeadBgV.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topicHeadV.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            topicHeadV.setLayoutParams(layoutParams);
        }


        if (!TextUtils.isEmpty(activityRules)) {
            // The web block is capped at a 560:670 ratio of the width; for example, 1000*560/670 =
            // 835 px.
            maxWebHeight = displayWidth * 560 / 670;
            initWebView();
            // The bridge is exposed to page scripts as "MagAndroidClient", with getLocation given
            // an empty body so that a call to it from the page does nothing.
            webView.addJavascriptInterface(new WebObj(this) {
                @JavascriptInterface
                public void getLocation() {
                }
            }, "MagAndroidClient");

            webView.setVisibility(View.VISIBLE);

            String url = "http://app.sample.example/";
            webView.loadDataWithBaseURL(url, activityRules, "text/html", "utf-8", null);
            // Waits for the first pass in which the web view has a nonzero measured height,
            // removes itself so the check runs once, and caps the view at maxWebHeight. When it
            // caps, it shows the fade overlay to mark the cut-off content.
            webView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int height = webView.getMeasuredHeight();
                    if (height != 0) {
                        webView.getViewTreeObserver().removeOnPreDrawListener(this);
                        if (height > maxWebHeight) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
                            layoutParams.height = maxWebHeight;
                            webView.setLayoutParams(layoutParams);
                            webFadeV.setVisibility(View.VISIBLE);
                        }
                    }
                    // Returning false cancels this draw pass, so the frame is drawn again after
                    // any height change.
                    return false;
                }

            });

            // Runs a second check 500 ms later in case the content grew after the first measure. A
            // visible fade means the cap was already applied, so the check is skipped in that
            // case.
            postDelay(new Runnable() {
                @Override
                public void run() {
                    if (webFadeV.getVisibility() == View.GONE) {
                        if (webView.getHeight() > maxWebHeight) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
                            layoutParams.height = maxWebHeight;
                            webView.setLayoutParams(layoutParams);
                            webFadeV.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }, 500);

        } else if (isPersonalCard) {
            desV.setVisibility(View.VISIBLE);
            desV.setText(TextUtils.isEmpty(des) ? "这是我的秘密空间，进来看看？" : des);
        } else if (!TextUtils.isEmpty(des)) {
            desV.setVisibility(View.VISIBLE);
            desV.setText(des);
        }

        setDataNavi();


        // Records the card box size after its first global layout and then removes itself, so
        // later layout changes do not overwrite the size getScreen relies on.
        shareCardBoxV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                shareCardBoxV.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                imageWidth = shareCardBoxV.getWidth();
                imageHeight = shareCardBoxV.getHeight();
            }
        });

    }

    /**
     * Adds a share action to the navigator. Each tap captures a new screenshot and opens a share
     * window that has the other functions and the share-card entry hidden.
     */
    private void setDataNavi() {

        getNavigator().setActionText("分享", new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                SharePopWindow sharePopWindow = new SharePopWindow(getActivity());
                sharePopWindow.hideOtherFunction();

                Share share = new Share();
                Bitmap bitmap = getScreen();
                // Bitmaps wider than 720 px are scaled down. A null capture, which happens when
                // memory is short, is passed on to the share window as null.
                if (bitmap != null && bitmap.getWidth() > 720) {
                    share.mBitmap = setImgSize(bitmap);
                } else {
                    share.mBitmap = bitmap;
                }
                share.type = 1;
                share.platforms = "ALL";
                share.pic = topicHeadUrl;
                share.title = topicTitle;
                share.description = TextUtils.isEmpty(des) ? "暂无签名" : des;
                share.coverPicUrl = groupIconSrc;
                share.shareType = share.shareChatCard;
                share.typeText = share.personalCard;
                // The chat link points at the user's home page and uses the logged-in user's id
                // when no userId extra was given.
                share.toChatUrl = UrlScheme.appcode + "://userHome?userId=" + (TextUtils.isEmpty(userId) ? preference.getUserId() : userId);
                sharePopWindow.setShare(share);
                sharePopWindow.hideShareCard();
                sharePopWindow.show(getActivity());
            }
        });

    }

    /**
     * Scales uniformly so the width becomes 720 px; for example, a 1440x3000 bitmap gets a scale
     * of 0.5 and becomes 720x1500 with filtering.
     */
    public Bitmap setImgSize(Bitmap b) {
        float wid = 720;
        int width = b.getWidth();
        int height = b.getHeight();
        float scaleWidth = 0;
        scaleWidth = wid / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap resizeBmp = Bitmap.createBitmap(b, 0, 0, width, height, matrix, true);
        return resizeBmp;
    }

    /**
     * Captures shareCardBoxV as a white-backed ARGB_8888 bitmap. It returns null when the
     * estimated byte size is not below the runtime's max heap.
     */
    public Bitmap getScreen() {
        // The height adjustment runs only on the first call because isLoadFinished is cleared at
        // the end of the block. Later shares reuse the adjusted imageHeight.
        if (isLoadFinished) {
            int webHeight = 0;
            if (webView.getHeight() > maxWebHeight) {
                webHeight = maxWebHeight;
            } else {
                webHeight = webView.getHeight();
            }
            imageHeight = imageHeight + webHeight;  //由于WEB可能会加载不全，这里用这个WEB真实加载后的高度相加已防分享过程WEB的高度 变得不一样

            // If the summed height exceeds the current box height plus the web content height, it
            // falls back to the box height. For example, 1200 recorded plus 835 capped gives 2035;
            // with a box of 2000 and content height 300, 2035 is below 2300 and is kept.
            if (shareCardBoxV.getHeight() != 0) {
                int shareCardBoxHeight = shareCardBoxV.getHeight() + webView.getContentHeight();
                if (imageHeight > shareCardBoxHeight){
                    imageHeight = shareCardBoxV.getHeight();
                }
            }

            isLoadFinished = false;
        }

        // Estimates the size as the row bytes of a one-pixel-high bitmap times imageHeight; for
        // example, width 1000 gives 4000 bytes per row, and 2035 rows give 8,140,000 bytes.
        int rawImageBytes = Bitmap.createBitmap(imageWidth, 1, Bitmap.Config.ARGB_8888).getRowBytes() * imageHeight;

        if (rawImageBytes < getAvailMemory()) {
            Bitmap screen = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(screen);
            canvas.drawColor(Color.WHITE);
            shareCardBoxV.draw(canvas);
            return screen;
        } else {
            return null;
        }
    }

    /**
     * Returns the runtime's maximum heap size, which getScreen uses as its memory bound.
     */
    private long getAvailMemory() {
        return Runtime.getRuntime().maxMemory();
    }


    /**
     * Sets up the web view for the rules HTML with scripts, DOM storage, a database and app cache
     * in the app cache directory (app cache limited to 8 MB), and geolocation. Its permission
     * prompts are routed through an in-app dialog.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        MagWebViewClient magWebViewClient = new MagWebViewClient();
        webView.setWebViewClient(magWebViewClient);
        // Below SDK 19, automatic image loading starts off and onPageFinished turns it on, so
        // images load only after the page is done.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        WebChromeClient webChromeClient = new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin,
                                                           final GeolocationPermissionsCallback callback) {
                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "是否允许该页面获取您的位置？", "拒绝", "允许", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        // Grants location only when the positive button is pressed, and passes
                        // false so the choice is not remembered for the origin.
                        callback.invoke(origin, which == DialogInterface.BUTTON_POSITIVE, false);
                    }
                });
            }

        };
        webView.setWebChromeClient(webChromeClient);

        WebSettings ws = webView.getSettings();
        // Any exception from setting the plugin state is ignored, so setup continues without
        // plugins.
        try {
            ws.setPluginState(WebSettings.PluginState.ON);//启用插件
        } catch (Exception e) {
        }
        ws.setJavaScriptEnabled(true);
        ws.setLoadWithOverviewMode(true);
        ws.setUseWideViewPort(true);
        ws.setDomStorageEnabled(true); // 打开本地缓存提供JS调用
        ws.setDatabaseEnabled(true);
        String dir = FileUtil.getCacheDir().getPath();
        ws.setDatabasePath(dir);
        ws.setAppCacheMaxSize(1024 * 1024 * 8);// 8MB缓存
        ws.setAppCachePath(FileUtil.getCacheDir().getPath());

        ws.setAllowFileAccess(true);
        // 打开应用缓存机制
        ws.setAppCacheEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);//根据cache-control决定是否从网络上取数据
        ws.setGeolocationEnabled(true); // 启用地理定位
        ws.setGeolocationDatabasePath(dir);
        webView.requestFocus();
    }

    /**
     * Keeps the first page load inside the web view and hands later navigations to the app's
     * scheme router.
     */
    public class MagWebViewClient extends WebViewClient {//处理各种通知&请求事件
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Before the first page finishes, navigation stays in the web view. After that, each
            // URL goes to UrlScheme.toUrl and the web view does not load it.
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
            // Turns image loading on when it was deferred, which happens for the below-19 path in
            // initWebView.
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
            loadFinished = true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
    }
}
