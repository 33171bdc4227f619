/*
 * Renders a vertical list of rows, each with an icon, a title, label text and an optional label
 * icon, and opens a row's link when it is tapped. bindView reuses cached row views by index and
 * inflates a new row with its holder only when the list has grown. Rows left over from a longer
 * earlier list are hidden rather than removed. The view itself is the single click listener and
 * reads the link from the tag of the tapped row box.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.TextComponentItem;

/**
 * 组件文字与小图标
 */
public class TextComponentDataView extends DataView<TextComponentItem>implements View.OnClickListener{

    @BindView(R.id.icon_box)
    LinearLayout iconBoxV;
    TopBlankDataView topBlankDataView;
    /**
     * Cached row views, which grow but never shrink. The row at index i is reused for item i on
     * later binds.
     */
    private List<View> views = new ArrayList<>();
    /**
     * Corner radius for both icons, 5dp converted to pixels once in the constructor.
     */
    private int radius;
    /**
     * Side length of both icons, 40dp in pixels.
     */
    private int width;

    public TextComponentDataView(Context context) {
        super(context);
        View vew = LayoutInflater.from(context).inflate(R.layout.item_user_center_box,null);
        setView(vew);
        radius = IUtil.dip2px(context,5);
        topBlankDataView = new TopBlankDataView(context,vew.findViewById(R.id.top_blank));
        width = IUtil.dip2px(context,40);
    }

    @Override
    public void bindView(TextComponentItem data) {
        // A null model or a null item list leaves the previous rows untouched, including their
        // visibility.
        if(data == null || data.getItems() == null){
            return;
        }
        topBlankDataView.setData(data.getTop_blank());
        for (int i = 0; i < data.getItems().size(); i++) {
            TextComponentItem.ItemsBean itemsBean = data.getItems().get(i);

            View component;
            TextViewHolder holder;
            // Reuse path: the holder was stored as the row's tag when the row was first inflated.
            if(i < views.size()){
                component = views.get(i);
                holder = (TextViewHolder) component.getTag();
            }else {
                component = LayoutInflater.from(context).inflate(R.layout.item_user_center,null);
                holder = new TextViewHolder();
                holder.picV = component.findViewById(R.id.pic);
                holder.titleV = component.findViewById(net.duohuo.core.R.id.title);
                holder.labelV = component.findViewById(R.id.label);
                holder.labelPicV = component.findViewById(R.id.label_pic);
                holder.itemBoxV = component.findViewById(R.id.item_box);
                holder.itemLineV = component.findViewById(R.id.item_line);

                component.setTag(holder);
                views.add(component);
            }

            // Rows hidden by an earlier, shorter bind are shown again here.
            component.setVisibility(View.VISIBLE);

            // Only the first row's separator is hidden here; other rows keep the separator
            // visibility from their layout.
            if(i == 0){
                holder.itemLineV.setVisibility(View.GONE);
            }

            holder.picV.asCircle(radius);
            holder.picV.setWidthAndHeight(width, width);
            holder.picV.loadView(itemsBean.getPic(), R.color.image_def);

            holder.titleV.setText(itemsBean.getTitle());
            holder.labelV.setText(itemsBean.getLabeltext());

            // The label icon is still loaded when hidden, so an empty label picture only affects
            // visibility.
            holder.labelPicV.setVisibility(TextUtils.isEmpty(itemsBean.getLabelpic())?View.GONE:View.VISIBLE);
            holder.labelPicV.asCircle(radius);
            holder.labelPicV.setWidthAndHeight(width, width);
            holder.labelPicV.loadView(itemsBean.getLabelpic(), R.color.image_def);

            // The link is stored as a tag so the shared onClick can find it; this one view handles
            // every row's click.
            holder.itemBoxV.setOnClickListener(this);
            holder.itemBoxV.setTag(itemsBean.getLink());

            //添加view到组件中
            if(component.getParent() == null) {
                // Only newly inflated rows have no parent. Reused rows are already in the box, and
                // adding a view that has a parent would throw.
                iconBoxV.addView(component);
            }
        }

        //将上次比这次多的view隐藏
        for (int i = data.getItems().size(); i <iconBoxV.getChildCount(); i++) {
            // For example, five items last time and three now hides children 3 and 4.
            iconBoxV.getChildAt(i).setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // The tag holds whatever link bindView stored for this row, which is passed to UrlScheme
        // unchanged.
        String url = (String) v.getTag();
        UrlScheme.toUrl(context, url);
    }

    /**
     * Holds one row's sub-views so that rebinding does not repeat the view lookups.
     */
    private static class TextViewHolder {
        FrescoImageView picV;
        TextView titleV;
        TextView labelV;
        FrescoImageView labelPicV;
        View itemBoxV;
        View itemLineV;
    }
}
