/*
 * Turns one AllMerchantBean into a merchant row. The constructor inflates all_merchant_layout and
 * builds the tag palette. bindView copies the avatar, name, optional description, tags, address,
 * like count and distance into view fields that the matching ViewBinding fills. A tap on
 * merchantLayout opens the merchant's home page, using the bean returned by getData.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.AllMerchantBean;
import net.duohuo.magappx.common.view.FlowLayout;

public class AllMerchantDataView extends DataView<AllMerchantBean> {

    @BindView(R.id.businessHead)
    FrescoImageView businessHeadV;

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;

    @BindView(R.id.des)
    TextView desV;

    @BindView(R.id.topic_flow_layout)
    FlowLayout topicFlowLayoutV;

    @BindView(R.id.address)
    TextView addressV;

    @BindView(R.id.distance)
    TextView distanceV;

    @BindView(R.id.like)
    TextView likeV;

    @BindColor(R.color.pink)
    int pink;
    @BindColor(R.color.green)
    int green;
    @BindColor(R.color.cyan)
    int cyan;
    @BindColor(R.color.violet_stop_car)
    int violet_stop_car;
    /**
     * Fallback tag backgrounds, paired by index with tagTextColors; bindView only ever uses index
     * 0.
     */
    int[] tagBorders = {R.drawable.btn_round_pink_border, R.drawable.bg_round_green_border, R.drawable
            .btn_round_cyan_border, R.drawable.btn_round_purple_border};
    int[] tagTextColors;

    public AllMerchantDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.all_merchant_layout, null));
        // Copies the four colour ints as they stand at this moment; later changes to the colour
        // fields do not reach the array.
        tagTextColors = new int[]{pink, green, cyan, violet_stop_car};
    }


    @Override
    public void bindView(AllMerchantBean allMerchantBean) {
        businessHeadV.loadView(allMerchantBean.getHead(), R.color.image_def);
        businessHeadV.asCircle(IUtil.dip2px(context, 5));
        titleV.setText(allMerchantBean.getName());
        if (!TextUtils.isEmpty(allMerchantBean.getDes())) {
            desV.setVisibility(View.VISIBLE);
            desV.setText(allMerchantBean.getDes());
        } else {
            desV.setVisibility(View.GONE);
        }
        // 产品标签
        topicFlowLayoutV.removeAllViews();
        // Tags are added only after the flow layout has been cleared, so binding the same view
        // again shows just this bean's tags. A null or empty list leaves the layout empty.
        if (allMerchantBean.getTags() != null && allMerchantBean.getTags().size() > 0) {
            for (int i = 0; i < allMerchantBean.getTags().size(); i++) {
                TextView tader = (TextView) LayoutInflater.from(context).inflate(R.layout.text_merchant, null);
                AllMerchantBean.Tags tags = allMerchantBean.getTags().get(i);
                tader.setText(tags.getName());
                // mutate gives this chip its own drawable state, so setting the stroke does not
                // recolour other views that share the inflated background.
                GradientDrawable drawable = (GradientDrawable) tader.getBackground().mutate();

                if (!TextUtils.isEmpty(tags.getColor())) {
                    // The colour string goes through Color.parseColor: "#FF0000" gives a red 2 px
                    // border and red text. A string it cannot parse throws
                    // IllegalArgumentException and aborts the bind.
                    drawable.setStroke(2, Color.parseColor(tags.getColor()));
                    tader.setTextColor(Color.parseColor(tags.getColor()));
                } else {
                    // Without a colour the mutated background is replaced outright, and the chip
                    // takes the first palette pair.
                    tader.setBackgroundResource(tagBorders[0]);
                    tader.setTextColor(tagTextColors[0]);
                }

                topicFlowLayoutV.addView(tader);
            }
        }
        addressV.setText(allMerchantBean.getShopAddress());
        // A click count of 12 shows as "12喜欢".
        likeV.setText(allMerchantBean.getClick() + "喜欢");
        distanceV.setText(allMerchantBean.getDistance());
        // An empty or null distance hides the view instead of leaving a blank gap.
        distanceV.setVisibility(TextUtils.isEmpty(allMerchantBean.getDistance()) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.merchantLayout)
    public void merchantLayoutClick() {
        // Navigation happens only when the bean has an openBusinessHome value; otherwise the tap
        // does nothing.
        if (getData().getOpenBusinessHome() != null) {
            UrlSchemeProxy.userHome(context).userId(getData().getUserId())
                    .openBusinessHome(getData().getOpenBusinessHome()).go();
        }

    }

}
