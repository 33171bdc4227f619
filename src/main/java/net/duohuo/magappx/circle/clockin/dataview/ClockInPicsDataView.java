/*
 * Lays out a list of pictures in one of three shapes and opens a viewer on tap. bindView picks the
 * shape by count: one picture fills a single image sized by its aspect ratio, exactly four fill a
 * two-by-two block of the three-column grid, and any other count fills grid cells in order. Grid
 * taps open PhotoPagerActivity with every URL and the tapped index, while the single-picture area
 * opens VideoPicActivity for a video or PhotoPagerActivity for a still. Grid cell size is set
 * separately through width().
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.model.PicsInfo;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

public class ClockInPicsDataView extends DataView<List<PicsInfo>> implements View.OnClickListener {

    @BindView(R.id.pic_layout_single_pic)
    @ClickAlpha
            FrescoImageView picLayoutSinglePic;
    @BindView(R.id.pic_layout_picboxs)
    LinearLayout picLayoutPicboxs;
    @BindView(R.id.pic_layout_single_play)
    ImageView picLayoutSinglePlayV;
    int picHeight;
    int itemHeight;

    @BindView(R.id.single_pic_layout)
    View singlePicLayoutV;

    int width;

    int imageDef = R.color.image_def;

    boolean fullWidth = false;


    /**
     * Grid cells in row-major order, with index = row * 3 + column, filled by the constructor from
     * up to three rows of three.
     */
    FrescoImageView[] imageViews = new FrescoImageView[9];

    public ClockInPicsDataView(Context context, View rootView) {
        super(context, rootView);
        // picLayoutPicboxs is read right after super, so the view bindings must already be in
        // place by then.
        for (int i = 0; i < picLayoutPicboxs.getChildCount(); i++) {
            LinearLayout linearLayout = (LinearLayout) picLayoutPicboxs.getChildAt(i);
            for (int j = 0; j < linearLayout.getChildCount(); j++) {
                final int index = i * 3 + j;
                imageViews[i * 3 + j] = (FrescoImageView) linearLayout.getChildAt(j);
                imageViews[i * 3 + j].setOnClickListener(this);
                // The tag holds the cell index that onClick reads back; for example, row 1, column
                // 2 gives 5.
                imageViews[i * 3 + j].setTag(index);

            }
        }
    }

    @Override
    public void bindView(List<PicsInfo> data) {
        // Empty or null data hides the whole root view; later non-empty data shows it again.
        if (data == null || data.size() == 0) {
            getRootView().setVisibility(View.GONE);
            return;
        }
        getRootView().setVisibility(View.VISIBLE);
        if (data.size() == 1) {
            singlePic(data.get(0));
        } else if (data.size() == 4) {
            fourPic(data);
        } else {
            normalPics(data);
        }


    }

    public void width(int _widht) {
        if (itemHeight == _widht) {
            return;
        }
        // Three cells share the width less 10dp of gaps; for example, 1000px at a density where
        // 10dp is 30px gives (1000 - 30) / 3 = 323px per side.
        itemHeight = (_widht - IUtil.dip2px(context, 10)) / 3;
        for (int j = 0; j < imageViews.length; j++) {
            FrescoImageView _imageView = imageViews[j];
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) _imageView.getLayoutParams();
            params.height = itemHeight;
            params.width = itemHeight;
            _imageView.setWidthAndHeight(itemHeight, itemHeight);
            _imageView.setLayoutParams(params);

        }
    }

    public void fullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }

    public void singlePic(PicsInfo pic) {
        picLayoutPicboxs.setVisibility(View.GONE);
        picLayoutSinglePic.setVisibility(View.VISIBLE);
        boolean isVideo = !TextUtils.isEmpty(pic.getVideoThumbnail());
        picLayoutSinglePlayV.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) picLayoutSinglePic.getLayoutParams();
        int w = params.width;
        // The single picture is bounded by the display width less 20dp, and the branches below
        // keep its aspect ratio.
        width = IUtil.getDisplayWidth() - IUtil.dip2px(context, 20);
        // Rate is width over height; a zero height makes it infinite (or NaN if both are zero),
        // which lands in the wide or last branch with a height of 0.
        float rate = (float) pic.getWidth() / pic.getHeight();
        int picWidth;
        // Example with a bound of 1000: 300x900 (rate 0.33) gives 333x1000, 900x300 (rate 3) gives
        // 1000x333, 600x800 (rate 0.75) gives 562x750, and 800x600 (rate 1.33) gives 750x562.
        if (rate <= 0.5) {
            // 长图
            picHeight = width;
            picWidth = (int) (picHeight * rate);
        } else if (rate >= 2) {
            //宽图
            picWidth = width;
            picHeight = (int) (picWidth / rate);
        } else if (rate < 1) {
            //高图
            picHeight = (int) (width * .75d);
            picWidth = (int) (picHeight * rate);
        } else {
            //矮图

            picWidth = (int) (width * .75d);
            picHeight = (int) (picWidth / rate);
        }
        params.height = picHeight;
        params.width = picWidth;
        picLayoutSinglePic.setLayoutParams(params);
        picLayoutSinglePic.setWidthAndHeight(picWidth, picHeight);
        picLayoutSinglePic.loadView(pic.getUrl(), imageDef);

    }

    public void fourPic(List<PicsInfo> pics) {
        picLayoutPicboxs.setVisibility(View.VISIBLE);
        picLayoutSinglePic.setVisibility(View.GONE);
        // Four pictures use cells 0, 1, 3 and 4, the first two cells of the first two rows, so
        // onClick maps tags 3 and 4 back to list indexes 2 and 3.
        imageViews[0].loadView(pics.get(0).getUrl(), imageDef);
        imageViews[0].setVisibility(View.VISIBLE);
        imageViews[1].loadView(pics.get(1).getUrl(), imageDef);
        imageViews[1].setVisibility(View.VISIBLE);
        imageViews[3].loadView(pics.get(2).getUrl(), imageDef);
        imageViews[3].setVisibility(View.VISIBLE);
        imageViews[4].loadView(pics.get(3).getUrl(), imageDef);
        imageViews[4].setVisibility(View.VISIBLE);
        // The third column and third row are hidden; cells 6 to 8 keep their state but sit inside
        // the hidden row.
        imageViews[2].setVisibility(View.GONE);
        imageViews[5].setVisibility(View.GONE);
        picLayoutPicboxs.getChildAt(1).setVisibility(View.VISIBLE);
        picLayoutPicboxs.getChildAt(2).setVisibility(View.GONE);
    }

    public void normalPics(List<PicsInfo> pics) {
        picLayoutPicboxs.setVisibility(View.VISIBLE);
        picLayoutSinglePic.setVisibility(View.GONE);

        for (int j = 0; j < imageViews.length; j++) {
            FrescoImageView _imageView = imageViews[j];
            // Cells beyond the list size are hidden, and a list longer than nine shows only its
            // first nine.
            if (j < pics.size()) {
                _imageView.setVisibility(View.VISIBLE);
                _imageView.loadView(pics.get(j).getUrl(), imageDef);
            } else {

                _imageView.setVisibility(View.GONE);
            }

        }

        //设置显示了几行


        picLayoutPicboxs.getChildAt(1).setVisibility(pics.size() > 3 ? View.VISIBLE : View.GONE);
        // Row two appears above three pictures and row three above six, so five pictures fill rows
        // one and two with cell 5 hidden.
        picLayoutPicboxs.getChildAt(2).setVisibility(pics.size() > 6 ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onClick(final View view) {
        // Only INVISIBLE cells need this check, since GONE cells receive no taps.
        if (view.getVisibility() == View.INVISIBLE) {
            return;
        }
        int current = (int) view.getTag();

        // Example: with four pictures, tapping the first cell of row two has tag 3 and opens index
        // 2, the third picture.
        if (((current == 3) || (current == 4)) && getData().size() == 4) {
            current = current - 1;
        }
        Intent intent = new Intent(context, PhotoPagerActivity.class);
        // The pager gets every URL, including any beyond the nine shown, under the key pics, with
        // the start position under index.
        String[] pics = new String[getData().size()];
        for (int i = 0; i < getData().size(); i++) {
            pics[i] = getData().get(i).getUrl();
        }
        intent.putExtra("pics", pics);
        intent.putExtra("index", current);
        context.startActivity(intent);
        // overridePendingTransition exists only on Activity, so other contexts start the viewer
        // with the default animation.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
        }
    }

    @OnClick(R.id.single_pic_layout)
    public void singlePicClick() {
        if (getData() == null || getData().get(0) == null) {
            return;
        }
        // A non-empty video thumbnail marks a video: VideoPicActivity gets the thumbnail field
        // under url and the picture URL under urlPic.
        if (!TextUtils.isEmpty(getData().get(0).getVideoThumbnail())) {
            Intent intent = new Intent(context, VideoPicActivity.class);
            intent.putExtra("url", getData().get(0).getVideoThumbnail());
            intent.putExtra("urlPic", getData().get(0).getUrl());
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }
        } else {
            // A still picture opens the pager on a one-element list at index 0.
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

}
