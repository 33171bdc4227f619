/*
 * Shows one row of equally sized pictures under an optional top spacer and a title bar, and each
 * picture opens its link when tapped. The constructor inflates the layout and creates the spacer
 * and title sub-views. bindView hides the whole row when there are no items. Otherwise it passes
 * the spacer value and title data to those sub-views, works out one tile size from the display
 * width, the item count and the style, then reuses or appends image children in the picture box.
 * Children left over from an earlier, longer bind are hidden, not removed.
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
import net.duohuo.magappx.common.dataview.model.PicNavigatorItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.util.PicSetUitl;

public class PicNavigatorDataView extends DataView<Object> implements View.OnClickListener {

    @BindView(R.id.pic_box)
    LinearLayout picBoxV;
    @BindView(R.id.pic_navi_item)
    View picNaviItemV;
    TopBlankDataView topBlankDataView;
    TitleMoreDataView titleMoreDataView;
    /**
     * Display width read once at construction; every tile size in bindView is derived from it.
     */
    private final int width;

    public PicNavigatorDataView(Context context) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.pic_navigator,null);
        setView(rootView);
        topBlankDataView = new TopBlankDataView(context,rootView.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context,rootView.findViewById(R.id.title_more_box));
        width =  IUtil.getDisplayWidth();
    }

    @Override
    public void bindView(Object data) {
        // Anything that is not a PicNavigatorItem, null included, counts as empty and hides the
        // row.
        PicNavigatorItem item = null;
        if(data!=null){
            if(data instanceof PicNavigatorItem){
                item = (PicNavigatorItem) data;
            }
        }
        boolean hide = item==null || item.getItems()==null || item.getItems().size()==0;
        picNaviItemV.setVisibility(hide?View.GONE:View.VISIBLE);
        if(hide){
            return;
        }

        String topBlank = item.getTopBlank();
        topBlankDataView.setData(topBlank);
        // Only "1" and "2" count as having a top spacer; null or any other value makes the title
        // bar get true here.
        boolean noTopBlank = !"1".equals(topBlank) && !"2".equals(topBlank);

        titleMoreDataView.setData(new TitleMoreItem(item.getTitle(),item.getMoreLink(),item.isMoreShow(),item.isTitleShow(),noTopBlank));

        if(item.getItems()==null || item.getItems().size()==0){
            return;
        }

        // Reserves (n+1)*10dp of gaps and splits the rest evenly; e.g. width 1080 and 3 items,
        // with dip2px turning 40dp into 120px, gives (1080-120)/3 = 320px.
        int picWidth = (width  - IUtil.dip2px(context, (item.getItems().size()+1) * 10)) / item.getItems().size();
        int picHeight = picWidth;
        // Style 1 and unknown styles keep square tiles; style 2 gives 4:3 (320 gives 240 high) and
        // style 3 gives 16:9 (320 gives 180 high).
        if(item.getStyle() == 1){

        }else if(item.getStyle() == 2){
            picHeight = picWidth * 3 / 4;
        }else if(item.getStyle() == 3){
            picHeight = picWidth * 9 / 16;
        }


        final int px5 = IUtil.dip2px(context,5);


        boolean hidePic = item.getItems() == null || item.getItems().size() == 0;
        picNaviItemV.setVisibility(hidePic?View.GONE:View.VISIBLE);
        if (hidePic) {
            return;
        }

        for (int i = 0; i < item.getItems().size(); i++) {
            final PicNavigatorItem.ItemsBean picItem = item.getItems().get(i);
            FrescoImageView childView ;
            // Size and margins are set only when a child is first created; a reused child keeps
            // the layout params it was added with.
            if(picBoxV.getChildCount()>i){
                childView = (FrescoImageView) picBoxV.getChildAt(i);
            }else{
                childView = (FrescoImageView) LayoutInflater.from(context).inflate(R.layout.item_img,null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(picWidth,picHeight);
                layoutParams.leftMargin = px5;
                layoutParams.rightMargin = px5;
                picBoxV.addView(childView,layoutParams);
            }
            if (item.isCorner()) {
                PicSetUitl.assemblyPicWithRadius(childView);
            }
            childView.setVisibility(View.VISIBLE);
            childView.loadView(picItem.getPic(), R.color.image_def);
            // The whole ItemsBean is stored as the tag so onClick can read its link.
            childView.setTag(picItem);
            childView.setOnClickListener(this);
            IUtil.touchAlpha(childView);
        }

        // Surplus children are hidden, not removed, so a later bind with more items can reuse
        // them.
        for(int i = item.getItems().size(); i<picBoxV.getChildCount();i++){
            View childView = picBoxV.getChildAt(i);
            childView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Every view using this listener was tagged with an ItemsBean in bindView.
        PicNavigatorItem.ItemsBean data = (PicNavigatorItem.ItemsBean) v.getTag();
        UrlScheme.toUrl(context, data.getLink());
    }
}
