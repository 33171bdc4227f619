/*
 * Shows a horizontally scrolling strip of small-video cards under a title bar, with top and bottom
 * blank spacers around it. The constructor inflates the layout, builds the spacer and title
 * helpers over its sub-views, and gives the recycler a horizontal layout manager. Each bindView
 * either hides the block or fills the spacers and title and then feeds the bean's items to one
 * adapter that lives across binds. A click on a card records a browse entry, then opens either the
 * video player by content id or the item's link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.MajiaApplication;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.HotSmallVideoBean;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class HotSmallVideoDataView extends DataView<HotSmallVideoBean> {
    private final TitleMoreDataView titleMoreDataView;
    private final BottomBlankDataView bottomBlankDataView;
    private final TopBlankDataView topBlankDataView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private RecyclerCommonAdapter recyclerCommonAdapter;


    /**
     * The three helpers wrap sub-views of the same inflated root, so later setData calls change
     * parts of this one block.
     */
    public HotSmallVideoDataView(Context context) {
        super(context);
        View itemV = LayoutInflater.from(context).inflate(R.layout.common_recyclerview, null);
        setView(itemV);
        topBlankDataView = new TopBlankDataView(context, itemV.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, itemV.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context, itemV.findViewById(R.id.bottom_blank));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(layoutManager);
    }

    @Override
    public void bindView(final HotSmallVideoBean item) {
        // Only a non-null bean that reports not shown collapses the layout; a shown bean goes on
        // to fill the spacers and title.
        if (item != null && !item.isShow()) {
            getRootView().findViewById(R.id.layout).setVisibility(View.GONE);
            return;
        }
        getRootView().findViewById(R.id.layout).setVisibility(View.VISIBLE);
        topBlankDataView.setData(item.getTop_blank());
        // The bottom spacer is set to "2" only when there is an adapter whose wrap layout id is 0;
        // otherwise it keeps whatever it had.
        if (getAdapter() != null && getAdapter().getWrapLayoutId() == 0) {
            bottomBlankDataView.setData("2");
        }
        titleMoreDataView.setData(new TitleMoreItem(item.getTitle(), item.getMore_link(), item.isMore_show(), item.isTitle_show(), false));
        // With no items the method stops here, so the recycler keeps the adapter and data from any
        // earlier bind.
        if (item.getItems() == null || item.getItems().isEmpty()) {
            return;
        }
        // The adapter is created on the first bind that has items; later binds swap in the new
        // list and refresh instead of building a new adapter.
        if (recyclerCommonAdapter == null) {
            recyclerCommonAdapter = new RecyclerCommonAdapter<HotSmallVideoBean.ItemsBean>(context, R.layout.hot_small_video_item, item.getItems()) {
                @Override
                protected void convert(RecyclerViewHolder holder, HotSmallVideoBean.ItemsBean itemsBean, int i) {
                    // An exception while filling a card ends that card's setup without surfacing,
                    // so the card may be only partly filled.
                    try {
                        final ViewGroup videoBox = holder.getView(R.id.video_view);
                        int width = IUtil.getDisplayWidth();
                        final ViewGroup.LayoutParams layoutParams = videoBox.getLayoutParams();
                        // The card is 165/320 of the display width with height in a 165:218 ratio,
                        // e.g. 1080 px gives 1080*165/320 = 556 wide and 556*218/165 = 734 high.
                        layoutParams.width = width * 165 / 320;
                        layoutParams.height = layoutParams.width * 218 / 165;
                        videoBox.setLayoutParams(layoutParams);
                        holder.setText(net.duohuo.core.R.id.title, TextFaceUtil.parseFaceLink(itemsBean.getTitle(),false));
                        FrescoImageView userImgV = holder.getView(R.id.pic);
                        PicSetUitl.assemblyPicWithRadius(userImgV);
                        userImgV.setWidthAndHeight(layoutParams.width, layoutParams.height);
                        // The first picture's thumbnail fills the card; with no pictures an empty
                        // url is loaded with the same default colour.
                        if (itemsBean.getPicsArrs().size() > 0) {
                            holder.loadView(R.id.pic, itemsBean.getPicsArrs().get(0).getTburl(), R.color.image_def);
                        } else {
                            holder.loadView(R.id.pic, "", R.color.image_def);
                        }
                        // The first shadow lays a faint top-down fade over the picture; the second
                        // puts a darker bottom-up fade behind the title so the text stays
                        // readable.
                        ShapeUtil.shapeRectShadow(userImgV, "#33000000", "#00000000", MajiaApplication.assemblyRadius, GradientDrawable.Orientation.TOP_BOTTOM);
                        ShapeUtil.shapeRectShadow(holder.getView(net.duohuo.core.R.id.title), "#b3000000", "#00000000", MajiaApplication.assemblyRadius, GradientDrawable.Orientation.BOTTOM_TOP);
                    } catch (Exception e) {
                    }
                }
            };
            mRecyclerview.setAdapter(recyclerCommonAdapter);
        } else {
            recyclerCommonAdapter.setmDatas(item.getItems());
            recyclerCommonAdapter.notifyDataSetChanged();
        }
        // The listener is set again on every bind so that it captures the current bean; position
        // indexes the same list the adapter was given.
        recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                BrowseRecords.browseRecords(item.getTitle(), item.getItems().get(position).getLink());
                String contentId = item.getItems().get(position).getId();
                // Items without a content id open their link; items with one open the video player
                // for that id.
                if (TextUtils.isEmpty(contentId)) {
                    UrlScheme.toUrl(context, item.getItems().get(position).getLink());
                } else {
                    UrlSchemeProxy.videoPlayer(context).contentId(contentId).go();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

}
