/*
 * Keeps its own list of rows, so adding or removing entries in the array passed in does not change
 * the list; clear and addAll edit this list and redraw. getView inflates a row only when it has
 * none to recycle, creating a MagViewHolder that stores itself on the row. On reuse it takes that
 * holder back from the tag, then hands the holder and the row's object to the subclass's convert.
 */
package net.duohuo.magappx.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * ListView adapter over a JSONArray of objects, each row inflated from one layout and filled by
 * convert.
 */
public abstract class CommonAdapter extends BaseAdapter {

    private final Context context;
    private final JSONArray items = new JSONArray();
    private final int layoutId;

    public CommonAdapter(Context context, JSONArray items, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        // A null array starts the adapter empty.
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public abstract void convert(MagViewHolder holder, JSONObject item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public JSONObject getItem(int position) {
        return items.getJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addAll(JSONArray array) {
        // Unlike the constructor, this does not check for null before adding.
        items.addAll(array);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MagViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new MagViewHolder(convertView);
        } else {
            // The cast holds because every row view this adapter creates gets its holder as a tag
            // in the MagViewHolder constructor.
            holder = (MagViewHolder) convertView.getTag();
        }
        convert(holder, getItem(position));
        return convertView;
    }
}
