/*
 * Shows one sort entry as a single title line inflated from sort_item. The root view is forced
 * visible when it is built, and binding sets only the entry's name.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.R;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;

public class SortDataView extends DataView<ThreadCircle.SortsBean.TypesBeanXX> {

    @ClickAlpha
    @BindView(R.id.title)
    TextView titleV;

    public SortDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.sort_item,null));
        // Makes the root visible whatever the layout declares.
        getRootView().setVisibility(View.VISIBLE);
    }

    @Override
    public void bindView(ThreadCircle.SortsBean.TypesBeanXX data) {
        // Null data returns early, so the title keeps the text from any earlier bind.
        if(data == null){
            return;
        }
        titleV.setText(data.getName());
    }

}
