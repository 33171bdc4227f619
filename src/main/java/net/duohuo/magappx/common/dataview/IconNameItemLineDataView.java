/*
 * Shows one row with an icon, a name and an info line, filled from an IconName. A click on the row
 * goes to the row's item listener when one is set, or else opens the item's link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.IconName;

public class IconNameItemLineDataView extends DataView<IconName> {

    @BindView(R.id.icon)
    FrescoImageView iconV;
    @BindView(net.duohuo.magapp.R.id.name)
    TextView nameV;
    @BindView(R.id.info)
    TextView infoV;

    public IconNameItemLineDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.data_view_icon_name_item, null);
        setView(view);
    }

    @Override
    public void bindView(IconName item) {
        iconV.loadView(item.getIconPath(), net.duohuo.magapp.R.color.image_def);
        nameV.setText(item.getName());
        // The description is shown when it is present; an empty or null description falls back to
        // the info text.
        if (TextUtils.isEmpty(item.getDes())) {
            infoV.setText(item.getInfo());
        } else {
            infoV.setText(item.getDes());
        }
    }
    @OnClick(net.duohuo.magapp.R.id.item_view)
    public void onClick() {
        // A set listener receives the data and position and the link is not opened; without a
        // listener the link is opened.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(getData(), getPosition());
        } else {
            UrlScheme.toUrl(context, getData().getLink());
        }
    }
}
