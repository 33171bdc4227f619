/*
 * Shows a merchant's home page inside a list: a merchant info header, a two-tab bar, an HTML
 * details pane in a web view, and a paged feed of the merchant's activity posts. Startup reads the
 * merchant and optional shop JSON from the arguments and builds every header and both adapters in
 * bindView. After that, tab changes go through the handler, which swaps the list between the
 * details adapter and the activity adapter. Scrolling moves the tab bar into a pinned container.
 * The bottom bar's follow button, circle button and consult button act on the same
 * businessHomeBean, and the follow button keeps its relation status in step with the server.
 */
package net.duohuo.magappx.main.user.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.BuildConfig;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.business.ShopPopuView;
import net.duohuo.magappx.circle.business.dataview.BusinessHomePageListDataView;
import net.duohuo.magappx.circle.business.model.BusinessHomeBean;
import net.duohuo.magappx.circle.business.model.BusinessShopInfoBean;
import net.duohuo.magappx.circle.show.dataview.ShowListHeadTab;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.web.WebObj;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.FriendDynamicDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

/**
 * Listens to its own tab header to switch content, and to list scrolling to pin that header once
 * it leaves its place in the list.
 */
public class BusinessHomeFragment extends TabFragment implements ShowListHeadTab.OnTabChangeListener, AbsListView.OnScrollListener{

    @BindView(R.id.listview)
   MagListView listView;
    /**
     * Created in bindView, so it stays null when no merchant data was bound, and onScroll uses it
     * without a check.
     */
    ShowListHeadTab tabs;
    View listEmptyView;
    TextView listEmptyText;
    ImageView listEmptyImage;
    /**
     * Remembers whether the last first-page load of the activity feed came back empty or failed;
     * later pages leave it unchanged.
     */
    boolean isEmptyShow = false;
    WebView webView;
    View paddingView;

    /**
     * True when the relation status is -1, meaning the viewer does not follow this merchant yet.
     */
    private boolean isNoAttention;
    String userId;
    boolean isHomeShow;
    BusinessHomeBean businessHomeBean;
    BusinessShopInfoBean shopInfoBean;
    BusinessHomePageListDataView businessHomePageListDataView;
    /**
     * Stub adapter for the details tab: the content is the web view header, so refresh only ends
     * the pull gesture and next reports zero new rows.
     */
    DataPageAdapter adapter;
    Activity activity;

    /**
     * Paged feed of the merchant's activity posts, attached to the list only while the activity
     * tab is selected.
     */
    private DataPageAdapter pageAdapter;

    @BindView(R.id.bottom_view)
    View bottomView;
    @BindView(R.id.pic_error_view)
    ViewGroup errorView;

    ViewGroup emptyView;
    @BindView(R.id.attention_text)
    TextView attentionTextV;
    @BindView(R.id.attention_img)
    ImageView attentionImg;
    @BindView(R.id.shop_circle)
    View shopCircleV;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params in the XML are not applied;
        // ButterKnife then fills the @BindView fields from this view.
        View view = inflater.inflate(R.layout.business_home_page_layout, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Set by MagWebViewClient after the first page finishes; from then on link clicks in the
     * details HTML leave the web view.
     */
    boolean loadFinished = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        // A null value counts as open; only a present value other than "1" shows the error view
        // and hides the bottom bar.
        String openBusinessHome = getArguments().getString("openBusinessHome");
        userId = getArguments().getString("userId");
        isHomeShow = getArguments().getBoolean("isHomeShow");
        privacyDes = getArguments().getString("privacyDes");
        // On API 19 and later the content is padded by the status bar height, so the layout can
        // sit under a translucent status bar.
        if(Build.VERSION.SDK_INT >= 19){
            layoutV.setPadding(0, IUtil.getStatusHeight(), 0, 0);
        }
        // When data is absent or does not parse, no headers or adapters are built, and the list
        // stays empty apart from the open/closed and owner checks below.
        JSONObject dataJson = SafeJsonUtil.parseJSONObject(getArguments().getString("data"));
        if(dataJson != null){
            businessHomeBean = SafeJsonUtil.parseBean(dataJson.getJSONObject("merchant").toJSONString(), BusinessHomeBean.class);
            if(businessHomeBean == null){
                bottomView.setVisibility(View.GONE);
                // An unparsable merchant returns early, so the open check and the owner check
                // below never run.
                return;
            }
            // shopInfoBean has to be parsed before bindView, because bindView hands it to the
            // header data view's constructor.
            if(dataJson.getJSONObject("xyg_shop_info") != null && dataJson.getJSONObject("xyg_shop_info").size() > 0){
                shopInfoBean = SafeJsonUtil.parseBean(dataJson.getJSONObject("xyg_shop_info").toJSONString(), BusinessShopInfoBean.class);
            }

            bindView(businessHomeBean);
        }

        // Example: "1" or null calls display; "0" calls hide.
        if(openBusinessHome != null && !"1".equals(openBusinessHome)){
            hide();
        }else{
            display();
        }

        // The viewer's id is turned into a string so it can be compared with the string userId; an
        // owner sees no follow or consult bar.
        if((""+Ioc.get(UserPreference.class).getUserId()).equals(userId)){
            bottomView.setVisibility(View.GONE);
        }else{
            // For other viewers the list gets a 48dp bottom margin so its last rows are not
            // covered by the bottom bar.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) listView.getLayoutParams();
            layoutParams.bottomMargin = IUtil.dip2px(activity,48);
            listView.setLayoutParams(layoutParams);
        }
    }

    private void display(){
        errorView.setVisibility(View.GONE);
        bottomView.setVisibility(View.VISIBLE);
    }

    private void hide(){
        errorView.setVisibility(View.VISIBLE);
        bottomView.setVisibility(View.GONE);
    }

    /**
     * Runs tab switches on the main thread: a message with what equal to 1 shows the activity
     * feed, and any other value puts back the details adapter and the web view.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                // isHomeShow comes from the arguments; when it is false the feed is cleared and
                // the privacy text is shown instead of posts.
                if(isHomeShow){
                    listView.setAdapter(pageAdapter);
                    pageAdapter.refresh();
                    // Each switch to the feed registers another success callback on pageAdapter,
                    // and each of them reruns this empty check after every load.
                    pageAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                        @Override
                        public void onLoadSuccess(Task task, int page) {
                            if(task.getResult().success()) {
                                // Only page 1 decides emptiness; with an empty first page the flag
                                // becomes true and the "no merchant updates" text appears.
                                if (page == 1) {
                                    if (task.getResult().getList() == null || task.getResult().getList().size() == 0) {
                                        isEmptyShow = true;
                                    } else{
                                        isEmptyShow = false;
                                    }
                                }
                            }else{
                                isEmptyShow = true;
                            }

                            if(isEmptyShow) {
                                showListEmptyView(false);
                            }else {
                                hideListEmptyView();
                            }

                            // The details web view and its padding sit in a header that stays in
                            // the list, so they are hidden while the feed is shown.
                            webView.setVisibility(View.GONE);
                            paddingView.setVisibility(View.GONE);
                        }
                    });
                }else{
                    pageAdapter.clear();
                    showListEmptyView(true);
                }
            }else{
                listView.setAdapter(adapter);
                webView.setVisibility(View.VISIBLE);
                paddingView.setVisibility(View.VISIBLE);
                hideListEmptyView();
            }
            listView.setSelection(3);
        }
    };
    /**
     * Text shown in place of the feed when the merchant's activity is not visible to this viewer.
     */
    String privacyDes;

    /**
     * Builds the list in header order: merchant info, tabs, details web view, empty-state view.
     * Both adapters are then created, and pageAdapter starts loading its first page in the
     * background.
     */
    public void bindView(BusinessHomeBean businessHomeBean){
        if(businessHomeBean == null){
            return;
        }
        // The circle button is hidden only for other viewers whose merchant has zero circles; the
        // owner never sees the bottom bar anyway.
        if(!(""+Ioc.get(UserPreference.class).getUserId()).equals(userId)){
            shopCircleV.setVisibility(businessHomeBean.getBusinessCircleNumber() == 0 ? View.GONE : View.VISIBLE);
        }
        bindView(businessHomeBean.getRelationStatus());

        businessHomePageListDataView = new BusinessHomePageListDataView(getActivity(), shopInfoBean);
        listView.setBackgroundResource(R.color.white);
        // An empty URL is passed because this adapter never fetches anything; it only satisfies
        // the list's pull and load-more calls.
        adapter = new DataPageAdapter(activity, "") {

            @Override
            public void refresh() {
                listView.onTopBack(true,"刷新完成");
            }

            @Override
            public void next() {
                listView.onUpdateBottom(0);
            }
        };
        listView.addHeaderView(businessHomePageListDataView.getRootView());
        businessHomePageListDataView.setData(businessHomeBean);

        tabs = new ShowListHeadTab(activity, "商家详情","商家动态");
        tabs.setOnTabChangeListener(this);
        listView.addHeaderView(tabs.getRootView());

        View view = LayoutInflater.from(activity).inflate(R.layout.business_home_details, null);
        listView.addHeaderView(view);
        // The web view id is taken from the com.umeng R class, not the app's own R, so the layout
        // must declare that same id.
        webView = (WebView) view.findViewById(com.umeng.R.id.webView);
        paddingView = view.findViewById(R.id.padding_view);
        initWebView();
        // Exposes page scripts to the app through the "MagAndroidClient" bridge, with getLocation
        // overridden to do nothing.
        webView.addJavascriptInterface(new WebObj((MagBaseActivity) activity){
            @Override
            @JavascriptInterface
            public void getLocation() {
            }
        },"MagAndroidClient");

        // The HTML is loaded with a fixed base URL, so relative links and resources resolve
        // against that host; with empty content nothing is loaded.
        if(!TextUtils.isEmpty(businessHomeBean.getContent())){
            webView.loadDataWithBaseURL("http://app.sample-host.example/", businessHomeBean.getContent(), "text/html", "utf-8",null);
        }

        // The empty view is added as a header rather than set as the list's empty view, so it can
        // show below the tabs while the headers remain visible.
        listEmptyView = LayoutInflater.from(activity).inflate(R.layout.include_list_empty, null);
        emptyView = (ViewGroup) listEmptyView.findViewById(R.id.listview_empty);
        listEmptyImage = (ImageView) listEmptyView.findViewById(R.id.list_empty_image);
        listEmptyText = (TextView) listEmptyView.findViewById(R.id.list_empty_text);
        listView.addHeaderView(listEmptyView);
        hideListEmptyView();

        pageAdapter = new DataPageAdapter(activity, "http://app.sample-host.example/mag/user/v1/User/userActivityPage", FriendDynamicBean.class, FriendDynamicDataView.class);
        pageAdapter.param("user_id",userId);
        pageAdapter.param("type",1);
        // Loads the first feed page ahead of time with its progress UI hidden, so the feed already
        // has data when its tab is picked.
        pageAdapter.next();
        pageAdapter.hideProgress();

        // The details adapter is attached first, so the list opens on the details tab.
        listView.setAdapter(adapter);
        listView.setAutoLoad();
        listView.setOnScrollListener(this);
    }

    /**
     * When isShow is true, shows the privacy description with an 80dp image and 20dp bottom
     * padding. When false, shows the no-updates text without an image and with 90dp padding above
     * and below.
     */
    private void showListEmptyView(boolean isShow) {
        if(isShow){
            emptyView.setPadding(0,0,0,IUtil.dip2px(activity, 20));
            int height = IUtil.dip2px(activity, 80);
            ViewGroup.LayoutParams layoutParams = listEmptyImage.getLayoutParams();
            layoutParams.width = height;
            layoutParams.height = height;
            listEmptyImage.setLayoutParams(layoutParams);
        }else{
            emptyView.setPadding(0,IUtil.dip2px(getContext(), 90),0,IUtil.dip2px(getContext(), 90));
        }
        emptyView.setVisibility(View.VISIBLE);
        listEmptyImage.setImageResource(R.drawable.exception_no_permission);
        listEmptyImage.setVisibility(isShow ? View.VISIBLE : View.GONE);
        listEmptyText.setVisibility(View.VISIBLE);
        listEmptyText.setText(isShow ? privacyDes : "还没有商家动态哦~");
        listView.setBackgroundResource(R.color.grey_bg);
    }

    /**
     * Clears the padding too, so a hidden empty view takes up no height in the header list.
     */
    private void hideListEmptyView() {
        emptyView.setPadding(0,0,0,0);
        emptyView.setVisibility(View.GONE);
        listEmptyImage.setVisibility(View.GONE);
        listEmptyText.setVisibility(View.GONE);
        listView.setBackgroundResource(R.color.grey_bg);
    }

    /**
     * Changes only the follow button's look and isNoAttention: -1 shows the follow label and icon,
     * and any other status shows the followed ones.
     */
    private void bindView(int relationStatus) {
        isNoAttention = (-1 == relationStatus);
        attentionTextV.setText(isNoAttention? "关注" : "已关注");
        attentionImg.setImageResource(isNoAttention ? R.drawable.merchant_ciecle_icon_guanzhu3x : R.drawable.merchant_ciecle_icon_yiguanzhu3x);
    }

    public BusinessHomeBean getData() {
        return businessHomeBean;
    }

    /**
     * UserApi.afterLogin wraps the action, so a logged-out user is sent to log in first. Following
     * is immediate, but unfollowing asks for confirmation.
     */
    public void guanzhu() {
        UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // Reads the status again from the bean, which attentionToNet updates after each
                // success, so repeated taps switch between follow and unfollow.
                isNoAttention = (-1 == getData().getRelationStatus());
                if(isNoAttention){
                    attentionToNet("http://app.sample-host.example/mag/user/v1/UserRelation/fansAdd", false, -1);
                }else{
                    IocContainer.getShare().get(IDialog.class).showDialog(activity, "", "是否要取消关注？", "否", "是", new DialogCallBack() {
                        @Override
                        public void onClick(int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // Only the positive button ("yes") unfollows, and it sends
                                // remove_his as 0.
                                attentionToNet("http://app.sample-host.example/mag/user/v1/UserRelation/removeRelation", true, 0);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * mark -1 means a follow request and any other value an unfollow. Only a successful result
     * changes the button and the bean's status; a failure leaves both as they were.
     */
    public void attentionToNet(String url, boolean removeHistory, final int mark) {
        Net request = Net.url(url);
        if(removeHistory){
            // remove_his is sent only for unfollow calls, with mark as its value.
            request.param("remove_his",mark);
        }
        request.param("user_id", getData().getMerchantId());
        request.get(new Task<Result>(){

            @Override
            public void onResult(Result r) {
                if(r.success()){
                    // Example: following succeeds, so status 0 is stored and the button reads as
                    // followed; unfollowing stores -1 and shows the follow label again.
                    if(mark == -1){
                        bindView(0);
                        getData().setRelationStatus(0);
                    }else{
                        bindView(-1);
                        getData().setRelationStatus(-1);
                    }
                }
            }
        });
    }

    @OnClick({R.id.shop_circle, R.id.guanzhu_layout, R.id.consultation})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.guanzhu_layout:
                guanzhu();
                break;
            case R.id.shop_circle:
                // A merchant with exactly one circle opens that circle directly by fid and circle
                // id; any other count opens the business_circle scheme keyed by the merchant id.
                if(getData().getBusinessCircleNumber() == 1){
                    UrlSchemeProxy.businessCircle(activity).fid(getData().getFid()).circleId(getData().getCircleId()).go();
                }else{
                    UrlSchemeProxy.business_circle(activity).userId(getData().getMerchantId()).go();
                }
                break;
            case R.id.consultation:
                // The consult popup gets the bean itself and is centered on the screen, with
                // bottomView used only as the window anchor.
                new ShopPopuView(getContext(), businessHomeBean).showAtLocation(bottomView, Gravity.CENTER, 0 , 0);
                break;
        }
    }

    @BindView(R.id.tabs_box)
    ViewGroup tabsLayout;
    @BindView(R.id.layout)
    View layoutV;

    @Override
    public void onTabChange(int name) {
        // The tab value becomes the message's what field; the time argument is an uptime of 100ms,
        // which has already passed, so the message is delivered at once.
        handler.sendEmptyMessageAtTime(name,100);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // While the tab header is still inside the list and within the header rows, it is put back
        // in place; otherwise it is moved into tabsLayout so it stays pinned at the top.
        if(!tabs.isOutParent() && firstVisibleItem + 1 <= listView.getHeaderViewsCount()){
            tabs.resetTabs();
        }else{
            tabs.tabsAddTo(tabsLayout);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @SuppressLint({ "SetJavaScriptEnabled" })
    public void initWebView(){
        // Its onPageFinished and shouldOverrideUrlLoading drive loadFinished and the deferred
        // image loading.
        MagWebViewClient wvc = new MagWebViewClient();//底层认证问题处理
        webView.setWebViewClient(wvc);
        // Below API 19 image loading is turned off until the page finishes, and onPageFinished
        // turns it back on, so the text lays out first.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        WebChromeClient wc = new WebChromeClient(){
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin,
                                                           final GeolocationPermissionsCallback callback) {
                Ioc.get(IDialog.class).showDialog(activity, "", "是否允许获取位置信息？", "否", "是", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        // The last argument is false, so the web view does not remember the user's
                        // answer for this origin.
                        callback.invoke(origin, which == DialogInterface.BUTTON_POSITIVE, false);
                    }
                });
            }
        };
        webView.setWebChromeClient(wc);
        // Returning true consumes every long press, so the web view shows no default long-press
        // menu or text selection.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        WebSettings settings = webView.getSettings();
        try {
            // The exception is swallowed so that a web view that rejects the plugin setting still
            // gets the settings below.
            settings.setPluginState(WebSettings.PluginState.ON);
        } catch (Exception e) {

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(0);
        }
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);	//缩放至屏幕大小
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // The app cache holds up to 8 * 1024 * 1024 bytes, 8 MiB, in the app's cache directory,
        // which also holds the database and geolocation data.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAppCachePath(FileUtil.getCacheDir().getPath());
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT );
        settings.setGeolocationEnabled(true);
        String dir = FileUtil.getCacheDir().getPath();
        settings.setDatabasePath(dir);
        settings.setGeolocationDatabasePath(dir);
    }

    /**
     * Keeps the first load inside the web view, then hands every later navigation to the app's URL
     * scheme router.
     */
    public class MagWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Before the first page finishes, returning false lets the web view load the URL
            // itself; after that, every URL goes to UrlScheme.toUrl and the web view does not load
            // it.
            if(loadFinished){
                UrlScheme.toUrl(activity, url);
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
            //开启加载图片
            if(!webView.getSettings().getLoadsImagesAutomatically()){
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
            loadFinished = true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError arg2) {
            // Only builds with foreignMarket set ask the user whether to continue; "继续" (continue)
            // proceeds and any other button cancels.
            if(BuildConfig.foreignMarket){
                Ioc.get(IDialog.class).showDialog(activity, "提示", "该网站https证书存在问题,是否继续？",
                        "停止", "继续", new DialogCallBack(){
                            @Override
                            public void onClick(int which) {
                                if(which == DialogInterface.BUTTON_POSITIVE){
                                    handler.proceed();
                                }else{
                                    handler.cancel();
                                }
                            }
                        });
            }else{
                // Every other build cancels the load at once, with no dialog.
                handler.cancel();
            }
        }
    }
}
