/*
 * A horizontal row of text tabs that shows one selected tab in currentColor and the rest in
 * normalColor. addTab fills the row from titles. Taps and ViewPager page changes both go through
 * setCurrentItem, which recolours the previous and the new tab and records the new index. Tab taps
 * are also reported to an optional listener, which is the only route from a tap back to a pager.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.magapp.R;

public class RedTabView extends LinearLayout {
    private int currentColor;
    private int normalColor;
    private int currentPosition;
    private OnTabClickListener onTabClickListener;
    private boolean needEqually;
    /**
     * The tab index comes from the tapped view's position among this layout's children, which
     * holds because addTab adds each tab layout directly.
     */
    private View.OnClickListener itemClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = indexOfChild(v);
            setCurrentItem(index);
            if (onTabClickListener != null) {
                onTabClickListener.onTabClick(currentPosition);
            }
        }
    };

    public RedTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index into the TabView styleable: 0 is the selected colour
        // (default red), 2 is the normal colour (default black) and 1 is equal width (default
        // false).
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.TabView);
        currentColor = array.getColor(0, Color.RED);
        normalColor = array.getColor(2, Color.BLACK);
        needEqually = array.getBoolean(1, false);
        array.recycle();
    }

    public void addTab(String... titles) {
        // Existing tabs are replaced, but currentPosition is kept, and every new tab starts in
        // normalColor.
        removeAllViews();
        for (String s : titles) {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_text, null);
            TextView textView = layout.findViewById(net.duohuo.core.R.id.title);
            textView.setText(s);
            textView.setTextColor(normalColor);
            layout.setOnClickListener(itemClick);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // With wrap_content width and weight 1, each tab gets an equal share of the leftover
            // width.
            if (needEqually) params.weight = 1;
            addView(layout, params);
        }
    }

    /**
     * 清空所有tab(及重置当前位置)
     */
    public void clearTab() {
        removeAllViews();
        // Resetting to 0 means the next setCurrentItem starts by unhighlighting the first tab.
        currentPosition = 0;
    }

    /**
     * For example, with tabs A, B and C and currentPosition 0, tapping C passes 2: A goes back to
     * normalColor with a white line, C turns currentColor and its line too, and currentPosition
     * becomes 2.
     */
    public void setCurrentItem(int position) {
        View v1 = getChildAt(currentPosition);
        // When the row is empty, nothing is recoloured and currentPosition is left unchanged.
        if (v1 == null) return;
        TextView textView1 = v1.findViewById(net.duohuo.core.R.id.title);
        if (textView1 == null) return;
        textView1.setTextColor(normalColor);
        View line1 = v1.findViewById(R.id.line);
        // Tab layouts without a line view skip the underline.
        if (line1 != null)
            line1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        View v2 = getChildAt(position);
        TextView textView2 = v2.findViewById(net.duohuo.core.R.id.title);
        textView2.setTextColor(currentColor);
        currentPosition = position;
        View line2 = v2.findViewById(R.id.line);
        if (line2 != null)
            line2.setBackgroundColor(currentColor);
    }

    public void setUpWithViewPager(ViewPager vp) {
        if (vp == null) return;
        // Only page selection is handled, so a tab is highlighted when a swipe settles, not while
        // dragging.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentItem(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setTabClickListener(RedTabView.OnTabClickListener tabClickListener) {
        this.onTabClickListener = tabClickListener;
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
