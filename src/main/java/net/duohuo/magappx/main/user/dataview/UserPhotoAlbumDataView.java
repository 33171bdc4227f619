/*
 * Renders one album group as a date title over a three-column grid of square thumbnails, and shows
 * a play badge on items that have a video URL. bindView sets the grid's height to fit every row,
 * then creates the inner adapter once and afterwards only swaps its item list. Tapping a thumbnail
 * builds one list from the photos of every group in the outer adapter. It then adds the count of
 * photos in earlier groups to the tapped index and opens the detail screen at that combined
 * position.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.main.user.UserPhotoDetailActivity;
import net.duohuo.magappx.main.user.model.UserPhotoAlbumItem;

public class UserPhotoAlbumDataView extends DataView<UserPhotoAlbumItem> {
    @BindView(R.id.icon_grid)
    GridView gridView;

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;

    /**
     * Columns per row, used both to count rows and to set the grid's column count.
     */
    private int itemLineCounts = 3;

    /**
     * Row height in pixels, computed once in the constructor and reused on every bind.
     */
    private int itemHeight;

    private GridAdapter adapter;



    public UserPhotoAlbumDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_user_photo_album, null));
        // One third of the display width less 22dp; for a 1080px screen at density 3 this is (1080
        // - 66) / 3 = 338px.
        itemHeight = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 11 * 2)) / 3;
        // A transparent selector means a pressed cell shows no highlight.
        gridView.setSelector(new ColorDrawable(0));
        //去除GridView滑动到边缘时的阴影效果
        gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void bindView(UserPhotoAlbumItem data) {
        // A missing group or item list returns early and leaves the previous group's content on
        // screen.
        if (data == null || data.getItems() == null) return;
        titleV.setText(data.getCreate_time_str());
        // Ceiling division: 7 items give 7 / 3 = 2 plus 1 for the remainder, so 3 rows; 6 items
        // give 2 rows; an empty list gives 0 rows and zero height.
        int lineCounts = data.getItems().size() / itemLineCounts + (data.getItems().size() % itemLineCounts == 0 ? 0 : 1);
        // The cast requires the grid's parent in item_user_photo_album to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gridView.getLayoutParams();
        params.height = lineCounts * itemHeight;
        gridView.setLayoutParams(params);
        gridView.setNumColumns(itemLineCounts);

        // The data view is reused for other groups, so the adapter is created on the first bind
        // and later only gets a new item list.
        if (adapter == null) {
            adapter = new GridAdapter(context, data.getItems());
            gridView.setAdapter(adapter);
        } else {
            adapter.setmDatas(data.getItems());
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Serves as its own click listener; each thumbnail stores its position in its tag so onClick
     * can read it back.
     */
    private class GridAdapter extends BaseAdapter implements View.OnClickListener {

        private LayoutInflater inflater;

        Context context;

        private List<UserPhotoAlbumItem.ItemsBean> mDatas;

        private int picWidth;
        private int rightMargin;

        private int width = -1;

        /**
         * Number of photos in groups before this view's position, recomputed on every click.
         */
        int preSize = 0;

        /**
         * Flattened photos of all groups, cleared and rebuilt on every click and passed as the
         * Serializable "picList" extra.
         */
        ArrayList<UserPhotoAlbumItem.ItemsBean> pics = new ArrayList<>(20);

        public GridAdapter(Context context, List<UserPhotoAlbumItem.ItemsBean> mDatas) {
            inflater = LayoutInflater.from(context);
            this.context = context;
            this.mDatas = mDatas;
            // 75 / 3 is integer 25dp; at density 3 on a 1080px screen this gives (1080 - 75) / 3 =
            // 335px per thumbnail.
            picWidth = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 75 / 3)) / 3;
            // A 3dp gap, used as both the right and bottom margin of each thumbnail.
            rightMargin = IUtil.dip2px(context, 1 * 3);
        }

        public void setmDatas(List<UserPhotoAlbumItem.ItemsBean> mDatas) {
            this.mDatas = mDatas;
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int i) {
            return mDatas.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.item_icon, viewGroup, false);
                holder = new ViewHolder();
                holder.iv = view.findViewById(R.id.pic);
                holder.playV = view.findViewById(R.id.play);
                view.setTag(holder);

                // Size and margins are set only when a cell is inflated; recycled cells keep them.
                RelativeLayout.LayoutParams lP = (RelativeLayout.LayoutParams) holder.iv.getLayoutParams();
                lP.rightMargin = rightMargin;
                lP.bottomMargin = rightMargin;
                lP.width = picWidth;
                lP.height = picWidth;
                holder.iv.setLayoutParams(lP);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            if (i < mDatas.size()) {
                UserPhotoAlbumItem.ItemsBean picItem = mDatas.get(i);
                holder.iv.setWidthAndHeight(picWidth, picWidth);
                PicSetUitl.picWithRadius(holder.iv);
                holder.iv.loadView(picItem.getUrl(), R.color.image_def);
                holder.iv.setOnClickListener(this);
                // The position tag is read back in onClick and cast to int.
                holder.iv.setTag(i);

                // Set in both directions because a recycled cell may still show the badge from an
                // earlier video item.
                holder.playV.setVisibility(TextUtils.isEmpty(picItem.getVideo_url()) ? View.GONE : View.VISIBLE);
            }
            return view;
        }

        class ViewHolder {
            public FrescoImageView iv;
            public ImageView playV;
        }

        @Override
        public void onClick(View view) {

            // Reset first so totals from an earlier tap do not carry over.
            preSize = 0;
            pics.clear();

            // Each outer row is cast to TypeBean and its data to UserPhotoAlbumItem, so every row
            // in the outer adapter must hold an album group.
            if (UserPhotoAlbumDataView.this.getAdapter() != null && UserPhotoAlbumDataView.this.getAdapter().getValues() != null) {
                for (int i = 0; i < UserPhotoAlbumDataView.this.getAdapter().getValues().size(); i++) {
                    TypeBean typeBean = (TypeBean) UserPhotoAlbumDataView.this.getAdapter().getValues().get(i);
                    UserPhotoAlbumItem albumItem = (UserPhotoAlbumItem) typeBean.getData();
                    pics.addAll(albumItem.getItems());

                    // With groups of 3, 5 and 2 photos and this view at position 2, preSize
                    // becomes 3, then 8, and stays 8; tapping local item 1 opens index 9.
                    if (i  < UserPhotoAlbumDataView.this.getPosition()) {
                        preSize = pics.size();
                    }
                }
            }

            // Without an outer adapter, pics stays empty and the position is just the local index.
            Intent intent = new Intent(context,UserPhotoDetailActivity.class);
            Bundle bundle=new Bundle();
            bundle.putSerializable("picList",pics);
            intent.putExtras(bundle);
            intent.putExtra("position", (int) view.getTag() + preSize);
            context.startActivity(intent);
            // The custom transition can only be set when the context is an Activity.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }
        }
    }
}
