/*
 * Hosts one home tab as an embedded web page whose address comes from the tab configuration at the
 * index passed in the "homePosition" argument. onActivityCreated wires everything in order: it
 * registers the JavaScript bridge object, sets up optional pull-to-refresh, loads the URL, picks
 * which navigation bar to show and installs the loading and link listeners. The loading listener
 * drives a placeholder image and a thin progress bar whose width is animated through the
 * progressAnim helper and the shared aniWidth fraction. Lifecycle callbacks forward page appear,
 * disappear and destroy events to the page through the bridge.
 */
package net.duohuo.magappx.common.web;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.view.MagWebView;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.main.indextab.TabFragment;

public class WebTabFragment extends TabFragment {

    @BindView(R.id.webView)
    MagWebView webView;

    @BindView(R.id.navibar)
    NavibarView navibarView;

    @BindView(R.id.navigator_bar)
    View normalNaviV;


    /**
     * Bridge object created in onActivityCreated; its location request result is delivered back
     * through onRequestPermissionsResult.
     */
    WebObj webObj;

    String url;

    private ImageView commonWebPlaceHolderV;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    private static final int file_chooser_result_code = 4099;

    /**
     * Single-file upload callback kept from the last chooser request, whose result comes back
     * under file_chooser_result_code.
     */
    private ValueCallback<Uri> mUploadMessage;
    public static final int code_qrcode=0x1004;
    private AnimationDrawable animationDrawable;
    /**
     * Makes showLoadView reveal the placeholder only on its first call, so later loads don't bring
     * it back.
     */
    private boolean firstExecute =true;
    View view;
    /**
     * Original loading listener, kept so refresh can install a wrapper that delegates every event
     * to it.
     */
    private MagWebView.OnLoadingListener loadingListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so a recreated view hierarchy reuses the same tree and the
        // back button is removed and ButterKnife bound only once.
        if(view ==null) {
            view = inflater.inflate(R.layout.web_tab_fragment, null);
            View naviView = view.findViewById(R.id.navi_back);
            ViewGroup parent = (ViewGroup) naviView.getParent();
            parent.removeView(naviView);
            ButterKnife.bind(this, view);
        }
        return view;
    }




    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        webObj =  new WebObj((MagBaseActivity) getActivity()) {
            @JavascriptInterface
            @Override
            public void getLocation() {
                // The bridge call is moved to the UI thread before the permission check and
                // request run.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                        PermissionsChecker mPermissionsChecker = new PermissionsChecker(getActivity());
                        boolean isLackPermission = mPermissionsChecker.judgePermissions(permissions);
                        if (isLackPermission) {
                            // Requested through the fragment so the answer arrives in this
                            // fragment's onRequestPermissionsResult under WEB_FOR_JSLOCATION_CODE.
                            WebTabFragment.this.requestPermissions(permissions, WebObj.WEB_FOR_JSLOCATION_CODE);
                        }else {
                            setLocation(true);
                        }
                    }
                });
            }
        };
        // Must run before the page loads so the page can already reach the bridge under the name
        // "MagAndroidClient"; it also sets webobj, which the lifecycle callbacks rely on.
        this.addWebObj(webObj);
        int position = getArguments().getInt("homePosition");
        url = TabConfig.getInstance().getTabs().get(position).getUrl();
        // Runs before the first load so pull-to-refresh is enabled only when the configured URL
        // carries the refresh flag.
        loadMoreMessage(url);
        webObj.setWebView(webView);
        ((TextView)getView().findViewById(R.id.navi_title)).setText(getResources().getString(R.string.tab_web));

        webView.loadFromNet(url);


        // A non-negative tab index shows the tab navigation bar configured for that index and
        // hides the plain bar; otherwise the plain bar is shown.
        if(position>=0) {
            navibarView.setData(position);
            navibarView.setVisibility(View.VISIBLE);
            normalNaviV.setVisibility(View.GONE);
        }else {
            navibarView.setVisibility(View.GONE);
            normalNaviV.setVisibility(View.VISIBLE);
        }

        webView.setOnShowLoadingListener(loadingListener = new MagWebView.OnLoadingListener() {

            @Override
            public void onShowProgress() {
                showProgressView();
            }

            @Override
            public void onHideProgress() {
                finishProgress();
            }

            @Override
            public void onShowLoading() {
                showLoadView();
            }

            @Override
            public void onHideCommonPlaceBg() {
                if(commonWebPlaceHolderV !=null && commonWebPlaceHolderV.getVisibility() == View.VISIBLE) {
                    commonWebPlaceHolderV.setVisibility(View.GONE);
                }
            }

            @Override
            public void onShowFileUploadType(ValueCallback<Uri> uploadMsg, ValueCallback<Uri[]> filePathCallback) {

                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");//设置文件类型
                // Opens a system chooser limited to images; the result comes back to this fragment
                // with file_chooser_result_code.
                startActivityForResult(Intent.createChooser(i,"完成操作需要使用"), file_chooser_result_code);

            }

            @Override
            public void onClearShareInfo() {

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if(!view.getUrl().equals("http://"+title) && !view.getUrl().equals("https://"+title)) {
                    setTitle(title);
                }

            }

            @Override
            public void onHideErrorPage() {

            }

            @Override
            public void onShowErrorPage() {

            }



            @Override
            public void onWebPageLoadFinished() {

            }

            @Override
            public void onHideNaviAuthor() {

            }

            @Override
            public void onShowVideoFull(View view, IX5WebChromeClient.CustomViewCallback callback) {

            }

            @Override
            public void onShowVideoNormal() {

            }
        });

        webView.setOnMagWebClientListener(new MagWebView.OnMagWebClientListener() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Once the current page has a title, every link is handed to UrlScheme.toUrl and
                // true stops the web view from loading it itself; while the title is still empty,
                // or if handling throws, false lets the web view load the link normally.
                boolean override = true;
                try {
                    if (!TextUtils.isEmpty(webView.getTitle())) {

                        UrlScheme.toUrl(getActivity(), url);
                    } else {
                        override = false;
                    }
                } catch (Exception e) {
                    override = false;
                }
                return override;
            }

        });



    }

    /**
     * Looks up the placeholder lazily on first use; the resource string chooses animation frames,
     * "2" for loading_2 and "3" for loading_3, and any other value leaves the layout's image
     * static.
     */
    private void showLoadView() {

        if (commonWebPlaceHolderV == null) {
            commonWebPlaceHolderV = (ImageView) getView().findViewById(R.id.list_empty_image);
            String pls = getResources().getString(R.string.web_placeholder_count);
            if ("2".equals(pls) || "3".equals(pls)) {

                commonWebPlaceHolderV.setImageResource("2".equals(pls) ? R.drawable.loading_2 : R.drawable.loading_3);
                animationDrawable = (AnimationDrawable) commonWebPlaceHolderV.getDrawable();
                animationDrawable.start();
            }

        }
        if (commonWebPlaceHolderV != null && firstExecute) {
            commonWebPlaceHolderV.setVisibility(View.VISIBLE);
            firstExecute = false;
        }
    }

    /**
     * Pull-to-refresh stays disabled unless the URL contains "mag_need_refresh=1"; a pull waits
     * 600 ms, resumes and reloads the web view, then stops the spinner.
     */
    public void loadMoreMessage(String url) {
        swipeRefreshLayout.setEnabled(false);
        if (swipeRefreshLayout == null || webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (url.indexOf("mag_need_refresh=1") != -1) {
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setColorSchemeResources(R.color.link, R.color.blue,
                    R.color.yellow, R.color.red);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            webView.onResume();
                            webView.reload();
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }, 600);
                }
            });

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reports to the page whether location may be used; any denied entry makes it false.
        if(requestCode==WebObj.WEB_FOR_JSLOCATION_CODE){
            if (hasAllPermissionsGranted(grantResults)) {
                webObj.setLocation(true);
            }else{
                webObj.setLocation(false);
            }
        }
    }
    /**
     * Returns true for an empty result array, since no entry is denied.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null title is shown as an empty string; nothing happens when the view is gone or has no
     * title field.
     */
    public void setTitle(CharSequence title) {
        if (title == null) {
            title = "";
        }

        if (getView() != null) {
        	TextView titleV= ((TextView)getView().findViewById(R.id.navi_title));
        	if(titleV !=null){
        		titleV.setText(title);
        	}
        }

    }

    public void onWebPageLoadFinished() {
    }


    /**
     * Hides the placeholder and stops its animation, then finishes the progress bar by growing it
     * from its current fraction to full width over 100 ms before hiding it. It returns early if a
     * hide animation is already running or the bar was never shown.
     */
    public void finishProgress() {
        if(commonWebPlaceHolderV !=null && commonWebPlaceHolderV.getVisibility() == View.VISIBLE){
            commonWebPlaceHolderV.setVisibility(View.GONE);
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
        }

        if (hideAnimator != null) {
            return;
        }

        if (webProgressView == null || webProgressView.getVisibility() == View.GONE) {
            return;
        }

        // Cancels the slow show animation so it doesn't keep writing widths while the bar
        // completes.
        if (showAnimator != null) {
            showAnimator.cancel();
            showAnimator = null;
        }
        hideAnimator = ObjectAnimator.ofFloat(progressAnim, "width", aniWidth, 1f).setDuration(100);
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                webProgressView.setVisibility(View.GONE);
                // Cleared only when the animation ends, so calls during those 100 ms return early
                // instead of starting a second hide.
                hideAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        hideAnimator.start();
    }



    ObjectAnimator showAnimator;
    ObjectAnimator hideAnimator;
    /**
     * ObjectAnimator calls setWidth through the property name "width"; the fraction is saved in
     * aniWidth and turned into pixels, so 0.8 on a 1080 pixel wide display gives 864.
     */
    Object progressAnim = new Object() {
        public void setWidth(float aniWidth) {
            WebTabFragment.this.aniWidth = aniWidth;
            ViewGroup.LayoutParams params = webProgressView.getLayoutParams();
            params.width = (int) (IUtil.getDisplayWidth() * aniWidth);
            webProgressView.setLayoutParams(params);
        }
    };

    private View webProgressView;
    /**
     * Last width fraction applied to the progress bar, in the range 0 to 1; finishProgress starts
     * from it so the bar continues from where the show animation stopped.
     */
    float aniWidth = 0;
    /**
     * Resets the bar to zero width and animates it to 80% over one second; only finishProgress
     * takes it to 100%.
     */
    public void showProgressView() {
        aniWidth = 0;
        if (showAnimator != null) {
            showAnimator.cancel();
        }

        if (webProgressView == null) {
            webProgressView = getView().findViewById(R.id.web_progress);
        }

        // The bar is optional in the layout; without it no animation starts, because progressAnim
        // would write to a missing view.
        if (webProgressView == null) {
            return;
        }

        webProgressView.setVisibility(View.VISIBLE);

        showAnimator = ObjectAnimator.ofFloat(progressAnim, "width", aniWidth, 0.8f).setDuration(1000);
        showAnimator.start();
    }

    /**
     * Same object as webObj once addWebObj has run; the lifecycle callbacks below use this field.
     */
    WebObj webobj;


    public void addWebObj(WebObj webObj) {
        this.webobj = webObj;
        webView.addJavascriptInterface(webObj, "MagAndroidClient");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the page react to the tab becoming visible; webobj is set in onActivityCreated,
        // which runs before the first onResume.
        webobj.jsCallBack("pageAppear", "");
    }

    @Override
    public void onPause() {
        super.onPause();
        webobj.jsCallBack("pageDisappear", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webobj.jsCallBack("pageDestroy", "");
    }

    @Override
    public void refresh() {
        // Reloads the address the web view first loaded, then replaces the listener with a wrapper
        // that forwards every event to loadingListener, so that field must already be set by
        // onActivityCreated.
        webView.loadFromNet(webView.getOriginalUrl());
        webView.setOnShowLoadingListener(new MagWebView.OnLoadingListener() {

            @Override
            public void onShowProgress() {
                loadingListener.onShowProgress();
            }

            @Override
            public void onHideProgress() {
                loadingListener.onHideProgress();
            }

            @Override
            public void onShowLoading() {
                loadingListener.onShowLoading();
            }

            @Override
            public void onHideCommonPlaceBg() {
                loadingListener.onHideCommonPlaceBg();
            }

            @Override
            public void onShowFileUploadType(ValueCallback<Uri> uploadMsg, ValueCallback<Uri[]> filePathCallback) {
                loadingListener.onShowFileUploadType(uploadMsg, filePathCallback);
            }

            @Override
            public void onClearShareInfo() {
                loadingListener.onClearShareInfo();
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                loadingListener.onReceivedTitle(view, title);
            }

            @Override
            public void onHideErrorPage() {
                loadingListener.onHideErrorPage();
            }

            @Override
            public void onShowErrorPage() {
                loadingListener.onShowErrorPage();
            }

            @Override
            public void onWebPageLoadFinished() {
                loadingListener.onWebPageLoadFinished();
                // Clears history after the reload finishes, so going back doesn't return to pages
                // visited before the refresh.
                webView.clearHistory();
            }

            @Override
            public void onHideNaviAuthor() {
                loadingListener.onHideNaviAuthor();
            }

            @Override
            public void onShowVideoFull(View view, IX5WebChromeClient.CustomViewCallback callback) {
                loadingListener.onShowVideoFull(view, callback);
            }

            @Override
            public void onShowVideoNormal() {
                loadingListener.onShowVideoNormal();
            }
        });

    }
}
