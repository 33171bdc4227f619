/*
 * Shows a circle's small icon, name and description as a card in the show detail header, and hides
 * the card when no circle is given. Tapping the item opens the bound circle's link through
 * UrlScheme.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleItem;

public class ShowDetailHeadCircleDataView extends DataView<CircleItem> {

    @BindView(R.id.pic)
    FrescoImageView pic;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.connect)
    TextView connectV;
    @BindView(R.id.circle_box)
    View boxV;

    public ShowDetailHeadCircleDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.show_detail_head_circle_item, null));
    }

    @Override
    public void bindView(CircleItem circleItem) {

        // Null collapses the card with GONE. The image and text views keep whatever they last
        // showed, because they are not reset.
        if (circleItem != null) {
            boxV.setVisibility(View.VISIBLE);
            pic.loadView(circleItem.getIconSmall(), R.color.image_def);
            titleV.setText(circleItem.getName());
            connectV.setText(circleItem.getDes());
        }
        else{
            boxV.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.item)
    public void moreClick(){

        // Navigation is skipped only for a null link. An empty string is not filtered out here,
        // unlike the advertisement banner's TextUtils check.
        if (getData().getLink() != null) {
            UrlScheme.toUrl(context, getData().getLink());
        }
    }
}
