/*
 * Shows one circle category with its icon, name and description, and opens the item's link through
 * UrlScheme when the row is tapped.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleSortItem;

public class CircleSortView extends DataView<CircleSortItem> {
    @BindView(R.id.item_view)
    @ClickAlpha
    View itemV;
    @BindView(net.duohuo.core.R.id.icon)
    FrescoImageView iconV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.des)
    TextView desV;
    public CircleSortView(Context context) {
        super(context);
        // Inflated with no parent, so the layout params on the XML root are not applied to the
        // row.
        setView((ViewGroup) LayoutInflater.from(context).inflate(R.layout.circle_sort_item, null));
    }

    @Override
    public void bindView(CircleSortItem vData) {
        // image_def is the placeholder colour passed along with the icon URL.
        iconV.loadView(vData.getIcon(), R.color.image_def);
        nameV.setText(vData.getName());
        desV.setText(vData.getDes());
    }

    @OnClick(R.id.item_view)
    public void onClick() {
        // A tap before any item is bound does nothing, since there is no link to open.
        if (getData() == null) {
            return;
        }
        UrlScheme.toUrl(context, getData().getLink());
    }
}
