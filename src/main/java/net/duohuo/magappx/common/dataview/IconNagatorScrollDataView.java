/*
 * Lays out navigation icons as swipeable pages of grids in a ViewPager, with page dots below, a
 * title bar and blank spacers. bindView acts only on an IconNavigatorScrollItem that has icons. It
 * takes rows and columns per page from the item, reuses or inflates one GridView per page from the
 * gridViews cache, and gives each grid a GridScrollAdapter over the whole list with its page index
 * and count. The first pageCount grids then go to a fresh ViewPagerAdapter, and the dot view is
 * bound to the pager.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.graphics.Color;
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
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.view.PageDotView;

public class IconNagatorScrollDataView extends DataView<Object> {
    @BindView(R.id.viewpager)
    ViewPager mPager;
    @BindView(R.id.icon_box)
    View iconBoxV;
    @BindView(R.id.icon_scroll_item)
    View iconScrollItemV;
    @BindView(R.id.dots)
    PageDotView dotView;
    private LayoutInflater inflater;
    /**
     * Number of pages in the latest bind, computed from the icon count and pageSize.
     */
    private int pageCount = 1;
    /**
     * Icons per page, equal to rows times columns, with 8 (2 rows of 4) when the item gives zero.
     */
    private int pageSize = 8;
    private int curIndex = 0;
    /**
     * Height of one icon row, 80 dp in pixels.
     */
    private int itemHeight;
    /**
     * Grid cache that lasts across binds; in this class grids are only ever added to it.
     */
    List<View> gridViews = new ArrayList<View>();
    private GridScrollAdapter gridScrollAdapter;
    private int itemCount;
    private int itemLine;
    /**
     * 5 dp in pixels, used as each grid's top and bottom padding and added to each row in the
     * pager height.
     */
    private final int padding;
    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private BottomBlankDataView bottomBlankDataView;


    public IconNagatorScrollDataView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        View layoutV = inflater.inflate(R.layout.icon_scroll_layout, null);
        setView(layoutV);
        View itemView = getRootView();
        topBlankDataView = new TopBlankDataView(context, itemView.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, itemView.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context, itemView.findViewById(R.id.bottom_blank));
        itemHeight = IUtil.dip2px(context, 80f);
        padding = IUtil.dip2px(context, 5f);
    }

    @Override
    public void bindView(Object item) {
        IconNavigatorScrollItem scrollItem = null;
        if (item != null && item instanceof IconNavigatorScrollItem) {
            scrollItem = (IconNavigatorScrollItem) item;
        }
        // A missing or non-matching item, or one without icons, hides the block.
        if (scrollItem == null || scrollItem.getItems() == null || scrollItem.getItems().size() <= 0) {
            iconScrollItemV.setVisibility(View.GONE);
            return;
        }
        iconScrollItemV.setVisibility(scrollItem == null ? View.GONE : View.VISIBLE);
        if (scrollItem == null) {
            return;
        }
        // The literal string "false" hides the whole root; any other value, null included, shows
        // it.
        if ("false".equals(scrollItem.getShow())) {
            getRootView().setVisibility(View.GONE);
            return;
        }
        getRootView().setVisibility(View.VISIBLE);
        String top_blank = scrollItem.getTopBlank();
        topBlankDataView.setData(top_blank);
        if (getAdapter() != null && getAdapter().getWrapLayoutId() == 0) {
            bottomBlankDataView.setData("2");
        }
        // The title is set only when titleShow parses as true; a top blank of neither "1" nor "2"
        // asks for the small title style.
        if (Boolean.parseBoolean(scrollItem.getTitleShow())) {
            boolean smallTitle = !"1".equals(top_blank) && !"2".equals(top_blank);
            titleMoreDataView.setData(new TitleMoreItem(scrollItem.getTitle(), scrollItem.getMoreLink(), Boolean.parseBoolean(scrollItem.getMoreShow()), Boolean.parseBoolean(scrollItem.getTitleShow()), smallTitle));
        } else {
            // Passing null to the title helper is how a hidden title is set.
            titleMoreDataView.setData(null);
        }
        if (scrollItem.getItems() == null || scrollItem.getItems().size() == 0) {
            return;
        }
        final List<IconNavigatorScrollItem.ItemsBean> allItems = scrollItem.getItems();
        itemLine = scrollItem.getLine();
        itemCount = scrollItem.getLineItemCount();
        // A zero from either the line count or the per-line count sends the layout to the 2 by 4
        // default.
        pageSize = itemLine * itemCount;
        if (pageSize == 0) {
            itemLine = 2;
            itemCount = 4;
            pageSize = 8;
        }
        // Pages are rounded up, e.g. 19 icons at 8 per page give ceil(2.375) = 3 pages.
        pageCount = (int) Math.ceil(allItems.size() * 1.0 / pageSize);
        ViewGroup.LayoutParams layoutParams = mPager.getLayoutParams();
        // The pager height fits itemLine rows, e.g. 2 rows at 3x density give 2 x (240 + 15) = 510
        // px; the fallback above uses 2 rows.
        layoutParams.height = itemLine * (itemHeight + padding);
        mPager.setLayoutParams(layoutParams);
        if (mPager != null) {
            // Any pages from an earlier bind are cleared before the grids are set up again.
            mPager.removeAllViews();
        }

        for (int i = 0; i < pageCount; i++) {
            final GridView gridView;
            // Existing grids are reused and given this bind's columns and slice.
            if (i < gridViews.size()) {
                gridView = (GridView) gridViews.get(i);
            } else {
                gridView = (GridView) inflater.inflate(R.layout.gridview, mPager, false);
                gridView.setPadding(0, padding, 0, padding);
                gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
                gridViews.add(gridView);
            }
            // One column per icon of a line, however many lines a page has.
            gridView.setNumColumns(itemCount);
            // Every page is full except the last, e.g. 19 icons, page 2: 19 > 24 fails, so it gets
            // 19 - 16 = 3 icons.
            int iconCount = allItems.size() > (i + 1) * pageSize ? pageSize : (allItems.size() - pageSize * i);
            // Each adapter gets the full list with its page index, this page's icon count and the
            // page size.
            gridScrollAdapter = new GridScrollAdapter(context, allItems, i, iconCount, pageSize);
            gridView.setAdapter(gridScrollAdapter);
        }
        // Extra grids are taken off the pager and left out of the list handed to the new adapter.
        for (int i = pageCount; i < gridViews.size(); i++) {
            View view = gridViews.get(i);
            mPager.removeView(view);
        }
        // The sublist is copied into a new ArrayList, so the pager's list does not change when
        // gridViews grows on a later bind.
        mPager.setAdapter(new ViewPagerAdapter(new ArrayList<View>(gridViews.subList(0, pageCount))));

        // 添加小圆点视图
        dotView.removeAllViews();
        // The dot view is rebuilt on every bind to match the new page count.
        dotView.setDotSize(IUtil.dip2px(context, 1));
        dotView.setCheckBg(R.drawable.dot_selected, R.drawable.dot_normal);
        dotView.bindPgeView(mPager, pageCount);
        // Dots appear only when there is more than one page.
        dotView.setVisibility(pageCount > 1 ? View.VISIBLE : View.GONE);
    }
}
