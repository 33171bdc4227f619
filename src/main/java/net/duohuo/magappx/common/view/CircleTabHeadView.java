/*
 * Manages a strip of up to three category tabs, highlights the selected one and reports the
 * selected category id through a listener. setTabs fills and shows the tabs, a click on a tab
 * restyles the strip and notifies, and TabSize resets the selection to the first tab. The strip
 * can be moved out of its own box into another container and back, and the box keeps its height
 * meanwhile. isOutParent compares the box's bottom with a scroll offset.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.CircleListItem;

public class CircleTabHeadView  implements View.OnClickListener {
    /**
     * Last list passed to setTabs; TabSize reads its first entry.
     */
    List<CircleListItem> tabs;

    @BindViews({R.id.layout1, R.id.layout2, R.id.layout3})
    ViewGroup[] layouts;
    @BindViews({R.id.title1, R.id.title2, R.id.title3})
    TextView[] titles;
    @BindViews({R.id.title_line1, R.id.title_line2, R.id.title_line3})
    View[] lines;
    @BindColor(R.color.grey_dark)
    int grey;
    @BindColor(R.color.link)
    int link;

    @BindView(R.id.item)
    ViewGroup item;

    @BindView(R.id.line)
    View line;

    /**
     * Tab count from the last non-null setTabs call; zero before that.
     */
    int TabSize=0;


    @BindView(R.id.tab_layout)
    ViewGroup tabsLayout;
    /**
     * Root of the inflated layout; tabsLayout starts inside it.
     */
    public ViewGroup tabsBox;

    public interface OnStringTabChangeListener {
        public void onTabStringChange(int index, String cat);
    }


    OnStringTabChangeListener onStringTabChangeListener;

    public CircleTabHeadView(Context context) {
        tabsBox = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.circle_head_title_item, null);
        ButterKnife.bind(this,tabsBox);
    }

     /**
      * A null list hides the strip and keeps the previous tabs and count. The list must hold at
      * most three entries, since only three layouts exist; unused slots are hidden first. Each
      * layout's tag becomes its category id, which layoutClick reads.
      */
     public void setTabs(List<CircleListItem> tabs) {
        if (tabs == null) {
            tabsLayout.setVisibility(View.GONE);
            return;
        }
        tabsLayout.setVisibility(View.VISIBLE);
        TabSize =tabs.size();
        this.tabs = tabs;
        for (int i = 0; i < 3; i++) {
            layouts[i].setVisibility(View.GONE);
        }
        for (int i = 0; i < tabs.size(); i++) {
            this.titles[i].setText(tabs.get(i).getName());
            this.layouts[i].setTag(tabs.get(i).getCatId());
            this.layouts[i].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets to the first tab only when the stored count is below size. Example: after setTabs
     * with two tabs, TabSize(3) selects tab one and reports its id, while TabSize(2) does nothing.
     * The listener call needs a non-empty tabs list.
     */
    public void TabSize(int size) {
        if (TabSize < size) {
            titles[0].setTextColor(link);
            lines[0].setVisibility(View.VISIBLE);

            titles[1].setTextColor(grey);
            lines[1].setVisibility(View.INVISIBLE);

            titles[2].setTextColor(grey);
            lines[2].setVisibility(View.INVISIBLE);

            if (onStringTabChangeListener != null) {
                onStringTabChangeListener.onTabStringChange(0, tabs.get(0).getCatId());
            }
        }
    }

    public void setOnStringTabChangeListener(OnStringTabChangeListener changeListener){
        this.onStringTabChangeListener = changeListener;
    }

    @OnClick({R.id.layout1, R.id.layout2, R.id.layout3})
    public void layoutClick(View view){
        String cat = (String) view.getTag();
        // The listener always gets index 0, whichever tab was clicked. The tab is told apart only
        // by its category string, and the call comes before the restyle.
        if(onStringTabChangeListener!=null){
            onStringTabChangeListener.onTabStringChange(0,cat);
        }
        switch (view.getId()) {
            case R.id.layout1:
                // The chosen tab gets the link colour and a visible underline. The others go grey
                // with INVISIBLE underlines, which keep their space so the strip does not shift.
                titles[0].setTextColor(link);
                lines[0].setVisibility(View.VISIBLE);
                titles[1].setTextColor(grey);
                lines[1].setVisibility(View.INVISIBLE);
                titles[2].setTextColor(grey);
                lines[2].setVisibility(View.INVISIBLE);
                break;
            case R.id.layout2:
                titles[0].setTextColor(grey);
                lines[0].setVisibility(View.INVISIBLE);
                titles[1].setTextColor(link);
                lines[1].setVisibility(View.VISIBLE);
                titles[2].setTextColor(grey);
                lines[2].setVisibility(View.INVISIBLE);
                break;
            case R.id.layout3:
                titles[0].setTextColor(grey);
                lines[0].setVisibility(View.INVISIBLE);
                titles[1].setTextColor(grey);
                lines[1].setVisibility(View.INVISIBLE);
                titles[2].setTextColor(link);
                lines[2].setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Notifies like layoutClick but changes no styling.
     */
    @Override
    public void onClick(View v) {
        String cat = (String) v.getTag();
        if(onStringTabChangeListener!=null){
            onStringTabChangeListener.onTabStringChange(0,cat);
        }
    }

    public void resetTabs() {
        tabsAddTo(tabsBox);
    }
    /**
     * Returns at once if the strip is already in view. Before removing the strip, the old parent's
     * height is fixed to the strip's height so that container keeps its space. Example: a strip
     * laid out at 48 px sets the parent's height to 48; before layout the height is 0 and the
     * parent is left unchanged.
     */
    public void tabsAddTo(ViewGroup view){
        ViewGroup parent = (ViewGroup) tabsLayout.getParent();
        if(view == parent){
            return;
        }
        if(tabsLayout.getHeight() > 0){
            ViewGroup.LayoutParams linearParams  = parent.getLayoutParams();
            linearParams.height = tabsLayout.getHeight();
            parent.setLayoutParams(linearParams);
        }
        parent.removeView(tabsLayout);
        view.addView(tabsLayout);
    }

    public View getRootView() {
        return tabsBox;
    }


    /**
     * 用于判断滑动距离是否超出此视图
     * */
    public boolean isOutParent(int scrolly) {
        // Example: a box 100 px high with bottom 100 returns false at scrolly 0 and true from
        // scrolly 1, since 100 <= 99 + 1. Before layout the height is 0 and the result is false.
        if(tabsBox.getHeight() > 0){
            int head_item_footer =  getRootView().getBottom();
            return head_item_footer <= (tabsBox.getHeight() -1) + scrolly;
        }
        return false;
    }
}
