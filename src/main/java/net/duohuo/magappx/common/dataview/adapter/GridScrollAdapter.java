/*
 * Feeds one page of a paged icon grid. Every page shares the full item list, and each adapter
 * instance shows the slice that starts at curIndex times pageSize. Cells are inflated from
 * item_gridview with their child views cached in a ViewHolder tag, then bound with a title and a
 * 45dp square Fresco picture. Each cell carries its item as a tag, so the adapter, as the shared
 * click listener, can open that item's link through UrlScheme.
 */
package net.duohuo.magappx.common.dataview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.IconNavigatorScrollItem;

public class GridScrollAdapter extends BaseAdapter implements View.OnClickListener {

    private LayoutInflater inflater;
    private List<IconNavigatorScrollItem.ItemsBean> mDatas;
    Context context;
    /**
     * Zero-based page number this adapter shows.
     */
    private int curIndex;
    private int pageSize;
    private int itemSize;

    /**
     * 45dp is converted to pixels once in the constructor for the current screen density and then
     * applied to every icon.
     */
    private int width;

    public GridScrollAdapter(Context context, List<IconNavigatorScrollItem.ItemsBean> mDatas, int curIndex, int itemSize, int pageSize) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mDatas = mDatas;
        this.curIndex = curIndex;
        this.itemSize = itemSize;
        this.pageSize = pageSize;
        width = IUtil.dip2px(context, 45);
    }

    @Override
    public int getCount() {
        // Always reports itemSize cells, even on a last page with fewer entries; getView leaves
        // those extra cells unbound.
        return itemSize;
    }

    @Override
    public Object getItem(int position) {
        // Offsets by curIndex times itemSize, e.g. position 2 on page 1 with itemSize 8 reads
        // element 10.
        return mDatas.get(position + curIndex * itemSize);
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
            viewHolder.iconItem = (LinearLayout) convertView.findViewById(R.id.icon_item);
            // 设置控件集到convertView
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Maps the cell into the shared list: with pageSize 8, page 2 and position 3 this gives 3
        // + 2 * 8 = 19.
        int realIndex = position + curIndex * pageSize;
        // Indexes past the list end, as on a short last page, skip binding, so the cell keeps a
        // recycled view's old content or the blank layout.
        if (realIndex < mDatas.size()) {
            IconNavigatorScrollItem.ItemsBean iconItem = mDatas.get(realIndex);
            viewHolder.tv.setText(iconItem.getTitle());
            viewHolder.iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Scale type and size are set on every bind, not just on inflation, so recycled cells
            // always get the 45dp square.
            viewHolder.iv.setWidthAndHeight(width,width);
            viewHolder.iv.loadView(iconItem.getPic(), R.color.image_def);
            viewHolder.iconItem.setOnClickListener(this);
            viewHolder.iconItem.setTag(iconItem);
            IUtil.touchAlpha(viewHolder.iconItem);
        }

        return convertView;
    }

    class ViewHolder {
        public TextView tv;
        public FrescoImageView iv; // 图标view
        public LinearLayout iconItem;
    }

    @Override
    public void onClick(View v) {
        IconNavigatorScrollItem.ItemsBean iconItem = (IconNavigatorScrollItem.ItemsBean) v.getTag();
        UrlScheme.toUrl(context, iconItem.getLink());
    }


}
