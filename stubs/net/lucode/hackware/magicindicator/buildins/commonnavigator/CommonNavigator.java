// Stand-in for the MagicIndicator library's CommonNavigator: lays the adapter's titles in a row
// (spread over the width in adjust mode, else in a horizontal scroller kept centred on the current
// title at scrollPivotX), draws the adapter's indicator behind them, and moves titles and
// indicator with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private float scrollPivotX = 0.5f;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<View> titleViews = new ArrayList<>();
    private int currentIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    /**
     * Only stores the adapter, so a new or changed adapter shows only at the next
     * onAttachToMagicIndicator; the library's setAdapter registers a data-set observer and
     * rebuilds titles at once if already attached.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    /** Valid once the navigator is set on a MagicIndicator. */
    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    public void onAttachToMagicIndicator() {
        removeAllViews();
        titleViews.clear();
        FrameLayout content = new FrameLayout(getContext());
        if (adjustMode) {
            scrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (!(title instanceof View)) {
                continue;
            }
            View view = (View) title;
            LinearLayout.LayoutParams params = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleContainer.addView(view, params);
            titleViews.add(view);
        }
        indicator = adapter == null ? null : adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        content.addView(titleContainer, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        if (indicator != null) {
            // The library hands its indicator a list of PositionData measured after layout; this
            // stub passes the title views themselves, which the indicators here measure in onDraw.
            indicator.onPositionDataProvide(titleViews);
        }
        currentIndex = Math.min(currentIndex, Math.max(0, titleViews.size() - 1));
        selectTitles(currentIndex);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int total = titleViews.size();
        if (total == 0) {
            return;
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        for (int i = 0; i < total; i++) {
            IPagerTitleView title = (IPagerTitleView) titleViews.get(i);
            if (i == position) {
                // leftToRight is always true in this stub; the library passes the real scroll
                // direction to onLeave and onEnter.
                title.onLeave(i, total, positionOffset, true);
            } else if (i == position + 1) {
                title.onEnter(i, total, positionOffset, true);
            } else {
                title.onLeave(i, total, 1f, true);
            }
        }
        if (scrollView != null && position < total) {
            View current = titleViews.get(position);
            View next = titleViews.get(Math.min(position + 1, total - 1));
            float currentCenter = (current.getLeft() + current.getRight()) / 2f;
            float nextCenter = (next.getLeft() + next.getRight()) / 2f;
            float center = currentCenter + (nextCenter - currentCenter) * positionOffset;
            scrollView.scrollTo((int) (center - scrollView.getWidth() * scrollPivotX), 0);
        }
    }

    public void onPageSelected(int position) {
        currentIndex = position;
        if (titleViews.isEmpty()) {
            return;
        }
        selectTitles(position);
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        if (scrollView != null && position < titleViews.size()) {
            final View current = titleViews.get(position);
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    float center = (current.getLeft() + current.getRight()) / 2f;
                    scrollView.smoothScrollTo((int) (center - scrollView.getWidth() * scrollPivotX), 0);
                }
            });
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    private void selectTitles(int position) {
        int total = titleViews.size();
        for (int i = 0; i < total; i++) {
            IPagerTitleView title = (IPagerTitleView) titleViews.get(i);
            if (i == position) {
                title.onSelected(i, total);
                title.onEnter(i, total, 1f, true);
            } else {
                title.onDeselected(i, total);
                title.onLeave(i, total, 1f, true);
            }
        }
    }
}
