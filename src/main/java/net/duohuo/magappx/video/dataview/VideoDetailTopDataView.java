/*
 * Shows the top of a video detail page: bindView fills title, play count, source with duration,
 * and description from the video info, and fills the album box from the album info. Each part is
 * filled only when it is non-null, so a missing video info leaves those text views as they were.
 * With no album info, the album box and the second padding view are hidden; tapping the box opens
 * that album.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.TimerUtils;
import net.duohuo.magappx.video.model.VideoDetailItem;

public class VideoDetailTopDataView extends DataView<VideoDetailItem> {

    @BindView(R.id.video_title)
    TextView videoTitleV;
    @BindView(R.id.play_num)
    TextView playNumV;
    @BindView(R.id.source)
    TextView sourceV;
    @BindView(R.id.video_des)
    TextView videoDesV;
    @BindView(R.id.album_icon)
    FrescoImageView albumIconv;
    @BindView(R.id.album_name)
    TextView albumNameV;
    @BindView(R.id.album_video_num)
    TextView albumVideoNumV;
    @BindView(R.id.album_box)
    View albumBoxV;
    @BindView(R.id.padding_one)
    View paddingOneV;
    @BindView(R.id.padding_two)
    View paddingTwoV;

    public VideoDetailTopDataView(Context context) {
        super(context);

        setView(LayoutInflater.from(context).inflate(R.layout.video_detail_top_view,null));
    }

    @Override
    public void bindView(VideoDetailItem data) {
        // data itself is used without a null check, so callers must bind a non-null item.
        VideoDetailItem.Info videoInfo = data.getInfo();
        VideoDetailItem.AlbumInfo albumInfo = data.getAlbumInfo();
        if(videoInfo != null){
            videoTitleV.setText(videoInfo.getTitle());
            playNumV.setText(videoInfo.getPlayNum() + "");
            // Source and duration share one view, joined by a slash after TimerUtils.getTime
            // converts the duration.
            sourceV.setText(videoInfo.getSource() + "/" + TimerUtils.getTime(videoInfo.getDuration()));
            videoDesV.setText(videoInfo.getDesc());
        }
        if(albumInfo != null){
            albumIconv.loadView(albumInfo.getCoverPicTburl(), R.color.image_def);
            albumNameV.setText(albumInfo.getTitle());
            albumVideoNumV.setText(albumInfo.getVideoNum() + "个视频");
            albumBoxV.setVisibility(View.VISIBLE);
            // paddingTwoV is shown and hidden together with the album box, so its gap appears only
            // when the box does.
            paddingTwoV.setVisibility(View.VISIBLE);
        }else{
            albumBoxV.setVisibility(View.GONE);
            paddingTwoV.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.album_box)
    public void albumBoxClick(){
        // The tap does nothing unless both data and album info are bound; the album id is turned
        // into a string by concatenation.
        if(getData() != null && getData().getAlbumInfo() != null)
            UrlSchemeProxy.videoAlbum(getContext()).title(getData().getAlbumInfo().getTitle()).albumId(getData().getAlbumInfo().getAlbumId() + "").go();
    }
}
