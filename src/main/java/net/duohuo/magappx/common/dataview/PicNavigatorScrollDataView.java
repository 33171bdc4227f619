/*
 * Shows a row of fixed-size pictures with links under an optional top spacer and a title bar.
 * Unlike the equal-width row, the tile size comes from the style alone. It is then scaled by
 * screenWidth over IUtil.designWidth instead of being split by item count. bindView hides the
 * section for a non-matching object or an empty item list. It reuses or appends image children and
 * sets each one's size on every bind. Each child's link string is stored as its tag, and extra
 * children are hidden.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.PicNavigatorScrollItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.util.PicSetUitl;

public class PicNavigatorScrollDataView extends DataView<Object> implements View.OnClickListener {

    @BindView(R.id.pic_box)
    LinearLayout picBoxV;
    @BindView(R.id.pic_scroll_item)
    View picScrollItemV;
    TopBlankDataView topBlankDataView;
    TitleMoreDataView titleMoreDataView;
    /**
     * Screen width captured once; used as the numerator of the design-width scaling in bindView.
     */
    private final int screenWidth;

    public PicNavigatorScrollDataView(Context context) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.pic_scroll_navigator,null);
        setView(rootView);
        topBlankDataView = new TopBlankDataView(context,rootView.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context,rootView.findViewById(R.id.title_more_box));
        screenWidth =  IUtil.getAndroiodScreenProperty(context);
    }

    @Override
    public void bindView(Object d) {

        // Null returns before any visibility change, so the section keeps whatever the previous
        // bind left; a non-matching object is hidden below.
        if(d ==null){
            return;
        }
        PicNavigatorScrollItem data = null;
        if(d instanceof  PicNavigatorScrollItem){
            data = (PicNavigatorScrollItem) d;
        }

        boolean hide = data==null;
        picScrollItemV.setVisibility(hide?View.GONE:View.VISIBLE);

        if(hide){
            return;
        }

        String topBlank = data.getTopBlank();
        topBlankDataView.setData(topBlank);
        // Only "1" and "2" mean a spacer is shown; the resulting flag goes to the title bar.
        boolean noTopBlank = !"1".equals(topBlank) && !"2".equals(topBlank);

        titleMoreDataView.setData(new TitleMoreItem(data.getTitle(),data.getMoreLink(),data.isMoreShow(),data.isTitleShow(),noTopBlank));

        if(data.getItems()==null || data.getItems().size()==0){
            picScrollItemV.setVisibility(View.GONE);
            return;
        }

        int picWidth = 0;
        int picHeight = 0;
        // Style 1 is 2:1 from 70dp high, style 2 is 4:3 from 60dp, and style 3 is 5:2 from 40dp;
        // e.g. style 2 with 60dp as 180px gives 240x180. Any other style leaves both at 0.
        if(data.getStyle() == 1){
            picHeight = IUtil.dip2px(context, 70);
            picWidth = picHeight * 2 ;
        }else if(data.getStyle() == 2){
            picHeight = IUtil.dip2px(context, 60);
            picWidth = picHeight * 4 / 3 ;
        }else if(data.getStyle() == 3){
            picHeight = IUtil.dip2px(context, 40);
            picWidth = picHeight * 5 / 2 ;
        }

        // Multiplying before dividing keeps integer precision; a screen half the design width
        // halves both sides, and an equal one leaves them unchanged.
        picWidth = picWidth * screenWidth / IUtil.designWidth;
        picHeight = picHeight * screenWidth / IUtil.designWidth;

        final int px5 = IUtil.dip2px(context,5);

        for (int i = 0; i < data.getItems().size(); i++) {
            final PicNavigatorScrollItem.ItemsBean picItem = data.getItems().get(i);
            FrescoImageView childView ;
            if(picBoxV.getChildCount()>i){
                childView = (FrescoImageView) picBoxV.getChildAt(i);
            }else{
                childView = (FrescoImageView) LayoutInflater.from(context).inflate(R.layout.item_img,null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(picWidth,picHeight);
                layoutParams.leftMargin = px5;
                layoutParams.rightMargin = px5;
                picBoxV.addView(childView,layoutParams);
            }
            if (data.isCorner()) {
                PicSetUitl.assemblyPicWithRadius(childView);
            }
            childView.setVisibility(View.VISIBLE);
            // Size is reapplied on every bind, so reused children follow the current style even
            // though layout params are set only at creation.
            childView.setWidthAndHeight(picWidth,picHeight);
            childView.loadView(picItem.getPic(), R.color.image_def);
            // Only the link string is stored, and onClick casts the tag back to String.
            childView.setTag(picItem.getLink());
            childView.setOnClickListener(this);
            IUtil.touchAlpha(childView);
        }

        // Leftover children from a longer earlier list are hidden so they can be reused later.
        for(int i = data.getItems().size(); i<picBoxV.getChildCount();i++){
            View childView = picBoxV.getChildAt(i);
            childView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        String link = (String) v.getTag();
        UrlScheme.toUrl(context,link);
    }
}
