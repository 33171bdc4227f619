/*
 * Builds a tab row from one inflated layout. The constructor trims the layout to the given labels
 * and fills two parallel arrays, one of text views and one of line views, indexed by tab. A click
 * or setTab stores the selected index, and bindTab repaints every tab from it. tabsAddTo and
 * resetTabs move the row between containers, and isOutParent reports when the box has scrolled
 * past its parent's top.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.dataview.ShowListHeadTab;

public class ShowListHeadTabTwo implements View.OnClickListener{
    @BindView(R.id.tabs)
    ViewGroup tabsLayout;
    @BindView(R.id.tabs_text)
    ViewGroup tabsTextLayout;
    @BindView(R.id.tabs_line)
    ViewGroup tabsLineLayout;


    @BindColor(R.color.grey_dark)
    int grey;
    @BindColor(R.color.link)
    int link;

    TextView [] filterVs;
    View [] filterLines;
    private int tab = 0;

    /**
     * Inflates and binds nothing, so tabsBox and both arrays stay null after this constructor.
     */
    public ShowListHeadTabTwo(Context context) {
    }

    public ViewGroup tabsBox;

    ShowListHeadTab.OnTabChangeListener onTabChangeListener;

    public ShowListHeadTabTwo (Context context,String...tabs){
        tabsBox = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.show_list_head_tabs_two,null);
        ButterKnife.bind(this,tabsBox);
        filterVs = new TextView[tabs.length];
        filterLines = new View[filterVs.length];
        // tabs sit at odd child positions; drop the slots beyond the given tab count
        int childCount = tabsTextLayout.getChildCount();
        // Removes children from the second-to-last down to index tabs.length*2, keeping the first
        // and the last. For example, 9 children and 2 tabs lose indices 7, 6, 5 and 4.
        for(int i = childCount - 2;i>tabs.length*2-1;i--){
            tabsTextLayout.removeViewAt(i);
        }
        int childCount2 = tabsLineLayout.getChildCount();
        for(int i = childCount2 - 2;i>tabs.length*2-1;i--){
            tabsLineLayout.removeViewAt(i);
        }
        // Odd slots before the last child become tab (i-1)/2, so slots 1 and 3 are tabs 0 and 1.
        // The tag carries that index to onClick and bindTab.
        for(int i = 1;i<tabsTextLayout.getChildCount() - 1;i = i+2){
            int index = (i-1)/2;
            filterVs[index] = (TextView) tabsTextLayout.getChildAt(i);
            filterVs[index].setText(tabs[index]);
            filterVs[index].setTag(index);
            filterVs[index].setOnClickListener(this);
        }
        for(int i = 1;i<tabsLineLayout.getChildCount() - 1;i = i+2){
            filterLines[(i-1)/2] = tabsLineLayout.getChildAt(i);
        }

    }
    public void setVisible(int visibility) {
        tabsBox.setVisibility(visibility);
    }

    public void setOnTabChangeListener(ShowListHeadTab.OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }

    public void bindTab(){
        for(int i = 0;i < filterVs.length;i++){
            TextView textView = filterVs[i];
            int tag = (int) textView.getTag();
            View resultV = filterLines[i];
            // Unselected lines are INVISIBLE rather than GONE, so they keep their space.
            if(tab == tag){
                textView.setTextColor(link);
                resultV.setVisibility(View.VISIBLE);
            }else{
                textView.setTextColor(grey);
                resultV.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        Integer tag = (Integer) view.getTag();
        // The listener hears the new index before the row repaints.
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChange(tag);
        }
        tab = (Integer) view.getTag();
        bindTab();
    }
    public void setTab(int tab) {
        this.tab = tab;
        bindTab();

    }

    public View getTabs() {
        return tabsLayout;
    }
    public void resetTabs(){
        tabsAddTo(tabsBox);
    }
    public void tabsAddTo(ViewGroup viewGroup) {
        ViewGroup raw = (ViewGroup)tabsLayout.getParent();
        if(viewGroup == raw){
            return;
        }
        // Before removal, a laid-out row's height is pinned onto its old parent so that parent
        // keeps its size once empty.
        if(tabsLayout.getHeight() > 0){
            ViewGroup.LayoutParams layoutParams = raw.getLayoutParams();
            layoutParams.height = tabsLayout.getHeight();
            raw.setLayoutParams(layoutParams);
        }
        raw.removeView(tabsLayout);
        viewGroup.addView(tabsLayout);
    }

    public boolean isOutParent() {
        return isOutParent(0);
    }
    public boolean isOutParent(int margin) {
        // Because bottom equals top plus height, this test means top <= margin - 1. With margin 0
        // the box must sit at least 1 px above its parent's top. It is false before layout, while
        // the height is 0.
        return tabsBox.getHeight() >0 && (getRootView().getBottom() <= tabsBox.getHeight() - 1 + margin);
    }

    public View getRootView(){
        return tabsBox;
    }
    public interface OnTabChangeListener {
        public void onTabChange(int tab);
    }
}
