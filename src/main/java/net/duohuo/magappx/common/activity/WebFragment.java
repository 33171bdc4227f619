/*
 * Shows a web page inside a tab, taking its address from the "url" argument. onActivityCreated
 * sets up pull-to-refresh, exposes a WebObj to page scripts under the name MagAndroidClient, and
 * loads the page. Link clicks go to the app's URL router first. A location request from the page
 * goes through a runtime permission prompt, and the answer comes back in
 * onRequestPermissionsResult. That answer is passed to the same WebObj, which is why webObj is
 * kept in a field.
 */
package net.duohuo.magappx.common.activity;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagWebView;
import net.duohuo.magappx.common.web.WebObj;
import net.duohuo.magappx.main.indextab.TabFragment;

public class WebFragment extends TabFragment {

    View view;
    @BindView(com.umeng.R.id.webView)
    MagWebView webView;
    String url;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    WebObj webObj;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept, so when the view is created again the same view and bindings
        // are reused and nothing is inflated twice.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_common_webview, null);
            ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are bound in onCreateView, which runs before this callback, so webView and
        // swipeRefreshLayout are ready here.
        url = getArguments().getString("url");
        loadMoreMessage(url);
        webView.addJavascriptInterface(webObj = new WebObj((MagBaseActivity) getActivity()) {

            /**
             * 获取经纬度
             */
            @JavascriptInterface
            @Override
            public void getLocation() {
                // The permission check and prompt are posted to the UI thread rather than run on
                // whatever thread invoked the bridge method.
                WebFragment.this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //判断权限
                        if (new PermissionsChecker(WebFragment.this.getActivity()).judgePermissions(ACCESS_FINE_LOCATION
                                , ACCESS_COARSE_LOCATION)) {
                            WebFragment.this.requestPermissions(new String[]{ACCESS_FINE_LOCATION
                                    , ACCESS_COARSE_LOCATION}, WebObj.WEB_FOR_JSLOCATION_CODE);
                        } else {
                            setLocation(true);
                        }
                    }
                });
            }


        }, "MagAndroidClient");
        // Links webObj to this view before the page is loaded.
        webObj.setWebView(webView);
        webView.loadFromNet(url);
        webView.setOnMagWebClientListener(new MagWebView.OnMagWebClientListener() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Every URL the router accepts without throwing is kept out of the WebView. If
                // toUrl throws, returning false lets the WebView load it itself.
                try {
                    UrlScheme.toUrl(getActivity(), url);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        });


    }

    /**
     * Pull-to-refresh stays off unless the address contains "mag_need_refresh=1" anywhere. For
     * "a.html?mag_need_refresh=1" it is switched on, but for "mag_need_refresh=0" it stays off. An
     * empty url returns early and leaves it disabled.
     */
    public void loadMoreMessage(String url) {
        swipeRefreshLayout.setEnabled(false);
        if (swipeRefreshLayout == null || webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        //是否需要刷新
        if (url.indexOf("mag_need_refresh=1") != -1) {
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setColorSchemeResources(R.color.link, R.color.blue, R.color.yellow, R.color.red);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // After a 600 ms pause the page is resumed and reloaded, then the spinner is
                    // stopped.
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
        // Only the request code used by getLocation is handled. webObj gets true only if no
        // permission in the result was denied.
        if (requestCode == WebObj.WEB_FOR_JSLOCATION_CODE) {
            if (hasAllPermissionsGranted(grantResults)) {
                webObj.setLocation(true);
            } else {
                webObj.setLocation(false);
            }
        }
    }

    /**
     * An empty grantResults array has nothing denied, so it counts as all granted.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            // 判断是否所有的权限都已经授予了
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void refresh() {
        super.refresh();
        // url is only set in onActivityCreated, so a refresh before that does nothing.
        if (!TextUtils.isEmpty(url)) {
            webView.onResume();
            webView.reload();
        }
    }
}
