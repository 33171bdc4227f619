/*
 * Shows a show's pictures either as one picture sized to its aspect ratio or as a grid of one big
 * picture, small pictures and a "+n" count of those left over. bindView picks the layout from the
 * list size, and the list it was bound with (getData) is what later taps read. Each picture view
 * carries its position in the list as its tag, so onClick, singlePicClick and showPics open the
 * photo pager at the tapped position. A single picture with a video thumbnail opens a video
 * activity instead. The width, fullWidth, contentId and detail-mode setters only take effect on
 * the next bind or tap.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.util.RecognitionUtil;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;

/**
 * Pictures of a show: one picture alone, or a jigsaw of one big picture and up to two small ones
 * with the count of the rest.
 */
public class ShowPicBoxDataView extends DataView<List<Pic>> implements View.OnClickListener {

    int imageDef = R.color.image_def;

    FrescoImageView picLayoutSinglePic;
    LinearLayout picLayoutPicboxs;
    ImageView picLayoutSinglePlayV;
    ViewGroup singlePicLayoutV;
    TextView tagV;
    LinearLayout picLayoutOne;
    LinearLayout picLayoutTwo;
    LinearLayout picLayoutThree;
    LinearLayout linearLayout;
    FrescoImageView bigPic;
    View maskView;
    TextView imageNumV;
    /**
     * Small grid views; view i shows data item i + 1, since item 0 always goes to bigPic.
     */
    FrescoImageView[] imageV;

    int width;
    /**
     * -1 means no content id; singlePicClick then opens VideoPicActivity rather than
     * VideoPlayActivity.
     */
    int contentId = -1;
    boolean fullWidth;
    boolean isDetailMode;
    String title;

    public ShowPicBoxDataView(Context context, View view) {
        super(context, view);
        // The tags equal each view's index in the data list (big picture 0, small views 1..n),
        // which is what onClick hands to showPics.
        bigPic.setTag(0);
        bigPic.setOnClickListener(this);
        for (int i = 0; i < imageV.length; i++) {
            imageV[i].setTag(i + 1);
            imageV[i].setOnClickListener(this);
        }
    }

    public void width(int width) {
        this.width = width;
    }

    public void fullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }

    public void detailMode(boolean detailMode) {
        this.isDetailMode = detailMode;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void bindView(List<Pic> data) {
        // The tag label is hidden on every bind and nothing here shows it again.
        tagV.setVisibility(View.GONE);
        // A null or empty list hides the whole root, and the next non-empty bind shows it again.
        if (data == null || data.size() == 0) {
            getRootView().setVisibility(View.GONE);
            return;
        }
        getRootView().setVisibility(View.VISIBLE);
        if (data.size() == 1) {
            picLayoutPicboxs.setVisibility(View.GONE);
            singlePicLayoutV.setVisibility(View.VISIBLE);
            Pic pic = data.get(0);
            picLayoutSinglePlayV.setVisibility(TextUtils.isEmpty(pic.getVideoThumbnail()) ? View.GONE : View.VISIBLE);
            // With fullWidth or no width set, the picture spans the width (the display width when
            // width is 0); otherwise it takes three quarters, e.g. width 600 gives 450.
            int picWidth = fullWidth || width == 0 ? (width == 0 ? IUtil.getDisplayWidth() : width) : width * 3 / 4;
            // Keeps the picture's aspect ratio, e.g. 800x400 at picWidth 450 gives height 225; an
            // unknown width (0) gives a square.
            int picHeight = pic.getWidth() > 0 ? picWidth * pic.getHeight() / pic.getWidth() : picWidth;
            ViewGroup.LayoutParams param = picLayoutSinglePic.getLayoutParams();
            param.width = picWidth;
            param.height = picHeight;
            picLayoutSinglePic.setLayoutParams(param);
            picLayoutSinglePic.setWidthAndHeight(picWidth, picHeight);
            picLayoutSinglePic.loadView(pic.getUrl(), imageDef);
            return;
        }
        picLayoutPicboxs.setVisibility(View.VISIBLE);
        singlePicLayoutV.setVisibility(View.GONE);
        bigPic.loadView(data.get(0).getUrl(), imageDef);
        for (int i = 0; i < imageV.length; i++) {
            if (i + 1 < data.size()) {
                imageV[i].setVisibility(View.VISIBLE);
                // The small URL is preferred for the small views, with the full URL when
                // getUrlSmall is null.
                imageV[i].loadView(data.get(i + 1).getUrlSmall() != null ? data.get(i + 1).getUrlSmall() : data.get(i + 1).getUrl(), imageDef);
            } else {
                imageV[i].setVisibility(View.GONE);
            }
        }
        // Pictures beyond the big one and the small views, e.g. 6 pictures with imageV.length 2
        // gives 6 - 1 - 2 = 3, shown as "+3"; zero or less hides the mask and count.
        int more = data.size() - 1 - imageV.length;
        maskView.setVisibility(more > 0 ? View.VISIBLE : View.GONE);
        imageNumV.setVisibility(more > 0 ? View.VISIBLE : View.GONE);
        imageNumV.setText("+" + more);
    }

    public void singlePicClick() {
        if (getData() == null || getData().get(0) == null) {
            return;
        }
        Pic pic = getData().get(0);
        if (!TextUtils.isEmpty(pic.getVideoThumbnail())) {
            // The video thumbnail URL goes in as "url" and the picture as "urlPic"; the activity
            // depends on whether a content id was set.
            Intent intent = new Intent(context, contentId == -1 ? VideoPicActivity.class : VideoPlayActivity.class);
            intent.putExtra("url", pic.getVideoThumbnail());
            intent.putExtra("urlPic", pic.getUrl());
            intent.putExtra("contentId", contentId);
            context.startActivity(intent);
        } else {
            showPics(0);
        }
    }

    /**
     * Consumes the long press only in detail mode and only for a picture without a video, passing
     * the picture's URL to RecognitionUtil.decode; otherwise it returns false so the press goes on
     * unhandled.
     */
    public boolean singlePicLayoutLongClick() {
        if (getData() == null || getData().get(0) == null || !isDetailMode
                || !TextUtils.isEmpty(getData().get(0).getVideoThumbnail())) {
            return false;
        }
        RecognitionUtil.decode(context, getData().get(0).getUrl());
        return true;
    }

    @Override
    public void onClick(View view) {
        // The tag is the Integer set in the constructor, i.e. the data index of the tapped view.
        showPics((int) view.getTag());
    }

    /**
     * The pager always gets every picture's full URL, not the small ones, and starts at index.
     */
    private void showPics(int index) {
        String[] pics = new String[getData().size()];
        for (int i = 0; i < pics.length; i++) {
            pics[i] = getData().get(i).getUrl();
        }
        Intent intent = new Intent(context, PhotoPagerActivity.class);
        intent.putExtra("pics", pics);
        intent.putExtra("index", index);
        context.startActivity(intent);
        // The zoom transition can only be applied when the context is an Activity.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
        }
    }
}
