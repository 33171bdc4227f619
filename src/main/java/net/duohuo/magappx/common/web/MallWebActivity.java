/*
 * Hosts mall web pages on top of BaseWebActivity. On creation it registers a JavaScript bridge
 * whose getLocation checks location permission, loads the url extra and wires the navigator:
 * "more" asks the page to start a share, the second action closes through MallHelper, and the text
 * button closes this window. showWindow builds a SharePopWindow from the current page URL and
 * webobj's config JSON, which controls collect data, manage, report, forum actions and goods
 * publishing. Publishing goes to AllCircleActivity with request 2999, and onActivityResult passes
 * the picked circle and goods on to ShowPostActivity. backToIndex and onWebPageLoadFinished share
 * the isIndex flag, so history is cleared after an index load.
 */
package net.duohuo.magappx.common.web;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.circle.circle.AllCircleActivity;
import net.duohuo.magappx.circle.show.ShowPostActivity;
import net.duohuo.magappx.common.comp.share.Collect;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.main.login.UserApi;

public class MallWebActivity extends BaseWebActivity {
    /**
     * Injected start URL, used for the first load, the pull-to-refresh check and the progress view
     * during a swipe reload.
     */
    @Extra
    String url;

    @BindView(R.id.navi_close_text)
    View naviCloseText;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_webview_activity);
        // JavascriptInterface methods run off the main thread, so getLocation posts its permission
        // work through runOnUiThread.
        addWebObj(new WebObj(this) {
            @JavascriptInterface
            @Override
            public void getLocation() {
                MallWebActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PermissionsChecker permissionsChecker = new PermissionsChecker(MallWebActivity.this.getActivity());
                        // When judgePermissions returns true, both location permissions are
                        // requested with WEB_FOR_JSLOCATION_CODE so the result can be matched
                        // later; otherwise setLocation(true) runs at once.
                        if (permissionsChecker.judgePermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            ActivityCompat.requestPermissions(MallWebActivity.this.getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, WebObj.WEB_FOR_JSLOCATION_CODE);
                        } else {
                            setLocation(true);
                        }
                    }
                });


            }
        });
        // Passing false keeps pull-to-refresh off unless the url is a forum thread view page.
        loadMoreMessage(false);
        loadUrl(url);
        // With fewer than two entries in MallHelper.list the back button is hidden; INVISIBLE
        // keeps its space, so the navigator layout does not shift.
        if(MallHelper.list.size()<2){
            findViewById(R.id.navi_back).setVisibility(View.INVISIBLE);
        }
        getNavigator().setAction(R.drawable.navi_web_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action does not open the popup itself; it calls the page's share function
                // with 'ALL'.
                webView.loadUrl("javascript:window.MagAndroidClient.share('ALL');");
            }
        });
        getNavigator().setSecondAction(R.drawable.navi_web_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallHelper.isAllClose = true;
                MallHelper.removeAll();
            }
        });
        naviCloseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeWin();
            }
        });
    }

    /**
     * Every URL field here comes from webView.getUrl(), the page shown right now, not the url
     * extra.
     */
    public void showWindow(Share share) {
        SharePopWindow sharePopWindow = new SharePopWindow(getActivity());
        share.toChatUrl = webView.getUrl();
        share.originalUrl = webView.getUrl();
        sharePopWindow.setShare(share);
        sharePopWindow.hideShareCard();
        sharePopWindow.showWordOfCommand();
        sharePopWindow.setChatShareUrl(webView.getUrl());
        // A config with a non-empty key gives page-specific collect data; otherwise the page is
        // collected as a generic entry with category "网页" and its URL as the key. Example: config
        // {"key":"k1"} without shareData gives key "k1" with title and pic taken from share.
        if (webobj.getConfigJo() != null && !TextUtils.isEmpty(webobj.getConfigJo().getString("key"))) {
            Collect collect = new Collect();
            // shareData is optional; when it is null, title and pic fall back to the Share object.
            JSONObject jsonObject = webobj.getConfigJo().getJSONObject("shareData");
            collect.setTitle(jsonObject != null ? jsonObject.getString("title") : share.title);
            collect.setLink(webView.getUrl());
            collect.setCatName(webobj.getConfigJo().getString("cateName"));
            collect.setKey(webobj.getConfigJo().getString("key"));
            collect.setPic(jsonObject != null ? jsonObject.getString("picurl") : share.pic);
            collect.setUserId(webobj.getConfigJo().getString("toUserId"));
            sharePopWindow.setCollect(collect);
        } else {
            Collect collect = new Collect();
            collect.setTitle(share.title);
            collect.setLink(webView.getUrl());
            collect.setCatName("网页");
            collect.setKey(webView.getUrl());
            collect.setPic(share.pic);
            sharePopWindow.setCollect(collect);
        }
        // The manage entry needs shouldmanage equal to "1" and a managedata object. onManage reads
        // managedata again at tap time, which is why it checks for null again.
        if (webobj.getConfigJo() != null && "1".equals(webobj.getConfigJo().getString("shouldmanage")) && webobj.getConfigJo().getJSONObject("managedata") != null) {
            sharePopWindow.setManageCallBack(new SharePopWindow.ManageCallBack() {
                @Override
                public void onManage() {
                    JSONObject jsonObject = webobj.getConfigJo().getJSONObject("managedata");
                    if (jsonObject != null) {
                        // Type "thread" manages by tid and "info" by info_id; any other type does
                        // nothing.
                        if ("thread".equals(jsonObject.getString("type"))) {
                            ManageComp.manageThread(getActivity(), jsonObject.getString("tid"));
                        } else if ("info".equals(jsonObject.getString("type"))) {
                            ManageComp.manageInfo(getActivity(), jsonObject.getString("info_id"));
                        }
                    }
                }
            });
        }
        sharePopWindow.setCallBack(new SharePopWindow.CallBack() {
            @Override
            public void onShareSuccess(String type) {
                // Share results return to the page through jsCallBack as "shareSuccess" or
                // "shareFailed" plus the channel type.
                webobj.jsCallBack("shareSuccess", type);

            }

            @Override
            public void onRefresh() {
                // Refresh reloads the current page URL rather than the url extra.
                showLoadProgressView(webView.getUrl());
                loadUrl(webView.getUrl());
            }



            @Override
            public void onShareCancle(String type) {
                webobj.jsCallBack("shareFailed", type);
            }

            @Override
            public void onCard() {

            }

            @Override
            public void onReport() {
                // The report runs inside UserApi.afterLogin's onLogin callback.
                UserApi.afterLogin(getActivity(),new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        JSONObject parameter= webobj.getConfigJo();
                        // Type defaults to "3" when the config is null or has no type. So "1" can
                        // only come from a non-null config, and parameter is not null on that
                        // branch. Types other than "1" and "3" do nothing.
                        String type = "3";
                        if(parameter!=null&&!TextUtils.isEmpty(parameter.getString("type"))){
                            type = parameter.getString("type");
                        }
                        if("1".equals(type)){
                            ReportComp reportComp = new ReportComp(getActivity(),parameter.getString("toUserId"));
                            reportComp.reportThreadDetail(parameter.getString("circleId"),parameter.getString("contentId"));
                        }else if("3".equals(type)){
                            ReportComp reportComp = new ReportComp(getActivity(), null);
                            reportComp.reportWeb(webView.getUrl());
                        }

                    }
                });
            }
        });
        sharePopWindow.setCollectCallBack(new SharePopWindow.CollectCallBack() {
            @Override
            public void onCollect() {
                // Collecting and uncollecting fire the same "collect" event, so listeners react
                // the same way to both.
                Ioc.get(EventBus.class).fireEvent("collect");
            }

            @Override
            public void onUnColect() {
                Ioc.get(EventBus.class).fireEvent("collect");
            }
        });
        if(webobj.getConfigJo()!=null){
            JSONArray actionlist = webobj.getConfigJo().getJSONArray("actionlist");
            if(actionlist!=null&&actionlist.size()>0){
                // Each actionlist entry with identifier "threadmanage" adds its own forum-manage
                // entry, which opens that entry's link through UrlScheme; other identifiers are
                // skipped.
                for(int i = 0;i<actionlist.size();i++){
                    JSONObject actionJson = actionlist.getJSONObject(i);
                    if("threadmanage".equals(actionJson.getString("identifier"))){
                        sharePopWindow.addForumManage(new SharePopWindow.ForumManageCallBack() {
                            @Override
                            public void onForumManageCallBack() {
                                UrlScheme.toUrl(getActivity(), actionJson.getString("link"));
                            }
                        });
                    }
                }
            }
        }
        // SafeJsonUtil reads from the config even when it is null. The publish option appears only
        // when goods is non-empty and can_post_goods is true.
        String goods = SafeJsonUtil.getString(webobj.getConfigJo(), "goods");
        boolean can_post_goods = SafeJsonUtil.getBoolean(webobj.getConfigJo(), "can_post_goods");
        if (!TextUtils.isEmpty(goods) && can_post_goods) {
            sharePopWindow.setOnPublishCommodityListener(new SharePopWindow.OnPublishCommodityListener() {
                @Override
                public void onPublishCommodityListener() {
                    Intent inten = new Intent(getActivity(), AllCircleActivity.class);
                    inten.putExtra("goods", goods);
                    // Request code 2999 is the one onActivityResult handles.
                    startActivityForResult(inten, 2999);
                }
            });
        }
        sharePopWindow.show(getActivity());
    }

    /**
     * Refresh is disabled first, then enabled only when the url contains the thread view path or
     * hasRefresh is true. Example: ".../mag/circle/v1/forum/threadViewPage?tid=1" with false
     * enables it; any other url with false leaves it off.
     */
    public void loadMoreMessage(boolean hasRefresh) {
        if (swipeRefreshLayout == null || webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        swipeRefreshLayout.setEnabled(false);
        if (!url.contains("/mag/circle/v1/forum/threadViewPage") && !hasRefresh) {
            return;
        }
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setColorSchemeResources(R.color.link, R.color.blue, R.color.yellow, R.color.red);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // After a 600 ms delay the WebView reloads its current page, but the
                        // progress view uses the url extra. The spinner stops right after reload()
                        // is called, not when the page finishes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showLoadProgressView(url);
                                webView.reload();
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }, 600);
                    }
                }
        );

    }

    /**
     * Set by backToIndex and read on the next onWebPageLoadFinished.
     */
    boolean isIndex = false;

    public void backToIndex(String url) {
        loadUrl(url);
        isIndex = true;

    }

    @Override
    public void onWebPageLoadFinished() {
        super.onWebPageLoadFinished();
        // Once the index page has loaded, both the WebView history and loadHistoryUrls are
        // cleared, so back cannot return to earlier pages. The flag is reset after every finished
        // load either way.
        if (isIndex) {
            webView.clearHistory();
            loadHistoryUrls.clear();

        }
        isIndex = false;
    }

    @Override
    public void finish() {
        super.finish();

    }

    @Override
    public void closeWin() {
        super.closeWin();
        // The exit animation is overridden only when MallHelper.finishWithDownAnim() returns true,
        // and the override comes after super.closeWin().
        if(MallHelper.finishWithDownAnim()){
            overridePendingTransition(R.anim.alpha_in, R.anim.push_bottom_out);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. On an OK result for 2999, data is read without
        // a null check.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 2999) {
            String title = data.getStringExtra("title");
            String circleId = data.getStringExtra("circleId");

            // predata carries only the goods string, read again from the current config when the
            // result arrives.
            JSONObject predata = new JSONObject();
            predata.put("goods", SafeJsonUtil.getString(webobj.getConfigJo(), "goods"));

            Intent shower = new Intent();
            shower.setClass(getActivity(), ShowPostActivity.class);
            shower.putExtra("circle_id", circleId);
            shower.putExtra("circleTitle", title);
            shower.putExtra("predata", predata.toJSONString());
            startActivity(shower);
        }
    }
}
