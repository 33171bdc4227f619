/*
 * Wraps a WebView that joins nested scrolling, picks how to load each URL by the host it points
 * to, and reports page events to a host listener. loadFromNet chooses the user agent suffix per
 * host group. Hosts that pass the IP, whitelist, mall or fixed-host checks get the stored login
 * token. Cooperation hosts first fetch a union token over the network. All other hosts get an
 * empty token. Navigation goes through urlOvewrite, which sends app links, regex-matched thread or
 * user links and archive downloads to other screens. init must run before any load, since it
 * installs the clients and records the default user agent that loadFromNet appends to.
 */
package net.duohuo.magappx.common.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.RecognitionUtil;
import net.duohuo.magappx.common.util.UrlUtils;
import net.duohuo.magappx.common.web.MallHelper;
import net.duohuo.magappx.common.web.WebObj;
import net.duohuo.magappx.main.login.model.UserPreference;

public class MagWebView extends WebView implements NestedScrollingChild {
    /**
     * Set by each loadFromNet call through UrlUtils.getBaseUrl and read by the mall check; stays
     * null until a non-empty URL is loaded.
     */
    public String baseUrl;

    /**
     * Captured once in init, before any suffix is added, so each user agent built later is this
     * value plus one suffix rather than growing with every load.
     */
    private String defaultUserAgent;

    /**
     * Gates the JSON-wrapped fetch in loadFromNet; that branch clears it on entry, so later loads
     * of the same prefix go through loadUrl.
     */
    private boolean isFirstLoad;
    /**
     * Gets progress, error, title, video and file chooser events; every call site checks it for
     * null, so a screen may leave it unset.
     */
    private OnLoadingListener loadingListener;
    /**
     * Y of the previous touch event, from which each move's scroll delta is taken.
     */
    private int mLastMotionY;
    OnMagWebClientListener mOnMagWebClientListener;
    /**
     * Filled by the nested scrolling parent during dispatchNestedPreScroll: the window shift here,
     * the share of the delta it consumed in the next array.
     */
    private final int[] mScrollOffset = new int[2];
    private final int[] mScrollConsumed = new int[2];
    /**
     * Vertical shift applied to the copied motion event; reset to 0 at every ACTION_DOWN.
     */
    private int mNestedYOffset = 0;
    /**
     * True from the first DOWN or MOVE of a gesture until its UP or CANCEL, so a gesture whose
     * DOWN was never seen can still start a nested scroll on its first MOVE.
     */
    boolean hasDown = false;
    /**
     * When false, onTouchEvent skips all nested scroll work and passes events straight to the
     * WebView.
     */
    boolean isNestedScroll = true;
    private NestedScrollingChildHelper mScrollingChildHelper;


    public MagWebView(Context context) {
        this(context, null);
    }

    public MagWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters here: init sets up settings and clients first, and the helper must exist
     * before setNestedScrollingEnabled, because that call delegates to it.
     */
    public MagWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clickListener();
        init();
        mScrollingChildHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);

        // The context is cast to MagBaseActivity, so inflating this view with any other context
        // throws ClassCastException. Pages reach the bridge as MagAndroidClient, and getLocation
        // is replaced by an empty method.
        addJavascriptInterface(new WebObj((MagBaseActivity) context) {
            @Override
            @JavascriptInterface
            public void getLocation() {
                //禁止使用
            }
        }, "MagAndroidClient");
    }

    /**
     * A long press on an image, or on an image inside a link, passes the image URL from the hit
     * test to RecognitionUtil.decode and consumes the press. Any other target returns false, so
     * the default long press still runs.
     */
    public void clickListener() {
        this.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                HitTestResult hitTestResult = MagWebView.this.getHitTestResult();
                //如果是图片类型或者是带有图片链接的类型
                if (hitTestResult.getType() == HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    RecognitionUtil.decode(getContext(), hitTestResult.getExtra());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Switches only the manual nested scroll handling in onTouchEvent; the helper's enabled flag
     * is left unchanged.
     */
    public void isNestedScrolling(boolean isScrolling) {
        isNestedScroll = isScrolling;
    }
    /**
     * While nested scrolling is on, the vertical finger delta is offered to the parent before the
     * page scrolls. Example: last Y 500 and new Y 460 give dy 40. If the parent consumes any of
     * it, the event is swallowed and the page does not scroll for that move.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isNestedScroll) {
            MotionEvent vtev = MotionEvent.obtain(ev);

            final int actionMasked = MotionEventCompat.getActionMasked(ev);

            // Each new gesture starts with no accumulated shift.
            if (actionMasked == MotionEvent.ACTION_DOWN) {
                mNestedYOffset = 0;
            }
            vtev.offsetLocation(0, mNestedYOffset);
            switch (actionMasked) {
                case MotionEvent.ACTION_DOWN:
                    LogUtil.i("zmh", "down");
                    mNestedYOffset = 0;
                    hasDown = true;
                    mLastMotionY = (int) ev.getY();
                    startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A MOVE with no DOWN before it, for example when a parent took the DOWN, only
                    // sets the start point and is consumed. The first real delta is then measured
                    // from here.
                    if (!hasDown) {
                        hasDown = true;
                        mLastMotionY = (int) ev.getY();
                        startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                        mNestedYOffset = 0;
                        return true;
                    }
                    int y = (int) ev.getY();

                    // Positive when the finger moves up, which is the sign the nested scrolling
                    // API expects for scrolling content down.
                    int dy = mLastMotionY - y;
                    mLastMotionY = y;
                    // True when the parent took part of dy. The move is then consumed and not
                    // passed to the WebView.
                    if (ViewCompat.dispatchNestedPreScroll(this, 0, dy, mScrollConsumed, mScrollOffset)) {
                        return true;
                    }

                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Clearing this lets the next gesture start cleanly even if its DOWN is
                    // missed.
                    hasDown = false;

                    stopNestedScroll();
                    break;

            }
        }
        // Reached for DOWN, UP, CANCEL, unconsumed MOVE and whenever nested scroll is off, so
        // clicks and the WebView's own scrolling still work.
        return super.onTouchEvent(ev);
    }


    /**
     * Null or empty URLs are ignored. Otherwise exactly one of three branches loads the page, and
     * each sends the URL of the page now shown as Referer.
     */
    public void loadFromNet(final String url) {
        if (TextUtils.isEmpty(url)) return;
        WebSettings settings = getSettings();
        // Computed before the branch because MallHelper.isMallSafeUrl reads it.
        baseUrl = UrlUtils.getBaseUrl(url);
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);

        // Hosts in this group get the stored login token in the user agent. The checks
        // short-circuit left to right, so an IP host passes without the whitelist lookup.
        if (UrlUtils.isHostIP(url) || UrlUtils.isWhiteDomain(siteConfig.domainWhite, UrlUtils.getHost(url)) ||
                MallHelper.isMallSafeUrl(baseUrl) ||
                UrlUtils.isHostOrSubdomain(UrlUtils.getHost(url), "paycontent.sapp.vendor.example")) {
            UserPreference userPreference = Ioc.get(UserPreference.class);
            settings.setUserAgentString(defaultUserAgent + " " + API.getUserAgent(userPreference.token));

            // The link color string resource is appended as themecolor; only this branch and the
            // cooperation branch add it.
            String finalurl = UrlUtils.addGetUrlParameter(url, "themecolor=" + getContext().getString(R.string.link));
            Map<String, String> headers = new HashMap<>();
            headers.put("Referer", getUrl());


            // For this prefix on a first load, the page is fetched through Net with
            // html_response_json=1. The returned HTML is then injected with loadDataWithBaseURL
            // instead of being loaded directly.
            if (finalurl.startsWith("http://app.farmsite.example/") && !"http://app.farmsite.example/".startsWith("https")
                    && isFirstLoad) {
                isFirstLoad = false;
                if (loadingListener != null) {
                    // The progress bar is skipped when the URL carries mag_hide_progress=1, the
                    // same rule onPageStarted applies.
                    if (!TextUtils.isEmpty(finalurl) && !finalurl.contains("mag_hide_progress=1")) {
                        loadingListener.onShowProgress();
                    }
                    loadingListener.onShowLoading();
                }
                Net.url(UrlUtils.addGetUrlParameter(finalurl, "html_response_json=1")).showProgress(false)
                        .get(
                                new Task<Result>() {
                                    @Override
                                    public void onResult(Result result) {
                                        // The request's own URL, with the marker parameter
                                        // stripped, serves as both base and history URL, so
                                        // relative links resolve against the real page and not the
                                        // JSON endpoint.
                                        String requestUrl = result.response.request().url().toString();

                                        try {
                                            // On success the HTML is the data field of the JSON.
                                            // Otherwise the plain response body is shown as it is.
                                            if (result.success()) {
                                                loadDataWithBaseURL(UrlUtils.deleteGetUrlParameter(requestUrl, "html_response_json=1"),
                                                        result.jo.getString("data"), "text/html", "utf-8",
                                                        UrlUtils.deleteGetUrlParameter(requestUrl, "html_response_json=1"));

                                            } else {
                                                loadDataWithBaseURL(UrlUtils.deleteGetUrlParameter(requestUrl, "html_response_json=1"),
                                                        result.plain(), "text/html", "utf-8",
                                                        UrlUtils.deleteGetUrlParameter(requestUrl, "html_response_json=1"));
                                            }

                                        } catch (Exception e) {
                                            // Any exception, such as a missing data field, leaves
                                            // a blank page that keeps the stripped request URL as
                                            // history and shows the error page.
                                            loadDataWithBaseURL("about:blank", "", "text/html", "utf-8",
                                                    UrlUtils.deleteGetUrlParameter(requestUrl, "html_response_json=1"));
                                            if(loadingListener!= null) {
                                                loadingListener.onShowErrorPage();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError() {
                                        // The blank page and error page are posted through
                                        // runOnUiThread on the context cast to Activity, with
                                        // finalurl kept as history URL.
                                        super.onError();
                                        ((Activity)getContext()).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                loadDataWithBaseURL("about:blank", "", "text/html", "utf-8", finalurl);
                                                if(loadingListener!= null) {
                                                    loadingListener.onShowErrorPage();
                                                }
                                            }
                                        });

                                    }
                                }
                        );
            } else {
                // Whitelisted pages outside that case load directly with the token user agent and
                // the Referer.
                loadUrl(finalurl, headers);
            }

        } else if (UrlUtils.isWhiteDomain(siteConfig.domainCooperation, UrlUtils.getHost(url))) {
            //合作域名，先获取联合token再加载
            Net net = Net.url("https://app.farmsite.example/mag/cloud/cloud/getUnionToken");
            // The union token request shows no progress dialog. tourl picks ? or & by whether a
            // query already exists, so a/b becomes a/b?themecolor=… and a/b?x=1 becomes
            // a/b?x=1&themecolor=….
            net.showProgress(false);
            final String tourl = url + (url.contains("?") ? "&" : "?") +
                    "themecolor=" +
                    getContext().getString(R.string.link);
            net.get(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    // The page loads only once this response arrives, with the union token from
                    // its data field in the user agent.
                    String token = result.json().getString("data");
                    getSettings().setUserAgentString(defaultUserAgent + " " + API.getUserAgent(token));
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Referer", getUrl());
                    loadUrl(tourl, headers);
                }
            });

        }else {
            // All other hosts get the suffix built from an empty token and the URL unchanged, with
            // no theme color.
            settings.setUserAgentString(defaultUserAgent + " " + API.getUserAgent(""));
            Map<String, String> headers = new HashMap<>();
            headers.put("Referer", getUrl());
            loadUrl(url, headers);
        }
    }

    /**
     * Installs the page client, applies the settings, records the default user agent and installs
     * the chrome client; the constructor calls it once.
     */
    public void init() {
        setWebViewClient(new MagWebViewClient());

        // Below API 19 images are held back at first and turned on in onPageFinished, so text can
        // appear before images load.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            getSettings().setLoadsImagesAutomatically(true);
        } else {
            getSettings().setLoadsImagesAutomatically(false);
        }
        WebSettings settings = getSettings();
        // Any exception from the plugin setting is printed, and the rest of the setup still runs.
        try {
            settings.setPluginState(WebSettings.PluginState.ON);
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(0);
        }
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Database, app cache and geolocation data all share the same webview folder under
        // external files.
        String databasePath = FileUtil.getExternalFilesDir("webview").getPath();
        settings.setDatabasePath(databasePath);
        // App cache is capped at 1024 * 1024 * 8 = 8 MiB.
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        settings.setAppCachePath(FileUtil.getExternalFilesDir("webview").getPath());
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);

        // With multiple windows on, window.open requests reach onCreateWindow below.
        settings.setSupportMultipleWindows(true);

        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setCacheMode(2);//不使用缓存

        // Read after the settings are applied but before any user agent change, so loadFromNet
        // always appends to the engine default.
        defaultUserAgent = settings.getUserAgentString();
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(databasePath);
        requestFocus();


        setWebChromeClient(new WebChromeClient() {

            // The runtime location permission is requested when judgePermissions returns true, and
            // the page prompt is shown either way. The origin gets location only on the positive
            // button, and the third argument false keeps that answer from being stored.
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissionsCallback callback) {
                PermissionsChecker mPermissionsChecker = new PermissionsChecker(getContext());


                if (mPermissionsChecker.judgePermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    ActivityCompat.requestPermissions((Activity) getContext(),
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION},
                            0);
                }
                Ioc.get(IDialog.class).showDialog(getContext(), "提示", "是否允许该网页获取您的位置？", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        callback.invoke(origin, which == DialogInterface.BUTTON_POSITIVE, false);
                    }
                });
            }

            @Override
            public void onReceivedTitle(WebView webView, final String title) {
                super.onReceivedTitle(webView, title);
                if (loadingListener != null) {
                    loadingListener.onReceivedTitle(webView, title);
                }
            }

            // Alerts become short toasts and are confirmed at once, so page scripts do not wait on
            // them.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Ioc.get(IDialog.class).showToastShort(getContext(), message);
                result.confirm();
                return true;
            }

            // Returning true tells the engine that the dialog answers the result: the positive
            // button confirms and any other button cancels.
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult jsResult) {
                Ioc.get(IDialog.class).showDialog(getContext(), "提示", message, new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            jsResult.confirm();
                        } else {
                            jsResult.cancel();
                        }
                    }
                });
                return true;
            }


            // The three openFileChooser forms and onShowFileChooser all forward to
            // onShowFileUploadType. The older forms pass the single-URI callback, the newer one
            // passes the URI-array callback, and the other argument is always null.
            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                if (loadingListener != null) {
                    loadingListener.onShowFileUploadType(valueCallback, null);
                }

            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                if (loadingListener != null) {
                    loadingListener.onShowFileUploadType(valueCallback, null);
                }
            }


            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                if (loadingListener != null) {
                    loadingListener.onShowFileUploadType(valueCallback, null);
                }
            }

            // The new window is a bare WebView that is not added to any layout here. Its
            // navigations go through urlOvewrite, or else to UrlScheme, so window.open links open
            // app screens instead of a popup.
            @Override
            public boolean onCreateWindow(WebView webView, boolean dialog, boolean userGesture, Message resultMsg) {
                WebView newWebView = new WebView(webView.getContext());
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (urlOvewrite(url)) {
                            //执行了url方法不需要再次跳转
                            return true;
                        } else {
                            UrlScheme.toUrl(getContext(), url);
                            return true;
                        }
                    }
                });
                // Window creation completes only when the new view is handed back through the
                // message transport and the message is sent.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (loadingListener != null) {
                    loadingListener.onShowFileUploadType(null, filePathCallback);
                }
                return true;
            }


            // Two thresholds apply: above 20 the placeholder background is hidden, above 50 the
            // progress bar. At 35, for example, only the background is removed.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress > 20) {
                    if (loadingListener != null) {
                        loadingListener.onHideCommonPlaceBg();
                    }
                }
                if (newProgress > 50) {
                    if (loadingListener != null) {
                        loadingListener.onHideProgress();
                    }
                }
            }

            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size frame stands in as the view shown while video loads.
                FrameLayout frameLayout = new FrameLayout(getContext());
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                // Fullscreen video and its return are left entirely to the listener; nothing
                // happens without one.
                if (loadingListener != null) {
                    loadingListener.onShowVideoFull(view, customViewCallback);
                }
            }

            @Override
            public void onHideCustomView() {
                if (loadingListener != null) {
                    loadingListener.onShowVideoNormal();
                }
            }


        });

    }

    /**
     * Every NestedScrollingChild method delegates to the helper, which finds the scrolling parent
     * and tracks the active axes.
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        mScrollingChildHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return mScrollingChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return mScrollingChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        mScrollingChildHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return mScrollingChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return mScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return mScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mScrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mScrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    public void setOnShowLoadingListener(OnLoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public void setOnMagWebClientListener(OnMagWebClientListener onMagWebClientListener) {
        this.mOnMagWebClientListener = onMagWebClientListener;
    }

    /**
     * Implemented by the hosting screen; the clients and loadFromNet call these methods, always
     * after a null check.
     */
    public interface OnLoadingListener {
        void onHideErrorPage();
        void onShowErrorPage();
        void onHideNaviAuthor();
        void onWebPageLoadFinished();
        void onShowLoading();
        void onShowVideoNormal();
        void onShowVideoFull(View view, IX5WebChromeClient.CustomViewCallback customViewCallback);
        void onReceivedTitle(WebView webView, String title);
        void onShowFileUploadType(ValueCallback<Uri> valueCallback, final ValueCallback<Uri[]> filePathCallback);
        void onShowProgress();
        void onHideProgress();
        void onHideCommonPlaceBg();
        void onClearShareInfo();
    }

    public interface OnMagWebClientListener {
        boolean shouldOverrideUrlLoading(WebView view, String url);
    }

    /*判断url 是否是app内部处理的链接*/
    public boolean urlOvewrite(String url){
        // Returns true when the link was handed elsewhere and the WebView must not load it. Any
        // URL not starting with http, such as tel: or a custom scheme, goes straight to UrlScheme.
        if (!url.startsWith("http") && !url.startsWith("https")) {
            UrlScheme.toUrl(getContext(), url);
            return true;
        }
        // The three config patterns are tried in order, each only when non-empty, and are compiled
        // on every call. The first one that matches wins. Each pattern must have a capture group,
        // since group 1 is read as the thread id or user id.
        SiteConfig config = Ioc.get(SiteConfig.class);
        if (!TextUtils.isEmpty(config.seekExp)) {
            Pattern tp = Pattern.compile(config.seekExp);
            Matcher tm = tp.matcher(url);
            if (tm.find()) {
                String tid = tm.group(1);
                // The captured thread id opens the native thread screen through an in-app URL.
                UrlScheme.toUrl(getContext(), "http://app.farmsite.example/mag/circle/v1/forum/threadViewPage?tid=" + tid);
                return true;
            }

        }

        if (!TextUtils.isEmpty(config.global_thread_regular_expression)) {
            Pattern tp = Pattern.compile(config.global_thread_regular_expression);
            Matcher tm = tp.matcher(url);
            if (tm.find()) {
                String tid = tm.group(1);
                UrlScheme.toUrl(getContext(), "http://app.farmsite.example/mag/circle/v1/forum/threadViewPage?tid=" + tid);
                return true;
            }
        }

        if (!TextUtils.isEmpty(config.homeEep)) {
            Pattern tp = Pattern.compile(config.homeEep);
            Matcher tm = tp.matcher(url);
            if (tm.find()) {
                String userId = tm.group(1);
                // The captured user id becomes a userHome link on the scheme named by the app_code
                // resource.
                UrlScheme.toUrl(getContext(), Ioc.getApplicationContext().getResources().getString(R.string.app_code) + "://userHome?userId=" + userId);
                return true;
            }
        }

        // A URL containing .zip, .rar or .apk anywhere, not only at the end, goes to the system
        // VIEW intent. startActivity throws if no app can handle it.
        if (url.contains(".zip") || url.contains(".rar") || url.contains(".apk")) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            getContext().startActivity(intent);
            return true;
        }
        return false;
    }

    public class MagWebViewClient extends WebViewClient {


        /**
         * Script file names served from app assets instead of the network, matched by URL suffix
         * in shouldInterceptRequest.
         */
        String[] jsResoure = new String[]{"magjs-x.js","jquery-1.8.0.min.js","underscore-min.js","vue-2.1.8.js"};

        /**
         * Every navigation ends with true, so the engine never loads a link on its own. Links that
         * are allowed are reloaded by hand with a Referer.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (urlOvewrite(url)) {
                //执行了url方法不需要再次跳转
                return true;
            }

            //存在评论栏时，新链接交给UrlScheme打开
            if (findViewById(R.id.comment_bar) != null && !url.equals(getUrl())) {
                // Only a link equal to the current URL falls through and reloads in place.
                UrlScheme.toUrl(getContext(), url);
                return true;
            }

            Map<String, String> headers = new HashMap<>();
            headers.put("Referer",  getUrl());
            // The html_response_json marker is stripped so a followed link never reaches the JSON
            // endpoint. The author bar is then hidden through the listener.
            view.loadUrl(UrlUtils.deleteGetUrlParameter(url, "html_response_json=1"), headers);

            if (loadingListener != null) {
                loadingListener.onHideNaviAuthor();
            }
            return true;

        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Turns image loading back on for devices below API 19, where init held it back.
            if (!getSettings().getLoadsImagesAutomatically()) {
                getSettings().setLoadsImagesAutomatically(true);
            }
            if (loadingListener != null) {
                loadingListener.onWebPageLoadFinished();
            }
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            // Each page start resets the host UI: progress unless mag_hide_progress=1 is present,
            // the loading state, and cleared share info.
            if (loadingListener != null) {
                if (!TextUtils.isEmpty(url) && !url.contains("mag_hide_progress=1")) {
                    loadingListener.onShowProgress();
                }
                loadingListener.onShowLoading();
                loadingListener.onClearShareInfo();
            }
        }


        @Override
        public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
            // Any error reported here shows the error page, whatever the code or URL.
            if (loadingListener != null) {
                loadingListener.onShowErrorPage();
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {
            //证书有问题时由用户决定是否继续
            Ioc.get(IDialog.class).showDialog(getContext(), "提示", "该网站https证书存在问题,是否继续？", "停止", "继续", new DialogCallBack() {
                @Override
                public void onClick(int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        sslErrorHandler.proceed();
                    } else {
                        sslErrorHandler.cancel();
                    }
                }
            });
        }

        /**
         * A request whose URL ends with a listed name is answered from the asset of that name. For
         * example, a URL ending in vue-2.1.8.js is served from assets/vue-2.1.8.js. If the asset
         * fails to open, the loop continues and the request falls through to the default load.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
            for (String jsFileName: jsResoure) {
                //js 文件本地资源化
                if (s.endsWith(jsFileName)) {
                    try {
                        return new WebResourceResponse("application/x-javascript", "UTF-8", getContext().getAssets().open(jsFileName));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            return super.shouldInterceptRequest(webView,s);

        }
    }
}
