/*
 * Displays one column entry as a card with a cover image, title, click count or author, a
 * media-type badge with duration, and free or paid tags. The constructor inflates the layout and
 * sizes the cover to a third of the screen width minus padding, stretching the card for larger
 * font settings. bindView fills the views from a ColumnInfoItem and can run again when the view is
 * reused. Tapping the card records a browse entry and opens the item's link.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.specialcolumn.bean.ColumnInfoItem;

public class ColumnInfoDataView extends DataView<ColumnInfoItem> {

    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.click)
    TextView clickV;
    @BindView(R.id.free_tag)
    TextView freeTagV;
    @ClickAlpha
    @BindView(R.id.box)
    LinearLayout boxV;
    @BindView(R.id.duration)
    TextView durationV;
    @BindView(R.id.pay_tag)
    ImageView payTagV;
    @BindView(R.id.duration_box)
    View durationBoxV;
    @BindView(R.id.type_icon)
    ImageView typeIconV;

    public ColumnInfoDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_column_info,null));
        // Worked example: on a 1080 px wide screen where 30 dp is 90 px, width is (1080 - 90) / 3
        // = 330 and height is (int)(330 / 47 * 34) = 238, a 47:34 ratio.
        int width = (IUtil.getDisplayWidth() - IUtil.dip2px(context,30f)) / 3;
        int height = (int) (width / 47f * 34);

        layoutPic(picV, width , height);

        // Larger font sizes stretch the box height proportionally
        int index = CacheUtils.getInt(context, CacheUtils.fontCurrentIndex, TabConfig.getInstance().getFont_size() - 1);
        // The stored font index falls back to the tab config's font size minus one. Only an index
        // above 1 changes the box; index 3, for example, gives 0.9 + 0.3 = 1.2, so a 238 px height
        // becomes 285. Lower indexes leave the layout's own height.
        if (index > 1) {
            ViewGroup.LayoutParams layoutParams = boxV.getLayoutParams();
            float multiple = 0.9f + 0.1f * CacheUtils.getInt(context, CacheUtils.fontCurrentIndex, TabConfig.getInstance().getFont_size() - 1);
            layoutParams.height = (int) (multiple * height);
            boxV.setLayoutParams(layoutParams);
        }

        picV.setWidthAndHeight(width,height);
        picV.setControllerListener(new GifsControllerListener(picV,context));


        // The backgrounds are drawn in code: a rounded translucent dark shape behind the duration
        // and a red outline around the free tag.
        ShapeUtil.shapeRect(durationBoxV, IUtil.dip2px(context,10f), "#80000000");
        ShapeUtil.shapeRectStroke(freeTagV, IUtil.dip2px(context,2f), "#fd2840");
    }

    public void layoutPic(FrescoImageView imageView,int width,int height){
        ViewGroup.LayoutParams pic_params = imageView.getLayoutParams();
        pic_params.width = width ;
        pic_params.height = height;
        imageView.setLayoutParams(pic_params);
    }

    @Override
    public void bindView(ColumnInfoItem data) {
        picV.loadView(API.fixUrl(data.getPicCover()),R.color.image_def);
        // Type 1 and any unknown type hide the duration badge. Types 2 and 3 show it with a video
        // or audio label and the formatted duration.
        switch (data.getType()){
            case 1 :
                durationBoxV.setVisibility(View.GONE);
                break;
            case 2:
                durationBoxV.setVisibility(View.VISIBLE);
                typeIconV.setImageResource(R.drawable.paycolumn_list_label_video);
                durationV.setText(data.getDurationStr());
                break;
            case 3:
                durationBoxV.setVisibility(View.VISIBLE);
                typeIconV.setImageResource(R.drawable.paycolumn_list_label_audio);
                durationV.setText(data.getDurationStr());
                break;
            default:
                durationBoxV.setVisibility(View.GONE);
        }

        titleV.setText(TextFaceUtil.parseTopicLink(data.getTitle()));
        clickV.setText(data.getClickStr());
        // Content that needs no purchase shows the free tag. Paid content shows the pay tag only
        // while the user can't view it, and shows neither tag once it is viewable.
        if (data.getNeedBuy()){
            if (data.getCanView()) {
                payTagV.setVisibility(View.GONE);
                freeTagV.setVisibility(View.GONE);
            }else{
                payTagV.setVisibility(View.VISIBLE);
                freeTagV.setVisibility(View.GONE);
            }
        }else{
            freeTagV.setVisibility(View.VISIBLE);
            payTagV.setVisibility(View.GONE);
        }


        // On the bought-content page, hide the tags and show the author name
        if(getAdapter() != null && "1".equals(getAdapter().get("pageBuyContent"))){
            payTagV.setVisibility(View.GONE);
            freeTagV.setVisibility(View.GONE);
            clickV.setText(data.getUserName());
        }
    }

    @OnClick(R.id.box)
    public void infoItemClick(View v){
        // The browse record is written before navigation, using the data last passed to bindView.
        BrowseRecords.browseRecords(getData().getTitle(), getData().getLink());
        UrlScheme.toUrl(context, getData().getLink());
    }
}
