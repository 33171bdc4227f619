/*
 * Renders a grid of icon shortcuts under an optional top spacer and title row. The constructor
 * inflates the layout and creates helper views for the spacer and the title. bindView sizes the
 * grid from the item's row and column counts and hands the items to a new GridAdapter. The whole
 * box is hidden when the data is not an IconNavigatorItem or has no items.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.adapter.GridAdapter;
import net.duohuo.magappx.common.dataview.model.IconNavigatorItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;

public class IconNavigatorDataView extends DataView<Object> {

    private GridAdapter gridViewAdapter;
    private final LayoutInflater inflater;
    @BindView(R.id.icon_grid)
    GridView gridView;


    @BindView(R.id.icon_navi_box)
    View iconNaviBoxV;

    private int pageSize = 8;
    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    /**
     * Height of one grid row in pixels, 80dp converted once here; padding adds 5dp per row.
     */
    private int itemHeight;
    private int padding;

    public IconNavigatorDataView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        setView(inflater.inflate(R.layout.icon_layout, null));
        View rootView = getRootView();
        topBlankDataView = new TopBlankDataView(context, rootView.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, rootView.findViewById(R.id.title_more_box));
        itemHeight = IUtil.dip2px(context, 80);
        padding = IUtil.dip2px(context, 5);
    }

    @Override
    public void bindView(Object data) {
        // Any data that is not an IconNavigatorItem, null included, leaves this null, and the box
        // is then hidden.
        IconNavigatorItem iconNavigatorItem = null;
        if (data instanceof IconNavigatorItem){
           iconNavigatorItem = (IconNavigatorItem)data;
        }



        if (iconNavigatorItem == null) {iconNaviBoxV.setVisibility(View.GONE);return; }

        iconNaviBoxV.setVisibility(View.VISIBLE);

        String top_blank = iconNavigatorItem.getTopBlank();
        topBlankDataView.setData(top_blank);
        if(iconNavigatorItem.isTitleShow()){
            // The last argument is true unless the top blank value is "1" or "2"; a hidden title
            // passes null instead.
            titleMoreDataView.setData(new TitleMoreItem(iconNavigatorItem.getTitle(),iconNavigatorItem.getMoreLink(),iconNavigatorItem.isMoreShow(),iconNavigatorItem.isTitleShow(),!"1".equals(top_blank)&&!"2".equals(top_blank)));
        }else {
            titleMoreDataView.setData(null);
        }

        int lineItemCount = iconNavigatorItem.getLineItemCount();
        int lineCount = iconNavigatorItem.getLine();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gridView.getLayoutParams();
        // The height covers every row at once: for example, 2 lines give 2 × (80dp + 5dp) = 170dp,
        // in pixels.
        params.height = lineCount * (itemHeight + padding);
        gridView.setLayoutParams(params);
        gridView.setNumColumns(lineItemCount);

        // Color 0 is fully transparent, so tapped cells show no selector highlight.
        gridView.setSelector(new ColorDrawable(0));

        // The grid is already resized at this point, but a null or empty item list still hides the
        // box.
        if (iconNavigatorItem.getItems() == null || iconNavigatorItem.getItems().size() == 0) {
            iconNaviBoxV.setVisibility(View.GONE);
            return;
        }else {

            iconNaviBoxV.setVisibility(View.VISIBLE);
        }

        // A new adapter is built on each bind rather than the previous one being updated.
        gridViewAdapter = new GridAdapter(context, iconNavigatorItem.getItems());

        gridView.setAdapter(gridViewAdapter);
    }

}
