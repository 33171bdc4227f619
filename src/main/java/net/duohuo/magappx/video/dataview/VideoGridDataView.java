/*
 * Shows a titled block of up to three videos, one large cover and two smaller cells, filled from a
 * VideoGridHomeItem. The constructor sizes the three images from the screen width. bindView fills
 * or hides each slot and records in maxCount how many it filled. The click handlers map the tapped
 * view to a slot index, and toVideoDetail checks that index against maxCount before opening the
 * video's link. A separate album tap opens the item's own link.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.video.model.VideoGridHomeItem;
import net.duohuo.magappx.video.model.VideoListBean;

public class VideoGridDataView extends DataView<VideoGridHomeItem> {

    /**
     * Number of slots filled by the last bind that had a non-empty list; taps on slots at or past
     * this index are ignored.
     */
    private int maxCount;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindViews({R.id.pic_cover, R.id.pic_small_left, R.id.pic_small_right})
    FrescoImageView[] picCoverVs;
    @BindViews({R.id.pic_cover_title, R.id.pic_left_title, R.id.pic_right_title})
    TextView[] titleVs;
    @BindViews({R.id.pic_cover_duration, R.id.pic_left_duration, R.id.pic_right_duration})
    TextView[] durationVs;
    @BindViews({R.id.cover_box, R.id.pic_left_box, R.id.pic_right_box})
    View[] boxVs;


    public VideoGridDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_video_grid, null));
        int width = IUtil.getDisplayWidth();
        // 12dp, used as the side margin on each edge.
        int sideMargin = IUtil.dip2px(context, 12);
        // On a 1080-pixel screen with a 36-pixel margin, the cover is 1080-72 = 1008 wide and
        // 1008*155/290 = 538 tall.
        setParam(picCoverVs[0], width - sideMargin * 2, (width - sideMargin * 2) * 155 / 290);
        // The two small cells split the cover width minus a 12dp gap: (1008-36)/2 = 486 wide, then
        // 486*100/142 = 342 tall.
        int secondLayoutWidth = ((width - sideMargin * 2) - IUtil.dip2px(context,12)) / 2;
        setParam(picCoverVs[1], secondLayoutWidth, secondLayoutWidth * 100 / 142);
        setParam(picCoverVs[2], secondLayoutWidth, secondLayoutWidth * 100 / 142);
    }

    /**
     * Gives the layout params and the FrescoImageView's own size the same width and height.
     */
    public void setParam(FrescoImageView viewGroup, int width, int height) {
        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        viewGroup.setLayoutParams(layoutParams);
        viewGroup.setWidthAndHeight(width, height);
    }

    @Override
    public void bindView(VideoGridHomeItem data) {
        titleV.setText(data.getTitle());
        if (data.getList() == null || data.getList().isEmpty()) {
            for (View view:boxVs) {
                view.setVisibility(View.GONE);
            }
            return;
        }
        // Capped at three because there are only three slot views: a list of 5 gives 3, a list of
        // 2 gives 2.
        maxCount = data.getList().size() <= 3 ? data.getList().size() : 3;
        for (int i = 0; i < maxCount; i++) {
            VideoListBean bean = data.getList().get(i);
            // A null entry hides its slot so it cannot be tapped.
            if (bean == null) {
                boxVs[i].setVisibility(View.GONE);
                continue;
            }
            // Indexes picCoverVs, titleVs, durationVs and boxVs with the same i, so the arrays
            // must keep the same slot order.
            picCoverVs[i].loadView(bean.getCover_pic_url(), R.color.image_def);
            titleVs[i].setText(bean.getTitle());
            durationVs[i].setText(bean.getDuration());
            boxVs[i].setVisibility(View.VISIBLE);
        }
        // Hides the slots past the list, so with a list of 2 the right cell from an earlier bind
        // does not stay visible.
        for (int i = maxCount; i < boxVs.length; i++) {
            boxVs[i].setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.pic_cover)
    public void picCoverClick() {
        toVideoDetail(0);

    }
    @OnClick({R.id.pic_small_left, R.id.pic_left_title})
    public void picLeftClick() {
        toVideoDetail(1);
    }
    @OnClick({R.id.pic_small_right, R.id.pic_right_title})
    public void picRightClick() {
        toVideoDetail(2);
    }

    /**
     * position is the slot index 0, 1 or 2 passed by the click handlers and is used directly as an
     * index into the current data's list.
     */
    public void toVideoDetail(int position) {
        if (position < maxCount) {
            VideoListBean bean = getData().getList().get(position);
            UrlScheme.toUrl(context, bean.getLink());
        }
    }

    @OnClick(R.id.album)
    public void albumClick() {
        UrlScheme.toUrl(context, getData().getLink());
    }




}
