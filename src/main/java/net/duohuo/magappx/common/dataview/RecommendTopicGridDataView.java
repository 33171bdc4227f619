/*
 * Shows up to three recommended topics in fixed slots, each with a square cover and a "#name#"
 * label. bindView fills the slots in item order and stores each item's link as the tag of its
 * label. topicClick reads that tag to open the link, and topicMoreClick opens the topic recommend
 * list for the data's circle ids. When the item list is null or empty, bindView returns before
 * touching the title or the blank areas, so whatever was shown before stays.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.RecommendTopicItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;

/**
 * 推荐话题3个固定
 */
public class RecommendTopicGridDataView extends DataView<RecommendTopicItem> {

    /**
     * Each array lists its views in id order, so topicVs[i] and topicImgVs[i] belong to the same
     * slot.
     */
    @BindViews({R.id.topic1, R.id.topic2, R.id.topic3})
    TextView[] topicVs;

    @BindViews({R.id.topic1_img, R.id.topic2_img, R.id.topic3_img})
    FrescoImageView[] topicImgVs;

    /**
     * The initial 50 is replaced in the constructor by the pixel value of 25dp.
     */
    private int width = 50;

    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private BottomBlankDataView bottomBlankDataView;


    public RecommendTopicGridDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_topic_grid, null);
        setView(view);
        topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, view.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context, view.findViewById(R.id.bottom_blank));

        // Used for both sides, so every cover is a 25dp square.
        width = IUtil.dip2px(context, 25);
    }

    @Override
    public void bindView(RecommendTopicItem data) {
        if (data.getItems() == null || data.getItems().isEmpty()) {
            return;
        }

        topBlankDataView.setData(data.getTop_blank());

        //判断是否容器View
        if (getAdapter() != null) {
            if (getAdapter().getWrapLayoutId() == 0) {
                bottomBlankDataView.setData("2");
            }
        }

        titleMoreDataView.setData(new TitleMoreItem(data.getTitle(), data.getMore_link(), data.isMore_show(),
                data.isTitle_show(), false));

        // The loop stops at topicVs.length (3). With five items only the first three are shown;
        // with two, the third slot keeps whatever it last displayed.
        for (int i = 0; i < data.getItems().size(); ++i) {
            if (i >= topicVs.length) {
                break;
            }
            topicImgVs[i].setWidthAndHeight(width, width);
            topicImgVs[i].loadView(data.getItems().get(i).getCover_pic_url(), R.color.white);
            topicVs[i].setText("#" + data.getItems().get(i).getName() + "#");
            // The link is stored on the label so that topicClick can get it back from the clicked
            // view alone.
            topicVs[i].setTag(data.getItems().get(i).getLink());
        }
    }

    @OnClick({R.id.topic1, R.id.topic2, R.id.topic3})
    public void topicClick(View view) {
        // The clicked view is one of the three labels, and its tag holds the link that bindView
        // stored.
        String link = (String) view.getTag();
        UrlScheme.toUrl(context, link);
    }

    @OnClick(R.id.topic_more)
    public void topicMoreClick() {
        // Uses the circle ids of the data currently bound to this view.
        UrlSchemeProxy.topicrecommendlist(context).circleId(getData().getCircle_ids()).go();
    }
}
