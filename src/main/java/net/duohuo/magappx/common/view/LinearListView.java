/*
 * The data observer and both listener setters all call fill(), which is the single place rows are
 * built. fill() passes the child already at each index to getView as the view to reuse. It puts
 * the returned view in that slot if it is a different view, sets the click listeners on every row
 * again, then removes children past the adapter's count.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A LinearLayout that shows every row of a ListAdapter as a child, for lists inside scrolling
 * pages. Rows are rebuilt whenever the adapter reports a change; item clicks and long clicks go
 * to AdapterView listeners with a null parent.
 */
public class LinearListView extends LinearLayout {
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;
    private AdapterView.OnItemLongClickListener onItemLongClickListener;
    /**
     * Registered only with the current adapter; both a change and an invalidation rebuild every
     * row.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public LinearListView(Context context) {
        this(context, null);
    }

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered first, so its later changes no longer rebuild this
        // layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fill();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        fill();
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
        fill();
    }

    void fill() {
        // A null adapter gives a count of 0, so the trimming loop at the end removes every child.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // The child at the same index, if there is one, is offered to the adapter for reuse.
            View old = i < getChildCount() ? getChildAt(i) : null;
            View view = adapter.getView(i, old, this);
            if (view != old) {
                // The new view replaces the old one at the same index, which keeps the children in
                // adapter order.
                if (old != null) removeViewAt(i);
                addView(view, i);
            }
            // Each row's listener needs its own final copy of the index.
            final int position = i;
            if (onItemClickListener != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item id is read from the adapter at click time, so it follows the
                        // adapter as it is then.
                        onItemClickListener.onItemClick(null, v, position, adapter.getItemId(position));
                    }
                });
            }
            if (onItemLongClickListener != null) {
                view.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return onItemLongClickListener.onItemLongClick(null, v, position, adapter.getItemId(position));
                    }
                });
            }
        }
        // Removes from the end until the counts match. With 5 children and 3 items, children 4 and
        // then 3 are removed.
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
    }
}
