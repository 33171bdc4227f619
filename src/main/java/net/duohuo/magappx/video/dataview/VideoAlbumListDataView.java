/*
 * Shows one row of up to two album videos side by side. The constructor inflates the row and sizes
 * both video boxes to half the available width. bindView fills the first two entries of the item's
 * album list and makes each box open its entry's link. Entries past the second are ignored, and a
 * one-entry list hides the right cell while keeping its space.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindViews;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.TimerUtils;
import net.duohuo.magappx.video.model.VideoAlbumListItem;

public class VideoAlbumListDataView extends DataView<VideoAlbumListItem> {

    @BindViews({R.id.pic_one,R.id.pic_two})
    FrescoImageView[] picsV;

    @BindViews({R.id.recommend_des_one,R.id.recommend_des_two})
    TextView[] recommendDesV;

    @BindViews({R.id.time_one,R.id.time_two})
    TextView[] timesV;

    @BindViews({R.id.video_one,R.id.video_two})
    ViewGroup[] viewGroups;

    @BindViews({R.id.left_item,R.id.right_item})
    View[] itemView;

    public VideoAlbumListDataView(Context context) {
        super(context);

        setView(LayoutInflater.from(context).inflate(R.layout.video_album_list_item,null));
        // Worked: on a 1080 px screen where 36 dp is 108 px, total is 972, each cell is 486 wide
        // and 486*100/142 = 342 high; multiplying before dividing keeps integer precision.
        int totalWidth = IUtil.getDisplayWidth() - IUtil.dip2px(context,36);
        int itemWidth = totalWidth/2;
        // viewGroups is read right after setView, so setView must already have bound it by this
        // point.
        for(ViewGroup viewGroup:viewGroups){
            ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemWidth * 100/142;
            viewGroup.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void bindView(final VideoAlbumListItem data) {
        if(data == null || data.getAlbumItem() == null || data.getAlbumItem().size() == 0) return;
        List<VideoAlbumListItem.AlbumItem> list = data.getAlbumItem();
        if(list.size() == 1){
            // INVISIBLE still reserves the right cell's space, unlike GONE.
            itemView[1].setVisibility(View.INVISIBLE);
        }else {
            itemView[1].setVisibility(View.VISIBLE);
        }
        int count = list.size() > 2 ? 2 : list.size();
        for(int i=0;i<count;i++){
            final VideoAlbumListItem.AlbumItem albumItem = list.get(i);
            // A null entry is skipped, so its cell keeps whatever a previous bind put there.
            if(albumItem == null){
                continue;
            }
            picsV[i].loadView(albumItem.getCoverPicTburl(),R.color.image_def);
            recommendDesV[i].setText(albumItem.getTitle());
            timesV[i].setText(TimerUtils.getTime(albumItem.getDuration()));
            viewGroups[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UrlScheme.toUrl(getContext(),albumItem.getLink());
                }
            });
        }

    }
}
