/*
 * Fills a profile header from a UserInfo and routes taps on it. bindView shows or hides sections
 * based on privacy, certification, level icon and business type. For business type "2" it parses
 * the merchant_card field with fastjson into a MerchantUserBean to fill the merchant card. Click
 * handlers read the bound data through getData() and send logged-out users to the login page via
 * UrlSchemeProxy. On the user's own profile, the head and background taps offer a camera-or-album
 * picker, and the host must forward the picker results to onHeadBgActivityResult or
 * onHeadActivityResult, which pass them to the matching PicView.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.MerchantUserBean;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.user.model.UserInfo;
import net.duohuo.magappx.main.user.view.PicView;

@Deprecated
public class UserHomeHeadDataView extends DataView<UserInfo> {

    @BindView(R.id.headBg)
    @ClickAlpha
    PicView picBgV;
    @BindView(R.id.head)
    @ClickAlpha
    PicView headV;
    @BindView(R.id.head_tag) PicView headTag;
    @BindView(R.id.circle_number)
    @ClickAlpha
    TextView circleNumberV;
    @BindView(R.id.topic_number)
    @ClickAlpha
    TextView topicNumberV;
    @BindView(R.id.level) SimpleDraweeView levelV;
    @BindView(R.id.medal) SimpleDraweeView medalV;
    @BindView(R.id.name) TextView nameV;
    @BindView(R.id.signature) TextView signatureV;
    @BindView(R.id.fansCount) TextView fansCountV;
    @BindView(R.id.merchantHead)FrescoImageView merchantHeadV;
    @BindView(R.id.attentionCount) TextView attenttionCountV;
    @BindView(R.id.box1) View box1V;

    //商家信息
    @BindView(R.id.bussiness_layout) View bussinessLayoutV;
    @BindView(R.id.cardpic) FrescoImageView cardPicV;
    @BindView(R.id.merchant_group_icon) FrescoImageView merchantGroupIconV;
    @BindView(R.id.merchant_name) TextView merchantNameV;
    @BindView(R.id.merchant_des) TextView merchantDesV;
    @BindView(R.id.merchant_phone) TextView merchantPhoneV;
    @BindView(R.id.merchant_address) TextView merchantAddressV;


    public UserHomeHeadDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.user_home_head_item, null));
    }

    @Override
    public void bindView(UserInfo userInfo) {
        // Null data returns early and leaves every view as an earlier bind left it.
        if(userInfo == null){
            return;
        }
        // Privacy 0 shows box1 and the signature, and any other value hides both.
        box1V.setVisibility(userInfo.getPrivacy() == 0 ? View.VISIBLE : View.GONE);
        signatureV.setVisibility(userInfo.getPrivacy() == 0 ? View.VISIBLE : View.GONE);
        // The background is sized to the full display width and 200 dp tall before its picture is
        // loaded.
        picBgV.setWidthAndHeight(IUtil.getDisplayWidth(), IUtil.dip2px(Ioc.getApplicationContext(), 200));
        picBgV.loadView(userInfo.getHeadpic(), R.color.image_def);

        String sign = userInfo.getSign();
        headV.loadView(userInfo.getHead(),R.drawable.default_avatar, true);
        // Without a cert picture the badge is hidden and the signature carries the "签名：" label, so
        // an empty sign shows "签名：暂无签名". With a cert picture the label is dropped and an empty
        // sign shows "暂无签名".
        if (TextUtils.isEmpty(userInfo.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
            signatureV.setText(TextUtils.isEmpty(sign) ? "签名：暂无签名" : "签名：" + sign);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(userInfo.getCertPicUrl(), R.color.image_def);
            signatureV.setText(TextUtils.isEmpty(sign) ? "暂无签名" : sign);
        }

        circleNumberV.setText(userInfo.getCircleNumber());
        topicNumberV.setText(userInfo.getShowTopicNumber());
        // Concatenating with "" gives setText a CharSequence whatever the count's type, so 12
        // becomes "12". An int passed directly would be read as a resource id.
        fansCountV.setText("" + userInfo.getFansCount());
        attenttionCountV.setText("" + userInfo.getFollowCount());
        String tag = userInfo.getGroupIconSrc();
        levelV.setVisibility(TextUtils.isEmpty(tag) ? View.GONE : View.VISIBLE);
        if(!TextUtils.isEmpty(tag)){
            FrescoResizeUtil.loadPic(levelV, tag);
        }
        // The medal is loaded only when a URL exists, and its visibility is never changed here, so
        // with an empty URL it keeps whatever it last showed.
        if(!TextUtils.isEmpty(userInfo.getMedalPicUrl())){
            FrescoResizeUtil.loadPic(medalV, userInfo.getMedalPicUrl());
        }
        nameV.setText(userInfo.getName());

        // "2".equals also sends a null business type to the else branch, which hides the merchant
        // card.
        if("2".equals(userInfo.getBusinessType())){
            // merchant_card is turned into text and then parsed into a MerchantUserBean.
            MerchantUserBean merchantUserBean = JSON.parseObject(userInfo.merchant_card.toString(),MerchantUserBean.class);
            // With an empty merchant user id nothing is filled and the card's visibility is not
            // touched, so it keeps its earlier state.
            if(!TextUtils.isEmpty(merchantUserBean.getMerchantUserId())){
                bussinessLayoutV.setVisibility(View.VISIBLE);
                cardPicV.loadView(merchantUserBean.getCardPic(),R.color.image_def);
                merchantNameV.setText(merchantUserBean.getMerchantName());
                FrescoResizeUtil.loadPic(merchantGroupIconV, merchantUserBean.getGroupIcon());
                merchantDesV.setText(merchantUserBean.getDes());
                merchantPhoneV.setText(merchantUserBean.getPhone());
                merchantHeadV.loadView(merchantUserBean.getMerchantHead(),R.color.image_def);
                merchantAddressV.setText(merchantUserBean.getShopAddress());

            }
        }else{
            bussinessLayoutV.setVisibility(View.GONE);
        }

    }
    /**
     * Opens the circle list for the profile's user when logged in, otherwise the login page. It
     * does nothing before data is bound.
     */
    @OnClick(R.id.circle_layout)
    public void circleLayoutClick(View view) {
        UserInfo userInfo = getData();
        if(userInfo == null){
            return;
        }
        if(UserApi.checkLogin()){
            UrlSchemeProxy.showAllCircle(context).user_id(userInfo.getUserId()).go();
        }else{
            UrlSchemeProxy.login(context).go();
        }
    }
    /**
     * Bound to the business layout, so only taps on the merchant card reach it. Does nothing
     * before user data is bound.
     */
    @OnClick(R.id.bussiness_layout)
    public void bussinessLayoutClick() {
        UserInfo userInfo = getData();
        if(userInfo == null){
            return;
        }
        // Unlike bindView, this passes merchant_card itself to parseObject, and a null result ends
        // the tap.
        MerchantUserBean merchantUserBean = JSON.parseObject(userInfo.merchant_card,MerchantUserBean.class);
        if(merchantUserBean == null){
            return;
        }
        // Only openBusinessHomePage == 1 opens the merchant's user home, so any other value makes
        // the tap do nothing.
        if(merchantUserBean.getOpenBusinessHomePage() == 1){
            UrlSchemeProxy.userHome(context).userId(merchantUserBean.getMerchantUserId()).go();
        }
    }
    /**
     * Opens the topic list for the profile's user with isMyTopic passed as the string "true", and
     * logged-out users go to login.
     */
    @OnClick(R.id.topic_layout)
    public void topicLayoutClick(View view) {
        UserInfo userInfo = getData();
        if(userInfo == null){
            return;
        }
        if(UserApi.checkLogin()){
            UrlSchemeProxy.topiclist(context).userId(userInfo.getUserId()).isMyTopic("true").go();
        }else{
            UrlSchemeProxy.login(context).go();
        }
    }
    /**
     * This reads getData() with no null check, so it needs bound data. It opens the follow list
     * with action "follow" and the user's fans count.
     */
    @OnClick(R.id.attention_layout)
    public void attentLayoutClick() {
        if (UserApi.checkLogin()) {
            UrlSchemeProxy.followlist(context).action_name("follow").user_id(getData().getUserId()).fans_count(getData().getFansCount()).go();
        } else {
            UrlSchemeProxy.login(context).go();
        }
    }
    @OnClick(R.id.fans_layout)
    public void fansLayoutClick() {
        if (UserApi.checkLogin()) {
            UrlSchemeProxy.fanslist(context).action_name("fans").user_id(getData().getUserId()).fans_count(getData().getFollowCount()).go();
        } else {
            UrlSchemeProxy.login(context).go();
        }
    }

    /**
     * For other users' profiles this does nothing. On the user's own profile it shows a two-item
     * sheet.
     */
    @OnClick(R.id.headBg)
    public void headBgClick(View view) {
        UserInfo userInfo = getData();
        if(userInfo == null){
            return;
        }
        if (!userInfo.isSelf()) {
            return;
        }
        ActionSheet actionSheet = new ActionSheet(context);
        String[] type = {"拍照", "手机相册中选择"};
        actionSheet.setItems(type);
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer s) {
                // Index 0 starts a camera capture and index 1 an album pick, both with the
                // background request codes that onHeadBgActivityResult later receives.
                switch (s) {
                    case 0:
                        picBgV.getPicfromCamera(IntentUtils.code_bg_came);
                        break;
                    case 1:
                        picBgV.getPicFromPhoto(IntentUtils.code_bg_pick);
                        break;
                }
            }
        });
        // The cast requires this view to have been created with an Activity context, and any other
        // Context throws ClassCastException here.
        actionSheet.show((Activity) context);
    }


    /**
     * On the user's own profile this shows the same camera-or-album sheet with the head request
     * codes. Another user's head opens in PhotoPagerActivity instead.
     */
    @OnClick(R.id.head)
    public void headClick() {
        UserInfo userInfo = getData();
        if(userInfo == null){
            return;
        }
        if (userInfo.isSelf()) {
            ActionSheet actionSheet = new ActionSheet(context);
            String[] type = {"拍照", "手机相册中选择"};
            actionSheet.setItems(type);
            actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                @Override
                public void onAction(Integer s) {
                    switch (s) {
                        case 0:
                            headV.getPicfromCamera(IntentUtils.code_image_came);
                            break;
                        case 1:
                            headV.getPicFromPhoto(IntentUtils.code_image_pick);
                            break;
                    }
                }
            });
            actionSheet.show((Activity) context);
        } else {
            // A one-element array at index 0 makes the pager show just this head picture.
            String[] piclist = new String[] { userInfo.getHead() };
            Intent intent = new Intent(context, PhotoPagerActivity.class);
            intent.putExtra("pics", piclist);
            intent.putExtra("index", 0);
            intent.putExtra("isHead", true);
            context.startActivity(intent);
            // The transition is applied only for an Activity, because a plain Context has no
            // pending-transition call.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }
        }
    }

    /**
     * Host hook for the background picker's result, and the request code is passed to picBgV
     * unchanged.
     */
    public void onHeadBgActivityResult(int requestCode, Intent data){
        picBgV.onActivityResult(requestCode, data);
    }

    /**
     * Host hook for the head picker's result. It hands the result to headV, then registers a
     * callback that fires "changeUserHead" on the EventBus from Ioc once the head upload succeeds.
     */
    public void onHeadActivityResult(int requestCode, Intent data){
        headV.onActivityResult(requestCode, data);
        headV.setUploadSuccess(new PicView.UploadSuccess() {
            @Override
            public void onPicSuccess() {
                EventBus eventBus = Ioc.get(EventBus.class);
                eventBus.fireEvent("changeUserHead");
            }
        });
    }

}
