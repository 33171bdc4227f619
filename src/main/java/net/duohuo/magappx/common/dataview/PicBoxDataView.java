/*
 * Lays out a list of Pic items either as one sized picture or as a grid of up to nine square
 * cells, and opens a pager or video screen when a picture is tapped. The constructor gathers the
 * grid cells from the rows of picLayoutPicboxs into imageViews. width() must then set the pixel
 * sizes that singlePic, fourPic and normalPics read, while detailMode() and setContentId() change
 * how binding and clicks behave. bindView picks the layout by list size: one item, exactly four in
 * a two-by-two block, or any other count filled in order. Each cell's tag is its grid index, which
 * onClick maps back to a list position.
 */
package net.duohuo.magappx.common.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.RecognitionUtil;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;

public class PicBoxDataView extends DataView<List<Pic>> implements View.OnClickListener {


    /**
     * Placeholder color resource handed to every loadView call while an image loads.
     */
    int imageDef = R.color.image_def;

    @BindView(R.id.pic_layout_single_pic)
    net.duohuo.core.fresco.FrescoImageView picLayoutSinglePic;
    @BindView(R.id.pic_layout_picboxs)
    LinearLayout picLayoutPicboxs;
    @BindView(R.id.pic_layout_single_play)
    ImageView picLayoutSinglePlayV;
    @BindView(R.id.single_pic_layout)
    ViewGroup singlePicLayoutV;
    @BindView(R.id.tag)
    TextView tagV;
    /**
     * Container width in pixels, set by width(); it stays zero until then, and every size computed
     * from it is then zero too.
     */
    int width;
    /**
     * Side of one square cell in the three-column grid; also the fallback size of a single
     * picture.
     */
    int itemHeight;
    /**
     * Side of one cell when two cells share a row, used in detail mode for the two- and
     * four-picture layouts.
     */
    int bigItemWidth;
    /**
     * -1 means no content id was given; singlePicClick then opens VideoPicActivity instead of
     * VideoPlayActivity.
     */
    private int contentId = -1;
    boolean fullWidth = false;

    /**
     * When true, a single picture keeps its aspect ratio at up to full width, two or four pictures
     * use the larger two-column cells, and long-press on a single picture is enabled.
     */
    boolean isDetailMode;

    /**
     * Grid cells in row-major order, index = row * 3 + column; fourPic uses 0, 1, 3 and 4.
     */
    FrescoImageView[] imageViews = new FrescoImageView[9];

    public PicBoxDataView(Context context, View view) {
        super(context, view);
        // Relies on the bound fields being set once super returns; the layout must hold at most
        // three rows of at most three cells, or i * 3 + j runs past the nine slots.
        for (int i = 0; i < picLayoutPicboxs.getChildCount(); i++) {
            LinearLayout lineV = (LinearLayout) picLayoutPicboxs.getChildAt(i);
            for (int j = 0; j < lineV.getChildCount(); j++) {
                imageViews[i * 3 + j] = (FrescoImageView) lineV.getChildAt(j);
                imageViews[i * 3 + j].setOnClickListener(this);
                // The tag is the cell's grid index, read back in onClick.
                imageViews[i * 3 + j].setTag(i * 3 + j);
                // Each cell gets its own listener, so the GIF overlay lands on the view that
                // loaded the animated image.
                imageViews[i * 3 + j].setControllerListener(new GifControllerListener(imageViews[i * 3 + j]));
            }

        }

        picLayoutSinglePic.setControllerListener(new GifControllerListener(picLayoutSinglePic));

    }

    @Override
    public void bindView(List<Pic> data) {
        // The tag label is hidden on every bind, and nothing in this class shows it again.
        tagV.setVisibility(View.GONE);

        // Null or empty data hides the whole root view; non-empty data makes it visible again.
        if (data == null || data.size() == 0) {
            getRootView().setVisibility(View.GONE);
            return;
        }
        getRootView().setVisibility(View.VISIBLE);
        // Exactly four pictures get a two-by-two block instead of three in the first row and one
        // below.
        if (data.size() == 1) {
            singlePic(data.get(0));
        } else if (data.size() == 4) {
            fourPic(data);
        } else {
            normalPics(data);
        }

    }

    public void width(int width) {
        if (itemHeight == width) {
            return;
        }
        this.width = width;
        // Three cells share the row with two 5dp gaps and two cells share it with one gap, e.g.
        // width 1080 px at density 3: (1080 - 30) / 3 = 350 px and (1080 - 15) / 2 = 532 px.
        itemHeight = (width - IUtil.dip2px(context, 10)) / 3;
        bigItemWidth = (width - IUtil.dip2px(context, 5)) / 2;
        LinearLayout.LayoutParams param;
        // Resets every cell to the small square, which also undoes the larger size that fourPic or
        // normalPics set in detail mode.
        for (int i = 0; i < imageViews.length; i++) {
            FrescoImageView iv = imageViews[i];
            param = (LinearLayout.LayoutParams) iv.getLayoutParams();
            param.height = itemHeight;
            param.width = itemHeight;
            iv.setWidthAndHeight(itemHeight, itemHeight);
            iv.setLayoutParams(param);
        }
    }

    public void fullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }

    public void detailMode(boolean detailMode) {
        this.isDetailMode = detailMode;
    }

    public void singlePic(Pic pic) {
        picLayoutPicboxs.setVisibility(View.GONE);
        singlePicLayoutV.setVisibility(View.VISIBLE);
        // A non-empty video thumbnail marks the item as a video and shows the play icon over it.
        boolean isVideo = !TextUtils.isEmpty(pic.getVideoThumbnail());
        picLayoutSinglePlayV.setVisibility(isVideo ? View.VISIBLE : View.GONE);


        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) singlePicLayoutV.getLayoutParams();

        int picWidth = 0, picHeight = 0;
        // Detail mode: a picture wider than a fifth of the container fills the full width, a
        // narrower one keeps its own pixel width, and the height follows the aspect ratio. E.g.
        // width 1000 and a 300 x 600 picture: 300 > 200, so the result is 1000 x 2000 before the
        // height cap.
        if (isDetailMode) {
            picWidth = pic.getWidth();
            if (pic.getWidth() > width * 0.2) {
                picWidth = width;
            }
            // Dividing by a zero width is avoided by falling back to an itemHeight square.
            if (pic.getWidth() == 0) {
                picWidth = itemHeight;
                picHeight = itemHeight;
            } else {
                picHeight = picWidth * pic.getHeight() / pic.getWidth();
            }

            // Tests the scaled height before capping the height at the display height.
            if (picHeight > IUtil.getDisplayHeight()) {
                picHeight = IUtil.getDisplayHeight();
            }

            param.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        } else {
            // List mode starts as an itemHeight square and keeps it when either dimension is zero;
            // otherwise the width-to-height ratio picks a bucket.
            picWidth = itemHeight;
            picHeight = itemHeight;
            if (pic.getWidth() != 0 && pic.getHeight() != 0) {
                float radio = ((float) pic.getWidth()) / pic.getHeight();
                // Very tall: full-width height and three times the scaled width, e.g. width 900
                // and ratio 0.1 give 900 high, 270 wide.
                if (radio <= 0.2) {
                    picHeight = width;
                    picWidth = (int) (width * radio) * 3;
                } else if (radio <= 0.5) {
                    picHeight = width;
                    picWidth = (int) (width * radio);
                } else if (radio >= 2) {
                    picWidth = width;
                    picHeight = (int) (width / radio);
                } else if (radio < 1) {
                    picHeight = (int) (width * 0.75);
                    picWidth = (int) (picHeight * radio);
                } else {
                    picWidth = (int) (width * 0.75);
                    picHeight = (int) (picWidth / radio);
                }
            }

        }


        // The same size goes to the clickable container and to the image inside it.
        param.height = picHeight;
        param.width = picWidth;


        RelativeLayout.LayoutParams param2 = (RelativeLayout.LayoutParams) picLayoutSinglePic.getLayoutParams();
        param2.width = picWidth;
        param2.height = picHeight;
        picLayoutSinglePic.setLayoutParams(param2);

        singlePicLayoutV.setLayoutParams(param);
        PicSetUitl.picWithRadius(picLayoutSinglePic);
        picLayoutSinglePic.setWidthAndHeight(picWidth, picHeight);
        // The single picture loads the full-size url, while grid cells load the small one.
        picLayoutSinglePic.loadView(pic.getUrl(), imageDef);


    }

    public void fourPic(List<Pic> data) {
        picLayoutPicboxs.setVisibility(View.VISIBLE);
        singlePicLayoutV.setVisibility(View.GONE);

        // Pictures 0 to 3 go to cells 0, 1, 3 and 4, the first two columns of the first two rows;
        // the third column (cells 2 and 5) is hidden.
        PicSetUitl.picWithRadius(imageViews[0]);
        imageViews[0].loadView(data.get(0).getUrl(), imageDef);
        imageViews[0].setVisibility(View.VISIBLE);

        PicSetUitl.picWithRadius(imageViews[1]);
        imageViews[1].loadView(data.get(1).getUrl(), imageDef);
        imageViews[1].setVisibility(View.VISIBLE);

        PicSetUitl.picWithRadius(imageViews[3]);
        imageViews[3].loadView(data.get(2).getUrl(), imageDef);
        imageViews[3].setVisibility(View.VISIBLE);

        PicSetUitl.picWithRadius(imageViews[4]);
        imageViews[4].loadView(data.get(3).getUrl(), imageDef);
        imageViews[4].setVisibility(View.VISIBLE);

        imageViews[2].setVisibility(View.GONE);
        imageViews[5].setVisibility(View.GONE);


        // In detail mode cells 0 to 4 all grow to bigItemWidth, giving a two-by-two block of
        // half-width squares; outside detail mode they keep the size set by width().
        if (isDetailMode) {
            LinearLayout.LayoutParams param3;
            for (int i = 0; i < 5; i++) {
                param3 = (LinearLayout.LayoutParams) imageViews[i].getLayoutParams();
                param3.height = bigItemWidth;
                param3.width = bigItemWidth;
                imageViews[i].setWidthAndHeight(bigItemWidth, bigItemWidth);
                imageViews[i].setLayoutParams(param3);
            }
        }

        // Row three is hidden, so cells 6 to 8 left over from an earlier larger bind are not
        // shown.
        picLayoutPicboxs.getChildAt(1).setVisibility(View.VISIBLE);
        picLayoutPicboxs.getChildAt(2).setVisibility(View.GONE);


    }

    public void normalPics(List<Pic> data) {
        picLayoutPicboxs.setVisibility(View.VISIBLE);
        singlePicLayoutV.setVisibility(View.GONE);

        FrescoImageView meV;
        // Walks all nine cells: those below data.size() show their picture and the rest are
        // hidden, so items past the ninth never appear.
        for (int i = 0; i < imageViews.length; i++) {
            meV = imageViews[i];
            PicSetUitl.picWithRadius(meV);
            // Two pictures in detail mode use the larger half-width cells.
            if (isDetailMode && data.size() == 2 && i < 2) {
                LinearLayout.LayoutParams param3 = (LinearLayout.LayoutParams) meV.getLayoutParams();
                param3.height = bigItemWidth;
                param3.width = bigItemWidth;
                meV.setWidthAndHeight(bigItemWidth, bigItemWidth);
                meV.setLayoutParams(param3);
            }
            if (i < data.size()) {
                meV.setVisibility(View.VISIBLE);
                meV.loadView(data.get(i).getUrlSmall(), imageDef);
            } else {
                meV.setVisibility(View.GONE);
            }

        }
        // A row shows only when a picture falls in it, e.g. five pictures show rows one and two
        // and hide row three.
        picLayoutPicboxs.getChildAt(1).setVisibility(data.size() > 3 ? View.VISIBLE : View.GONE);
        picLayoutPicboxs.getChildAt(2).setVisibility(data.size() > 6 ? View.VISIBLE : View.GONE);
    }


    @OnClick(R.id.single_pic_layout)
    public void singlePicClick() {
        // Wired to the single-picture container by the generated binding.
        if (getData() == null || getData().get(0) == null) {
            return;
        }
        if (!TextUtils.isEmpty(getData().get(0).getVideoThumbnail())) {
            // Video items open VideoPicActivity when no content id was set and VideoPlayActivity
            // otherwise, passing the video thumbnail as url and the picture url as urlPic.
            Intent intent = new Intent(context, contentId == -1 ? VideoPicActivity.class : VideoPlayActivity.class);
            intent.putExtra("url", getData().get(0).getVideoThumbnail());
            intent.putExtra("urlPic", getData().get(0).getUrl());
            intent.putExtra("contentId", contentId);
            context.startActivity(intent);
            // overridePendingTransition exists only on Activity, so other contexts start without
            // the zoom animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }
        } else {
            // Photos open the pager on a one-item list at index 0.
            String[] pics = new String[1];
            pics[0] = getData().get(0).getUrl();

            Intent intent = new Intent(context, PhotoPagerActivity.class);
            intent.putExtra("pics", pics);
            intent.putExtra("index", 0);

            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }
        }

    }

    @OnLongClick(R.id.single_pic_layout)
    public boolean singlePicLayoutLongClick() {
        // Long press works only in detail mode on a non-video picture; false lets the press go on
        // to other handlers, while true consumes it after the picture url is handed to
        // RecognitionUtil.decode.
        if (getData() == null || getData().get(0) == null || !isDetailMode) {
            return false;
        }
        if (!TextUtils.isEmpty(getData().get(0).getVideoThumbnail())) {
            return false;
        } else {
            RecognitionUtil.decode(context, getData().get(0).getUrl());
            return true;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getVisibility() == View.INVISIBLE) {
            return;
        }
        int index = (int) view.getTag();
        // In the four-picture layout cells 3 and 4 hold list items 2 and 3, so their tags shift
        // down by one; e.g. tapping the lower-left cell (tag 3) opens index 2.
        if ((index == 3 || index == 4) && getData().size() == 4) {
            index = index - 1;
        }

        Intent intent = new Intent(context, PhotoPagerActivity.class);
        // The pager gets full-size urls for the whole list, including items past the nine cells
        // shown.
        String[] pics = new String[getData().size()];
        for (int i = 0; i < getData().size(); i++) {
            pics[i] = getData().get(i).getUrl();
        }

        intent.putExtra("pics", pics);
        intent.putExtra("index", index);

        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
        }

    }


    /**
     * Adds the gif drawable as an overlay once the final image is animated, marking animated
     * pictures; the other callbacks do nothing.
     */
    class GifControllerListener implements ControllerListener {


        SimpleDraweeView draweeView;

        public GifControllerListener(SimpleDraweeView draweeView) {
            this.draweeView = draweeView;
        }

        @Override
        public void onSubmit(String id, Object callerContext) {

        }

        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
            if (animatable != null) {
                draweeView.getHierarchy().setControllerOverlay(context.getResources().getDrawable(R.drawable.gif));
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
    }


    /**
     * Any value other than -1 makes the single-picture click on a video open VideoPlayActivity.
     */
    public void setContentId(int contentId) {
        this.contentId = contentId;
    }
}
