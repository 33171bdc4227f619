/*
 * Renders a topic card showing a name, an info line, a recommendation label image and up to three
 * square thumbnails taken from the item's content pictures. A thumbnail gets a play marker when
 * its picture has a non-empty video URL. The constructor inflates the layout and attaches a Fresco
 * controller listener to each thumbnail; each listener reveals the tag under the same index once
 * an animated image finishes loading. It then sizes the three slots to a third of the screen
 * width. bindView clears the tags before loading, so a reused card only shows tags for images that
 * turn out animated. A tap goes to the item click listener when one is set, and otherwise opens
 * the item's link through UrlScheme.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.graphics.drawable.Animatable;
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

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.NewsContentPics;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class ShowAllTopicDataView extends DataView<IconName>{

    @BindView(R.id.name)
    TextView nameV;

    @BindView(net.duohuo.core.R.id.info)
    TextView infoV;

    @BindView(R.id.pic_layout)
    LinearLayout picLayout;

    @BindView(R.id.level)
    SimpleDraweeView level;

    @BindViews({R.id.layout1, R.id.layout2, R.id.layout3})
    RelativeLayout[] layouts;

    @BindViews({R.id.icon_topic1, R.id.icon_topic2, R.id.icon_topic3})
    FrescoImageView[] iconTopics;

    @BindViews({R.id.pic_layout_single_play1, R.id.pic_layout_single_play2, R.id.pic_layout_single_play3})
    ImageView[] picLayoutSinglePlays;

    @BindViews({R.id.tag1, R.id.tag2, R.id.tag3})
    TextView[] tags;

    private FrescoImageView iconTopic;

    private ImageView picLayoutSinglePlay;


    public ShowAllTopicDataView(Context context) {
        super(context);
        // The next lines index iconTopics right away, so the bound view fields must already be set
        // by the time setView returns.
        setView(LayoutInflater.from(context).inflate(R.layout.show_alltopic_view, null));
        // Fresco passes a non-null Animatable to onFinalImageSet only for animated images, so tag
        // 0 appears only when slot 0 holds such an image. The other callbacks are left empty.
        iconTopics[0].setControllerListener(new ControllerListener() {
            @Override
            public void onSubmit(String id, Object callerContext) {

            }

            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
                if (null != anim) {
                    tags[0].setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onIntermediateImageSet(String id, Object imageInfo) {

            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {

            }

            @Override
            public void onRelease(String id) {

            }
        });
        iconTopics[1].setControllerListener(new ControllerListener() {
            @Override
            public void onSubmit(String id, Object callerContext) {

            }

            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
                if (null != anim) {
                    tags[1].setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onIntermediateImageSet(String id, Object imageInfo) {

            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {

            }

            @Override
            public void onRelease(String id) {

            }
        });
        iconTopics[2].setControllerListener(new ControllerListener() {
            @Override
            public void onSubmit(String id, Object callerContext) {

            }

            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
                if (null != anim) {
                    tags[2].setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onIntermediateImageSet(String id, Object imageInfo) {

            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {

            }

            @Override
            public void onRelease(String id) {

            }
        });
        // Each slot is a third of the screen after 30dp is taken away, rounded down by integer
        // division. For example, a 1080px display at density 3 gives (1080 - 90) / 3 = 330px.
        int width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
        setWidth(width);

    }

    @Override
    public void bindView(IconName data) {
        // The controller listeners only ever make tags visible, so all three are hidden here
        // first; otherwise a tag left over from an earlier binding would stay on screen.
        tags[0].setVisibility(View.GONE);
        tags[1].setVisibility(View.GONE);
        tags[2].setVisibility(View.GONE);
        nameV.setText(TextFaceUtil.parseNoticeLink(data.getName()));
        infoV.setText(data.getInfo());
        // The label is passed through API.fixUrl before it is loaded into the level image.
        String label = API.fixUrl(data.getRecommend_label());
        FrescoResizeUtil.loadPic(level, label);

        List<NewsContentPics> pickLists = data.getNew_content_pics();

        // Slots are matched by index across iconTopics, picLayoutSinglePlays and pickLists. With
        // two pictures, slots 0 and 1 are filled and slot 2 is hidden; with a null or empty list,
        // all three are hidden.
        for (int i = 0; i < iconTopics.length; i++) {
            iconTopic = iconTopics[i];
            picLayoutSinglePlay = picLayoutSinglePlays[i];
            if (null != pickLists && pickLists.size() > i) {
                String videoUrl = pickLists.get(i).getVideo_url();
                String picUrl = pickLists.get(i).getPic();
                iconTopic.loadView(picUrl, R.color.image_def);
                boolean videoExist = !TextUtils.isEmpty(videoUrl);
                picLayoutSinglePlay.setVisibility(videoExist?View.VISIBLE:View.GONE);
                iconTopic.setVisibility(View.VISIBLE);
                // Stores the bound picture model on the thumbnail view itself.
                iconTopic.setTag(pickLists.get(i));
            } else {
                // INVISIBLE rather than GONE keeps the empty slot's space, so the filled
                // thumbnails keep their positions in the row.
                iconTopic.setVisibility(View.INVISIBLE);
                picLayoutSinglePlay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Makes each of the three slot layouts, and the thumbnail inside it, a width-by-width square.
     * This relies on layouts and iconTopics having the same length and order, and on each layout
     * already having layout params from the inflated XML.
     */
    public void setWidth(int width) {
        for (int i = 0; i < layouts.length; i++) {
            RelativeLayout layout = layouts[i];
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            layoutParams.height = width;
            layoutParams.width = width;
            iconTopics[i].setWidthAndHeight(width, width);
            layout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Whole-card tap: if onItemClickListener is set it receives the bound data and position; if
     * not, the data's link is opened.
     */
    @OnClick(R.id.item_view)
    public void onClick() {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(getData(), getPosition());
        } else {
            UrlScheme.toUrl(context, getData().getLink());
        }
    }
}
