/*
 * A data view over a list of filter items whose bind step splits the list at index three, visiting
 * the leading items and then the remainder.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.circle.forum.model.FilterItem;

public class FilterTestDataView extends DataView<List<FilterItem>> {


    public FilterTestDataView(Context context) {
        super(context);
    }


    @Override
    public void bindView(List<FilterItem> filterItems) {

        // The bound is min(size, 3): five items give indices 0–2 here and 3–4 in the loop below.
        for (int i = 0;i < (filterItems.size() > 3 ? 3 : filterItems.size());i++){
            FilterItem data = filterItems.get(i);

        }
        for (int j = 3;j < filterItems.size();j++){
            FilterItem data = filterItems.get(j);

        }
    }



}
