/*
 * Shows recommended topics as a horizontal strip of cover images only. The constructor inflates
 * the shared recycler layout, wraps its top blank, title/more and bottom blank areas in helper
 * data views, and sets a horizontal layout manager. bindView updates those helpers, then creates
 * or refreshes the adapter kept between binds. Each row hides its topic text, shows a rounded
 * cover, and opens the item's link when tapped. If the item list is null or empty, bindView
 * returns after the title and blank updates, and the adapter and its rows stay as they were.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.RecommendTopicItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.util.PicSetUitl;

/**
 * 推荐话题(只显示图片)
 */
public class RecommendTopicTwoDataView extends DataView<RecommendTopicItem> {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private BottomBlankDataView bottomBlankDataView;
    /**
     * Created on the first bind that has items; later binds with items reuse it.
     */
    private RecyclerCommonAdapter recyclerCommonAdapter;
    private int radius; //圆角半径
    /**
     * Comes from 140dp in the constructor and sets each cover to this width with half of it as
     * height.
     */
    private int width;//显示图片的宽


    public RecommendTopicTwoDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.common_recyclerview,null);
        setView(view);
        topBlankDataView = new TopBlankDataView(context,view.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context,view.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context,view.findViewById(R.id.bottom_blank));

        radius = IUtil.dip2px(context, 5);
        width = IUtil.dip2px(context, 140);

        LinearLayoutManager  linearLayoutManager = new LinearLayoutManager(context);
        // With a horizontal orientation the covers scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


        mRecyclerview.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void bindView(final RecommendTopicItem item) {
        topBlankDataView.setData(item.getTop_blank());

        //判断是否容器View
        if(getAdapter() != null){
            // The bottom spacer is filled only when the adapter's wrap layout id is 0.
            if(getAdapter().getWrapLayoutId() == 0){
                bottomBlankDataView.setData("2");
            }
        }

        titleMoreDataView.setData(new TitleMoreItem(item.getTitle(),item.getMore_link(),item.isMore_show(),
                item.isTitle_show(),false));

        // An empty or null list returns here without clearing the adapter, so the rows from the
        // last bind stay visible.
        if(item.getItems() == null || item.getItems().isEmpty()){
            return;
        }
        if(recyclerCommonAdapter == null){
            recyclerCommonAdapter = new RecyclerCommonAdapter<RecommendTopicItem.ItemsBean>(context,R.layout.item_recommend_topic,item.getItems()) {
                @Override
                protected void convert(RecyclerViewHolder holder, RecommendTopicItem.ItemsBean itemsBean, int position) {
                    // Hiding the topic label in the shared row layout leaves only the image.
                    holder.getView(R.id.topic).setVisibility(View.GONE);
                    FrescoImageView imageView = (FrescoImageView)holder.getView(R.id.img_topic);
                    // A 140dp width gives a 70dp height, so every cover has a 2:1 shape.
                    imageView.setWidthAndHeight(width,width/2);
                    holder.loadView(R.id.img_topic, itemsBean.getCover_pic_url(), R.color.image_def);
                    PicSetUitl.assemblyPicWithRadius(imageView);
                }
            };
            mRecyclerview.setAdapter(recyclerCommonAdapter);
        }else {
            // Swapping in the new list and notifying the adapter redraws the rows in place.
            recyclerCommonAdapter.setmDatas(item.getItems());
            recyclerCommonAdapter.notifyDataSetChanged();
        }

        // Set again on every bind; the lookup uses the items last given to the adapter, so it
        // matches the images shown.
        recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Position indexes the captured item's list; a tap at position 2 opens the link of
                // the third item bound.
                UrlScheme.toUrl(context, item.getItems().get(position).getLink());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long presses are reported as unhandled.
                return false;
            }
        });
    }
}
