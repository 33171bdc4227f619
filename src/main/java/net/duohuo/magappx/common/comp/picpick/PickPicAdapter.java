/*
 * Holds one list, which setData replaces as a whole before redrawing. getView reuses the row view
 * when one is passed in and otherwise inflates mResource. It then calls bindView with the typed
 * item, so subclasses write only the binding. Positions double as item ids.
 */
package net.duohuo.magappx.common.comp.picpick;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the picker's album and photo grids: holds the items and inflates mResource for
 * each row, leaving the binding to bindView.
 */
public abstract class PickPicAdapter<T> extends BaseAdapter {
    protected LayoutInflater mInflater;
    protected int mResource;
    protected List<T> mData = new ArrayList<T>();

    public PickPicAdapter(Context context, int resource) {
        mInflater = LayoutInflater.from(context);
        mResource = resource;
    }

    public void setData(List<T> data) {
        // The caller's list is kept itself, not copied, so the caller's later edits show after the
        // next redraw. A null list becomes an empty one, so getCount never fails.
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public T getTItem(int position) {
        return mData.get(position);
    }

    public String getTItemId(int position) {
        return String.valueOf(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(mResource, parent, false);
        }
        bindView(convertView, position, getTItem(position));
        return convertView;
    }

    public abstract void bindView(View v, int position, T data);
}
