/*
 * Inflates the title_arrow_item layout once in the constructor. bindView ignores its FilterItem,
 * so the row looks the same for any data.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.view.LayoutInflater;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.FilterItem;

public class TitleArrowDataView extends DataView<FilterItem> {

    public TitleArrowDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.title_arrow_item,null));

    }

    @Override
    public void bindView(FilterItem data) {

    }
}
