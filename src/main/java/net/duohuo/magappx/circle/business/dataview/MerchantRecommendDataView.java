/*
 * Horizontal strip of merchant avatars in a shared pic-scroll layout. The constructor hides that
 * layout's top spacer and title row. Each bind reuses or inflates one child per merchant and hides
 * any leftovers. Each avatar's tag holds the user id and the openBusinessHome value joined by a
 * comma, which onClick splits to open that user's home through UrlSchemeProxy.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.BusinessListHeadItem;

public class MerchantRecommendDataView extends DataView<List<BusinessListHeadItem.BusinessBean>> implements View.OnClickListener {
    @BindView(R.id.pic_scroll_item)
    View picScrollItemV;
    @BindView(R.id.pic_box)
    LinearLayout picBoxV;

    private final int width;

    public MerchantRecommendDataView(Context context, View view) {
        super(context, view);
        View topBlankV = view.findViewById(R.id.top_blank);
        topBlankV.setVisibility(View.GONE);

        View titleMoreBoxV = view.findViewById(R.id.title_more_box);
        titleMoreBoxV.setVisibility(View.GONE);

        width = IUtil.getDisplayWidth();
    }

    @Override
    public void bindView(List<BusinessListHeadItem.BusinessBean> data) {
        // A null or empty list hides the whole strip and leaves the existing children alone.
        if (data == null || data.size() == 0) {
            picScrollItemV.setVisibility(View.GONE);
            return;
        } else {
            picScrollItemV.setVisibility(View.VISIBLE);
        }
        int corner = IUtil.dip2px(context, 5);
        View picItem;
        for (int i = 0; i < data.size(); i++) {
            BusinessListHeadItem.BusinessBean businessBean = data.get(i);
            // Existing children are reused in order and shown again; only missing ones are
            // inflated, so the child count never shrinks.
            if (picBoxV.getChildCount() > i) {
                picItem = picBoxV.getChildAt(i);
                picItem.setVisibility(View.VISIBLE);
            } else {
                picItem = View.inflate(context, R.layout.item_business_head, null);
                picBoxV.addView(picItem);
            }
            ((TextView) picItem.findViewById(R.id.textView)).setText(businessBean.getName());
            FrescoImageView imageView = (FrescoImageView) picItem.findViewById(R.id.icon_scroll);
            imageView.asCircle(corner);
            imageView.setVisibility(View.VISIBLE);
            imageView.loadView(businessBean.getHead(), R.color.image_def);
            // Example: user 12 with openBusinessHome 1 gives the tag "12,1", which onClick splits
            // back into index 0 and index 1.
            imageView.setTag(businessBean.getUserId() + "," + businessBean.getOpenBusinessHome());
            imageView.setOnClickListener(this);
            IUtil.touchAlpha(imageView);
        }
        // Children beyond the data are hidden, not removed: with 5 children and 3 merchants,
        // children 3 and 4 become GONE.
        for (int i = data.size(); i < picBoxV.getChildCount(); i++) {
            picBoxV.getChildAt(i).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Depends on the "userId,openBusinessHome" tag that bindView sets on every avatar it
        // binds.
        String[] ids = ((String) v.getTag()).split(",");
        String id = ids[0];
        String openHome = ids[1];
        UrlSchemeProxy.userHome(context).userId(id).openBusinessHome(openHome).go();
    }
}
