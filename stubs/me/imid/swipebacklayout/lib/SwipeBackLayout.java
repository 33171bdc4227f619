// Stand-in for the SwipeBackLayout library's SwipeBackLayout: wraps an activity's content; a drag
// that starts at the left edge (edge size in pixels) slides the content right, and letting go past
// a third of the width (or flinging right) slides it out and finishes the activity.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    /**
     * A release past a third of the width finishes the activity here, where the library's default
     * scroll threshold is 0.3.
     */
    private static final float FINISH_FRACTION = 1f / 3f;
    private final ViewDragHelper dragHelper;
    private Activity activity;
    private View content;
    private boolean enabled = true;
    private int edgeSize;
    private boolean finishing;

    public SwipeBackLayout(Context context) {
        super(context);
        edgeSize = (int) (20 * context.getResources().getDisplayMetrics().density);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return enabled && child == content;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(0, Math.min(left, getWidth()));
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return enabled ? getWidth() : 0;
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                finishing = child.getLeft() > getWidth() * FINISH_FRACTION || xvel > dragHelper.getMinVelocity() * 8;
                dragHelper.settleCapturedViewAt(finishing ? getWidth() : 0, 0);
                invalidate();
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (state == ViewDragHelper.STATE_IDLE && finishing && content.getLeft() >= getWidth() && activity != null) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            }
        });
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * Only moves the x limit for a touch-down that may start a drag; the support ViewDragHelper's
     * own edge size stays as it is, unlike the library, which passes the size to its drag helper.
     */
    public void setEdgeSize(int size) {
        edgeSize = size;
    }

    public void setEnableGesture(boolean enable) {
        enabled = enable;
    }

    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        content = decorChild;
        addView(decorChild);
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enabled || content == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && event.getX() > edgeSize && dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            return false;
        }
        try {
            return dragHelper.shouldInterceptTouchEvent(event);
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled || content == null) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
