/*
 * Shows a titled block of up to four recommended videos. bindView sets the block title and fills
 * one slot per list entry with cover, title and duration. It also makes the cover and title call
 * toVideoDetail with the slot index, which opens that entry's video content page. Unused slots are
 * then hidden in a way that depends on the entry count.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.video.model.VideoChoiceItem;
import net.duohuo.magappx.video.model.VideoListBean;

public class VideoChoicenessDataView extends DataView<VideoChoiceItem> {

    @BindViews({R.id.pic_one,R.id.pic_two,R.id.pic_three,R.id.pic_four})
    FrescoImageView[] picsV;

    @BindViews({R.id.recommend_des_one,R.id.recommend_des_two,R.id.recommend_des_three,R.id.recommend_des_four})
    TextView[] recommendDesV;

    @BindViews({R.id.time_one,R.id.time_two,R.id.time_three,R.id.time_four})
    TextView[] timesV;

    @BindViews({R.id.video_one,R.id.video_two,R.id.video_three,R.id.video_four})
    View[] viewGroups;

    @BindView(R.id.recommend_name)
    TextView recommendName;

    public VideoChoicenessDataView(Context context) {
        super(context);

        setView(LayoutInflater.from(context).inflate(R.layout.video_choiceness_dataview,null));
    }

    @Override
    public void bindView(final VideoChoiceItem data) {
        if(data == null){
            return;
        }
        recommendName.setText(data.getTitle());
        // A null list leaves every slot as the previous bind left it, even though the title has
        // already been updated.
        List<VideoListBean> videoListBeen = data.getList();
        if(videoListBeen == null){
            return;
        }
        int size = videoListBeen.size();
            for (int i = 0; i < size; i++) {
                VideoListBean videoListBean = videoListBeen.get(i);
                // Entries past the fourth are ignored, and a null entry leaves its slot untouched
                // and is not made visible here.
                if(i < picsV.length && videoListBean != null){
                    recommendDesV[i].setText(videoListBean.getTitle());
                    timesV[i].setText(videoListBean.getDuration());
                    picsV[i].asCircle(IUtil.dip2px(context,5));
                    picsV[i].loadView(videoListBean.getCover_pic_url(),R.color.image_def);
                    viewGroups[i].setVisibility(View.VISIBLE);
                    // The slot index rides on the view's tag; toVideoDetail uses it to index
                    // getData().getList(), so a tap resolves against whatever data is bound at tap
                    // time.
                    picsV[i].setTag(i);
                    picsV[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            toVideoDetail((int)view.getTag());
                        }
                    });
                    recommendDesV[i].setTag(i);
                    recommendDesV[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            toVideoDetail((int)view.getTag());
                        }
                    });
            }
        }
        // Slots from size up to 3 are hidden: with one entry, slot 1 goes INVISIBLE and slots 2
        // and 3 go GONE; with two entries, slots 2 and 3 go GONE; with three, slot 3 goes
        // INVISIBLE. An empty list, or four or more entries, changes no visibility here.
        for (int i = size; i < picsV.length; i++) {
            if(size == 1){
                viewGroups[i].setVisibility(i == 1 ? View.INVISIBLE : View.GONE);
            }else if(size == 2){
                viewGroups[i].setVisibility(View.GONE);
            }else if(size == 3){
                viewGroups[i].setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * position must be a valid index into the currently bound list.
     */
    public void toVideoDetail(int position){
        VideoListBean videoListBean = getData().getList().get(position);
        UrlSchemeProxy.videoContent(context).contentId(videoListBean.getVideo_content_id()).videoPath(videoListBean.getVideo_url()).pic(videoListBean.getCover_pic_url()).go();
    }
}
