/*
 * Caches each child view it looks up in a SparseArray keyed by id, so repeated binds of a recycled
 * row skip findViewById. The setters return the holder, so calls can be chained.
 */
package net.duohuo.magappx.common.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder of CommonAdapter: kept as the row view's tag, it finds the row's views by id once.
 */
public class MagViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public MagViewHolder(View convertView) {
        this.convertView = convertView;
        // Storing itself as the tag is what lets CommonAdapter recover the holder from a recycled
        // row.
        convertView.setTag(this);
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // An id that is not found caches null, so findViewById runs again on the next call. The
        // cast to T is unchecked, so a wrong type fails at the caller's assignment.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public MagViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public MagViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }
}
