/*
 * Shows a horizontally scrolling row of wide video cards, each with a cover, a duration label and
 * a title, under a title bar with blank spacers. The constructor inflates the layout, builds the
 * spacer and title helpers and sets a horizontal layout manager. bindView hides the block for a
 * bean that is not shown; otherwise it fills the spacers and title and passes the items to an
 * adapter that is created once and refreshed on later binds. Tapping a card opens that item's
 * link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MajiaApplication;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.HotVideoAssemblyBean;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.util.TimerUtils;

public class HotVideoAssemblyDataView extends DataView<HotVideoAssemblyBean> {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private RecyclerCommonAdapter recyclerCommonAdapter;
    private BottomBlankDataView bottomBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private TopBlankDataView topBlankDataView;
    private int width;

    public HotVideoAssemblyDataView(Context context) {
        super(context);
        View itemV = LayoutInflater.from(context).inflate(R.layout.hot_video_assembly_view, null);
        setView(itemV);
        topBlankDataView = new TopBlankDataView(context, itemV.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, itemV.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context, itemV.findViewById(R.id.bottom_blank));
        // Holds 220 dp in pixels; card sizing in convert reads the display width instead.
        width = IUtil.dip2px(context, 220);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(layoutManager);
    }

    @Override
    public void bindView(final HotVideoAssemblyBean item) {
        if (item != null && !item.isShow()) {
            getRootView().findViewById(R.id.layout).setVisibility(View.GONE);
            return;
        }
        getRootView().findViewById(R.id.layout).setVisibility(View.VISIBLE);
        // A bean that is shown reaches this point; the spacer helper receives the bean's top-blank
        // value.
        topBlankDataView.setData(item.getTop_blank());
        // The bottom spacer is set only when the hosting adapter's wrap layout id is 0.
        if (getAdapter() != null && getAdapter().getWrapLayoutId() == 0) {
            bottomBlankDataView.setData("2");
        }
        titleMoreDataView.setData(new TitleMoreItem(item.getTitle(), item.getMore_link(), item.isMore_show(), item.isTitle_show(), false));
        // Without items the recycler keeps whatever adapter and data an earlier bind gave it.
        if (item.getItems() == null || item.getItems().isEmpty()) {
            return;
        }
        // The first bind with items builds the adapter over that list; later binds replace its
        // data and refresh it.
        if (recyclerCommonAdapter == null) {
            recyclerCommonAdapter = new RecyclerCommonAdapter<HotVideoAssemblyBean.ItemsBean>(context, R.layout.hot_video_assembly_item, item.getItems()) {
                @Override
                protected void convert(RecyclerViewHolder holder, HotVideoAssemblyBean.ItemsBean itemsBean, int i) {
                    // Any exception while filling a card stops the rest of that card's setup and
                    // is not passed on.
                    try {
                        final ViewGroup videoBox = holder.getView(R.id.video_view);
                        // This local display width shadows the width field.
                        int width = IUtil.getDisplayWidth();
                        final ViewGroup.LayoutParams layoutParams = videoBox.getLayoutParams();
                        // The card is 248/320 of the display width at a 248:140 ratio, e.g. 1080
                        // px gives 837 wide and 837*140/248 = 472 high.
                        layoutParams.width = width * 248 / 320;
                        layoutParams.height = layoutParams.width * 140 / 248;
                        videoBox.setLayoutParams(layoutParams);
                        // The item's duration is formatted by TimerUtils into the small time label
                        // on the card.
                        holder.setText(R.id.video_time, TimerUtils.getTime(itemsBean.getDuration()));
                        holder.setText(net.duohuo.core.R.id.title, TextFaceUtil.parseFaceLink(itemsBean.getTitle(), false));
                        FrescoImageView userImgV = holder.getView(R.id.pic);
                        PicSetUitl.assemblyPicWithRadius(userImgV);
                        userImgV.setWidthAndHeight(layoutParams.width, layoutParams.height);
                        holder.loadView(R.id.pic, itemsBean.getCover_pic_url(), R.color.image_def);
                        // A bottom-up dark fade sits behind the title so the text stands out
                        // against the cover.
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
        // The listener is set again on each bind so that it reads the current bean's items by
        // position.
        recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                UrlScheme.toUrl(context, item.getItems().get(position).getLink());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

}
