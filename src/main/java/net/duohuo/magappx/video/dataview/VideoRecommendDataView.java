/*
 * Shows the other videos of the current video's album as a vertical stack of rows under the album
 * name. bindView hides the whole section when the album name or its list is empty. Otherwise it
 * rebuilds one row per list entry, sized from the screen width, and reports each row tap through
 * the OnClickListener given to addOnClickListener. The all-subject button opens the album link
 * when one is present.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.TimerUtils;
import net.duohuo.magappx.video.model.VideoDetailItem;

public class VideoRecommendDataView extends DataView<VideoDetailItem> {

    JSONArray totalArrayIds;

    @BindView(R.id.recommend_box)
    View recommendBoxV;
    @BindView(R.id.recommend_name)
    TextView recommendName;
    @BindView(R.id.video_item_box)
    ViewGroup videoItemBoxV;
    @BindView(R.id.all_subject)
    View allSubjectV;

    private int page=  1;

    public VideoRecommendDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.video_recommend_data_view, null));
        // Picture width is 115/375 of the screen; on a 1080-pixel screen that is 1080*115/375 =
        // 331.
        w = IUtil.getDisplayWidth() * 115 / 375;
    }

    @Override
    public void bindView(VideoDetailItem data) {
        if(TextUtils.isEmpty(data.getAlbumName())){
            // The section is made visible again when a later bind has data.
            recommendBoxV.setVisibility(View.GONE);
            return;
        }
        recommendName.setText(data.getAlbumName());
        // Calls the private overload below, which decides visibility from the list itself.
        bindView(data.getList());
    }

    int w;

    private void bindView(final List<VideoDetailItem.ListInfo> list) {
        if(list == null || list.size() == 0){
            recommendBoxV.setVisibility(View.GONE);
            return;
        }
        recommendBoxV.setVisibility(View.VISIBLE);
        // Old rows are removed before new ones are added, so a rebind does not stack a second set.
        videoItemBoxV.removeAllViews();
        for (int i = 0;i<list.size();i++) {
            final VideoDetailItem.ListInfo listInfo = list.get(i);
            View view = LayoutInflater.from(context).inflate(R.layout.video_list_item, null);
            videoItemBoxV.addView(view);
            ViewGroup pic_box = (ViewGroup) view.findViewById(R.id.pic_box);
            ViewGroup.LayoutParams picBoxLayoutParams = pic_box.getLayoutParams();
            picBoxLayoutParams.width = w;
            // Keeps the 115:75 ratio, so 331*75/115 = 215 pixels. The text box beside it gets the
            // same height so the two line up.
            picBoxLayoutParams.height = w * 75 / 115;
            pic_box.setLayoutParams(picBoxLayoutParams);
            ViewGroup describe_box = (ViewGroup) view.findViewById(R.id.describe_box);
            ViewGroup.LayoutParams describeBoxLayoutParams = describe_box.getLayoutParams();
            describeBoxLayoutParams.height = w * 75 / 115;
            describe_box.setLayoutParams(describeBoxLayoutParams);
            FrescoImageView pic = (FrescoImageView) view.findViewById(R.id.pic);
            // The time and title ids come from the core R class; the other ids come from the app's
            // R class.
            TextView time = (TextView) view.findViewById(net.duohuo.core.R.id.time);
            TextView title = (TextView) view.findViewById(net.duohuo.core.R.id.title);
            TextView des = (TextView) view.findViewById(R.id.des);
            View line = view.findViewById(R.id.line);
            pic.loadView(listInfo.getCoverPicTburl(), R.color.image_def);
            time.setText(TimerUtils.getTime(listInfo.getDuration()));
            title.setText(listInfo.getTitle());
            des.setText(listInfo.getSource());
            // Only the last row hides its divider; the other rows keep it as inflated.
            if(i == list.size() - 1){
                line.setVisibility(View.GONE);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until addOnClickListener is called, and only the latest
                    // listener is kept.
                    if (onClickListener != null) {
                        // The second argument is always an empty string here.
                        onClickListener.setOnClickListener(listInfo.getVideoContentId(),"",listInfo.getCoverPicTburl());
                    }

                }
            });
        }
    }

    OnClickListener onClickListener;

    public void setTotalArrayIds(JSONArray totalArrayIds) {
        this.totalArrayIds = totalArrayIds;
    }

    @OnClick(R.id.all_subject)
    public void allSubjectClick(){
        // getData returns the item from the last bind; with an empty album link the tap does
        // nothing.
        if (!TextUtils.isEmpty(getData().getAlbumLink())) {
            UrlScheme.toUrl(getContext(), getData().getAlbumLink());
        }
    }

    public void addOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Callback for a tapped row; it receives the row's video content id, an extra string and the
     * cover picture url.
     */
    public interface OnClickListener {
        void setOnClickListener(String videoContentId, String extra, String coverPicTburl);
    }
}
