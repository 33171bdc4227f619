/*
 * Builds a ScrollView holding one vertical LinearLayout of fixed-height TextView rows: offset
 * blank rows, then the items, then offset blank rows. The view is sized to show 2 * offset + 1
 * rows, so item i sits in the middle when scrollY is i * itemHeight. After a touch is lifted,
 * snapTask polls scrollY every 50 ms until it stops, rounds it to a row, scrolls there and reports
 * a changed index. setOffset must come before setItems, which builds the rows and fixes the
 * height.
 */
package net.duohuo.magappx.membermakefriends.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: offset rows show above and below the selected one, a fling or drag snaps to
 * the nearest row and reports it through OnWheelViewListener.
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private final LinearLayout container;
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    private int itemHeight;
    /**
     * Index into items, not into the rows; the row showing it is selectedIndex + offset.
     */
    private int selectedIndex;
    private OnWheelViewListener onWheelViewListener;

    private final Runnable snapTask = new Runnable() {
        // Last scrollY seen by the poll; -1 means no poll is in progress.
        int lastY = -1;

        @Override
        public void run() {
            int y = getScrollY();
            // Still moving, as during a fling: the poll checks again in 50 ms until two reads
            // agree.
            if (y != lastY) {
                lastY = y;
                postDelayed(this, 50);
                return;
            }
            lastY = -1;
            // Before setItems there is no row height, so there is nothing to snap to.
            if (itemHeight == 0) {
                return;
            }
            // Example with 120 px rows: scrollY 290 rounds 2.42 to 2, scrolls to 240 and selects
            // item 2.
            int index = Math.round((float) y / itemHeight);
            smoothScrollTo(0, index * itemHeight);
            select(index);
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView takes one direct child, so all rows go into this container.
        addView(container);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        container.removeAllViews();
        // 40 dp per row, recomputed on each call from the current density.
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < offset; i++) {
            container.addView(row(""));
        }
        for (String item : items) {
            container.addView(row(item));
        }
        for (int i = 0; i < offset; i++) {
            container.addView(row(""));
        }
        // Needs existing layout params, as from inflation; with offset 1 and 120 px rows the view
        // becomes 360 px tall.
        getLayoutParams().height = itemHeight * (offset * 2 + 1);
        // selectedIndex is not reset by new items, so the old index gets the black colour.
        refreshColors();
    }

    private TextView row(String text) {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16);
        textView.setText(text);
        return textView;
    }

    public void setSeletion(final int position) {
        // Clamped to the item range; with an empty list items.size() - 1 is -1 and the index
        // becomes 0.
        selectedIndex = Math.max(0, Math.min(items.size() - 1, position));
        refreshColors();
        // Posted so it runs after layout. It jumps without animation and calls no listener.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, selectedIndex * itemHeight);
            }
        });
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    private void select(int index) {
        // A snap that lands on the current index reports nothing.
        index = Math.max(0, Math.min(items.size() - 1, index));
        if (index == selectedIndex) {
            return;
        }
        selectedIndex = index;
        refreshColors();
        if (onWheelViewListener != null) {
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    private void refreshColors() {
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == selectedIndex + offset ? Color.BLACK : Color.LTGRAY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Removing first means one poll per release, started after the up event while a fling
            // may still be scrolling.
            removeCallbacks(snapTask);
            post(snapTask);
        }
        // The ScrollView itself still performs the drag and fling.
        return super.onTouchEvent(ev);
    }
}
