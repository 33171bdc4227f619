/*
 * Shows one BusinessCircleItem as an icon, name and short description. The whole row opens the
 * item's link through UrlScheme when tapped.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.business.model.BusinessCircleItem;

public class BusinessCircleDataView extends DataView<BusinessCircleItem> {

    @BindView(R.id.layout)
    View view;

    @BindView(R.id.pic)
    FrescoImageView picV;

    @BindView(R.id.name)
    TextView titleName;

    @BindView(R.id.connect)
    TextView connectV;


    public BusinessCircleDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.business_circle_item, null));

    }

    @Override
    public void bindView(final BusinessCircleItem businessCircleItem) {
        picV.loadView(businessCircleItem.getIcon(), R.color.image_def);
        titleName.setText(businessCircleItem.getName());
        connectV.setText(businessCircleItem.getSimpleDes());
        // The listener is replaced on every bind and captures this call's item, so a reused row
        // always opens the link it currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(getContext(), businessCircleItem.getLink());
            }
        });


    }
}
