/*
 * Binds a list of icon-navigation entries to grid cells, each showing a title and a Fresco-loaded
 * picture. getView inflates item_gridview only when no recycled view is given, and keeps the child
 * views in a ViewHolder stored as the view's tag. Each bind puts the entry itself on the cell's
 * icon_item as a tag. The adapter is the shared click listener, so onClick reads that entry back
 * and opens its link through UrlScheme. A square image size set by setImageWidth is applied only
 * when a cell is first inflated.
 */
package net.duohuo.magappx.common.dataview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.IconNavigatorItem;

/**
 * 网格模块
 */
public class GridAdapter extends BaseAdapter implements View.OnClickListener {

    private LayoutInflater inflater;
    /**
     * Assigned directly from the constructor argument, so getCount and getView read the caller's
     * list as it is at each call.
     */
    private List<IconNavigatorItem.ItemsBean> mDatas;
    Context context;

    public GridAdapter(Context context, List<IconNavigatorItem.ItemsBean> datas) {
        super();
        inflater = LayoutInflater.from(context);
        this.context = context;
        mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gridview, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tv = (TextView) convertView.findViewById(R.id.textView);
            viewHolder.iv = (FrescoImageView) convertView.findViewById(R.id.icon_scroll);
            // The size is set only on fresh inflation, and a recycled view keeps the size it was
            // first given. setImageWidth must therefore run before the grid creates its cells.
            if (width != -1) {
                ViewGroup.LayoutParams layoutParams = viewHolder.iv.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = width;
                viewHolder.iv.setLayoutParams(layoutParams);
            }
            viewHolder.iconItem = (LinearLayout) convertView.findViewById(R.id.icon_item);
            // 设置控件集到convertView
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Skips binding for a position past the list end, which get would reject with an
        // exception; such a cell is returned with whatever it already showed.
        if(position<mDatas.size()) {
            IconNavigatorItem.ItemsBean iconItem = mDatas.get(position);
            viewHolder.tv.setText(iconItem.getTitle());
            viewHolder.iv.loadView(iconItem.getPic(), R.color.image_def);
            // The entry travels on the view's tag, so this one listener serves every cell and
            // onClick casts the tag back to the bean.
            viewHolder.iconItem.setOnClickListener(this);
            viewHolder.iconItem.setTag(iconItem);
            IUtil.touchAlpha(viewHolder.iconItem);
        }

        return convertView;
    }

    /**
     * -1 means no override, so the layout's own image size is kept.
     */
    private int width = -1;

    public void setImageWidth(int width) {
        this.width = width;
    }

    class ViewHolder {
        public TextView tv;
        public FrescoImageView iv; // 图标view
        public LinearLayout iconItem;
    }

    @Override
    public void onClick(View v) {
        IconNavigatorItem.ItemsBean iconItem = (IconNavigatorItem.ItemsBean) v.getTag();
        UrlScheme.toUrl(context, iconItem.getLink());
    }


}
