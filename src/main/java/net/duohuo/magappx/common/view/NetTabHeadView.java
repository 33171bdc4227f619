/*
 * Builds a row of up to four tabs from a pre-inflated layout, fills it from circle items or
 * channel items, and marks the selected tab with dark text and a visible underline. Each tab's
 * text view carries an "index,catId" tag that onClick decodes for the listener before restyling
 * the shown tabs. The row can be moved out of its box into another container and back, and the old
 * parent's height is pinned when it leaves. Each tab is taken to be a ViewGroup whose first child
 * is the text and whose second child is the underline.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.CircleListItem;
import net.duohuo.magappx.info.model.ChanelItem;

public class NetTabHeadView implements View.OnClickListener {
    public ViewGroup tabsBox;
    @BindView(R.id.tabs)
    ViewGroup tabsLayout;
    @BindColor(R.color.grey_bg)
    int grey_bg;
    @BindColor(R.color.grey_dark)
    int grey;
    @BindColor(R.color.grey_shallow)
    int grey_shallow;
    View[] filterLines;
    TextView[] filterVs;
    /**
     * Count of tabs currently shown, at most four; onClick restyles only this many children.
     */
    int size;
    OnStringTabChangeListener onStringTabChangeListener;

    public interface OnStringTabChangeListener {
        void onTabStringChange(int pos, String id);
    }

    public NetTabHeadView(Context context) {
        super();
        tabsBox = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.show_list_head_tabs, null);
        ButterKnife.bind(this, tabsBox);

    }

    /**
     * 设置tabs
     *
     * @param topTabItems
     */
    public void setTabs(List<CircleListItem> topTabItems) {
        // Caps the visible tabs at four: six items give size 4 and hide tab children 4 and above,
        // while two items show just two tabs.
        size = topTabItems.size() <= 4 ? topTabItems.size() : 4;
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            tabsLayout.getChildAt(i).setVisibility(i < size ? View.VISIBLE : View.GONE);
        }
        for (int i = 0; i < size; i++) {
            ViewGroup tabLayout = (ViewGroup) tabsLayout.getChildAt(i);
            TextView tabV = (TextView) tabLayout.getChildAt(0);
            tabV.setText(topTabItems.get(i).getName());
            // The tag packs position and category id, for example "2,15"; onClick splits it back
            // apart, so the listener gets 2 and "15".
            tabV.setTag(i + "," + topTabItems.get(i).getCatId());
            tabV.setOnClickListener(this);
        }
        ViewGroup ftab = (ViewGroup) tabsLayout.getChildAt(0);
        TextView ftabtxt = (TextView) ftab.getChildAt(0);
        View ftabLine = ftab.getChildAt(1);
        ftabtxt.setTextColor(grey);
        ftabLine.setVisibility(View.VISIBLE);
    }

    /**
     * 设置tabs
     *
     * @param chanels
     */
    public void chanelSetTabs(List<ChanelItem> chanels) {
        size = chanels.size() <= 4 ? chanels.size() : 4;
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            tabsLayout.getChildAt(i).setVisibility(i < size ? View.VISIBLE : View.GONE);
        }
        for (int i = 0; i < size; i++) {
            ViewGroup tabLayout = (ViewGroup) tabsLayout.getChildAt(i);
            TextView tabV = (TextView) tabLayout.getChildAt(0);
            tabV.setText(chanels.get(i).getCatName());
            tabV.setTag(i + "," + chanels.get(i).getCatId());
            tabV.setOnClickListener(this);
        }
        ViewGroup ftab = (ViewGroup) tabsLayout.getChildAt(0);
        TextView ftabtxt = (TextView) ftab.getChildAt(0);
        View ftabLine = ftab.getChildAt(1);
        ftabtxt.setTextColor(grey);
        ftabLine.setVisibility(View.VISIBLE);

    }

    public void setVisible(int visible) {
        tabsBox.setVisibility(visible);
    }

    /**
     * 设置顶部线的背景
     *
     * @param res
     */
    public void setTopLineBackgroundResource(int res) {
        View line = tabsBox.findViewById(R.id.cirlce_line);
        if (null != line) {
            line.setBackgroundResource(res);
        }

    }

    public void setOnStringTabChangeListener(OnStringTabChangeListener onStringTabChangeListener) {
        this.onStringTabChangeListener = onStringTabChangeListener;
    }

    @Override
    public void onClick(View v) {
        String dataStr = (String) v.getTag();
        String[] data = dataStr.split(",");
        // An id that itself contains a comma splits into more than two parts, so the listener is
        // skipped, though the highlighting below still runs.
        if (onStringTabChangeListener != null && data.length == 2) {
            onStringTabChangeListener.onTabStringChange(Integer.valueOf(data[0]), data[1]);
        }
        for (int i = 0; i < size; i++) {
            ViewGroup tab = (ViewGroup) tabsLayout.getChildAt(i);
            TextView tabtxt = (TextView) tab.getChildAt(0);
            View tabLine = tab.getChildAt(1);
            // Compares against the clicked view itself, so only the tapped tab is styled as
            // selected; the rest get the light colour and an invisible underline that still keeps
            // its space.
            if (v == tabtxt) {
                tabtxt.setTextColor(grey);
                tabLine.setVisibility(View.VISIBLE);
            } else {
                tabtxt.setTextColor(grey_shallow);
                tabLine.setVisibility(View.INVISIBLE);
            }
        }
    }


    public View getTabs() {
        return tabsLayout;
    }

    /**
     * 归还tabs到tabsBox中
     */
    public void resetTabs() {
        tabsAddTo(tabsBox);
    }

    /**
     * 把tabs移到其他view中
     *
     * @param viewGroup
     */
    public void tabsAddTo(ViewGroup viewGroup) {
        // The current parent tells whether the row is still in place or was moved; a request to
        // move it where it already is does nothing.
        ViewGroup rootV = (ViewGroup) tabsLayout.getParent();
        if (viewGroup == rootV) {
            return;
        }
        // A height of zero means the row has not been laid out yet, so in that case the old
        // parent's height is left alone.
        if (tabsLayout.getHeight() > 0) {
            ViewGroup.LayoutParams linearLayoutParams = rootV.getLayoutParams();
            linearLayoutParams.height = tabsLayout.getHeight() + 1;//固定原父布局高度，移除 tabsLayout 后不塌陷
            rootV.setLayoutParams(linearLayoutParams);
        }
        rootV.removeView(tabsLayout);
        viewGroup.addView(tabsLayout);
    }

    /**
     * 判断根View是否超出指定的parent部分
     *
     * @return
     */
    public boolean isOutParent(final int distance) {
        // True once tabsBox is laid out and its bottom edge is at most its own height plus
        // distance minus one; for example, height 100 and distance 50 give true whenever bottom is
        // 149 or less.
        if (tabsBox.getHeight() > 0 && (getRootView().getBottom() <= tabsBox.getHeight() + distance - 1)) {
            return true;
        }
        return false;
    }

    /**
     * 返回根VIew  box
     *
     * @return
     */
    public View getRootView() {
        return tabsBox;
    }
}
