/*
 * Shows a subject block: a heading and up to two entry boxes, each with a title, a source line and
 * one picture placed on one side or the other by the block's cover setting. The constructor sizes
 * all four picture views once, and bindView then shows, hides and fills the two boxes from the
 * first two items. Clicks on a box open that item's link, and the all_subject area opens the
 * block's more link, each read from getData() at click time.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.RecommendSubjectItem;
import net.duohuo.magappx.common.util.PicSetUitl;

public class RecommendSubjectDataView extends DataView<RecommendSubjectItem> {

    @BindViews({R.id.pic1, R.id.pic2})
    FrescoImageView[] picVs;
    @BindViews({R.id.pic1_left, R.id.pic2_left})
    FrescoImageView[] picLeftVs;
    @BindViews({R.id.title1, R.id.title2})
    TextView[] titleVs;
    @BindViews({R.id.time1, R.id.time2})
    TextView[] fromVs;
    @BindViews({R.id.box1, R.id.box2})
    LinearLayout[] boxVs;
    @BindView(R.id.subject_title)
    TextView subjectTitleV;
    @BindView(R.id.all_subject)
    LinearLayout llAllSubjectV;

    private TopBlankDataView topBlankDataView;

    private int width, height;

    public RecommendSubjectDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_subject, null);
        setView(view);
        topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));
        // Picture size is a third of the display width less 30dp, at 4:3; a 1080px display at
        // density 3 gives (1080-90)/3 = 330 by 247.
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
        height = (int) (width / 4f * 3);

        for (int i = 0; i < picVs.length; i++) {
            layoutPic(picVs[i], width, height);
            picVs[i].setWidthAndHeight(width,height);
        }


        for (int i = 0; i < picLeftVs.length; i++) {
            layoutPic(picLeftVs[i], width, height);
            picLeftVs[i].setWidthAndHeight(width,height);
        }
    }


    /**
     * The cast requires each picture view to sit directly in a LinearLayout.
     */
    public void layoutPic(FrescoImageView imageView, int width, int height) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
    }

    @Override
    public void bindView(RecommendSubjectItem data) {
        topBlankDataView.setData(data.getTop_blank());
        // With no items both boxes are hidden and the method returns before the heading, so the
        // heading from the previous bind stays.
        if (data.getItems() == null || data.getItems().isEmpty()) {
            boxVs[0].setVisibility(View.GONE);
            boxVs[1].setVisibility(View.GONE);
            return;
        }
        subjectTitleV.setText(data.getTitle());
        boxVs[0].setVisibility(View.VISIBLE);

        int count = data.getItems().size();
        // Only a count of 1 hides the second box; a later bind with two items shows it again.
        if (count == 1) {
            boxVs[1].setVisibility(View.GONE);
        } else {
            boxVs[1].setVisibility(View.VISIBLE);
        }
        // At most the first two items are used, one per box.
        for (int i = 0; i < data.getItems().size() && i <= 1; i++) {
            RecommendSubjectItem.ItemsBean itemsBean = data.getItems().get(i);
            if (!TextUtils.isEmpty(itemsBean.getPic_url())) {
                // Cover setting "1" shows the left picture view; any other value, null included,
                // shows the pic1/pic2 view.
                if ("1".equals(data.getCoverSet())) {
                    PicSetUitl.picWithRadius(picLeftVs[i]);
                    picLeftVs[i].loadView(API.fixUrl(itemsBean.getPic_url()), R.color.image_def);
                    picLeftVs[i].setVisibility(View.VISIBLE);
                    picVs[i].setVisibility(View.GONE);
                } else {
                    PicSetUitl.picWithRadius(picVs[i]);
                    picVs[i].loadView(API.fixUrl(itemsBean.getPic_url()), R.color.image_def);
                    picLeftVs[i].setVisibility(View.GONE);
                    picVs[i].setVisibility(View.VISIBLE);
                }
            } else {
                // With no picture URL both picture views are hidden while title and source are
                // still set.
                picLeftVs[i].setVisibility(View.GONE);
                picVs[i].setVisibility(View.GONE);
            }

            titleVs[i].setText(itemsBean.getTitle());
            fromVs[i].setText(itemsBean.getFrom());
        }

    }


    @OnClick(R.id.box1)
    public void clickBox1() {
        UrlScheme.toUrl(context, getData().getItems().get(0).getLink());
    }


    /**
     * Box two is visible only after a bind with two or more items, so index 1 exists whenever it
     * can be tapped.
     */
    @OnClick(R.id.box2)
    public void clickBox2() {
        UrlScheme.toUrl(context, getData().getItems().get(1).getLink());
    }


    @OnClick(R.id.all_subject)
    public void allSubjectClick() {
        UrlScheme.toUrl(context, getData().getMore_link());
    }
}
