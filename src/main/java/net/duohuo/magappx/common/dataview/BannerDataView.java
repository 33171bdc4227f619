/*
 * Shows one banner image sized from the screen width and a style code, and opens the first item's
 * link when the image is tapped. The constructor inflates the layout, passes the top-blank area to
 * a TopBlankDataView, hides the title/more box and starts with a 4:1 height. bindView then
 * recomputes the height from the style, resizes the image view and loads the first item's picture.
 * Only item 0 of the list is ever shown or clicked.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.BannerItem;

public class BannerDataView extends DataView<BannerItem> {

    @BindView(R.id.pic)
    FrescoImageView frescoImageView;

    /**
     * Handles the top-blank region found inside this view's own layout; bindView feeds it the
     * data's top_blank value.
     */
    TopBlankDataView topBlankDataView;

    private int width ;
    /**
     * A field rather than a local, so its value carries over from one bind to the next.
     */
    private int height ;


    public BannerDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.banner_item, null));
        View rootView = getRootView();
        topBlankDataView = new TopBlankDataView(context, rootView.findViewById(R.id.top_blank));
        rootView.findViewById(R.id.title_more_box).setVisibility(View.GONE);

        width = IUtil.getDisplayWidth();
        // Starting height is a quarter of the width, e.g. 1080 px wide gives 270 px.
        height = width/4;
    }

    @Override
    public void bindView(BannerItem data) {
        if(null!=data && null!=data.getItems() && data.getItems().size()>0){
            topBlankDataView.setData(data.getTop_blank());

            // An unknown style, or style 6 with a blank ratio, leaves height at whatever the
            // previous bind or the constructor set.
            String style = data.getStyle();
            if("1".equals(style)) {               //1:1
                height = width;
            }else if("2".equals(style)){                               //3:4
                height = width * 3 / 4;
            }else if("3".equals(style)) {                    //9:16
                height = width * 9 / 16;
            } else if("4".equals(style)) {   //4:1
                height = width * 1/ 4;
            } else if("5".equals(style)) {               //5:1
                height = width * 1/ 5;
            }else if("6".equals(style)) {
                String custom_width_ratio = data.getCustom_width_ratio();
                String custom_height_ratio = data.getCustom_height_ratio();
                if(!TextUtils.isEmpty(custom_width_ratio) && !TextUtils.isEmpty(custom_height_ratio)){
                    try {
                        Double widthRatio = new Double(custom_width_ratio);
                        Double heightRatio = new Double(custom_height_ratio);
                        // Ratios are scaled by 100 and truncated so fractional ratios survive
                        // integer math: width 1080, ratios "2" and "1" give 200 and 100, so height
                        // = 1080 * 100 / 200 = 540.
                        widthRatio = widthRatio*100;
                        heightRatio = heightRatio*100;
                        height = width * (heightRatio.intValue()) / (widthRatio.intValue());
                    }catch (Exception e){
                        // Reached when a ratio does not parse, or when the width ratio truncates
                        // to 0 and the integer division throws; the banner falls back to 4:1.
                        height = width / 4;
                    }
                }
            }
            // The cast holds only while the image's parent in banner_item is a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)frescoImageView.getLayoutParams();
            lp.height = height;
            lp.width = width;
            frescoImageView.setLayoutParams(lp);
            frescoImageView.setWidthAndHeight(width, height);
        }else{
            // Null data or an empty item list returns before any layout or image change, so the
            // view keeps what it showed before.
            return;
        }
        BannerItem.ItemBean itemBean = data.getItems().get(0);
        // A null first item loads an empty string instead of failing.
        String pic = itemBean==null?"":itemBean.getPic();
        frescoImageView.loadView(pic, R.color.image_def);
    }

    @OnClick({R.id.pic})
    public void picClick(){
        // Does nothing when getData() holds no items.
        if(null==getData() || null==getData().getItems() || getData().getItems().isEmpty()) return;
        BannerItem.ItemBean itemBean = getData().getItems().get(0);
        // A null first item passes an empty link to UrlScheme.toUrl.
        String link = itemBean==null?"":itemBean.getLink();
        UrlScheme.toUrl(context, link);
    }
}
