/*
 * Binds a VideoListBean to a fixed-ratio two-column video tile and opens the video content screen
 * on tap. The constructor sizes the tile once, and bindValue sets padding by column parity and
 * fills in the cover, duration and title. toDetail uses the bean stored by the latest bind.
 */
package net.duohuo.magappx.video.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.video.model.VideoListBean;

public class VideoDoubleColumnViewHolder extends DataPageRecycleAdapter.MagViewHolder<VideoListBean> {

    @BindView(R.id.video_layout)
    View videolayout;


    @BindView(R.id.container)
    View container;

    @BindView(R.id.pic)
    FrescoImageView picV;

    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;

    @BindView(net.duohuo.core.R.id.content)
    TextView contentV;

    VideoListBean bean;


    Context context;

    public VideoDoubleColumnViewHolder(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.dataview_video_doublecolumn, null));
        // Tile width is the display width minus 36dp, halved; the height keeps a 142:100 ratio.
        // For example, 1080px with 36dp as 108px gives width 486 and height 486 * 100 / 142 = 342.
        int witdh = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 36)) / 2;
        ViewGroup.LayoutParams lp = videolayout.getLayoutParams();
        lp.width = witdh;
        lp.height = witdh * 100 / 142;
        videolayout.setLayoutParams(lp);
        picV.setWidthAndHeight(lp.width, lp.height);
        // The context is stored after sizing; the sizing above uses the constructor parameter
        // directly.
        this.context = context;
    }

    @Override
    public void bindValue(VideoListBean data, int position) {
        this.bean = data;
        // Odd positions get 6dp on the left and 12dp on the right, and even positions the mirror,
        // so the gap between columns differs from the outer edges.
        container.setPadding(IUtil.dip2px(context, position % 2 == 1 ? 6 : 12),
                IUtil.dip2px(context, 10),
                IUtil.dip2px(context, position % 2 == 1 ? 12 : 6),
                IUtil.dip2px(context, 5));

        picV.loadView(data.getCover_pic_url(), R.color.image_def);
        timeV.setText(data.getDuration());
        contentV.setText(data.getTitle());
    }

    @OnClick(R.id.container)
    public void toDetail() {
        // Before the first bind, bean is null and a tap does nothing.
        if (bean != null) {
            // The integer content id is turned into a string by concatenation; the cover URL and
            // video path travel along with it.
            UrlSchemeProxy.videoContent(context)
                    .contentId(bean.getVideo_content_id() + "")
                    .pic(bean.getCover_pic_url())
                    .videoPath(bean.getVideo_url())
                    .go();
        }
    }

}
