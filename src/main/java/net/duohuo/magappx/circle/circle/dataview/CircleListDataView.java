/*
 * Inflates listview_left_item, the same layout CircleListLeftDataView uses, as the root view for a
 * CircleListItem row.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.view.View;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.CircleListItem;

public class CircleListDataView extends DataView<CircleListItem> {


    public CircleListDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.listview_left_item, null));
    }

    @Override
    public void bindView(CircleListItem listItem) {
     
    }
}
