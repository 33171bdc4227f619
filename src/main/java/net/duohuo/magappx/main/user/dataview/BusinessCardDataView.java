/*
 * Shows a merchant's business card. bindView fills the card's image and text views only when the
 * bean has a non-empty merchant user id. Tapping the card opens that merchant's user home page,
 * but only when the bean's open-home flag is 1.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.MerchantUserBean;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

/**
 * 商家名片
 */
public class BusinessCardDataView extends DataView<MerchantUserBean> {
    @BindView(R.id.cardpic)
    FrescoImageView cardPicV;
    @BindView(R.id.merchant_group_icon)
    FrescoImageView merchantGroupIconV;
    @BindView(R.id.merchant_name)
    TextView merchantNameV;
    @BindView(R.id.merchant_des)
    TextView merchantDesV;
    @BindView(R.id.merchant_phone)
    TextView merchantPhoneV;
    @BindView(R.id.merchantHead)
    FrescoImageView merchantHeadV;
    @BindView(R.id.merchant_address)
    TextView merchantAddressV;
    @BindView(R.id.bussiness_layout)
    View bussinessLayoutV;



    public BusinessCardDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.business_card_view, null));
    }

    @Override
    public void bindView(MerchantUserBean dict) {
        // With a null or empty id no view is touched, so the card keeps its visibility and content
        // from the layout file or a previous bind.
        if (!TextUtils.isEmpty(dict.getMerchantUserId())) {

            bussinessLayoutV.setVisibility(View.VISIBLE);
            cardPicV.loadView(dict.getCardPic(), R.color.image_def);

            merchantNameV.setText(dict.getMerchantName());
            // The group icon loads through FrescoResizeUtil, while the other images load directly
            // with the image_def placeholder colour.
            FrescoResizeUtil.loadPic(merchantGroupIconV, dict.getGroupIcon());
            merchantDesV.setText(dict.getDes());
            merchantPhoneV.setText(dict.getPhone());
            merchantHeadV.loadView(dict.getMerchantHead(), R.color.image_def);
            merchantAddressV.setText(dict.getShopAddress());


        }
    }

    @OnClick(R.id.bussiness_layout)
    public void bussinessLayoutClick() {
        // No bean bound yet, so the tap is ignored.
        if (getData() == null) {
            return;
        }

        // Only a flag value of exactly 1 navigates; any other value makes the tap do nothing.
        if (getData().getOpenBusinessHomePage() == 1) {
            UrlSchemeProxy.userHome(context).userId(getData().getMerchantUserId()).go();

        }

    }
}
