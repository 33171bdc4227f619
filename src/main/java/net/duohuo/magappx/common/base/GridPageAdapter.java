package net.duohuo.magappx.common.base;

import android.app.Activity;

import net.duohuo.core.adapter.BeanAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A BeanAdapter for grids: the items added are kept in one raw list and shown as rows of
 * {@code column} items each (each row is a List bound by the DataView of viewType).
 */
public class GridPageAdapter extends BeanAdapter {

    private final int column;

    /**
     * The ungrouped items. The parent holds only the rows built from them.
     */
    private final ArrayList rawList = new ArrayList();

    public GridPageAdapter(Activity context, String viewType, int column) {
        super(context, viewType);
        this.column = column;
    }

    public List getRawList() {
        return rawList;
    }

    @Override
    public void addAll(List values) {
        if (values == null) {
            return;
        }
        // Rows are rebuilt from the whole raw list, so a short last row is filled by the next
        // page. With column 3, items 4 give rows of 3 and 1; adding 2 more gives 3 and 3. column
        // must be at least 1, because at 0 the loop never ends.
        rawList.addAll(values);
        List rows = new ArrayList();
        for (int i = 0; i < rawList.size(); i += column) {
            // Copied, so a row does not stay a view into rawList.
            rows.add(new ArrayList(rawList.subList(i, Math.min(i + column, rawList.size()))));
        }
        super.clear();
        super.addAll(rows);
    }

    @Override
    public void clear() {
        rawList.clear();
        super.clear();
    }
}
