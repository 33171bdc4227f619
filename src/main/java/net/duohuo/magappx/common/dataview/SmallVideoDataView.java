/*
 * Shows a small-video module: a top spacer, a title-with-more row and, in some cases, a bottom
 * spacer, all above a horizontal recycler that uses the item_small_video layout. The constructor
 * builds the section data views and the horizontal layout manager once. bindView fills the spacers
 * and title from a base module item. It also creates and attaches the list adapter on the first
 * bind; on later binds it sets the adapter's list to null and refreshes.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.BaseModuleItem;
import net.duohuo.magappx.common.dataview.model.RecommendUserItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;

public class SmallVideoDataView extends DataView<BaseModuleItem> {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private final TopBlankDataView topBlankDataView;
    private final TitleMoreDataView titleMoreDataView;
    private final BottomBlankDataView bottomBlankDataView;
    /**
     * Stays null until the first bind creates it.
     */
    private RecyclerCommonAdapter recyclerCommonAdapter;

    public SmallVideoDataView(Context context) {
        super(context);
        View rootVew = LayoutInflater.from(context).inflate(R.layout.common_recyclerview, null);
        setView(rootVew);
        topBlankDataView = new TopBlankDataView(context, rootVew.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, rootVew.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context, rootVew.findViewById(R.id.bottom_blank));
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(manager);
    }

    @Override
    public void bindView(final BaseModuleItem item) {
        // item is dereferenced without a null check, so bindView needs a non-null model.
        topBlankDataView.setData(item.getTop_blank());
        // The bottom spacer is set to "2" only when an adapter exists and its wrap layout id is 0.
        if (getAdapter() != null) {
            if (getAdapter().getWrapLayoutId() == 0) {
                bottomBlankDataView.setData("2");
            }
        }
        // 标题
        titleMoreDataView.setData(new TitleMoreItem(item.getTitle(), item.getMore_link(), item.isMore_show(), item.isTitle_show(), false));
        // The first bind creates and attaches the adapter; later binds reuse the same instance.
        if (null == recyclerCommonAdapter) {
            recyclerCommonAdapter = new RecyclerCommonAdapter<RecommendUserItem.ItemsBean>(context, R.layout.item_small_video, null) {
                @Override
                protected void convert(RecyclerViewHolder holder, RecommendUserItem.ItemsBean bean, int i) {

                }
            };

            mRecyclerview.setAdapter(recyclerCommonAdapter);
        } else {
            recyclerCommonAdapter.setmDatas(null);
            recyclerCommonAdapter.notifyDataSetChanged();
        }
    }
}
