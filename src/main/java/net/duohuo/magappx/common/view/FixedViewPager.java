/*
 * Keeps its own copy of the latest disallow-intercept request from its children. When a
 * multi-pointer event arrives while interception is disallowed, it allows interception for that
 * one dispatch and then restores the request, so a child's claim does not block multi-finger
 * gestures on the pager.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class FixedViewPager extends ViewPager {

    private boolean mIsDisallowIntercept = false;

    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // save disallowIntercept
        mIsDisallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        // With several pointers, allow interception while dispatching
        int pointerCount = ev.getPointerCount();
        // The second request goes through the override too, so the saved flag ends up true again
        // and later events are still handled this way.
        if(pointerCount > 1 && mIsDisallowIntercept) {
            requestDisallowInterceptTouchEvent(false);
            boolean handled = super.dispatchTouchEvent(ev);
            requestDisallowInterceptTouchEvent(true);
            return handled;
        }
        else {
            return super.dispatchTouchEvent(ev);
        }
    }

}
