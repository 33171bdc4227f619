/*
 * Builds the circle tab in code: a vertical root with a 45-high tab strip on top and a frame below
 * that holds both pages stacked. select keeps one page visible at a time. Both pages are created
 * once in onCreateView, and tab taps only show or hide them, never rebuild them.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The circle tab in its first style: "我的" (CircleIndexFragment, the joined circles) and "广场"
 * (CircleSquareFragment), switched by two tabs on top.
 */
public class CircleTabFragment extends TabFragment {

    TextView[] tabVs = new TextView[2];
    View[] pages = new View[2];
    FrameLayout pageBox;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabs = new LinearLayout(getActivity());
        tabs.setGravity(Gravity.CENTER);
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, IUtil.dip2px(getActivity(), 45)));
        pageBox = new FrameLayout(getActivity());
        // Height 0 with weight 1 gives the page frame all the height the tab strip leaves.
        root.addView(pageBox, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        pages[0] = new CircleIndexFragment(getActivity()).getView();
        pages[1] = new CircleSquareFragment(getActivity()).getView();
        String[] titles = {"我的", "广场"};
        for (int i = 0; i < 2; i++) {
            // Copied into a final local so each listener selects its own tab rather than the loop
            // counter's last value.
            final int index = i;
            tabVs[i] = new TextView(getActivity());
            tabVs[i].setText(titles[i]);
            tabVs[i].setPadding(IUtil.dip2px(getActivity(), 15), 0, IUtil.dip2px(getActivity(), 15), 0);
            tabVs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            tabs.addView(tabVs[i]);
            pageBox.addView(pages[i]);
        }
        // Starts on the first page and gives both tabs their colors. Until this call no page has
        // been hidden.
        select(0);
        return root;
    }

    /**
     * Shows the page at index and colors its tab link, while hiding the other page and coloring
     * its tab grey_dark. An index outside 0 and 1 hides both pages.
     */
    void select(int index) {
        for (int i = 0; i < 2; i++) {
            pages[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
            tabVs[i].setTextColor(getResources().getColor(i == index ? R.color.link : R.color.grey_dark));
        }
    }
}
