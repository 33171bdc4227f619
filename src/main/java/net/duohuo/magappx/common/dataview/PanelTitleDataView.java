/*
 * Data view that inflates a panel title layout and shows a Title's text in its one TextView.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.common.dataview.model.Title;

public class PanelTitleDataView extends DataView<Title> {

    @BindView(R.id.title)
    TextView titleV;

    public PanelTitleDataView(Context context) {
        super(context);
        // The layout comes from the app's resources, while the title id in the binding comes from
        // the core library's resources.
        setView(LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.data_view_panel_title, null));
    }
    @Override
    public void bindView(Title data) {

        // data is used without a null check.
        titleV.setText(data.getTitle());

    }
}
