/*
 * Builds a horizontal row of equal-width text tabs and keeps it in step with a ViewPager. Tapping
 * tab i turns the bound pager to page i, and a page change reported by the pager recolors the
 * tabs. Child i always stands for page i, and the pager field is the only shared state.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.duohuo.magappx.common.dataview.model.Tab;

/**
 * A row of tab names tied to a ViewPager: tapping a name turns the page, turning the page marks
 * the name.
 */
public class SecTabView extends LinearLayout {
    /**
     * Null until bindPage runs; tapped tabs still mark themselves without it.
     */
    private ViewPager pager;

    public SecTabView(Context context) {
        this(context, null);
    }

    public SecTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTabs(List<Tab> tabs) {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            TextView tabV = new TextView(getContext());
            tabV.setText(tabs.get(i).name);
            tabV.setGravity(Gravity.CENTER);
            tabV.setPadding(0, 24, 0, 24);
            final int index = i;
            tabV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks the tab directly as well, so the mark shows even with no pager bound.
                    if (pager != null) pager.setCurrentItem(index);
                    select(index);
                }
            });
            addView(tabV, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Freshly built tabs start on the pager's current page, or on the first tab if no pager is
        // bound yet.
        select(pager == null ? 0 : pager.getCurrentItem());
    }

    public void bindPage(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Covers tabs added before binding; if no tabs exist yet, addTabs does the marking later.
        select(pager.getCurrentItem());
    }

    /**
     * Casts every child to TextView, so only tabs made by addTabs may be children. An index out of
     * range leaves all tabs gray.
     */
    void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == index ? Color.BLACK : Color.GRAY);
        }
    }
}
