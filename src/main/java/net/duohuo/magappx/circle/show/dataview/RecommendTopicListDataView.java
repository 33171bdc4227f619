/*
 * Shows one recommended topic as a card. The card holds its name, participation and picture
 * counts, an activity badge, and up to three picture thumbnails, each with a play marker for
 * videos. The constructor inflates the layout, attaches a GIF-aware listener to each thumbnail,
 * and sizes the three slots to share the screen width. bindView fills the slots in order from the
 * topic's picture list and hides the unused ones. A click goes to the item listener when one is
 * set, otherwise it opens the topic's link.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.NewsContentPics;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class RecommendTopicListDataView extends DataView<IconName> {

    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.pic_layout)
    LinearLayout picLayout;
    @BindView(R.id.participation_count)
    TextView participationCountV;
    @BindView(R.id.pic_count)
    TextView picCountV;
    @BindView(R.id.openParticipation)
    TextView openPartivipationV;

    /**
     * Scratch references reused by each pass of the bindView loop. They hold no state between
     * binds.
     */
    private FrescoImageView iconTopic;
    private ImageView picLayoutSinglePlay;

    /**
     * The three arrays are read by the same index, so slot i's thumbnail, play marker and
     * container must stay in the same order.
     */
    @BindViews({R.id.icon_topic1, R.id.icon_topic2, R.id.icon_topic3})
    FrescoImageView[] iconTopics;
    @BindViews({R.id.pic_layout_single_play1, R.id.pic_layout_single_play2,
            R.id.pic_layout_single_play3})
    ImageView[] picLayoutSinglePlays;
    @BindViews({R.id.layout1, R.id.layout2, R.id.layout3})
    RelativeLayout[] layouts;

    /**
     * A 2dp corner radius in pixels, computed once and applied to every loaded thumbnail.
     */
    private int angle;


    public RecommendTopicListDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.show_recommend_topic_view, null));
        for (int i = 0; i < iconTopics.length; i++) {
            iconTopics[i].setControllerListener(new GifsControllerListener(iconTopics[i], context));
        }
        // Slot width is the display width minus 32dp, split three ways. For example, if dip2px
        // returns 96 on a 1080px display, each slot is (1080 - 96) / 3 = 328px.
        setWidth((IUtil.getDisplayWidth() - IUtil.dip2px(context, 32)) / 3);

        angle = IUtil.dip2px(context, 2);
    }


    @Override
    public void bindView(IconName data) {
        nameV.setText(TextFaceUtil.parseNoticeLink(data.getName()));
        List<NewsContentPics> pics = data.getNew_content_pics();

        participationCountV.setText(data.getParticipation_count() + "");
        picCountV.setText(data.getPost_pic_count() + "");

        // Only the exact string "1" shows the badge. Null or any other value hides it.
        openPartivipationV.setVisibility("1".equals(data.getIs_open_activity()) ? View.VISIBLE : View.GONE);
        ShapeUtil.shapeRect(openPartivipationV, IUtil.dip2px(context, 2), "#FF2301");
        for (int i = 0; i < iconTopics.length; i++) {
            iconTopic = iconTopics[i];
            picLayoutSinglePlay = picLayoutSinglePlays[i];
            // A null list or a list shorter than three leaves the remaining slots empty. For
            // example, two pictures fill slots 0 and 1 and blank slot 2.
            if (pics != null && pics.size() > i) {
                boolean hasVideo = !TextUtils.isEmpty(pics.get(i).getVideo_url());
                String pic = pics.get(i).getPic();

                iconTopic.asCircle(angle);
                iconTopic.loadView(pic, R.color.image_def);
                picLayoutSinglePlay.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
                iconTopic.setVisibility(View.VISIBLE);
                // The tag keeps the picture model on its thumbnail view.
                iconTopic.setTag(pics.get(i));
            } else {
                // The image and its play icon are both hidden here.
                iconTopic.setVisibility(View.INVISIBLE);
                // The thumbnail uses INVISIBLE rather than GONE, so an empty slot keeps its space
                // and the filled slots keep their positions.
                picLayoutSinglePlay.setVisibility(View.GONE);
            }
        }
    }


    public void setWidth(int width) {
        for (int i = 0; i < layouts.length; i++) {
            RelativeLayout layout = layouts[i];
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();

            layoutParams.width = width;
            // Integer math at a 96:75 ratio. For example, width 328 gives 328 * 75 / 96 = 256 for
            // the container, while the image itself is sized 328 by 328.
            layoutParams.height = width * 75 / 96;
            iconTopics[i].setWidthAndHeight(width, width);
            layout.setLayoutParams(layoutParams);
        }
    }

    @OnClick(R.id.item_view)
    public void onClick() {
        // A set item listener takes priority over the default of opening the topic's link.
        if (null != onItemClickListener) {
            onItemClickListener.onItemClick(getData(), getPosition());
        } else {
            UrlScheme.toUrl(context, getData().getLink());
        }
    }

}
