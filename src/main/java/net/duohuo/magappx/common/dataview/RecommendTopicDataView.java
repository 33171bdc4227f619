/*
 * Shows recommended topics as a horizontal strip under a title bar. The constructor inflates a
 * shared recycler layout, wraps its top blank, title/more and bottom blank areas in their own data
 * views, and gives the list a horizontal LinearLayoutManager. bindView passes the item's blank and
 * title settings to those helpers, then creates or refreshes the single adapter kept between
 * binds. Each row shows "#name#" over a rounded cover image, and a tap opens the item's link
 * through UrlScheme.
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
 * 推荐话题
 */
public class RecommendTopicDataView extends DataView<RecommendTopicItem> {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    /**
     * These three helpers drive the top spacer, the title with its "more" link and the bottom
     * spacer of the inflated layout.
     */
    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private BottomBlankDataView bottomBlankDataView;
    /**
     * Kept between binds so that later data can reuse it; it is set back to null whenever an empty
     * list clears the strip.
     */
    private RecyclerCommonAdapter recyclerCommonAdapter;
    private int radius; //圆角半径
    /**
     * Set once in the constructor from 140dp; each cover uses it as its width and half of it as
     * its height.
     */
    private int width;//显示图片的宽


    public RecommendTopicDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.common_recyclerview,null);
        setView(view);
        topBlankDataView = new TopBlankDataView(context,view.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context,view.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context,view.findViewById(R.id.bottom_blank));

        radius = IUtil.dip2px(context, 5);
        width = IUtil.dip2px(context, 140);

        LinearLayoutManager  linearLayoutManager = new LinearLayoutManager(context);
        // A horizontal layout makes the topics scroll sideways in one row instead of stacking.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void bindView(RecommendTopicItem item) {
        topBlankDataView.setData(item.getTop_blank());

        //判断是否容器View
        if(getAdapter() != null){
            // The bottom spacer is filled only when the adapter reports a wrap layout id of 0;
            // with any other id it is left unchanged.
            if(getAdapter().getWrapLayoutId() == 0){
                bottomBlankDataView.setData("2");
            }
        }

        // The last argument is always false for this view; title text, more link and both show
        // flags come from the item.
        titleMoreDataView.setData(new TitleMoreItem(item.getTitle(),item.getMore_link(),item.isMore_show(),
                item.isTitle_show(),false));

        // With no items the adapter is dropped, so nothing from before stays shown.
        if(item.getItems() == null || item.getItems().isEmpty()){
            mRecyclerview.setAdapter(null);
            recyclerCommonAdapter = null;
            return;
        }
        // The adapter is created on the first non-empty bind and after an empty one; later binds
        // swap its data and refresh it.
        if(recyclerCommonAdapter == null){
            recyclerCommonAdapter = new RecyclerCommonAdapter<RecommendTopicItem.ItemsBean>(context,R.layout.item_recommend_topic,item.getItems()) {
                @Override
                protected void convert(RecyclerViewHolder holder, RecommendTopicItem.ItemsBean itemsBean, int position) {
                    holder.setText(R.id.topic,"#" + itemsBean.getName() + "#");
                    FrescoImageView imageView = (FrescoImageView)holder.getView(R.id.img_topic);
                    // The image is twice as wide as it is tall: a 140dp width gives a 70dp height.
                    imageView.setWidthAndHeight(width,width/2);
                    holder.loadView(R.id.img_topic, itemsBean.getCover_pic_url(), R.color.image_def);
                    PicSetUitl.assemblyPicWithRadius(imageView);
                }
            };
            mRecyclerview.setAdapter(recyclerCommonAdapter);
        }else {
            // Replacing the data and calling notifyDataSetChanged lets the existing adapter redraw
            // every row instead of creating a new adapter.
            recyclerCommonAdapter.setmDatas(item.getItems());
            recyclerCommonAdapter.notifyDataSetChanged();
        }

        // The listener is set again on every bind, replacing the previous one on the same adapter.
        recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Position indexes getData().getItems(), the list this view currently holds; a tap
                // on the second row (position 1) opens the link of item 1.
                UrlScheme.toUrl(context, getData().getItems().get(position).getLink());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }
}
