/*
 * Shows hot posts in a horizontal strip, each a square thumbnail with the author's name, a play
 * mark for videos, a gif mark and a like button. bindView fills the header pieces, then builds a
 * RecyclerCommonAdapter on the first non-empty bind and on later binds swaps its list and redraws.
 * Tapping a row records the visit and opens its link. Tapping the like button first goes through
 * UserApi.afterLogin, then marks the post liked and posts the like. The recyclerCommonAdapter
 * field and getData() are what tie the shared like handler to the latest bind.
 */
package net.duohuo.magappx.common.dataview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.MajiaApplication;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.RecommendHotBaskItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.main.login.UserApi;

public class RecommendHotBaskDataView extends DataView<RecommendHotBaskItem> {
    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private BottomBlankDataView bottomBlankDataView;

    /**
     * Corner radius (5dp) and square thumbnail edge (80dp), both in pixels and passed to each
     * row's image load; at density 2 they are 10px and 160px.
     */
    private int radius;
    private int width;


    public RecommendHotBaskDataView(final Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.common_recyclerview, null);
        setView(view);

        topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, view.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context, view.findViewById(R.id.bottom_blank));
        radius = IUtil.dip2px(context, 5);
        width = IUtil.dip2px(context, 80);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // mRecyclerview is read here, so setView must already have filled the @BindView fields.
        mRecyclerview.setLayoutManager(manager);
    }


    private RecyclerCommonAdapter recyclerCommonAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @Override
    public void bindView(final RecommendHotBaskItem data) {

        topBlankDataView.setData(data.getTop_blank());

        if (getAdapter()!=null&&getAdapter().getWrapLayoutId()==0){
            bottomBlankDataView.setData("2");
        }
        titleMoreDataView.setData(new TitleMoreItem(data.getTitle(),
                data.getMore_link(),
                data.isMore_show(),
                data.isTitle_show(),
                false));

        // With no items the adapter is dropped, so nothing from before stays shown; the title and
        // blanks above are still updated.
        if (data.getItems() == null || data.getItems().isEmpty()) {
            mRecyclerview.setAdapter(null);
            recyclerCommonAdapter = null;
            return;
        }
        // The adapter is built once and then kept; later binds only hand it the new list and
        // redraw every row.
        if (recyclerCommonAdapter == null) {
            recyclerCommonAdapter = new RecyclerCommonAdapter<RecommendHotBaskItem.ItemsBean>(context, R.layout.item_recommend_hot_bask, data.getItems()) {
                @Override
                protected void convert(RecyclerViewHolder holder, RecommendHotBaskItem.ItemsBean itemsBean, int p) {
                    // 设置名字
                    holder.setText(R.id.name, itemsBean.getUser().getName());
                    // 有视频时显示播放图标
                    holder.setVisible(R.id.icon_play, TextUtils.isEmpty(itemsBean.getVideo_url())?false:true);
                    // 点赞
                    holder.setOnClickListener(R.id.zan, zanClick);
                    // The row position rides on the like button so zanClick can find the item; it
                    // is the position when this row was last drawn.
                    holder.setTag(R.id.zan, p);
                    holder.setImageResource(R.id.zan, itemsBean.isIs_applaud() ? R.drawable.recommend_zan_f : R.drawable.recommend_zan_n);

                    // pic
                    String pic_url = itemsBean.getPics_arr().get(0).getTburl();
                    // Only the first picture's thumbnail is used; a row without one stops here,
                    // before the image, gif mark and shadow are set.
                    if (pic_url == null || "".equals(pic_url)) {
                        return;
                    }
                    holder.loadView(R.id.pic, pic_url, R.color.image_def, radius, width, width);
                    // Any URL containing .gif in any letter case shows the mark, e.g. one ending
                    // in IMG.GIF.
                    holder.setVisible(R.id.tag,pic_url.toLowerCase().contains(".gif")? true:false);
                    PicSetUitl.assemblyPicWithRadius(((FrescoImageView)holder.getView(R.id.pic)));
                    ShapeUtil.shapeRectShadow(holder.getView(R.id.shadow_bottom),
                            "#ffffff","#ffffff", MajiaApplication.assemblyRadius,
                            GradientDrawable.Orientation.BOTTOM_TOP);
                }
            };
            mRecyclerview.setAdapter(recyclerCommonAdapter);
        } else {
            recyclerCommonAdapter.setmDatas(data.getItems());
            recyclerCommonAdapter.notifyDataSetChanged();
        }

        // Set anew on each bind because the listener captures this bind's data, so click positions
        // index the current list.
        recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The visit is labelled as a picture or a video by whether the item has a video
                // URL.
                BrowseRecords.browseRecords(TextUtils.isEmpty(data.getItems().get(position).getVideo_url())?"[图片]":"[视频]",data.getItems().get(position).getLink());
                UrlScheme.toUrl(context, data.getItems().get(position).getLink());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }



     /**
      * One listener for every like button; it reads the position from the tag set in convert and
      * the item from getData(), so it acts on the latest bound list.
      */
     View.OnClickListener zanClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            UserApi.afterLogin(((Activity) context), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    int position = (int) v.getTag();

                    RecommendHotBaskItem.ItemsBean itemsBean = getData().getItems().get(position);
                    // Stops if an empty bind dropped the adapter, and leaves an already liked post
                    // alone, so this path only ever adds likes.
                    if(recyclerCommonAdapter==null||itemsBean.isIs_applaud()){
                        return;
                    }
                    // The flag is flipped and the row redrawn before the request, so the icon
                    // changes without waiting for the server; a refusal takes it back.
                    itemsBean.setIs_applaud(!itemsBean.isIs_applaud());
                    recyclerCommonAdapter.notifyItemChanged(position);
                    // The flag was just set true, so this condition picks the add endpoint.
                    Net request = Net.url(!itemsBean.isIs_applaud() ? "http://api.example/mag/circle/v1/show/contentCancelApplaud" : "http://api.example/mag/circle/v1/show/contentAddApplaud");
                    request.param("content_id", itemsBean.getId());
                    request.showProgress(false);
                    request.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            // A like that the server refused is taken back.
                            if (!result.success() && recyclerCommonAdapter != null) {
                                itemsBean.setIs_applaud(false);
                                recyclerCommonAdapter.notifyItemChanged(position);
                            }
                        }
                    });
                }
            });
        }
    };
}
