/*
 * Shows a paged list from a URL in a RecyclerView. Each row's view type comes from the inherited
 * values, and each new holder wraps the DataView layout of the first item with that type. Binding
 * passes the row's position and data to that DataView.
 */
package net.duohuo.magappx;

import android.content.Context;
import android.view.ViewGroup;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBeanRegister;

/**
 * A paged server list shown in a RecyclerView through the app's DataViews: the rows are the
 * DataViews registered for the list's view type (or for each item's own type).
 */
public class MagRecycleAdapter extends DataPageRecycleAdapter {

    public MagRecycleAdapter(Context context, String url) {
        super(context, url);
    }

    /**
     * The view type name is looked up in TypeBeanRegister to get the bean class that items are
     * read into.
     */
    public MagRecycleAdapter(Context context, String url, String viewType) {
        super(context, url, TypeBeanRegister.instance().getType(viewType), viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return values.getItemViewType(position);
    }

    @Override
    public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Takes the layout of the first item with the requested type; a type that no item has
        // throws below.
        for (int i = 0; i < values.getCount(); i++) {
            if (values.getItemViewType(i) == viewType) {
                return new DataViewHolder(values.getItemLayout(i));
            }
        }
        throw new IllegalStateException("no row for view type " + viewType);
    }

    static class DataViewHolder extends MagViewHolder<Object> {
        final DataView dataView;

        DataViewHolder(DataView dataView) {
            super(dataView.getRootView());
            this.dataView = dataView;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void bindValue(Object data, int position) {
            dataView.setPosition(position);
            dataView.setData(data);
        }
    }
}
