/*
 * Displays one Baidu map PoiInfo as a row showing its name and address. The constructor inflates
 * the row's own layout, and a null poi leaves the previous text in place.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.search.core.PoiInfo;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

public class ShowSelectDataView extends DataView<PoiInfo>{

    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.address)
    TextView addressV;

    public ShowSelectDataView(Context context) {
        super(context);
        View v = LayoutInflater.from(context).inflate(R.layout.show_post_select_position_item, null);
        setView(v);
    }

    @Override
    public void bindView(PoiInfo poiInfo) {
        if (poiInfo == null) {
            return;
        }
        nameV.setText(poiInfo.name);
        addressV.setText(poiInfo.address);
    }
}
