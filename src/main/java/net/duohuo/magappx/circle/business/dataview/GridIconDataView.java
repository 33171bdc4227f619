/*
 * Pages a list of icon items into a ViewPager. Each page is a GridView with up to line ×
 * lineItemCount cells, filled by a GridScrollAdapter that picks its slice by page index. The
 * GridViews are kept in gridViews between binds, where they are reused, added or trimmed to the
 * new page count. The list is then handed to a ViewPagerAdapter, and the dot indicator is bound to
 * the pager with the same count.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.adapter.GridScrollAdapter;
import net.duohuo.magappx.common.dataview.adapter.ViewPagerAdapter;
import net.duohuo.magappx.common.dataview.model.IconNavigatorScrollItem;
import net.duohuo.magappx.common.view.PageDotView;

public class GridIconDataView extends DataView<IconNavigatorScrollItem> {

    @BindView(R.id.icon_box)
    View iconBoxV;
    @BindView(R.id.viewpager)
    ViewPager mPager;
    @BindView(R.id.dots)
    PageDotView dotView;

    // 每页大小
    private int pageSize = 8;
    // 总的页数
    private int pageCount = 1;

    private int itemHeight;// 每个Item的高度
    private int padding;// 间隙

    List<View> gridViews = new ArrayList<>();

    private final LayoutInflater inflater;

    private GridScrollAdapter gridScrollAdapter;

    public GridIconDataView(Context context, View view) {
        super(context, view);

        inflater = LayoutInflater.from(context);

        // Each grid row is taken as 80dp tall. The 5dp padding goes above and below every page and
        // is also added per line to the pager height.
        itemHeight = IUtil.dip2px(context, 80);
        padding = IUtil.dip2px(context, 5);
    }

    @Override
    public void bindView(IconNavigatorScrollItem data) {
        // Null data hides the whole box. Empty items return after the box is shown and pageSize is
        // updated, but before the pager is touched, so the earlier pages stay in place.
        if (data == null) {
            iconBoxV.setVisibility(View.GONE);
            return;
        } else {
            iconBoxV.setVisibility(View.VISIBLE);
        }
        int numColumns = data.getLineItemCount();
        int line = data.getLine();
        pageSize = line*numColumns;
        if (data.getItems() == null || data.getItems().size()==0) return;
        List<IconNavigatorScrollItem.ItemsBean> lists = data.getItems();

        // Example: 10 items with 2 lines of 4 columns give pageSize 8 and pageCount ceil(10 / 8) =
        // 2.
        pageCount = (int) Math.ceil(lists.size() * 1.0 / pageSize);

        ViewGroup.LayoutParams layoutParams = mPager.getLayoutParams();
        // The pager height is the row height plus padding, times the line count; 2 lines give
        // (80dp + 5dp) × 2 in pixels.
        layoutParams.height = (itemHeight+padding) * line;
        mPager.setLayoutParams(layoutParams);

        if (mPager != null) {
            mPager.removeAllViews();
        }
        GridView gridView;
        for (int i = 0; i < pageCount; i++) {
            // Cached pages are reused; their column count and adapter are set again for this bind.
            if(i<gridViews.size()){
                gridView = (GridView) gridViews.get(i);
            }else{
                gridView = (GridView) inflater.inflate(R.layout.gridview, mPager, false);
                gridView.setPadding(0,padding,0,padding);
                gridView.setSelector(new ColorDrawable(0));
                gridViews.add(gridView);
            }
            // One column per item of a line, however many lines a page has.
            gridView.setNumColumns(numColumns);

            // Example with 10 items and pageSize 8: page 0 gets 8, since 10 > 8; page 1 gets 10 −
            // 8 = 2, since 10 is not above 16.
            int curSize = lists.size() > pageSize * (i + 1) ? pageSize : lists.size() - pageSize * i;

            gridScrollAdapter = new GridScrollAdapter(context, lists, i, curSize, pageSize);
            gridView.setAdapter(gridScrollAdapter);
        }
        // Cached pages beyond pageCount are taken off the pager and dropped from gridViews, which
        // is passed whole to the adapter.
        for(int i=gridViews.size()-1;i>=pageCount;i--){
            View view = gridViews.remove(i);
            mPager.removeView(view);
        }
        mPager.setAdapter(new ViewPagerAdapter(gridViews));
        // The dots are rebuilt on every bind, so their count follows the new pageCount.
        dotView.removeAllViews();
        dotView.setDotSize(IUtil.dip2px(context, 1));
        dotView.setCheckBg(R.drawable.dot_selected, R.drawable.dot_normal);
        dotView.bindPgeView(mPager, pageCount);
    }
}
