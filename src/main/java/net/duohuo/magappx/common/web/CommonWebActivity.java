/*
 * Hosts a web page in the inherited WebView and turns the page's config JSON into a native
 * share-and-action popup. onCreate wires everything in a fixed order: the "finish" event listener,
 * pull-to-refresh, a location-aware JS bridge, then the initial load and the navigator buttons.
 * showWindow reads webobj.getConfigJo() many times to decide which menu items appear and what each
 * callback does, so that JSON is the state shared between the page and this activity. onDestroy
 * announces the teardown on the event bus and removes the listener registered in onCreate.
 */
package net.duohuo.magappx.common.web;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.common.comp.share.Collect;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.ShareDynamicPopWindow;
import net.duohuo.magappx.common.model.MAG_SHARE;
import net.duohuo.magappx.common.view.ScollerTopCallback;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class CommonWebActivity extends BaseWebActivity{

    @BindView(R.id.navi_back_text)
    TextView textBack;

    @BindView(R.id.navi_close_text)
    View naviCloseText;


    @BindView(R.id.attention)
    TextView textAttention;

    @BindView(R.id.navi_title)
    TextView naviTitle;

    @BindView(R.id.icon_navi_back)
    ImageView iconNaviBack;

    @BindColor(R.color.navigator_bg)
    int navigatorBg;

    @BindColor(R.color.white)
    int white;


    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;


    @Extra()
    String accountType;

    public static final int phone_bind_code = 1004;

    public static final int map_Pick_code = 1011;

    /**
     * Used when the starting intent carries no url; loadMoreMessage reads it before the first
     * loadUrl.
     */
    @Extra(def = "http://gf.magapp-x.magcloud.cc/admin/magjstest.html")
    String url;

    @BindView(R.id.icons)
    FrescoImageView icons;

    EventBus bus;

    @Inject
    UserPreference preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);

        // Kept in a field because onDestroy must unregister from the same bus instance.
        bus = Ioc.get(EventBus.class);

        // Keyed by the runtime class's simple name, so a subclass registers under its own name.
        // Any "finish" event on the bus closes this screen.
        bus.registerListener("finish", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                finish();
                return super.doInUI(event);
            }
        });

        // Passing false means pull-to-refresh is enabled only when the url matches the thread-view
        // path checked inside.
        loadMoreMessage(false);
        // Methods marked @JavascriptInterface are called off the main thread, which is why
        // getLocation hops to the UI thread before touching permissions.
        addWebObj(new WebObj(this) {
            @Override
            @JavascriptInterface
            public void getLocation() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PermissionsChecker mPermissionsChecker = new PermissionsChecker(CommonWebActivity.this.getActivity());
                        // A true result leads to a runtime request tagged WEB_FOR_JSLOCATION_CODE.
                        // Otherwise the location is handed back at once through setLocation(true).
                        if (mPermissionsChecker.judgePermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            ActivityCompat.requestPermissions(CommonWebActivity.this.getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION}, WebObj.WEB_FOR_JSLOCATION_CODE);
                        } else {
                            setLocation(true);
                        }
                    }
                });
            }
        });

        // Loaded only after the bridge object is added, so the page sees that object from its
        // first load.
        loadUrl(url);

        // The more icon only asks the page's own script to run its share('ALL') handler. The
        // native popup is not opened directly from here.
        getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        webView.loadUrl("javascript:window.MagAndroidClient.share('ALL');");

            }
        });

        naviCloseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeWin();
            }
        });

        // Gives the round icon view a ring in the navigator background colour.
        icons.setCircle(getResources().getColor(R.color.navigator_bg));

        getNavigator().setScollerToTopCallback(new ScollerTopCallback() {
            @Override
            public void scollToTop() {
                webView.scrollTo(0,0);
            }
        });


    }

    /**
     * 添加下拉刷新
     */
    public void loadMoreMessage(boolean isLoad) {
        // Returns without changing the refresh state if the views are not bound yet or there is no
        // url.
        if (swipeRefreshLayout == null || webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Disabled first so that a page outside the matching rule can never be pulled. For
        // example, a url containing "/mag/circle/v1/forum/threadViewPage" re-enables it, and so
        // does isLoad = true.
        swipeRefreshLayout.setEnabled(false);
        if (url.contains("/mag/circle/v1/forum/threadViewPage") || isLoad) {
            {
                swipeRefreshLayout.setEnabled(true);
                swipeRefreshLayout.setColorSchemeResources(R.color.link, R.color.blue,
                        R.color.yellow, R.color.red);
                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        // The Handler is created on the UI thread inside onRefresh. After a 600 ms
                        // pause it shows the progress view, reloads, and then clears the spinner.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showLoadProgressView(url);
                                webView.reload();
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }, 600);
                    }
                });
            }
        }
    }


    @Override
    public void onWebPageLoadFinished() {
        super.onWebPageLoadFinished();
        // The close button shows only while there is back history, letting the user leave without
        // stepping back page by page.
        this.naviCloseText.setVisibility(webView.canGoBack() ? View.VISIBLE : View.GONE);
    }


    /**
     * Each appendOtherItem call receives either an item or null depending on its condition. The
     * config JSON therefore decides the menu.
     */
    public void showWindow(Share share) {
        share.toChatUrl = webView.getUrl();
        // Manage needs all three: a non-null config, "shouldmanage" equal to "1", and a
        // "managedata" object.
        final boolean shouldManage = webobj.getConfigJo() != null && "1".equals(this.webobj.getConfigJo().getString("shouldmanage")) && this.webobj.getConfigJo().getJSONObject("managedata") != null;

        // True when the logged-in user's id equals the config's "userid".
        boolean isMySelf = preference.userId == SafeJsonUtil.getInteger(this.webobj.getConfigJo(), "userid");

        boolean hasRedpacket = SafeJsonUtil.getBoolean(this.webobj.getConfigJo(), "red_packet.has_red_packet");
        boolean isPayExtend = SafeJsonUtil.getBoolean(this.webobj.getConfigJo(), "is_open_extend");
        String isPayExtendUrl = SafeJsonUtil.getString(this.webobj.getConfigJo(), "pay_extend_url");
        String formLink = null;
        // Scans "actionlist" and keeps the link of the first item whose identifier is
        // "threadmanage". For example, [{identifier:"share"},{identifier:"threadmanage",link:L}]
        // yields formLink = L, and the break ignores any later match.
        if(webobj.getConfigJo() != null){
            JSONArray actionArray = webobj.getConfigJo().getJSONArray("actionlist");
           if(actionArray != null && actionArray.size() > 0){
                for(int i =0 ; i< actionArray.size() ; i++){
                    JSONObject item = actionArray.getJSONObject(i);
                    if("threadmanage".equals(item.getString("identifier"))){
                        formLink = item.getString("link");
                        break;
                    }
                }
           }

        }

        final String boardType = formLink;

        // True only when both contentId and circleId are non-empty. It selects type 2 instead of 0
        // and gates the blacklist, pay-top and red-packet items.
        boolean isBharg = !TextUtils.isEmpty(SafeJsonUtil.getString(this.webobj.getConfigJo(), "contentId")) && !TextUtils.isEmpty(SafeJsonUtil.getString(this.webobj.getConfigJo(), "circleId"));

        // ADD_REDPACKET and REDPACKET_RECORD depend on opposite values of hasRedpacket, so at most
        // one of them is added.
        ShareConfig shareConfig = ShareConfig.newBuilder(getActivity())
                .setShare(share)
                .setType(isBharg ? 2 : 0)
                .setTypeValue(SafeJsonUtil.getString(this.webobj.getConfigJo(), "contentId"))
                .setCircleId(SafeJsonUtil.getString(this.webobj.getConfigJo(), "circleId"))
                .setRedPacket(SafeJsonUtil.getJSONObject(this.webobj.getConfigJo() , "red_packet"))
                .setPayExtendUrl(isPayExtendUrl)
                .setBlackId(SafeJsonUtil.getString(this.webobj.getConfigJo() , "userid"))
                .appendPlatItems(ShareConfig.plats)
                .appendOtherItem(MAG_SHARE.REPORT)
                .appendOtherItem(UserApi.checkLogin() && !isMySelf && isBharg? MAG_SHARE.BLACKLIST : null)
                .appendOtherItem("1".equals(Ioc.get(SiteConfig.class).ksw_app_key) ? MAG_SHARE.WORD_OF_COMMAND : null)
                .appendOtherItem(isMySelf && isBharg && isPayExtend  && !TextUtils.isEmpty(isPayExtendUrl) ? MAG_SHARE.PAY_TOP : null)
                .appendOtherItem(isMySelf && !hasRedpacket && UserApi.checkLogin() && isBharg ? MAG_SHARE.ADD_REDPACKET : null)
                .appendOtherItem(isMySelf && hasRedpacket && UserApi.checkLogin() && isBharg ? MAG_SHARE.REDPACKET_RECORD : null)
                .appendOtherItem(shouldManage ? MAG_SHARE.MANAGE : null)
                .appendOtherItem(!TextUtils.isEmpty(boardType) ? MAG_SHARE.FORUM_MANAGE : null)
                .appendOtherItem(MAG_SHARE.COLLECT)
                .appendOtherItem(MAG_SHARE.REFRESH)
                .appendOtherItem(MAG_SHARE.COPY)
                .build();


        final ShareDynamicPopWindow pw = new ShareDynamicPopWindow(getActivity(), shareConfig);
        pw.setChatShareUrl(webView.getUrl());
        // A config with a non-empty "key" fills the favourite from the config, taking title and
        // picture from "shareData" when present and otherwise from share. Without such a key, the
        // page itself is saved with category "网页" and its current url as the key.
        if(webobj.getConfigJo() != null && !TextUtils.isEmpty(webobj.getConfigJo().getString("key"))){
            Collect collect = new Collect();
            JSONObject sharedata = webobj.getConfigJo().getJSONObject("shareData");
            collect.setTitle(sharedata != null ? sharedata.getString("title") : share.title);
            collect.setLink(webView.getUrl());
            collect.setCatName(webobj.getConfigJo().getString("cateName"));
            collect.setKey(webobj.getConfigJo().getString("key"));
            collect.setPic(sharedata != null ? sharedata.getString("picurl") : share.pic);
            collect.setUserId(webobj.getConfigJo().getString("toUserId"));
            pw.setCollect(collect);
        }else{
            Collect collect =  new Collect();
            collect.setTitle(share.title );
            collect.setLink(webView.getUrl());
            collect.setCatName("网页");
            collect.setKey(webView.getUrl());
            collect.setPic(share.pic);
            pw.setCollect(collect);
        }
        pw.setManageCallBack(new ShareDynamicPopWindow.ManageCallBack() {
            @Override
            public void onManage() {
                // Dispatches on managedata.type: "thread" opens thread management with "tid",
                // "info" uses "info_id", and any other type does nothing.
                JSONObject manageData = webobj.getConfigJo().getJSONObject("managedata");
                if (manageData != null) {
                    if ("thread".equals(manageData.getString("type"))) {
                        //话题管理页面
                        ManageComp.manageThread(getActivity(), manageData.getString("tid"));

                    } else if ("info".equals(manageData.getString("type"))) {
                        ManageComp.manageInfo(getActivity(), manageData.getString("info_id"));
                    }
                }
            }
        });
        // A final copy so the anonymous callback below can capture it.
        final String finalFormLink = formLink;
        pw.setForumManageCallBack(new ShareDynamicPopWindow.ForumManageCallBack() {
            @Override
            public void onForumManageCallBack() {
               UrlScheme.toUrl(getActivity(), finalFormLink);
            }
        });

        pw.setOnAddRedPacketListener(new ShareDynamicPopWindow.OnGiveRedPacketListener() {
            @Override
            public void onAddRedPacket() {
                //刷新页面
                showLoadProgressView(webView.getUrl());
                // Reloads the current address rather than the starting url, so a page the user
                // navigated to stays open.
                loadUrl(webView.getUrl());
            }
        });

        pw.setCallBack(new ShareDynamicPopWindow.CallBack() {


            @Override
            public void onShareSuccess(String platName) {
                // Reports the share outcome back to the page as "shareSuccess" or "shareFailed",
                // together with the platform name.
                webobj.jsCallBack("shareSuccess" , platName);
            }

            @Override
            public void onRefresh() {
                //刷新页面
                showLoadProgressView(webView.getUrl());
                loadUrl(webView.getUrl());
            }

            @Override
            public void onShareCancle(String platName) {
                webobj.jsCallBack("shareFailed" , platName);
            }

            @Override
            public void onReport() {
                // Runs only after login. reportType defaults to "3" when the config or its "type"
                // is missing or empty; for example, type "" gives a web-page report.
                UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        JSONObject configJo = webobj.getConfigJo();
                        String reportType = "3";
                        if (configJo != null && !TextUtils.isEmpty(configJo.getString("type"))){
                            reportType = configJo.getString("type");
                        }
                        // reportType can be "1" only when configJo is non-null, so the lookups in
                        // this branch never meet a null config. Types other than "1" and "3"
                        // report nothing.
                        if ("1".equals(reportType)) {
                            ReportComp reportComp = new ReportComp(getActivity(), configJo.getString("toUserId"));
                            reportComp.reportThreadDetail(configJo.getString("circleId"), configJo.getString("contentId"));
                        } else if ("3".equals(reportType)) {
                            ReportComp reportComp = new ReportComp(getActivity(), null);
                            reportComp.reportWeb(webView.getUrl());
                        }

                    }
                });
            }

            @Override
            public void onCard() {

            }
        });

        pw.show(getActivity());
    }

    private void deleteFromLink(String formLink) {
        if(TextUtils.isEmpty(formLink)){
            return;
        }
        Net.url(formLink).post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    showToast("删除成功");
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners elsewhere are told this screen is going away before its "finish" listener is
        // removed under the same key it was registered with.
        Ioc.get(EventBus.class).fireEvent("common_web_destory");
        bus.unregisterListener("finish", getClass().getSimpleName());
    }
}
