/*
 * Renders a shop-recommended goods module: a top spacer, a title-with-more header, a horizontally
 * scrolling row of goods cards and, in some cases, a bottom spacer. The constructor inflates the
 * shared recycler layout and wraps its top, title and bottom sections in their own data views,
 * which bindView then fills from the model. The card adapter is created on the first bind that has
 * items and is reused afterwards by swapping its data list. Each such bind also replaces the click
 * listener, which records a browse entry and then opens the tapped item's link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.ShopRecommendGoods;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.util.PicSetUitl;

public class ShopRecommendGoodsDataView extends DataView<ShopRecommendGoods> {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Stays null until the first bind that has items, so later binds can tell whether to create
     * the adapter or refresh it.
     */
    private RecyclerCommonAdapter recyclerCommonAdapter;
    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private BottomBlankDataView bottomBlankDataView;

    public ShopRecommendGoodsDataView(Context context) {
        super(context);
        View rootVew = LayoutInflater.from(context).inflate(R.layout.common_recyclerview,null);
        setView(rootVew);
        topBlankDataView = new TopBlankDataView(context, rootVew.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, rootVew.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context,rootVew.findViewById(R.id.bottom_blank));
        // A horizontal layout puts the goods cards in a single row that scrolls sideways.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(manager);
    }

    @Override
    public void bindView(final ShopRecommendGoods item) {
        // When isShow is false, the else branch hides the whole module layout. Otherwise it is
        // made visible again, because this view may have been hidden by an earlier bind.
        if (item == null || item.isShow()) {
            getRootView().findViewById(R.id.layout).setVisibility(View.VISIBLE);
            topBlankDataView.setData(item.getTop_blank());
            if (getAdapter() != null) {
                // The bottom spacer is set to "2" only when an adapter is present and reports a
                // wrap layout id of 0.
                if (getAdapter().getWrapLayoutId() == 0) {
                    bottomBlankDataView.setData("2");
                }
            }

            // 标题
            titleMoreDataView.setData(new TitleMoreItem(item.getTitle(),item.getMore_link(), item.isMore_show(),item.isTitle_show(),false));

            // With no items, the header is still updated but the list keeps its previous adapter
            // data and click listener.
            if (item.getItems() == null || item.getItems().isEmpty()) {
                return;
            }

            if( null == recyclerCommonAdapter ) {
                recyclerCommonAdapter = new RecyclerCommonAdapter<ShopRecommendGoods.ItemsBean>(context, R.layout.item_recommend_shop_goods,item.getItems()) {
                    @Override
                    protected void convert(RecyclerViewHolder holder, final ShopRecommendGoods.ItemsBean bean, int i) {
                        ViewGroup picBox = holder.getView(R.id.pic_box);
                        // A card is 132/320 of the display width, and the picture keeps a 132:94
                        // ratio. For example, on a 1080 px display the width is 1080*132/320 = 445
                        // px (integer division) and the height is 445*94/132 = 316 px.
                        int width = IUtil.getDisplayWidth() *132 /320;
                        ViewGroup.LayoutParams laParams = picBox.getLayoutParams();
                        laParams.width = width;
                        laParams.height = width * 94 /132;
                        picBox.setLayoutParams(laParams);

                        // The text area below the picture gets the same width, so the title and
                        // prices line up with the image.
                        ViewGroup contentBox = holder.getView(R.id.content_box);
                        ViewGroup.LayoutParams contentParams = contentBox.getLayoutParams();
                        contentParams.width = width;
                        contentBox.setLayoutParams(contentParams);

                        TextView priceLine = holder.getView(R.id.original_price);
                        // setFlags replaces the paint's existing flags, so anti-aliasing is set
                        // again together with the strike-through on the original price.
                        priceLine.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        holder.setText(net.duohuo.core.R.id.title, bean.getTitle());
                        holder.setText(R.id.tag, bean.getUmp_type_s());
                        holder.setText(R.id.price, bean.getPrice());
                        priceLine.setText(bean.getPrice_line());
                        FrescoImageView pics = (FrescoImageView) holder.getView(R.id.pics);
                        // The image view is given the computed card size before the picture is
                        // loaded into it.
                        pics.setWidthAndHeight(laParams.width,laParams.height);
                        holder.loadView(R.id.pics, bean.getPic(),R.color.image_def);
                        // The promotion tag is hidden when its text is empty.
                        holder.getView(R.id.tag).setVisibility(TextUtils.isEmpty(bean.getUmp_type_s()) ?View.GONE:View.VISIBLE);
                        PicSetUitl.assemblyPicWithRadius(pics);
                    }

                };

                mRecyclerview.setAdapter(recyclerCommonAdapter);
            }else {
                // Later binds reuse the adapter: the new list replaces the old one and a full
                // refresh redraws every card.
                recyclerCommonAdapter.setmDatas(item.getItems());
                recyclerCommonAdapter.notifyDataSetChanged();
            }

            // The listener is replaced on every bind that has items and reads positions from this
            // bind's item, so clicks map to the current list.
            recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // The tap is logged to browse records with the item's title and link before
                    // the link is opened.
                    BrowseRecords.browseRecords(item.getItems().get(position).getTitle(),item.getItems().get(position).getLink());

                    UrlScheme.toUrl(context,item.getItems().get(position).getLink());
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Returning false leaves long presses unhandled.
                    return false;
                }
            });
        }else {
            getRootView().findViewById(R.id.layout).setVisibility(View.GONE);
        }
    }
}
