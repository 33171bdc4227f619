/*
 * getView finds a row's view by id the first time and caches it for the life of the holder.
 * Because the row's view tree stays fixed, the cache stays valid. Each setter goes through getView
 * and returns this, so calls can be chained. The loadView overloads set up the FrescoImageView
 * before calling its load.
 */
package net.duohuo.magappx.common.recyclerbase;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.core.fresco.FrescoImageView;

/**
 * Row holder of MultiItemTypeAdapter: finds the row's views by id once and keeps them, with
 * setters for the common view properties.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id. A failed lookup stores null, so that id is searched again on the next
     * call.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;

    public RecyclerViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // where the caller assigns the result.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public RecyclerViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public RecyclerViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public RecyclerViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public RecyclerViewHolder setVisible(int viewId, boolean visible) {
        // GONE, not INVISIBLE, so a hidden view gives up its space in the layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public RecyclerViewHolder setTag(int viewId, Object tag) {
        getView(viewId).setTag(tag);
        return this;
    }

    public RecyclerViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public RecyclerViewHolder loadView(int viewId, String url, int defaultRes) {
        FrescoImageView view = getView(viewId);
        view.loadView(url, defaultRes);
        return this;
    }

    /**
     * Loads url into the image, shown as a circle when circle is true.
     */
    public RecyclerViewHolder loadView(int viewId, String url, int defaultRes, boolean circle) {
        FrescoImageView view = getView(viewId);
        // With circle false, the view's current shape settings are left as they are.
        if (circle) {
            view.asCircle();
        }
        view.loadView(url, defaultRes);
        return this;
    }

    /**
     * Loads url decoded at width by height, with corners rounded by radius px when radius > 0.
     */
    public RecyclerViewHolder loadView(int viewId, String url, int defaultRes, int radius, int width, int height) {
        FrescoImageView view = getView(viewId);
        // A radius of 0 or less leaves the corners unchanged.
        if (radius > 0) {
            view.asCircle(radius);
        }
        view.setWidthAndHeight(width, height);
        view.loadView(url, defaultRes, true);
        return this;
    }
}
