/*
 * Shows a merchant's home page for the user id passed in as an extra. onCreate sizes the cover
 * image, opens a preferences file, configures the bottom web view and registers a JavaScript
 * bridge, then init fetches the merchant record. The parsed record is kept in beans and read by
 * every click handler, so most handlers return early until that request has succeeded. The like
 * mark is stored per user id in preferences, and follow state lives in the record's relation
 * status, where -1 means not followed. After the web view's first page finishes, link navigations
 * are handed to UrlScheme instead of loading in place.
 */
package net.duohuo.magappx.circle.business;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.circle.business.model.BusinessHomeBean;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.view.FlowLayout;
import net.duohuo.magappx.common.web.WebObj;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * 商家主页
 */
@SchemeName("userBussinessHome")
public class BusinessHomepageActivity extends MagBaseActivity {
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.shop_time)
    TextView shopTime;//营业时间
    @BindView(R.id.phone)
    TextView phoneTextView;
    @BindView(R.id.content)
    TextView contentV;
    @BindView(R.id.shop_count)
    TextView shopCount;//门店数
    @BindView(R.id.pic_view)
    LinearLayout pivView;
    @BindView(R.id.topic_flow_layout)
    FlowLayout topicFlowLayoutV;
    @BindView(R.id.shop_circle)
    View shopCircle;//进入商家圈
    @BindView(R.id.layout)
    ViewGroup layoutV;//进入所有优惠券
    @BindView(R.id.youhui_layout)
    LinearLayout youhuiView;//优惠券
    @BindView(R.id.youhui_card)
    LinearLayout youhuiCardView;//优惠券列表
    @BindView(R.id.leav)
    FrescoImageView leavPic;//会员等级图片
    /**
     * Mirrors whether the relation status is -1 (not followed); written by bindView and guanzhu.
     */
    private boolean isNoAttention;
    @BindView(R.id.attention_text)
    TextView attentionTextV;
    @BindView(R.id.attention_img)
    ImageView attentionImg;
    @BindView(R.id.click_count)
    TextView clickCount;//点击数
    @BindView(R.id.like_pic)
    ImageView likePic;//喜欢点击按钮
    /*加载网页*/
    @BindView(R.id.webView)
    WebView bottomWebView;
    /**
     * Kept so onRequestPermissionsResult can report the location permission outcome back to the
     * page through the same bridge object.
     */
    WebObj webObj;
    @BindView(R.id.bottom_view)
    View bottomView;
    /**
     * Null until init's request succeeds; click handlers check it before reading merchant data.
     */
    BusinessHomeBean beans = null;
    /**
     * Defaults to an empty string; sent as user_id in every request and appended to the preference
     * key for the like mark.
     */
    @Extra(def = "")
    String userId;//用户id
    @Inject
    UserPreference preference;
    /**
     * Stays false until the first onPageFinished, which lets the initial HTML load inside the web
     * view before link interception starts.
     */
    boolean loadFinished = false;
    /**
     * Key "isLick" plus userId holds the like mark in the "datas" file; any non-empty value means
     * this device has already liked the merchant.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    boolean isClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business_homepage_layout);
        setTitle("商家主页");
        // Cover is forced to a 16:9 box of the screen width, e.g. 1080 px wide gives 1080 * 9 / 16
        // = 607 px high after integer division.
        int width = IUtil.getDisplayWidth();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) picV.getLayoutParams();
        layoutParams.width = width;
        int heigth = layoutParams.height = width * 9 / 16;
        picV.setWidthAndHeight(width, heigth);
        picV.setLayoutParams(layoutParams);
        // MODE_MULTI_PROCESS makes the file re-read when fetched, so the like mark is current even
        // if another process wrote it.
        sharedPreferences = getSharedPreferences("datas", Context.MODE_MULTI_PROCESS);
        editor = sharedPreferences.edit();
        editor.commit();
        init();
        initWebView();
        // Registered under "MagAndroidClient"; only getLocation is overridden, so the page's
        // location request goes through Android runtime permissions before being answered.
        bottomWebView.addJavascriptInterface(webObj = new WebObj(this) {
            @Override
            @JavascriptInterface
            public void getLocation() {
                // Moves to the UI thread because bridge calls do not arrive on the main thread,
                // while permission requests need the Activity there.
                BusinessHomepageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    @JavascriptInterface
                    public void run() {
                        PermissionsChecker pc = new PermissionsChecker(BusinessHomepageActivity.this.getActivity());
                        String[] permissionsCode = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                        // A true result leads to a permission request, so it means at least one
                        // location permission is still missing; the answer then arrives in
                        // onRequestPermissionsResult.
                        if (pc.judgePermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            ActivityCompat.requestPermissions(BusinessHomepageActivity.this.getActivity(), permissionsCode, WebObj.WEB_FOR_JSLOCATION_CODE);
                        } else {//Permission Granted
                            // Resolves to the bridge object's own setLocation, answering the page
                            // at once when both permissions are already held.
                            setLocation(true);
                        }
                    }
                });
            }
        }, "MagAndroidClient");

    }

    /*重写以下方法用于接收H5发起获取地理标置授权反馈*/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the bridge's location request code is handled here; other codes are left to the
        // superclass.
        if (requestCode == WebObj.WEB_FOR_JSLOCATION_CODE) {
            if (hasAllPermissionsGranted(grantResults)) {
                webObj.setLocation(true);
            } else {
                webObj.setLocation(false);
            }
        }
    }

    /**
     * Returns false on the first denied entry; an empty array has no denied entries and so counts
     * as granted.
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
     * Sends a GET with user_id; on a failed result nothing is drawn and beans stays null, so the
     * click handlers stay inert.
     */
    public void init() {
        Net request = Net.url(API.Business.businessHomePage);
        request.param("user_id", userId);
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result r) {
                if (r.success()) {
                    BusinessHomeBean bean = JSON.parseObject(r.getData().toJSONString(), BusinessHomeBean.class);
                    beans = bean;
                    picV.loadView(bean.getCoverPic(), R.color.image_def);
                    storeName.setText(bean.getTitle());
                    shopTime.setText(bean.getDes());
                    FrescoResizeUtil.loadPic(leavPic, bean.getGroupIcon());
                    // This local shadows the field; it is true when no like mark is stored for
                    // this user id.
                    boolean isClick = TextUtils.isEmpty(sharedPreferences.getString("isLick" + userId, ""));
                    if (isClick) {
                        clickCount.setText(bean.getClick() + "喜欢");
                        likePic.setBackgroundResource(R.drawable.merchant_home_like_n);
                    } else {
                        editor.commit();
                        // With a stored like the count shown is the server value plus one, e.g. a
                        // click value of "12" displays "13喜欢".
                        clickCount.setText((SafeJsonUtil.getInteger(bean.getClick()) + 1) + "喜欢");
                        likePic.setBackgroundResource(R.drawable.merchant_home_like);
                    }
                    phoneTextView.setText(bean.getPhone());
                    // The first shop address fills the address row, so the list must hold at least
                    // one entry or get(0) throws.
                    titleText.setText(bean.getShopAddresses().get(0).getTitle());
                    contentV.setText(bean.getShopAddresses().get(0).getPlaceDes());
                    shopCount.setText(bean.getShopAddressCount() + "家门店");
                    // The store count label is hidden for a single store, since the address row
                    // then opens the map directly.
                    shopCount.setVisibility(bean.getShopAddressCount() == 1 ? View.GONE : View.VISIBLE);
                    // Number of album thumbnails that fit in one row: each takes 41 dp plus a 5 dp
                    // margin, i.e. 46 dp, after 70 dp is reserved. At density 3 on a 1080 px
                    // screen: (1080 - 210) / 138 = 6.
                    int displayWidth = (IUtil.getDisplayWidth() - IUtil.dip2px(BusinessHomepageActivity.this, 70)) / IUtil.dip2px(BusinessHomepageActivity.this, 46);
                    int size = bean.getPhotoAlba().size();
                    pivView.removeAllViews();
                    // Both branches add min(size, displayWidth) thumbnails; extra photos are only
                    // reachable through the photo page.
                    if (size < displayWidth) {
                        for (int i = 0; i < size; i++) {
                            FrescoImageView frescoImageView = new FrescoImageView(BusinessHomepageActivity.this);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(IUtil.dip2px(BusinessHomepageActivity.this, 41), IUtil.dip2px(BusinessHomepageActivity.this, 41));
                            params.rightMargin = IUtil.dip2px(BusinessHomepageActivity.this, 5);
                            frescoImageView.setLayoutParams(params);
                            frescoImageView.loadView(bean.getPhotoAlba().get(i).getPicUrl(), R.color.image_def);
                            pivView.addView(frescoImageView);
                        }
                    } else {
                        for (int i = 0; i < displayWidth; i++) {
                            FrescoImageView frescoImageView = new FrescoImageView(BusinessHomepageActivity.this);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(IUtil.dip2px(BusinessHomepageActivity.this, 41), IUtil.dip2px(BusinessHomepageActivity.this, 41));
                            params.rightMargin = IUtil.dip2px(BusinessHomepageActivity.this, 5);
                            frescoImageView.setLayoutParams(params);
                            frescoImageView.loadView(bean.getPhotoAlba().get(i).getPicUrl(), R.color.image_def);
                            pivView.addView(frescoImageView);
                        }
                    }

                    // Cleared first so a repeated load does not duplicate tags; a null or empty
                    // tag list leaves the layout empty.
                    topicFlowLayoutV.removeAllViews();
                    if (bean.getTags() != null && bean.getTags().size() > 0) {
                        for (int i = 0; i < bean.getTags().size(); i++) {
                            View addTextView = LayoutInflater.from(BusinessHomepageActivity.this).inflate(R.layout.tags_textview, null);
                            TextView tagsText = (TextView) addTextView;
                            tagsText.setText(bean.getTags().get(i).getName());
                            topicFlowLayoutV.addView(addTextView);
                        }
                    }
                    // Zero coupons hides both the header and the list; otherwise at most three
                    // cards are inflated.
                    if (bean.getBusinessCardCount() == 0) {
                        youhuiView.setVisibility(View.GONE);
                        youhuiCardView.setVisibility(View.GONE);
                    } else {
                        youhuiView.setVisibility(View.VISIBLE);
                        youhuiCardView.setVisibility(View.VISIBLE);
                        // Caps the inflated cards at three, e.g. 5 cards in the response shows the
                        // first 3.
                        int size1 = bean.getBusinessCards().size();
                        if (size1 > 3) {
                            size1 = 3;
                        } else {
                            size1 = bean.getBusinessCards().size();
                        }
                        for (int i = 0; i < size1; i++) {
                            View view = LayoutInflater.from(BusinessHomepageActivity.this).inflate(R.layout.coupon_layout, null);
                            youhuiCardView.addView(view);
                            // Copied into a final local so each card's listener opens the link of
                            // its own index.
                            final int finalI = i;
                            ((LinearLayout) view.findViewById(R.id.coupon_layout)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UrlScheme.toUrl(BusinessHomepageActivity.this, bean.getBusinessCards().get(finalI).getLink());
                                }
                            });
                            ((FrescoImageView) view.findViewById(R.id.youhui_pic)).loadView(bean.getBusinessCards().get(i).getBusinessIcon(), R.color.image_def);
                            ((TextView) view.findViewById(R.id.youhui_title)).setText(bean.getBusinessCards().get(i).getName());
                            ((TextView) view.findViewById(R.id.youhui_content)).setText(bean.getBusinessCards().get(i).getDes());
                            ((TextView) view.findViewById(R.id.surplus_number)).setText("剩余" + bean.getBusinessCards().get(i).getNumber() + "份");
                        }
                    }
                    int businessCircleNumber = bean.getBusinessCircleNumber();
                    // The merchant circle entry is shown only when the circle number is non-zero.
                    shopCircle.setVisibility(bean.getBusinessCircleNumber() == 0 || bean.getBusinessCircleNumber() == 0 ? View.GONE : View.VISIBLE);

                    // Reads the status through the field, which was set to this same bean a few
                    // lines above.
                    bindView(beans.getRelationStatus());
                    // Renders the merchant's HTML with a base URL so relative links and resources
                    // in it resolve against that host.
                    bottomWebView.loadDataWithBaseURL("http://app.example/", bean.getContent(), "text/html", "utf-8", null);
                }
            }
        });
    }

    /**
     * Ignored until data has loaded; otherwise opens the cover link through the app's URL scheme
     * router.
     */
    @OnClick(R.id.pic)
    public void clickPic() {
        if (beans == null) return;
        UrlScheme.toUrl(this, beans.getCoverPicLink());
    }

    /**
     * Likes only once per user id: the first tap stores "lick" under the key and shows the count
     * plus one, later taps do nothing. The shown code sends no like request to the server.
     */
    @OnClick(R.id.like_layout)
    public void lickClick() {
        if (beans == null) return;
        if (TextUtils.isEmpty(sharedPreferences.getString("isLick" + userId, ""))) {
            likePic.setBackgroundResource(R.drawable.merchant_home_like);
            editor.putString("isLick" + userId, "lick");
            editor.commit();
            clickCount.setText((SafeJsonUtil.getInteger(beans.getClick()) + 1) + "喜欢");
        }
    }

    /**
     * Opens the full coupon list for the merchant's circle id.
     */
    @OnClick(R.id.layout)
    public void YouhuiClick() {
        if (beans == null) return;
        UrlSchemeProxy.allCoupon(this).circleId(beans.getCircleId()).go();
    }

    @OnClick({R.id.consultation, R.id.address_layout, R.id.photo_layout, R.id.phone_layout, R.id.shop_circle, R.id.guanzhu_layout})
    public void onClick(View v) {
        // The shop circle entry needs only userId, so it works before data arrives; every other
        // button needs beans.
        if (beans == null && v.getId() != R.id.shop_circle) return;
        switch (v.getId()) {
            case R.id.address_layout:
                // One store opens the map screen at that store's coordinates in viewing mode;
                // several stores open the store list instead.
                if (beans.getShopAddressCount() == 1) {
                    Intent intent = new Intent(this, ChatMapActivity.class);
                    intent.putExtra("latitude", beans.getShopAddresses().get(0).getLat());
                    intent.putExtra("longitude", beans.getShopAddresses().get(0).getLng());
                    intent.putExtra("title", beans.getShopAddresses().get(0).getTitle());
                    intent.putExtra("des", beans.getShopAddresses().get(0).getPlaceDes());
                    intent.putExtra("isWatching", true);
                    startActivity(intent);
                } else {
                    UrlSchemeProxy.storeActivity(this).userId(userId).go();
                }
                break;
            case R.id.consultation:
                // The consult popup receives the whole record and is centered over bottomView.
                new ShopPopuView(BusinessHomepageActivity.this, beans).showAtLocation(bottomView, Gravity.CENTER, 0, 0);
                break;
            case R.id.guanzhu_layout:
                guanzhu();
                break;
            case R.id.shop_circle:
                UrlSchemeProxy.business_circle(this).userId(userId).go();
                break;
            case R.id.photo_layout:
                UrlSchemeProxy.photoActivity(this).title(beans.getTitle()).userId(userId).go();
                break;
            case R.id.phone_layout:
                call();
                break;
        }
    }

    //拨打电话
    public void call() {
        if (beans == null) return;
        // Asks for confirmation first; ACTION_DIAL only fills in the dialer, so no call permission
        // is needed, and finish then closes this page.
        IocContainer.getShare().get(IDialog.class).showDialog(getActivity(), "", "是否要拨打电话" + beans.getPhone(), "取消", "确定", new DialogCallBack() {
            @Override
            public void onClick(int btn) {
                if (btn == DialogInterface.BUTTON_POSITIVE) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + beans.getPhone());
                    intent.setData(data);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    //关注
    public void guanzhu() {
        // Runs the follow logic only after login; reaching it via onClick guarantees beans is
        // non-null.
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // Status -1 sends a follow request directly; any other status asks for
                // confirmation before removing the relation.
                isNoAttention = -1 == beans.getRelationStatus();
                if (isNoAttention) {
                    attentionToNet("http://app.example/mag/user/v1/UserRelation/fansAdd", false, -1);
                } else {
                    IocContainer.getShare().get(IDialog.class).showDialog(getActivity(), "", "是否要取消关注？", "否", "是", new DialogCallBack() {
                        @Override
                        public void onClick(int btn) {
                            if (btn == DialogInterface.BUTTON_POSITIVE) {
                                // Passes true and 0, so the request carries remove_his=0 and the
                                // success path switches the UI to not followed.
                                attentionToNet("http://app.example/mag/user/v1/UserRelation/removeRelation", true, 0);
                            }
                        }
                    });
                }
            }
        });
    }
    //网路请求

    public void attentionToNet(String url, boolean isCancelAttention, final int isAttention) {
        // isAttention does two jobs: it is the remove_his value when cancelling, and it picks the
        // new state on success, -1 becoming followed (0) and anything else becoming not followed
        // (-1). Failed results leave the button and record unchanged.
        Net net = Net.url(url);
        if (isCancelAttention) {
            net.param("remove_his", isAttention);
        }
        net.param("user_id", userId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result r) {
                if (r.success()) {
                    if (isAttention == -1) {
                        bindView(0);
                        beans.setRelationStatus(0);//已经关注
                    } else {
                        bindView(-1);
                        beans.setRelationStatus(-1);//没有关注
                    }
                }
            }
        });
    }

    //取消关注和关注状态

    private void bindView(int relatitionStaus) {
        // Any status other than -1 counts as followed and shows the followed text and icon.
        isNoAttention = -1 == relatitionStaus;
        attentionTextV.setText(isNoAttention ? "关注" : "已关注");
        attentionImg.setImageResource(isNoAttention ? R.drawable.merchant_ciecle_icon_guanzhu3x : R.drawable.merchant_ciecle_icon_yiguanzhu3x);
    }
    //初始化webview

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        WebViewClient client = new MagWebViewClient();
        bottomWebView.setWebViewClient(client);
        // KitKat and later load images right away; older versions defer them until onPageFinished
        // turns loading back on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            bottomWebView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            bottomWebView.getSettings().setLoadsImagesAutomatically(false);
        }
        WebChromeClient wcc = new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin,
                                                           final GeolocationPermissionsCallback callback) {
                // Each geolocation request from the page asks the user; passing false as the last
                // argument means the decision is not retained for later requests.
                IocContainer.getShare().get(IDialog.class).showDialog(getActivity(), "", "是否允许获取位置信息？", "否", "是", new DialogCallBack() {
                    @Override
                    public void onClick(int btn) {
                        callback.invoke(origin, btn == DialogInterface.BUTTON_POSITIVE, false);
                    }
                });
            }
        };
        bottomWebView.setWebChromeClient(wcc);
        WebSettings ws = bottomWebView.getSettings();
        // Any exception from enabling plugins is swallowed so the remaining settings are still
        // applied.
        try {
            ws.setPluginState(WebSettings.PluginState.ON);
        } catch (Exception e) {
        }
        ws.setJavaScriptEnabled(true);
        ws.setLoadWithOverviewMode(true);
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        // The database, app cache and geolocation database all share the app's cache directory.
        String catchDir = FileUtil.getCacheDir().getPath();
        ws.setDatabasePath(catchDir);
        // 1024 * 1024 * 8 = 8388608 bytes.
        ws.setAppCacheMaxSize(1024 * 1024 * 8);// 8MB 缓存
        String appCacheDir = catchDir;
        ws.setAppCachePath(appCacheDir);
        ws.setAllowFileAccess(true);
        ws.setAppCacheEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setBuiltInZoomControls(true);
        ws.setGeolocationEnabled(true);
        ws.setGeolocationDatabasePath(catchDir);
        bottomWebView.requestFocus();
    }

    /**
     * Decides which navigations stay inside the web view, and restores image loading once a page
     * finishes.
     */
    public class MagWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Before the first page finishes it returns false so the web view loads the URL
            // itself; afterwards the URL goes to UrlScheme and true stops the web view from
            // loading it.
            if (loadFinished) {
                UrlScheme.toUrl(BusinessHomepageActivity.this, url);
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
            // Only acts on the pre-KitKat path, where images were turned off in initWebView.
            if (!bottomWebView.getSettings().getLoadsImagesAutomatically()) {
                bottomWebView.getSettings().setLoadsImagesAutomatically(true);
            }
            loadFinished = true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
    }
}
