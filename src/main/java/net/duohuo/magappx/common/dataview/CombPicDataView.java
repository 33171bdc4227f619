/*
 * Lays out three or four images in one of three arrangements picked by the item's style, and opens
 * the tapped image's link. The constructor inflates the layout, wraps the top-blank area in a
 * TopBlankDataView and fixes the box height to a share of the screen width. bindView checks the
 * data, loads images into the slots of the chosen style, toggles the two extra regions through
 * resetVisible, and stores each item bean as its view's tag. picClick reads that tag back, so
 * clicks depend on an earlier bind.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.CombPicItem;

public class CombPicDataView extends DataView<Object> {


    /**
     * Drives the top-blank region of this layout; bindView feeds it the item's top-blank value
     * once the data passes its checks.
     */
    TopBlankDataView topBlankDataView;

    @BindView(R.id.firstPic)
    @ClickAlpha
    FrescoImageView firstPicV;

    @BindView(R.id.secondPic)
    @ClickAlpha
    FrescoImageView secondPicV;

    @BindView(R.id.thirdPic)
    @ClickAlpha
    FrescoImageView thirdPicV;

    @BindView(R.id.fourthPic)
    @ClickAlpha
    FrescoImageView forthPicV;

    //型式3 区域1
    @BindView(R.id.rl_first)
    RelativeLayout rlFirstV;

    @BindView(R.id.rl_first_pic)
    @ClickAlpha
    FrescoImageView rlFirstPic;

     //型式2 区域2
    @BindView(R.id.rl_second)
    RelativeLayout rlSeondV;

    @BindView(R.id.rl_second_pic)
    @ClickAlpha
    FrescoImageView rlSecondPic;


    /**
     * The whole item view, hidden whenever the data cannot be drawn.
     */
    @BindView(R.id.comb_pic_item)
    View combPicItemV;

    @BindView(R.id.comb_pic_box)
    ViewGroup combPicBoxV; //外部盒子


    public CombPicDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.comb_pic_layout, null));
        ViewGroup rootView = (ViewGroup) getRootView();
        topBlankDataView = new TopBlankDataView(context, rootView.findViewById(R.id.top_blank));

        // combPicBoxV is read right after setView, so the binding must have filled it by then.
        ViewGroup.LayoutParams params = combPicBoxV.getLayoutParams();
        // Height is 0.38607594 of the display width; for example 1080 px gives (int) 416.96 = 416
        // px.
        params.height = (int) (IUtil.getDisplayWidth() * 0.38607594F);
        combPicBoxV.setLayoutParams(params);
    }

    @Override
    public void bindView(Object data) {
        // Null or any object that is not a CombPicItem hides the item and stops.
        CombPicItem item = (data != null && (data instanceof CombPicItem)) ? (CombPicItem) data : null;
        boolean isItemEmpty = item == null;
        combPicItemV.setVisibility(isItemEmpty ? View.GONE : View.VISIBLE);
        if (isItemEmpty) {
            return;
        }

        List<CombPicItem.ItemsBean> itemsBean = item.getItems();
        boolean isEmpty = itemsBean == null || itemsBean.size() == 0;
        // Set again because the previous line made the view visible before the list was checked.
        combPicItemV.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (isEmpty) {
            return;
        }

        int style = item.getStyle();
        // Style 1 needs four items, styles 2 and 3 need three; any other style needs none, passes
        // this check and fills no slot, so earlier images stay.
        int needed = 1 == style ? 4 : (2 == style || 3 == style) ? 3 : 0;
        if (itemsBean.size() < needed) {
            combPicItemV.setVisibility(View.GONE);
            return;
        }
        topBlankDataView.setData(item.getTopBlank());

        // Style 1 shows four images and neither extra region; item 1 goes to thirdPicV and item 2
        // to secondPicV.
        if (1 == style) {
            firstPicV.loadView(itemsBean.get(0).getPic(), R.color.image_def);
            secondPicV.loadView(itemsBean.get(2).getPic(), R.color.image_def);
            thirdPicV.loadView(itemsBean.get(1).getPic(), R.color.image_def);
            forthPicV.loadView(itemsBean.get(3).getPic(), R.color.image_def);
            resetVisible(false, false);
            // Each view keeps the bean it shows so picClick can find the matching link.
            firstPicV.setTag(itemsBean.get(0));
            secondPicV.setTag(itemsBean.get(2));
            thirdPicV.setTag(itemsBean.get(1));
            forthPicV.setTag(itemsBean.get(3));
        } else if (2 == style) {
            // Style 2 shows only the second region; items 0, 1 and 2 go to the first, second and
            // rl_second images.
            resetVisible(false, true);
            firstPicV.loadView(itemsBean.get(0).getPic(), R.color.image_def);
            secondPicV.loadView(itemsBean.get(1).getPic(), R.color.image_def);
            rlSecondPic.loadView(itemsBean.get(2).getPic(), R.color.image_def);
            firstPicV.setTag(itemsBean.get(0));
            secondPicV.setTag(itemsBean.get(1));
            rlSecondPic.setTag(itemsBean.get(2));
        } else if (3 == style) {
            // Style 3 shows only the first region; items 0, 1 and 2 go to the rl_first, third and
            // fourth images.
            resetVisible(true, false);
            rlFirstPic.loadView(itemsBean.get(0).getPic(), R.color.image_def);
            thirdPicV.loadView(itemsBean.get(1).getPic(), R.color.image_def);
            forthPicV.loadView(itemsBean.get(2).getPic(), R.color.image_def);
            rlFirstPic.setTag(itemsBean.get(0));
            thirdPicV.setTag(itemsBean.get(1));
            forthPicV.setTag(itemsBean.get(2));
        }
    }

    /**
     * Both regions are written on every call, so the previous style's region does not stay
     * visible.
     */
    public void resetVisible(boolean firstVisible, boolean secondVisible) {
        rlFirstV.setVisibility(firstVisible ? View.VISIBLE : View.GONE);
        rlSeondV.setVisibility(secondVisible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.firstPic, R.id.rl_first_pic, R.id.thirdPic, R.id.fourthPic, R.id.secondPic, R.id.rl_second_pic})
    public void picClick(View view) {
        // The tag is whatever bean bindView last stored on this view; a view that the current
        // style does not fill keeps the tag from an earlier bind.
        CombPicItem.ItemsBean itemsBean = (CombPicItem.ItemsBean) view.getTag();
        UrlScheme.toUrl(context, itemsBean.getLink());
    }
}
