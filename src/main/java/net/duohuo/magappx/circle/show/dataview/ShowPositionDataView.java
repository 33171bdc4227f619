/*
 * Shows a place's name and vicinity in one row inflated from the select-position item layout.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.GooglePositionItem;

public class ShowPositionDataView extends DataView<GooglePositionItem>{
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.address)
    TextView addressV;
    public ShowPositionDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.show_post_select_position_item,null));
    }

    @Override
    public void bindView(GooglePositionItem data) {
        // Null data returns early, so the row keeps whatever text it showed before.
        if (data == null)
            return;
        nameV.setText(data.getName());
        addressV.setText(data.getVicinity());
    }
}
