/*
 * Shows one coupon as a card with icon, name, description and remaining count. Tapping the card
 * opens the coupon's link through UrlScheme.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.business.model.CouponItem;

public class CouponDataView extends DataView<CouponItem> {

    @BindView(R.id.youhui_pic)
    FrescoImageView picV;
    @BindView(R.id.youhui_title)
    TextView titleV;
    @BindView(R.id.youhui_content)
    TextView contentV;
    @BindView(R.id.surplus_number)
    TextView numberV;

    public CouponDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.coupon_layout, null));
    }

    @Override
    public void bindView(CouponItem item) {
        picV.loadView(item.getIcon(),R.color.image_def);
        titleV.setText(item.getName());
        contentV.setText(item.getDes());
        // Wraps the count as "剩余N份" (N remaining); a count of 5 shows 剩余5份.
        numberV.setText("剩余"+item.getNumber()+"份");
    }

    /**
     * coupon_layout has no field of its own; it is bound only for this click, which opens
     * getData().getLink().
     */
    @OnClick(R.id.coupon_layout)
    public void couponLayoutClick(){
        UrlScheme.toUrl(context,getData().getLink());
    }
}
