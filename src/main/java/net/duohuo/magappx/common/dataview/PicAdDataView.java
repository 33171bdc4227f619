/*
 * Shows a picture advertisement. The whole layout is hidden unless the data is non-null and has at
 * least one picture. Otherwise the view shows an optional main title, an optional show-title and a
 * tag image. It also shows the first picture, sized to the screen width minus 20dp with a height
 * taken from that picture's aspect ratio. A tap on the layout opens the bound item's link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.PicAdItem;

public class PicAdDataView extends DataView<PicAdItem> {
    @BindView(R.id.tag)
    FrescoImageView tagV;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.mainTitle)
    TextView mainTitleV;
    /**
     * Marked for touch alpha; PicAdDataView$$Proxy applies it to this view.
     */
    @BindView(R.id.pic_ad_layout)
    @ClickAlpha
    View picAdLayoutV;

    public PicAdDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.pic_ad_item, null));
    }
    @OnClick(R.id.pic_ad_layout)
    public void picAdLayoutV(View view) {
        UrlScheme.toUrl(context,this.getData().getLink());
    }
    @Override
    public void bindView(PicAdItem data) {

        boolean box1 = data != null;
        // box2 depends on box1, so getPicArr() is never called on null data.
        boolean box2 = box1 && data.getPicArr() != null && data.getPicArr().size() > 0;

        picAdLayoutV.setVisibility(box1 && box2 ? View.VISIBLE : View.GONE);
        if (!box1 || !box2)
            return;

        mainTitleV.setVisibility(TextUtils.isEmpty(data.getTitle()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(data.getTitle()))
            mainTitleV.setText(data.getTitle());

        titleV.setVisibility(TextUtils.isEmpty(data.getShowTitle()) ? View.GONE : View.VISIBLE);
        // Text is set even when empty; in that case the view is already hidden.
        titleV.setText(data.getShowTitle());
        // 补全标签图片地址
        tagV.loadView(API.fixUrl(data.getTag()), R.color.white);
        // Only the first picture of the list is displayed.
        List<PicAdItem.PicArrBean> picArr = data.getPicArr();


        // The cast requires picV's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) picV.getLayoutParams();
        params.width = IUtil.getDisplayWidth() - IUtil.dip2px(context, 20);
        // The height follows the image's aspect ratio. For example, with a 1080 px wide screen and
        // 20dp = 60 px, the width is 1020; a 600x300 image then gives a height of 510. The
        // arithmetic is integer, so a width of 0 keeps the layout's existing height.
        if (picArr.get(0).getWidth() > 0)
            params.height = params.width * picArr.get(0).getHeight() / picArr.get(0).getWidth();
        picV.setLayoutParams(params);
        // The picture's own width and height are passed as the thumbnail size.
        picV.loadThumbnailView(picArr.get(0).getUrl(), picArr.get(0).getWidth(), picArr.get(0).getHeight(), R.color.image_def);
    }

}
