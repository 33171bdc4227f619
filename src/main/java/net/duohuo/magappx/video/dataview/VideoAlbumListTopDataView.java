/*
 * Shows the header of an album page: the constructor inflates the header layout, and bindView puts
 * the cover, title, description and video count from a VideoAlbumListTopItem into it.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.video.model.VideoAlbumListTopItem;

public class VideoAlbumListTopDataView extends DataView<VideoAlbumListTopItem> {

    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.video_num)
    TextView videoNumV;


    public VideoAlbumListTopDataView(Context context) {
        super(context);

        setView(LayoutInflater.from(context).inflate(R.layout.video_album_list_top_view,null));
    }

    @Override
    public void bindView(VideoAlbumListTopItem data) {
        picV.loadView(data.getCoverPicTburl(),R.color.image_def);
        nameV.setText(data.getTitle());
        desV.setText(data.getDesc());
        // The total is concatenated with a fixed suffix, so a total of 12 shows as "12个视频"; data
        // is read without a null check, so callers must bind a non-null item.
        videoNumV.setText(data.getTotal() + "个视频");
    }
}
