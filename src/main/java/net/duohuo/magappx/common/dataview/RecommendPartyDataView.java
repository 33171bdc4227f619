/*
 * Shows recommended events in a horizontal strip, each a wide cover picture with a time, a title
 * and a shaded bottom edge, opening its link when tapped. bindView fills the header pieces, then
 * creates a RecyclerCommonAdapter on the first bind that has items and on later binds swaps its
 * list and redraws. The item click listener is replaced on every bind so that it reads that bind's
 * list.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MajiaApplication;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.RecommendPartyItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.ShapeUtil;

public class RecommendPartyDataView extends DataView<RecommendPartyItem> {

    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private BottomBlankDataView bottomBlankDataView;

    private int width;

    public RecommendPartyDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.common_recyclerview, null);
        setView(view);

        topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, view.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context, view.findViewById(R.id.bottom_blank));

        // Cover width, 220dp in pixels; covers load at width by width/2, e.g. 660 by 330px at
        // density 3.
        width = IUtil.dip2px(context, 220);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // mRecyclerview is read here, so the @BindView fields must already be set when setView
        // returns.
        mRecyclerview.setLayoutManager(manager);
    }

    private List mDatas = new ArrayList();
    private RecyclerCommonAdapter recyclerCommonAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @Override
    public void bindView(final RecommendPartyItem data) {

        topBlankDataView.setData(data.getTop_blank());

        // The bottom blank is set only with an adapter that has no wrap layout; otherwise it keeps
        // its earlier value.
        if (getAdapter()!=null&&getAdapter().getWrapLayoutId()==0){
            bottomBlankDataView.setData("2");
        }
        titleMoreDataView.setData(new TitleMoreItem(data.getTitle(),
                data.getMore_link(),
                data.isMore_show(),
                data.isTitle_show(),
                false));

        // With no items only the header is updated; the recycler view keeps its adapter and
        // whatever rows it showed before.
        if (data.getItems() == null || data.getItems().isEmpty()) {
            return;
        }


        // The first non-empty list creates the adapter; later lists go in through setmDatas
        // followed by a full redraw.
        if (recyclerCommonAdapter == null) {
            recyclerCommonAdapter = new RecyclerCommonAdapter<RecommendPartyItem.ItemsBean>(context, R.layout.item_recommend_party, data.getItems()) {
                @Override
                protected void convert(RecyclerViewHolder holder, RecommendPartyItem.ItemsBean itemsBean, int position) {

                    // The time text uses an id from the core module's R class.
                    holder.setText(net.duohuo.core.R.id.time, itemsBean.getCreate_time_cp());
                    holder.setText(R.id.des, itemsBean.getTitle());
                    FrescoImageView frescoImageView = (FrescoImageView) holder.getView(R.id.img_party);

                    holder.loadView(R.id.img_party, itemsBean.getCover_pic_url(), R.color.image_def,0, width, width/2);
                    PicSetUitl.assemblyPicWithRadius(frescoImageView);
                    // The shade goes from 70% black at the bottom edge (alpha b3) to fully
                    // transparent at the top.
                    ShapeUtil.shapeRectShadow(holder.getView(R.id.shadow_bottom),
                            "#b3000000","#00000000", MajiaApplication.assemblyRadius,
                            GradientDrawable.Orientation.BOTTOM_TOP);
                }
            };
            mRecyclerview.setAdapter(recyclerCommonAdapter);
        } else {
            recyclerCommonAdapter.setmDatas(data.getItems());
            recyclerCommonAdapter.notifyDataSetChanged();
        }


        // Replaced on each bind because it captures this bind's data; click positions then index
        // the current list.
        recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                UrlScheme.toUrl(context, data.getItems().get(position).getLink());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
}
