/*
 * Adds an optional shop section, fixed at construction, to the merchant page. bindView first binds
 * the merchant through the parent and then shows or hides the shop section, and orderClick opens
 * the shop link instead of the cover link.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.view.View;

import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.business.model.BusinessHomeBean;
import net.duohuo.magappx.circle.business.model.BusinessShopInfoBean;

/**
 * Head of the merchant home list: the merchant page plus, when the merchant has one, its shop.
 */
public class BusinessHomePageListDataView extends BusinessHomeDataView {

    BusinessShopInfoBean shopInfo;

    public BusinessHomePageListDataView(Context context, BusinessShopInfoBean shopInfo) {
        super(context);
        this.shopInfo = shopInfo;
    }

    @Override
    public void bindView(BusinessHomeBean bean) {
        super.bindView(bean);
        // A null shopInfo hides the whole shop section and leaves its views unfilled.
        shopView.setVisibility(shopInfo == null ? View.GONE : View.VISIBLE);
        if (shopInfo != null) {
            shopImg.loadView(shopInfo.getPic(), R.color.image_def);
            shopName.setText(shopInfo.getName());
            scoreV.setText(shopInfo.getScore());
            startingPrice.setText(shopInfo.getStartingPrice());
            distributionPrice.setText(shopInfo.getDistributionPrice());
        }
    }

    @Override
    public void orderClick() {
        // With no shop info the tap does nothing; the parent's cover link is not used as a
        // fallback.
        if (shopInfo != null) {
            UrlScheme.toUrl(context, shopInfo.getLink());
        }
    }
}
