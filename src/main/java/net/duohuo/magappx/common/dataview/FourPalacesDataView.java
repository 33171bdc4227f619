/*
 * Shows a block of up to four picture tiles from a FourPalacesBean, each tile with a cover image,
 * a picture count and a title, plus an optional block title and more button. The constructor
 * inflates the layout, sizes every picture for two tiles per row, and collects the four tile
 * layouts in the same order as the bean's items. bindView sets tile visibility from the item
 * count, then fills each shown tile by child position and makes it record a browse and open the
 * item's link on click. toMore opens the block's more link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.FourPalacesBean;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class FourPalacesDataView extends DataView<FourPalacesBean> {
    @BindView(R.id.pic1)
    FrescoImageView firstPicV;

    @BindView(R.id.pic2)
    FrescoImageView secondPicV;

    @BindView(R.id.pic3)
    FrescoImageView thirdPicV;

    @BindView(R.id.pic4)
    FrescoImageView forthPicV;

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;

    @BindView(R.id.more)
    View moreV;

    @BindView(R.id.item1)
    RelativeLayout firstlayoutV;

    @BindView(R.id.item2)
    RelativeLayout secondlayoutV;

    @BindView(R.id.item3)
    RelativeLayout thirdlayoutV;

    @BindView(R.id.item4)
    RelativeLayout forthlayoutV;

    int picWidth;
    int picHight;

    RelativeLayout[] layouts;

    private TopBlankDataView topBlankDataView;

    public FourPalacesDataView(Context context) {
        super(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dataview_recommend_fourpalaces, null);
        // Two tiles share a row. On a 1080px screen where 27dp is 81px, the width is (1080 - 81) /
        // 2 = 499px and the height is (int)(499 * 212 / 294) = 359px.
        picWidth = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 27)) / 2;
        picHight = (int) (picWidth * 212f/294f);
        setView(inflate);
        // Heights are fixed here once; bindView applies both width and height again through
        // setWidthAndHeight.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) firstPicV.getLayoutParams();
        params.height=picHight;
        firstPicV.setLayoutParams(params);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) secondPicV.getLayoutParams();
        params1.height=picHight;
        secondPicV.setLayoutParams(params1);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) thirdPicV.getLayoutParams();
        params2.height=picHight;
        thirdPicV.setLayoutParams(params2);
        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) forthPicV.getLayoutParams();
        params3.height=picHight;
        forthPicV.setLayoutParams(params3);



        // layouts[i] is filled from items.get(i) in bindView, so this order must match the items.
        layouts = new RelativeLayout[]{firstlayoutV, secondlayoutV, thirdlayoutV, forthlayoutV};
        topBlankDataView=new TopBlankDataView(context, inflate.findViewById(R.id.top_blank));

    }

    @Override
    public void bindView(FourPalacesBean data) {
        topBlankDataView.setData(data.getTop_blank()+"");
        if(data.isTitle_show()){
            titleV.setText(data.getTitle());
            titleV.setVisibility(View.VISIBLE);
        }else {
            titleV.setVisibility(View.GONE);
        }
        moreV.setVisibility(data.isMore_show()?View.VISIBLE:View.GONE);
        int size = data.getItems().size();
        // All tiles are hidden first, so a rebind with fewer items clears tiles an earlier bean
        // left visible; zero items leaves all four gone.
        firstlayoutV.setVisibility(View.GONE);
        secondlayoutV.setVisibility(View.GONE);
        thirdlayoutV.setVisibility(View.GONE);
        forthlayoutV.setVisibility(View.GONE);


        // For an odd count, the unused partner of the last tile is INVISIBLE rather than GONE, so
        // it keeps its layout space: one item leaves slot 2 empty, and three items leave slot 4
        // empty. Four or more items show every tile, and items after the fourth are never drawn.
        if (size == 1) {
            firstlayoutV.setVisibility(View.VISIBLE);
            secondlayoutV.setVisibility(View.INVISIBLE);
        } else if (size == 2) {
            firstlayoutV.setVisibility(View.VISIBLE);
            secondlayoutV.setVisibility(View.VISIBLE);
        } else if (size == 3) {
            firstlayoutV.setVisibility(View.VISIBLE);
            secondlayoutV.setVisibility(View.VISIBLE);
            thirdlayoutV.setVisibility(View.VISIBLE);
            forthlayoutV.setVisibility(View.INVISIBLE);
        } else if (size > 0) {
            firstlayoutV.setVisibility(View.VISIBLE);
            secondlayoutV.setVisibility(View.VISIBLE);
            thirdlayoutV.setVisibility(View.VISIBLE);
            forthlayoutV.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < 4; i++) {
            if (size > i) {
                final  FourPalacesBean.ItemsBean itemBean = data.getItems().get(i);
                RelativeLayout itemLayout = layouts[i];
                // Children are read by position, with 0 the picture, 1 the count label and 2 the
                // title, so reordering the tile layout breaks this code.
                TextView titleV = (TextView) itemLayout.getChildAt(2);
                titleV.setOnTouchListener(new LinearRecommendDataView.LinkMovementMethodOverride());
                titleV.setText(TextFaceUtil.parseTopicLink(itemBean.getTitle()));

                List<FourPalacesBean.ItemsBean.PicsArrBean> pics_arr = itemBean.getPics_arr();
                FrescoImageView picV = (FrescoImageView) itemLayout.getChildAt(0);
                PicSetUitl.assemblyPicWithRadius(picV);
                picV.setWidthAndHeight(picWidth,picHight);
                if (pics_arr != null && !pics_arr.isEmpty()) {
                    picV.loadView(API.fixUrl(itemBean.getPics_arr().get(0).getUrl()), R.color.image_def);
                }

                TextView picNumV = (TextView) itemLayout.getChildAt(1);
                // The count label appears only for two or more pictures; for example, three
                // pictures show "3图".
                if (pics_arr == null || pics_arr.size() <= 1){
                    picNumV.setVisibility(View.GONE);
                }else {
                    picNumV.setVisibility(View.VISIBLE);
                    picNumV.setText(pics_arr.size()+"图");
                }
                // Each listener captures its own item, so each tile records its own browse and
                // then opens its own link.
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //足迹打印
                        BrowseRecords.browseRecords(itemBean.getTitle(),itemBean.getLink());

                        UrlScheme.toUrl(getContext(), itemBean.getLink());
                    }
                });
            }
        }
    }

    @OnClick(R.id.more)
    public void toMore(View view) {
        // Nothing happens when more_link is empty, even though more_show may have made the button
        // visible.
        if (!TextUtils.isEmpty(getData().getMore_link())) {
            UrlScheme.toUrl(getContext(), getData().getMore_link());
        }
    }
}
