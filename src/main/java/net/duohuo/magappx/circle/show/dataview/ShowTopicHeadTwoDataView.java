/*
 * Shows the head of a topic detail page in one of two templates chosen by the topic style, filling
 * a cover image, icon, title, counts, sponsor and winner grids, participant avatars, the initiator
 * and an HTML block of activity rules. The constructor inflates the layout, sizes to the screen
 * width and configures the embedded X5 WebView before any data arrives. bindView then toggles the
 * two templates' views and fills them. The WebView client shares the loadFinished flag with this
 * class, so links are handed to UrlScheme once the first page has finished loading.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.TopicInfo;
import net.duohuo.magappx.circle.show.model.TopicUser;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.SplitArrayUtil;
import net.duohuo.magappx.common.web.WebObj;

/**话题详情-模板二
 */
public class ShowTopicHeadTwoDataView extends DataView<TopicInfo> {
    @BindView(R.id.initiator)
    FrescoImageView initiatorV;
    @BindView(R.id.participant_box)
    LinearLayout participantBoxV;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.headBg)
    FrescoImageView headBgV;
    @BindView(R.id.contentbox)
    View contentBoxV;
    @BindView(R.id.watchCount)
    TextView watchCountV;
    @BindView(R.id.participantCount)
    TextView participantCountV;
    @BindView(R.id.dynamicCount)
    TextView dynamicCountV;
    @BindView(R.id.topicTitle)
    TextView topicTitleV;
    @BindView(R.id.initiatorName)
    TextView initiatorNameV;
    @BindView(com.umeng.R.id.webView)
    WebView webView;

    @BindView(R.id.style2)
    View boxStyle2;
    @BindView(R.id.animate_box)
    View animateBoxV;
    @BindView(R.id.infomation)
    TextView infomationV;
    @BindView(R.id.titleStyle2)
    TextView titleStyle2V;
    @BindView(R.id.shadow_style2)
    View shadowStyle2V;
    @BindView(R.id.line)
    View lineV;

    @BindView(R.id.box_sponsor_merchant)
    LinearLayout boxSponsorMerchant;
    @BindView(R.id.box_win_user)
    LinearLayout boxWinUser;
    @BindView(R.id.sponsorMerchant_label)
    View sponsorMerchantLabel;
    @BindView(R.id.winuser_label)
    View winuserLabel;

    @BindViews({R.id.participant_one, R.id.participant_second, R.id.participant_third, R.id.participant_fourth})
    FrescoImageView[] participantVs;

    /**
     * Only a fallback; the constructor replaces it with the real display width before bindView can
     * use it.
     */
    int displayWidth = 500;
    /**
     * Set by MagWebViewClient.onPageFinished and never reset, so it stays true for the life of
     * this view.
     */
    boolean loadFinished = false;

    public ShowTopicHeadTwoDataView(Context context) {
        super(context);
        // The layout must be set first because initWebView and addJavascriptInterface dereference
        // the bound webView field.
        setView(LayoutInflater.from(context).inflate(R.layout.show_topic_head_two, null));
        displayWidth = IUtil.getDisplayWidth();

        initWebView();
        // The context is cast to MagBaseActivity, so building this view from any other Context
        // throws ClassCastException; pages reach the object as MagAndroidClient.
        webView.addJavascriptInterface(new WebObj((MagBaseActivity)context){
            @JavascriptInterface
            @Override
            public void getLocation() {

            }
        }, "MagAndroidClient");
    }

    @Override
    public void bindView(TopicInfo data) {
        if(data == null){
            return;
        }

        // Only the exact string "1" selects template one; null or any other value falls through to
        // template two.
        boolean style1 = "1".equals(data.getTopic_style()); /*模板一*/

        /*展示那一种模板*/
        contentBoxV.setVisibility(style1 ? View.VISIBLE : View.GONE);
        lineV.setVisibility(style1 ? View.VISIBLE : View.GONE);
        boxStyle2.setVisibility(style1 ? View.GONE : View.VISIBLE);
        titleStyle2V.setVisibility(style1 ? View.GONE : View.VISIBLE);
        shadowStyle2V.setVisibility(style1 ? View.GONE : View.VISIBLE);

        /*模板二去掉活动规则的边距*/
        if (!style1){
            // The cast requires the webView's parent to be a LinearLayout; for template two the
            // rules block is laid out edge to edge.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)webView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            webView.setLayoutParams(layoutParams);
        }

        /*活动头图*/
        if (!TextUtils.isEmpty(data.getCoverPicTburl())) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headBgV.getLayoutParams();
            params.width = displayWidth;
            // The height follows the width at 276/640 with integer division, e.g. a width of 1080
            // gives 1080*276/640 = 465.
            params.height = displayWidth * 276 / 640;
            headBgV.setLayoutParams(params);
            headBgV.loadView(data.getCoverPicTburl(), R.color.grey_bg);
        } else {
            // Without a cover, template one hides the header image while template two keeps it in
            // place; both drop the content box margins.
            if(style1) headBgV.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)contentBoxV.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            contentBoxV.setLayoutParams(layoutParams);
        }

        headV.loadView(data.getIconTburl(), R.color.image_def);
        // The icon is clipped to a circle with a 2dp parameter converted to pixels for this
        // device.
        headV.asCircle(IUtil.dip2px(context, 2));

        topicTitleV.setText("#" + data.getName() + "#");
        titleStyle2V.setText("#" + data.getName() + "#");
        watchCountV.setText(data.getWatchCount());
        participantCountV.setText(data.getParticipationCount());
        dynamicCountV.setText(data.getDynamicCount());

        String watchCount = data.getWatchCount();   //围观人数
        String partakeCount = data.getParticipationCount(); //参与人数
        String postCount = data.getDynamicCount(); //动态数
        infomationV.setText(watchCount + "围观" + " | " + partakeCount + "参与" + " | " + postCount + "动态");

        /*赞助商*/
        boolean sponsorMerchantShow = SafeJsonUtil.getBoolean(data.getSponsor_merchant(), "is_show");
        // The box and its label share the "is_show" flag from the sponsor JSON, so they appear and
        // disappear together.
        boxSponsorMerchant.setVisibility(sponsorMerchantShow ? View.VISIBLE : View.GONE);
        sponsorMerchantLabel.setVisibility(sponsorMerchantShow ? View.VISIBLE : View.GONE);
        if (sponsorMerchantShow){
            String sponsorLists = SafeJsonUtil.getString(data.getSponsor_merchant(), "info");
            List<TopicUser> topicUserList = SafeJsonUtil.parseList(sponsorLists, TopicUser.class);
            if (topicUserList.size() > 0){
                // Users are grouped by SplitArrayUtil with a group size of 2, and each group
                // becomes one horizontal row below.
                List<List<TopicUser>> lists = SplitArrayUtil.getInstance().getList(topicUserList, 2);
                // Old rows are cleared before new ones are added so a rebind does not stack
                // duplicates.
                boxSponsorMerchant.removeAllViews();
                for(int i=0; i<lists.size(); i++) {
                    LinearLayout linearLayout = new LinearLayout(context);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    for (int j=0; j<lists.get(i).size(); j++){
                        // Each cell is given the size of the whole list, not of its row.
                        TopicWinUserDataView topicWinUserDataView = new TopicWinUserDataView(context, topicUserList.size());
                        topicWinUserDataView.setData(lists.get(i).get(j));
                        linearLayout.addView(topicWinUserDataView.getRootView());
                    }
                    boxSponsorMerchant.addView(linearLayout);
                }
            }
        }

        /*中奖用户*/
        boolean winUserShow = SafeJsonUtil.getBoolean(data.getWin_user(), "is_show");
        // Built the same way as the sponsor grid, from the "is_show" and "info" keys of the winner
        // JSON.
        boxWinUser.setVisibility(winUserShow ? View.VISIBLE : View.GONE);
        winuserLabel.setVisibility(winUserShow ? View.VISIBLE : View.GONE);
        if (winUserShow){
            String winLists = SafeJsonUtil.getString(data.getWin_user(), "info");
            List<TopicUser> topicUserList = SafeJsonUtil.parseList(winLists, TopicUser.class);
            if (topicUserList.size() > 0){
                List<List<TopicUser>> lists = SplitArrayUtil.getInstance().getList(topicUserList, 2);
                boxWinUser.removeAllViews();
                for(int i=0; i<lists.size(); i++) {
                    LinearLayout linearLayout = new LinearLayout(context);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    for (int j=0; j<lists.get(i).size(); j++){
                        TopicWinUserDataView topicWinUserDataView = new TopicWinUserDataView(context, topicUserList.size());
                        topicWinUserDataView.setData(lists.get(i).get(j));
                        linearLayout.addView(topicWinUserDataView.getRootView());
                    }
                    boxWinUser.addView(linearLayout);
                }
            }
        }

        /*参与用户和发起人*/
        bindInitiator(data, style1);
        // With no initiator the whole animate box is hidden instead of showing empty fields.
        if (data.getInitiatorUser() != null) {
            initiatorV.loadView(data.getInitiatorUser().getHead(), R.drawable.default_avatar, true);
            initiatorNameV.setText(data.getInitiatorUser().getName());
        } else {
            animateBoxV.setVisibility(View.GONE);
        }

        /*活动规则*/
        if (!TextUtils.isEmpty(data.getActivityRules())) {
            // The rules HTML is loaded with a fixed base URL so relative links and resources
            // resolve against it; empty rules leave the WebView's visibility as it was.
            webView.setVisibility(View.VISIBLE);
            webView.loadDataWithBaseURL("http://topic-host.example/", data.getActivityRules(), "text/html", "utf-8", null);
        }
    }

    public void bindInitiator(TopicInfo topicInfo, boolean style1){
        // Template one has four participant slots, template two three. For example, 7 users in
        // template two fill 3 slots and 2 users in template one fill 2.
        int maxCount = style1 ? 4 : 3 ;
        List<TopicInfo.UserListBean> userLists = topicInfo.getUserList();
        // A null user list leaves every slot untouched.
        if (userLists != null){
            maxCount = userLists.size() > maxCount ? maxCount : userLists.size();
            for(int i=0; i<maxCount; i++){
                if (style1){
                    participantVs[i].loadView(userLists.get(i).getHead(), R.drawable.default_avatar, true);
                    participantVs[i].setVisibility(View.VISIBLE);
                }else{
                    // Template two relies on participantBoxV's first children being
                    // FrescoImageViews; a non-image child would throw ClassCastException.
                    FrescoImageView frescoImageView = (FrescoImageView) participantBoxV.getChildAt(i);
                    frescoImageView.loadView(userLists.get(i).getHead(), R.drawable.default_avatar, true);
                    frescoImageView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @OnClick({R.id.participant_box, R.id.animateList})
    public void activeListClick(){
        // Clicks that arrive before any data is bound do nothing.
        if (getData() == null) return;
        UrlSchemeProxy.animateList(context).topicId(getData().getId()).go();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        MagWebViewClient magWebViewClient = new MagWebViewClient();
        webView.setWebViewClient(magWebViewClient);

        // Below SDK 19, image loading stays off until onPageFinished turns it on, so the text
        // appears first.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }

        WebChromeClient webChromeClient = new WebChromeClient() {
            public void onGeolocationPermissionsShowPrompt(final String origin,
                                                           final GeolocationPermissionsCallback callback) {
                // A positive button press grants the page's location request; the final false
                // passes a retain value of false, so the answer is not kept.
                Ioc.get(IDialog.class).showDialog(context, "提示", "是否允许该页面获取您的位置？", "拒绝", "允许", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        callback.invoke(origin, which == DialogInterface.BUTTON_POSITIVE, false);
                    }
                });
            }
        };
        webView.setWebChromeClient(webChromeClient);

        WebSettings webSettings = webView.getSettings();

        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(0);
        }
        try {
            webSettings.setPluginState(WebSettings.PluginState.ON);
        } catch (Exception e) {
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // The web database and the geolocation database both use the app cache directory.
        String dir = FileUtil.getCacheDir().getPath();
        webSettings.setDatabasePath(dir);
        // 8 × 1024 × 1024 = 8,388,608 bytes for the app cache.
        long maxDBSize = 8L * 1024 * 1024;
        webSettings.setAppCacheMaxSize(maxDBSize);

        webSettings.setAppCachePath(FileUtil.getCacheDir().getPath());
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        webView.requestFocus();

    }

    /**
     * Inner, not static, so it can read and set the outer loadFinished flag.
     */
    public class MagWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {

        }

        /*首次加载完成后，页面内跳转交给 UrlScheme 处理*/
        @Override
        public boolean shouldOverrideUrlLoading(
                WebView webView, String url) {
            // Before the first load finishes, the WebView handles navigation itself; afterwards
            // every URL is handed to UrlScheme and true stops the WebView from loading it.
            if (loadFinished) {
                UrlScheme.toUrl(getContext(), url);
                return true;
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Turns deferred image loading back on for the pre-19 path; on newer SDKs it is
            // already on.
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
            // From here on, shouldOverrideUrlLoading sends navigation to UrlScheme.
            loadFinished = true;
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode,
                                    String description, String failingUrl) {
        }

    }

}
