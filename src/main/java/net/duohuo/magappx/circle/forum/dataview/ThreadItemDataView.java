/*
 * Shows one forum thread row: title, author, read count, last-post time and either a single
 * thumbnail or a row of three. The constructor inflates the layout, sizes all four image views
 * once from the screen width, and attaches a listener that marks animated images with a gif
 * overlay. bindView chooses which image area to show from the picture count. A tap anywhere on the
 * row opens the thread's link through UrlScheme.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.forum.model.ThreadContent;

public class ThreadItemDataView extends DataView<ThreadContent> implements View.OnClickListener {

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.pic1)
    FrescoImageView pic1V;
    @BindView(R.id.pic2)
    FrescoImageView pic2V;
    @BindView(R.id.pic3)
    FrescoImageView pic3V;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.click)
    TextView clickV;
    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;

    @BindView(R.id.pic_box)
    LinearLayout picBox;

    @BindView(R.id.thread_item_layout)
    @ClickAlpha
    View threadItemLayoutV;

    /**
     * Thumbnail size in pixels, shared by all four image views and fixed at construction.
     */
    int width;
    int height;

    public ThreadItemDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.forum_content_item, null);
        setView(view);
        // Three thumbnails share the screen width minus 30dp of spacing, with a 95:68
        // width-to-height ratio. On a 1080px screen where 30dp is 90px, (1080 - 90) / 3 = 330
        // wide, and 330 / 95 * 68 = 236.2, truncated to 236 high.
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
        height = (int) (width / 95.0f * 68.0f);
        layoutPic(picV, width, height);
        layoutPic(pic1V, width, height);
        layoutPic(pic2V, width, height);
        layoutPic(pic3V, width, height);
        // The click listener sits on the inflated root, so the whole row is the tap target.
        view.setOnClickListener(this);

        picV.setControllerListener(new GifsControllerListener(picV, context));
        pic1V.setControllerListener(new GifsControllerListener(pic1V, context));
        pic2V.setControllerListener(new GifsControllerListener(pic2V, context));
        pic3V.setControllerListener(new GifsControllerListener(pic3V, context));
    }

    /**
     * The view must sit in a LinearLayout, because its params are cast to
     * LinearLayout.LayoutParams; both the params and the image view's own size are set.
     */
    public void layoutPic(FrescoImageView view, int width, int height) {
        LinearLayout.LayoutParams pic1P = (LinearLayout.LayoutParams) view.getLayoutParams();
        pic1P.width = width;
        pic1P.height = height;
        view.setWidthAndHeight(width, height);
        view.setLayoutParams(pic1P);
    }



    @Override
    public void bindView(ThreadContent data) {
        titleV.setText(data.getTitleSpannable());
        headV.setVisibility(View.GONE);
        headV.loadView(data.getUserHead(), R.drawable.default_avatar, true);
        nameV.setText(data.getUserName());
        // An empty read count falls back to a zero-count label instead of blank text.
        clickV.setText(TextUtils.isEmpty(data.getClick()) ? "0阅读" : data.getClick());
        timeV.setText(data.getLastpost());

        boolean isOnlyShowPic = false;

        List<String> pics = data.getPics();

        // One or two pictures show only the first, in the single image view. Three or more fill
        // the three-image box with the first three. A null or empty list hides both areas.
        if (pics != null && pics.size() > 0 && pics.size() < 3) {
            isOnlyShowPic = true;
        }
        if (isOnlyShowPic) {
            picV.loadView(pics.get(0), R.color.image_def);
        }
        picV.setVisibility(isOnlyShowPic ? View.VISIBLE : View.GONE);

        boolean isShowPics = false;
        if (pics != null && pics.size() > 2) {
            isShowPics = true;
        }
        if (isShowPics) {
            pic1V.loadView(pics.get(0), R.color.image_def);
            pic2V.loadView(pics.get(1), R.color.image_def);
            pic3V.loadView(pics.get(2), R.color.image_def);
        }

        picBox.setVisibility(isShowPics ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        UrlScheme.toUrl(context, getData().getLink());
    }

    /**
     * Fresco controller listener that reacts only to the final image. When Fresco reports an
     * animatable, it sets the gif drawable as the view's controller overlay; every other callback
     * does nothing.
     */
    class GifsControllerListener implements ControllerListener {

        SimpleDraweeView draweeView;
        Context context;

        public GifsControllerListener(SimpleDraweeView draweeView, Context context) {
            this.draweeView = draweeView;
            this.context = context;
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
}
