/*
 * Shows one merchant's BusinessHomeBean as a page and answers its taps. bindView fills texts and
 * images, rebuilds the photo strip, the tag flow and at most three coupon cards on each call, sets
 * the follow button and loads the bean's HTML into the bottom web view. The like mark is kept per
 * merchant in the shared preferences file "datas": bindView reads it into liked, and lickClick
 * writes it. Follow state lives in the bean's relationStatus. attention changes it only after a
 * successful request and then redraws it through bindAttention. The click methods read getData(),
 * so they expect a bound bean.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.business.ShopPopuView;
import net.duohuo.magappx.circle.business.model.BusinessHomeBean;
import net.duohuo.magappx.common.view.FlowLayout;
import net.duohuo.magappx.main.login.UserApi;

/**
 * The merchant home page as a view: cover, name, likes, address, photos, tags, coupons and the
 * follow button of one merchant.
 */
public class BusinessHomeDataView extends DataView<BusinessHomeBean> {

    ImageView[] scoreImgs;
    TextView[] labels;
    ViewGroup layoutV;
    WebView bottomWebView;
    FrescoImageView picV;
    TextView storeName;
    FrescoImageView leavPic;
    ImageView likePic;
    TextView clickCount;
    TextView shopTime;
    LinearLayout youhuiView;
    LinearLayout youhuiCardView;
    LinearLayout pivView;
    TextView phoneTextView;
    TextView titleText;
    TextView contentV;
    TextView shopCount;
    TextView attentionTextV;
    ImageView attentionImg;
    FlowLayout topicFlowLayoutV;
    FrescoImageView shopImg;
    TextView shopName;
    TextView scoreV;
    TextView startingPrice;
    TextView distributionPrice;
    ViewGroup shopView;
    ViewGroup errorView;
    View bottomView;
    View bgView;
    View scrollView;
    View paddingView;
    View discountView;
    View shopCircle;
    View businessShopV;

    /**
     * True when this merchant is marked as liked. bindView reloads it from preferences on every
     * bind, and lickClick only ever turns it on.
     */
    boolean liked;
    /**
     * Opened once in the constructor and holds one like mark per merchant id.
     */
    SharedPreferences sharedPreferences;

    public BusinessHomeDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.business_homepage_layout, null));
        sharedPreferences = context.getSharedPreferences("datas", Context.MODE_MULTI_PROCESS);
    }

    @Override
    public void bindView(BusinessHomeBean bean) {
        picV.loadView(bean.getCoverPic(), R.color.image_def);
        storeName.setText(bean.getTitle());
        shopTime.setText(bean.getDes());
        leavPic.loadView(bean.getGroupIcon(), R.color.image_def);
        // Any non-empty value under "isLick" plus the merchant id counts as liked. For merchant id
        // 42 the key is "isLick42", and a missing key yields "", which means not liked.
        liked = !TextUtils.isEmpty(sharedPreferences.getString("isLick" + bean.getMerchantId(), ""));
        // A liked merchant shows the server count plus one: click "12" shows 13, and a click that
        // does not parse counts as 0 and shows 1. An unliked merchant shows the raw string.
        clickCount.setText((liked ? String.valueOf(parseInt(bean.getClick()) + 1) : bean.getClick()) + "喜欢");
        likePic.setBackgroundResource(liked ? R.drawable.merchant_home_like : R.drawable.merchant_home_like_n);
        phoneTextView.setText(bean.getPhone());
        // Only the first address is shown. With a null or empty list, the two address views keep
        // whatever text they had.
        if (bean.getShopAddresses() != null && bean.getShopAddresses().size() > 0) {
            titleText.setText(bean.getShopAddresses().get(0).getTitle());
            contentV.setText(bean.getShopAddresses().get(0).getPlaceDes());
        }
        shopCount.setText(bean.getShopAddressCount() + "家门店");
        // The store count is hidden only when it is exactly 1; 0 and 3 both show, for example
        // "3家门店".
        shopCount.setVisibility(bean.getShopAddressCount() == 1 ? View.GONE : View.VISIBLE);
        // Cleared before adding, so that binding another bean replaces the photos instead of
        // appending to them. The tag and coupon containers below are cleared the same way.
        pivView.removeAllViews();
        if (bean.getPhotoAlba() != null) {
            for (int i = 0; i < bean.getPhotoAlba().size(); i++) {
                FrescoImageView photoV = new FrescoImageView(context);
                // Each photo is a fixed 41 by 41 square through IUtil.dip2px, with 5 to its right.
                // A null photo list leaves the strip empty.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(IUtil.dip2px(context, 41), IUtil.dip2px(context, 41));
                params.rightMargin = IUtil.dip2px(context, 5);
                photoV.setLayoutParams(params);
                photoV.loadView(bean.getPhotoAlba().get(i).getPicUrl(), R.color.image_def);
                pivView.addView(photoV);
            }
        }
        topicFlowLayoutV.removeAllViews();
        if (bean.getTags() != null) {
            for (int i = 0; i < bean.getTags().size(); i++) {
                TextView tagsText = (TextView) LayoutInflater.from(context).inflate(R.layout.tags_textview, null);
                tagsText.setText(bean.getTags().get(i).getName());
                topicFlowLayoutV.addView(tagsText);
            }
        }
        // The coupon header and the card box both need a non-zero count and a non-null list. A
        // non-zero count with an empty list shows the header over an empty box.
        boolean hasCards = bean.getBusinessCardCount() != 0 && bean.getBusinessCards() != null;
        youhuiView.setVisibility(hasCards ? View.VISIBLE : View.GONE);
        youhuiCardView.setVisibility(hasCards ? View.VISIBLE : View.GONE);
        youhuiCardView.removeAllViews();
        if (hasCards) {
            // At most three cards are built: a list of 5 gives cards 0 to 2, and a list of 2 gives
            // both.
            for (int i = 0; i < Math.min(3, bean.getBusinessCards().size()); i++) {
                // Final so that each card's click handler opens that card's own link.
                final BusinessHomeBean.BusinessCardsBean card = bean.getBusinessCards().get(i);
                View view = LayoutInflater.from(context).inflate(R.layout.coupon_layout, null);
                youhuiCardView.addView(view);
                view.findViewById(R.id.coupon_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlScheme.toUrl(context, card.getLink());
                    }
                });
                ((FrescoImageView) view.findViewById(R.id.youhui_pic)).loadView(card.getBusinessIcon(), R.color.image_def);
                ((TextView) view.findViewById(R.id.youhui_title)).setText(card.getName());
                ((TextView) view.findViewById(R.id.youhui_content)).setText(card.getDes());
                ((TextView) view.findViewById(R.id.surplus_number)).setText("剩余" + card.getNumber() + "份");
            }
        }
        shopCircle.setVisibility(bean.getBusinessCircleNumber() == 0 ? View.GONE : View.VISIBLE);
        bindAttention(bean.getRelationStatus());
        // The HTML is loaded as text/html in utf-8 against a fixed base URL, so relative links and
        // images in it resolve against that base.
        bottomWebView.loadDataWithBaseURL("http://app.example/", bean.getContent(), "text/html", "utf-8", null);
    }

    private void bindAttention(int relationStatus) {
        // A relationStatus of -1 shows the follow label and icon. Every other value, including the
        // 0 set after following, shows the followed state.
        boolean noAttention = -1 == relationStatus;
        attentionTextV.setText(noAttention ? "关注" : "已关注");
        attentionImg.setImageResource(noAttention ? R.drawable.merchant_ciecle_icon_guanzhu3x : R.drawable.merchant_ciecle_icon_yiguanzhu3x);
    }

    public void clickPic() {
        // Opens the bean's cover link. orderClick does the same here but is overridden in
        // BusinessHomePageListDataView.
        UrlScheme.toUrl(context, getData().getCoverPicLink());
    }

    /**
     * Dispatches on the tapped view's id, and ids not listed do nothing. Every branch reads the
     * bound bean.
     */
    public void onClick(View v) {
        BusinessHomeBean bean = getData();
        int id = v.getId();
        if (id == R.id.address_layout) {
            UrlSchemeProxy.storeActivity(context).userId(bean.getMerchantId()).go();
        } else if (id == R.id.consultation) {
            new ShopPopuView(context, bean).showAtLocation(bottomView, Gravity.CENTER, 0, 0);
        } else if (id == R.id.guanzhu_layout) {
            attention();
        } else if (id == R.id.shop_circle) {
            UrlSchemeProxy.business_circle(context).userId(bean.getMerchantId()).go();
        } else if (id == R.id.photo_layout) {
            UrlSchemeProxy.photoActivity(context).title(bean.getTitle()).userId(bean.getMerchantId()).go();
        } else if (id == R.id.phone_layout) {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call
            // itself.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + bean.getPhone()));
            context.startActivity(intent);
        }
    }

    private void attention() {
        // The cast needs an Activity context; any other Context throws ClassCastException here.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // Read when the callback runs, not when the button was tapped. A value of -1 sends
                // the add request, and anything else sends the remove request.
                final boolean noAttention = -1 == getData().getRelationStatus();
                Net net = Net.url(noAttention ? "http://app.example/mag/user/v1/UserRelation/fansAdd"
                        : "http://app.example/mag/user/v1/UserRelation/removeRelation");
                if (!noAttention) {
                    net.param("remove_his", 0);
                }
                net.param("user_id", getData().getMerchantId());
                net.get(new Task<Result>() {
                    @Override
                    public void onResult(Result r) {
                        // Only a success changes the bean: adding sets 0, removing sets -1, and
                        // bindAttention redraws from that. A failed result leaves the button as it
                        // was.
                        if (r.success()) {
                            getData().setRelationStatus(noAttention ? 0 : -1);
                            bindAttention(getData().getRelationStatus());
                        }
                    }
                });
            }
        });
    }

    public void orderClick() {
        UrlScheme.toUrl(context, getData().getCoverPicLink());
    }

    public void lickClick() {
        // A like counts once. Taps while liked do nothing, and nothing here undoes it.
        if (!liked) {
            liked = true;
            // commit writes synchronously. The stored word does not matter, since bindView only
            // checks that the value is non-empty.
            sharedPreferences.edit().putString("isLick" + getData().getMerchantId(), "lick").commit();
            likePic.setBackgroundResource(R.drawable.merchant_home_like);
            // The bean's click string is left unchanged, so a later bindView reaches the same
            // number through liked: "12" shows 13 both now and after rebinding.
            clickCount.setText((parseInt(getData().getClick()) + 1) + "喜欢");
        }
    }

    /**
     * Returns the int value of s, or 0 for null, empty or non-numeric input: "7" gives 7 and "abc"
     * gives 0.
     */
    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Opens the full coupon list for the bean's circle id.
     */
    public void YouhuiClick() {
        UrlSchemeProxy.allCoupon(context).circleId(getData().getCircleId()).go();
    }
}
