/*
 * Shows recommended video albums in a horizontal row that ends with an extra cell leading to the
 * full album list. bindView copies the given albums, appends an empty bean for that last cell, and
 * then either builds the adapter or gives it the new list. convert draws the last position as the
 * link to all albums and every other position as an album, storing the album bean as the cell's
 * tag so itemClickListener can read it on tap. The all button and the last cell both go through
 * toAllVideoAlbum.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.video.model.RecommendAlbumBean;

public class VideoRecommendAlbumDataView extends DataView<List<RecommendAlbumBean>> {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Stays null until the first bind; whether it is set decides if bindView creates an adapter or
     * updates the existing one.
     */
    private RecyclerCommonAdapter recyclerCommonAdapter;

    public VideoRecommendAlbumDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_video_recommend_album, null));
        // A horizontal LinearLayoutManager makes the albums scroll sideways in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        int width = IUtil.getDisplayWidth();
        // The list is given the full screen width, whatever width the layout file sets.
        layoutParams.width = width;
        recyclerView.setLayoutParams(layoutParams);
    }

    @Override
    public void bindView(final List<RecommendAlbumBean> data) {
        // an empty trailing item is shown as the "more albums" entry
        final List<RecommendAlbumBean> items = data == null ? null : new ArrayList<RecommendAlbumBean>(data);
        if (items != null) {
            // The placeholder is added to a copy, so the caller's list is left untouched.
            // With a null list nothing is added.
            items.add(new RecommendAlbumBean());
        }
        if (recyclerCommonAdapter == null) {
            // The adapter is built once on the first bind. Later binds swap in the new list via
            // setmDatas, and the placeholder check reads the adapter's current item count.
            recyclerCommonAdapter = new RecyclerCommonAdapter<RecommendAlbumBean>(context,
                    R.layout.item_dataview_video_recommend_album, items) {
                @Override
                protected void convert(RecyclerViewHolder holder, RecommendAlbumBean albumBean, int position) {
                    FrescoImageView up_head = (FrescoImageView) holder.getView(R.id.head);
                    // The last position is the appended empty bean, so albumBean is not read here;
                    // with 3 albums getItemCount is 4 and position 3 takes this branch.
                    if (position == getItemCount() - 1) {
                        holder.setText(R.id.name, "更多专辑");
                        FrescoUtils.loadResPic(VideoRecommendAlbumDataView.this.context, up_head, R.drawable.video_album_icon_more);
                        // Cells are recycled and may have shown an album before, so the listener
                        // is set again each time; allClickListener does not read the leftover tag.
                        holder.getConvertView().setOnClickListener(allClickListener);
                    } else {
                        holder.setText(R.id.name, albumBean.getTitle());
                        // Album pictures are drawn 60dp square.
                        up_head.setWidthAndHeight(IUtil.dip2px(VideoRecommendAlbumDataView.this.context, 60), IUtil.dip2px(VideoRecommendAlbumDataView.this.context, 60));
                        up_head.loadView(API.fixUrl(albumBean.getPicUrl()), R.color.image_def, true);
                        holder.getConvertView().setOnClickListener(itemClickListener);
                        // The tag carries the bean to itemClickListener, which receives only the
                        // clicked view.
                        holder.getConvertView().setTag(albumBean);
                    }
                }
            };
            recyclerView.setAdapter(recyclerCommonAdapter);
        } else {
            recyclerCommonAdapter.setmDatas(items);
            recyclerCommonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Set only on the trailing cell, where it runs the same action as the all button.
     */
    View.OnClickListener allClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            toAllVideoAlbum();
        }
    };

    @OnClick(R.id.all)
    public void toAllVideoAlbum() {
        UrlSchemeProxy.videoAlbumList(getContext())
                    .go();
    }

    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the bean that convert stored; convert gives this listener only to album cells,
            // and those always get a fresh tag.
            RecommendAlbumBean albumBean = (RecommendAlbumBean) v.getTag();
            // Opens a single album page with the album's id and title.
            UrlSchemeProxy.videoAlbum(getContext())
                    .albumId(albumBean.getAlbumId())
                    .title(albumBean.getTitle())
                    .go();
        }
    };
}
