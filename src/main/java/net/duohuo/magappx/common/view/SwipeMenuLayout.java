/*
 * Row layout whose first child is the content, measured to the full width, and whose other
 * children are menu buttons placed just off one edge. Swipes move the row with scrollTo: positive
 * scroll shows a menu on the right when leftSwipe is on, negative scroll shows one on the left
 * otherwise. onInterceptTouchEvent takes the gesture from the children once it passes the touch
 * slop, onTouchEvent follows the finger clamped to the menu width, and release snaps fully open or
 * closed. downX, lastX and dragging carry state between the two methods across one gesture.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row whose first child is the content and whose further children are menu buttons laid
 * beside it off screen; a horizontal swipe reveals the menu (from the right, or from the left when
 * leftSwipe is off), releasing past half the menu width opens it, otherwise it closes.
 */
public class SwipeMenuLayout extends ViewGroup {
    private boolean swipeEnable = true;
    private boolean leftSwipe = true;
    /**
     * Total width of the visible menu children, recomputed on each measure and used as the scroll
     * limit.
     */
    private int menuWidth;
    private float downX, lastX;
    private boolean dragging;
    private final int touchSlop;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Being clickable makes the base onTouchEvent accept the down event, so the following
        // moves reach this view.
        setClickable(true);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public void setLeftSwipe(boolean leftSwipe) {
        this.leftSwipe = leftSwipe;
    }

    /**
     * Jumps closed with no animation.
     */
    public void quickClose() {
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (i == 0) {
                // The row's height comes only from the first child; the menus are then forced to
                // that height.
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
                height = child.getMeasuredHeight();
            } else {
                // Menus take their natural width, which sums into menuWidth.
                measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                menuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // With leftSwipe, menus go to the right of the content from x = content width; otherwise
        // they go leftwards from x = 0 into negative space.
        int left = 0;
        int right = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (i == 0) {
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
                left = child.getMeasuredWidth();
            } else if (leftSwipe) {
                child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
                left += child.getMeasuredWidth();
            } else {
                child.layout(right - child.getMeasuredWidth(), 0, right, child.getMeasuredHeight());
                right -= child.getMeasuredWidth();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return super.onInterceptTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance is checked; past the slop the gesture is taken from the
                // children and the parent is kept from intercepting it.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the open row closes it instead of clicking the content.
                if (getScrollX() != 0 && (leftSwipe ? ev.getX() < getWidth() - Math.abs(getScrollX())
                        : ev.getX() > Math.abs(getScrollX()))) {
                    quickClose();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) dragging = true;
                if (dragging) {
                    // Scroll grows as the finger moves left, e.g. scroll 20, lastX 100, current x
                    // 90 gives 30.
                    int x = (int) (getScrollX() + lastX - ev.getX());
                    // Clamps to 0..menuWidth for a right-side menu, or -menuWidth..0 for a
                    // left-side one, so the row never scrolls past its menu.
                    x = leftSwipe ? Math.max(0, Math.min(menuWidth, x)) : Math.min(0, Math.max(-menuWidth, x));
                    scrollTo(x, 0);
                }
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Snaps open past half the menu, e.g. with menuWidth 200 a scroll of 120 opens
                    // to 200 and 80 closes.
                    if (Math.abs(getScrollX()) > menuWidth / 2) {
                        scrollTo(leftSwipe ? menuWidth : -menuWidth, 0);
                    } else {
                        quickClose();
                    }
                    dragging = false;
                    // The drag's release is consumed so the content does not also get a click.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

}
