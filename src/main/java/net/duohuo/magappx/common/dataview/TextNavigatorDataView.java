/*
 * Builds a row of text navigation entries separated by thin vertical lines. Each entry shows a
 * title and a description in colours given by the data and opens a link on tap. bindView accepts
 * any object but renders only a NavigatorTextItem. bindTextBean splits the screen width evenly
 * among the entries and reuses existing entry and divider views by index. It creates new pairs
 * when the list grows and removes tail pairs when it shrinks, keeping textDataViews and
 * lineVerticalDataViews the same length.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.NavigatorTextItem;

public class TextNavigatorDataView extends DataView<Object> {
    @BindView(R.id.text_box)
    LinearLayout textBoxV;
    @BindView(R.id.text_navi_item)
    View textNaviItemV;
    /**
     * Entry views in display order. Entry i pairs with divider i in lineVerticalDataViews, and
     * each divider is added right after its entry.
     */
    List<TextDataView> textDataViews = new ArrayList<>();
    List<LineVerticalDataView> lineVerticalDataViews = new ArrayList<>();
    TopBlankDataView topBlankDataView;
    int width; // 屏幕宽度

    public TextNavigatorDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.navigator_text, null);
        setView(view);
        View rootView = getRootView();
        topBlankDataView = new TopBlankDataView(context, rootView.findViewById(R.id.top_blank));
        // The width is read once here, and every later bind computes entry sizes from it.
        width = IUtil.getDisplayWidth();
    }

    @Override
    public void bindView(Object object) {
        NavigatorTextItem navigatorTextItem = null;
        // Any other type, including null, counts as empty and hides the navigator item.
        if (object instanceof NavigatorTextItem) {
            navigatorTextItem = (NavigatorTextItem) object;

        }
        boolean empty = navigatorTextItem == null;
        textNaviItemV.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) {
            return;
        }

        topBlankDataView.setData(navigatorTextItem.getTopBlank());
        // An empty list removes the old entries here, since bindTextBean needs at least one item.
        boolean showText = (navigatorTextItem.getItems() != null && navigatorTextItem.getItems().size() > 0);


        // A non-empty list is bound in place; an empty or null list tears down every entry and
        // divider.
        if (showText) {
            bindTextBean(navigatorTextItem.getItems());
        } else {
            for (TextDataView textDataView : textDataViews) {
                textDataView.reset();
                textBoxV.removeView(textDataView.getRootView());
            }
            for (LineVerticalDataView lineVerticalDataView : lineVerticalDataViews) {
                lineVerticalDataView.reset();
                textBoxV.removeView(lineVerticalDataView.getRootView());
            }
            // Both lists are cleared after the loops, so the next non-empty bind creates every
            // entry again.
            textDataViews.clear();
            lineVerticalDataViews.clear();
        }
    }

    private void bindTextBean(List<NavigatorTextItem.ItemsBean> beans) {
        //计算出每个文本的宽度 小分割线占10 共（size+1） * 10
        int textItemWidth = (width - IUtil.dip2px(context, (beans.size() + 1) * 10)) / beans.size();
        // For example, if one dp is 3 px, a 1080 px screen with three entries gives (1080 - 120) /
        // 3 = 320 px per entry. The 5dp margins set here are added outside that width.
        int leftRight = IUtil.dip2px(context, 5);

        for (int i = 0; i < beans.size(); i++) {
            NavigatorTextItem.ItemsBean bean = beans.get(i);
            TextDataView textDataView;
            // Existing slot: only the width and margins are refreshed, because a change in entry
            // count changes the computed width.
            if (textDataViews.size() > i) {
                textDataView = textDataViews.get(i);

                LineVerticalDataView lineVerticalDataView = lineVerticalDataViews.get(i);

                LinearLayout.LayoutParams textLayoutParams = (LinearLayout.LayoutParams) textDataView.getRootView().getLayoutParams();
                textLayoutParams.leftMargin = leftRight;
                textLayoutParams.rightMargin = leftRight;
                textLayoutParams.width = textItemWidth;
                textDataView.getRootView().setLayoutParams(textLayoutParams);
            } else {
                // New slot: an entry and its divider are created and appended together, so the box
                // order stays entry, divider, entry, divider.
                textDataView = new TextDataView(context);
                LineVerticalDataView lineVerticalDataView = new LineVerticalDataView(context);

                //添加到list中
                textDataViews.add(textDataView);
                lineVerticalDataViews.add(lineVerticalDataView);

                //添加到显示box中 并设置LinearLayout.LayoutParams
                LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(textItemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                textLayoutParams.leftMargin = leftRight;
                textLayoutParams.rightMargin = leftRight;
                textBoxV.addView(textDataView.getRootView(), textLayoutParams);

                // The divider is 0.5dp wide and 40dp tall and is centred vertically in the row.
                LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(IUtil.dip2px(context, 0.5f), IUtil.dip2px(context, 40));
                lineLayoutParams.gravity = Gravity.CENTER_VERTICAL;

                textBoxV.addView(lineVerticalDataView.getRootView(), lineLayoutParams);
            }
            textDataView.setData(bean);
        }

        //移除多余的
        for (int i = textDataViews.size() - 1; i > beans.size() - 1; i--) {
            TextDataView textDataView = textDataViews.get(i);

            textDataViews.remove(textDataView);
            textDataView.reset();
            textBoxV.removeView(textDataView.getRootView());
        }
        // Dividers are trimmed to the same count, so a divider still follows the last entry.
        for (int i = lineVerticalDataViews.size() - 1; i > beans.size() - 1; i--) {
            LineVerticalDataView lineVerticalDataView = lineVerticalDataViews.get(i);

            lineVerticalDataViews.remove(lineVerticalDataView);
            lineVerticalDataView.reset();
            textBoxV.removeView(lineVerticalDataView.getRootView());
        }

    }

    /**
     * Thin vertical divider placed between entries; it carries no data.
     */
    class LineVerticalDataView extends DataView<Integer> {

        public LineVerticalDataView(Context context) {
            super(context);
            setView(LayoutInflater.from(context).inflate(R.layout.line_vertical, null));
            getRootView().setVisibility(View.VISIBLE);
        }

        @Override
        public void bindView(Integer data) {

        }
    }

    /**
     * One navigator entry, whose title and description are coloured from its bean and whose header
     * opens the bean's link.
     */
    class TextDataView extends DataView<NavigatorTextItem.ItemsBean> {

        @BindView(net.duohuo.core.R.id.title)
        TextView titleV;
        @BindView(R.id.des)
        TextView desV;
        @BindView(R.id.text_head)
        View textHeadV;

        public TextDataView(Context context) {
            super(context);
            setView(LayoutInflater.from(context).inflate(R.layout.item_text_navigator, null));
            // Gives the header view touch-alpha feedback.
            IUtil.touchAlpha(textHeadV);
        }

        @Override
        public void bindView(NavigatorTextItem.ItemsBean data) {
            titleV.setText(data.getTitle());
            // titleColor must be a string that Color.parseColor accepts, such as #RRGGBB;
            // otherwise the call throws. The same rule applies to desColor below.
            titleV.setTextColor(Color.parseColor(data.getTitleColor()));

            desV.setText(data.getDes());
            desV.setTextColor(Color.parseColor(data.getDesColor()));
        }

        @OnClick(R.id.text_head)
        public void textHeadClick(View view) {
            // Opens the link of the bean this entry currently holds.
            UrlScheme.toUrl(context, getData().getLink());
        }
    }
}
