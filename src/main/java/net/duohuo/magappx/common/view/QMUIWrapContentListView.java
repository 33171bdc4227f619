/*
 * A ListView that measures to its content height, capped by mMaxHeight instead of the parent's
 * height limit. setMaxHeight changes the cap and triggers a new layout.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class QMUIWrapContentListView extends ListView {

    /**
     * MeasureSpec keeps the size in the low 30 bits, and MAX_VALUE / 4 (536870911) fits there,
     * whereas MAX_VALUE would spill into the mode bits.
     */
    private int mMaxHeight = Integer.MAX_VALUE / 4;

    public QMUIWrapContentListView(Context context) {
        super(context);
    }

    public QMUIWrapContentListView(Context context, int maxHeight) {
        super(context);
        mMaxHeight = maxHeight;
    }

    public QMUIWrapContentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUIWrapContentListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMaxHeight(int maxHeight) {
        // requestLayout is skipped when the cap is unchanged.
        if (mMaxHeight != maxHeight) {
            mMaxHeight = maxHeight;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced, so an AT_MOST spec of mMaxHeight lets the list
        // grow with its rows up to that cap.
        int heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
