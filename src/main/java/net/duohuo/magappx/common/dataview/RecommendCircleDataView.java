/*
 * Shows recommended circles as rows of icon, name and description, each opening its link when
 * tapped. bindView first fills the header pieces (top blank, title bar and, in some cases, the
 * bottom blank) from the item. It then rebuilds the circle box from the item list, reusing row
 * views kept from earlier binds by index. Every row shares this class as its click listener and
 * carries its link in the view tag, which onClick hands to UrlScheme.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.RecommendCircleItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;

public class RecommendCircleDataView extends DataView<RecommendCircleItem> implements View.OnClickListener{

    @BindView(R.id.circle_box)
    LinearLayout circleBoxV;

    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private BottomBlankDataView bottomBlankDataView;
    /**
     * Value passed to asCircle for every icon: 5dp in pixels, worked out once, e.g. 10px at
     * density 2.
     */
    private int radius;

    public RecommendCircleDataView(Context context) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.box_recommend_circle, null);
        setView(view);

        topBlankDataView = new TopBlankDataView(context, view.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, view.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context, view.findViewById(R.id.bottom_blank));
        radius = IUtil.dip2px(context, 5);
    }

    private List mDatas = new ArrayList();
    /**
     * Row views kept across binds; row i reuses entry i, so new rows are inflated only when a list
     * is longer than any bound before.
     */
    private List<View> views = new ArrayList();

    @Override
    public void bindView(RecommendCircleItem data) {

        topBlankDataView.setData(data.getTop_blank());

        // The bottom blank is set only when an adapter exists and has no wrap layout; otherwise it
        // keeps its earlier value.
        if (getAdapter()!=null&&getAdapter().getWrapLayoutId()==0){
            bottomBlankDataView.setData("2");
        }
        titleMoreDataView.setData(new TitleMoreItem(data.getTitle(),
                data.getMore_link(),
                data.isMore_show(),
                data.isTitle_show(),
                false));

        // Emptied first so rows from the previous bind never linger; a null or empty list leaves
        // the box with no rows.
        circleBoxV.removeAllViews();

        if (data.getItems() !=null && !data.getItems().isEmpty()){

            for (int i = 0; i < data.getItems().size(); i++){

                View itemView;
                if (i < views.size()){
                    itemView = views.get(i);

                }else {
                    itemView = LayoutInflater.from(context).inflate(R.layout.item_recommend_circle, null);
                    views.add(itemView);
                }
                FrescoImageView icon = (FrescoImageView) itemView.findViewById(net.duohuo.core.R.id.icon);
                icon.asCircle(radius);

                RecommendCircleItem.ItemsBean itemsBean = data.getItems().get(i);
                icon.loadView(itemsBean.getIcon_url(), R.color.image_def);

                itemView.setOnClickListener(this);
                // The tag carries the link so the one shared listener can tell the rows apart.
                itemView.setTag(data.getItems().get(i).getLink());

                // 设置名字
                ((TextView)itemView.findViewById(R.id.name)).setText(itemsBean.getName());
                // 设置描述
                ((TextView)itemView.findViewById(R.id.des)).setText(itemsBean.getSimple_des());
                circleBoxV.addView(itemView);
            }

            for (int j = data.getItems().size(); j < circleBoxV.getChildCount(); j++){
                circleBoxV.getChildAt(j).setVisibility(View.GONE);
            }
        }



    }

    @Override
    public void onClick(View view) {
        UrlScheme.toUrl(context, (String) view.getTag());
    }
}
