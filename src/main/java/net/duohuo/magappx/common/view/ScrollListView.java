package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A ListView that turns pulling past its top or bottom into pull-to-refresh hooks: while the
 * finger drags, onUpdateTop / onUpdateBottom get the pull as a ratio of the pull distance
 * (0 to 1 and beyond); on release onTopUp / onBottomUp get the last ratio. Subclasses draw the
 * headers and decide what the pull does.
 */
public class ScrollListView extends ListView {
    /** Pulling this far (in dp) gives a ratio of 1. */
    static final float PULL_DP = 120f;
    /**
     * -1 means no DOWN seen; a MOVE without one takes its own y as the start.
     */
    private float downY = -1;
    private int pulling; // 1 top, -1 bottom, 0 none
    private float ratio;

    public ScrollListView(Context context) {
        this(context, null);
    }

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isTop() {
        // An empty list counts as both top and bottom, so it can be pulled either way. The edge is
        // the padding, not the view border.
        return getChildCount() == 0 || (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop());
    }

    public boolean isBottom() {
        return getChildCount() == 0 || (getLastVisiblePosition() == getCount() - 1
                && getChildAt(getChildCount() - 1).getBottom() <= getHeight() - getPaddingBottom());
    }

    public void onUpdateTop(float ratio) {
    }

    public void onUpdateBottom(float ratio) {
    }

    public boolean onTopUp(float ratio) {
        return false;
    }

    public boolean onBottomUp(float ratio) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY < 0) downY = ev.getY();
                float dy = ev.getY() - downY;
                // The ratio is the pull over 120 dp in pixels; at density 3, a 180 px pull gives
                // 180 / 360 = 0.5.
                float full = PULL_DP * getResources().getDisplayMetrics().density;
                // The direction is fixed once per gesture, by the first move away from an edge.
                if (pulling == 0) {
                    if (dy > 0 && isTop()) pulling = 1;
                    else if (dy < 0 && isBottom()) pulling = -1;
                }
                if (pulling == 1) {
                    ratio = Math.max(0, dy) / full;
                    onUpdateTop(ratio);
                    // Returning true stops the list scrolling during the pull. Moving back past
                    // the start reports 0 and hands scrolling back to the list.
                    if (dy > 0) return true;
                    pulling = 0;
                } else if (pulling == -1) {
                    ratio = Math.max(0, -dy) / full;
                    onUpdateBottom(ratio);
                    if (dy < 0) return true;
                    pulling = 0;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // State is reset before the hook runs. The hooks' return values are not read, and
                // the release is always consumed.
                int was = pulling;
                pulling = 0;
                downY = -1;
                if (was == 1) {
                    onTopUp(ratio);
                    return true;
                } else if (was == -1) {
                    onBottomUp(ratio);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
